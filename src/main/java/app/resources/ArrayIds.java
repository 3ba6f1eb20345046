package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ArrayIds {
    private ArrayIds() {}
    public static final int task_suggestions = R.array.task_suggestions;
    public static final int taskPeriods = R.array.task_periods;
    public static final int taskStatuses = R.array.task_statuses;
    public static final int taskSuggestions = R.array.task_suggestions;
}
