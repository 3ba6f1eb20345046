package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int add_task_title = R.string.add_task_title;
    public static final int authTokenMissing = R.string.auth_token_missing;
    public static final int confirmDialogMessage = R.string.confirm_dialog_message;
    public static final int confirmDialogNegative = R.string.confirm_dialog_negative;
    public static final int confirmDialogPositive = R.string.confirm_dialog_positive;
    public static final int confirmDialogTitle = R.string.confirm_dialog_title;
    public static final int doneEmptyMessage = R.string.done_empty_message;
    public static final int error_task_required = R.string.error_task_required;
    public static final int errorAccountPermission = R.string.error_account_permission;
    public static final int errorDeviceToken = R.string.error_device_token;
    public static final int errorFieldRequired = R.string.error_field_required;
    public static final int errorGeneric = R.string.error_generic;
    public static final int errorInvalidEmail = R.string.error_invalid_email;
    public static final int errorNoNetwork = R.string.error_no_network;
    public static final int errorTaskRequired = R.string.error_task_required;
    public static final int errorUnprocessable = R.string.error_unprocessable;
    public static final int F0 = R.string.visit_stop_title;
    public static final int failureMessage = R.string.failure_message;
    public static final int fileOpenError = R.string.file_open_error;
    public static final int filterTitle = R.string.filter_title;
    public static final int forgotPasswordFailedAction = R.string.forgot_password_failed_action;
    public static final int forgotPasswordResultAction = R.string.forgot_password_result_action;
    public static final int forgotPasswordTitle = R.string.forgot_password_title;
    public static final int invalidEmail = R.string.invalid_email;
    public static final int l3 = R.string.visit_feedback_title;
    public static final int linkText = R.string.link_text;
    public static final int linkUrl = R.string.link_url;
    public static final int m3 = R.string.visit_feedback_submit;
    public static final int n0 = R.string.account_not_synced_report;
    public static final int n3 = R.string.visit_not_running;
    public static final int no_network = R.string.no_network;
    public static final int no_results = R.string.no_results;
    public static final int noNewsMessage = R.string.no_news_message;
    public static final int o0 = R.string.msg_getting_location;
    public static final int o3 = R.string.payment_needs_visit;
    public static final int p0 = R.string.visit_start_action;
    public static final int p3 = R.string.visit_finished_message;
    public static final int passwordMismatch = R.string.password_mismatch;
    public static final int pending_device_title = R.string.pending_device_title;
    public static final int pendingEmptyMessage = R.string.pending_empty_message;
    public static final int permissionDialogClose = R.string.permission_dialog_close;
    public static final int permissionDialogMessage = R.string.permission_dialog_message;
    public static final int permissionDialogSettings = R.string.permission_dialog_settings;
    public static final int permissionDialogTitle = R.string.permission_dialog_title;
    public static final int progressMessage = R.string.progress_message;
    public static final int q0 = R.string.visit_stop_action;
    public static final int r0 = R.string.visit_start_hint;
    public static final int requestFailed = R.string.request_failed;
    public static final int requiredField = R.string.required_field;
    public static final int titleUpdateTask = R.string.title_update_task;
    public static final int V2 = R.string.visit_running_format;
}
