package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ArrayIds {
    private ArrayIds() {}
    public static final int array_report_types = R.array.array_report_types;
    public static final int reportTypes = R.array.report_types;
}
