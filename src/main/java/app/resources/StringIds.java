package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int authTokenMissing = R.string.auth_token_missing;
    public static final int company = R.string.company;
    public static final int dateRangeTooLong = R.string.date_range_too_long;
    public static final int emptyMessage = R.string.empty_message;
    public static final int errorAccountPermission = R.string.error_account_permission;
    public static final int errorDeviceToken = R.string.error_device_token;
    public static final int errorFieldRequired = R.string.error_field_required;
    public static final int errorGeneric = R.string.error_generic;
    public static final int errorInvalidEmail = R.string.error_invalid_email;
    public static final int errorNoNetwork = R.string.error_no_network;
    public static final int errorUnprocessable = R.string.error_unprocessable;
    public static final int failureMessage = R.string.failure_message;
    public static final int fileOpenError = R.string.file_open_error;
    public static final int forgotPasswordFailedAction = R.string.forgot_password_failed_action;
    public static final int forgotPasswordResultAction = R.string.forgot_password_result_action;
    public static final int forgotPasswordTitle = R.string.forgot_password_title;
    public static final int generateReport = R.string.generate_report;
    public static final int invalidDateRange = R.string.invalid_date_range;
    public static final int invalidEmail = R.string.invalid_email;
    public static final int linkText = R.string.link_text;
    public static final int linkUrl = R.string.link_url;
    public static final int NO_DATA_MESSAGE = R.string.no_data_message;
    public static final int no_network = R.string.no_network;
    public static final int no_results = R.string.no_results;
    public static final int noNewsMessage = R.string.no_news_message;
    public static final int orderReport = R.string.order_report;
    public static final int passwordMismatch = R.string.password_mismatch;
    public static final int pending_device_title = R.string.pending_device_title;
    public static final int pendingReport = R.string.pending_report;
    public static final int permissionDialogClose = R.string.permission_dialog_close;
    public static final int permissionDialogMessage = R.string.permission_dialog_message;
    public static final int permissionDialogSettings = R.string.permission_dialog_settings;
    public static final int permissionDialogTitle = R.string.permission_dialog_title;
    public static final int productGroup = R.string.product_group;
    public static final int progress = R.string.progress;
    public static final int progressMessage = R.string.progress_message;
    public static final int requestFailed = R.string.request_failed;
    public static final int requiredField = R.string.required_field;
    public static final int TITLE_SALES_REPORT = R.string.title_sales_report;
    public static final int TOTAL_FORMAT = R.string.total_format;
    public static final int totalFormat = R.string.total_format;
}
