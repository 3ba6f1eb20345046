/*
 * Holds the string-array resource ids under the names the code uses; several names that look alike
 * point to different arrays.
 */
package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ArrayIds {
    private ArrayIds() {}
    /**
     * array_report_types and reportTypes are different arrays, as are order_status and
     * order_statuses, and quotation_status and quotationStatuses; only task_suggestions and
     * taskSuggestions share one id.
     */
    public static final int array_report_types = R.array.array_report_types;
    public static final int order_status = R.array.order_status;
    public static final int order_statuses = R.array.order_statuses;
    public static final int payment_mode = R.array.payment_mode;
    public static final int quotation_status = R.array.quotation_status;
    public static final int quotationStatuses = R.array.quotation_statuses;
    public static final int reportTypes = R.array.report_types;
    public static final int service_request_status = R.array.service_request_status;
    public static final int service_status = R.array.service_status;
    public static final int service_type = R.array.service_type;
    public static final int task_suggestions = R.array.task_suggestions;
    public static final int taskPeriods = R.array.task_periods;
    public static final int taskStatuses = R.array.task_statuses;
    public static final int taskSuggestions = R.array.task_suggestions;
}
