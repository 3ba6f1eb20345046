package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int authTokenMissing = R.string.auth_token_missing;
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
    public static final int invalidEmail = R.string.invalid_email;
    public static final int linkText = R.string.link_text;
    public static final int linkUrl = R.string.link_url;
    public static final int msg_getting_location = R.string.msg_getting_location;
    public static final int no_network = R.string.no_network;
    public static final int no_results = R.string.no_results;
    public static final int noNewsMessage = R.string.no_news_message;
    public static final int passwordMismatch = R.string.password_mismatch;
    public static final int pending_device_title = R.string.pending_device_title;
    public static final int permissionDialogClose = R.string.permission_dialog_close;
    public static final int permissionDialogMessage = R.string.permission_dialog_message;
    public static final int permissionDialogSettings = R.string.permission_dialog_settings;
    public static final int permissionDialogTitle = R.string.permission_dialog_title;
    public static final int progressMessage = R.string.progress_message;
    public static final int requestFailed = R.string.request_failed;
    public static final int requiredField = R.string.required_field;
    public static final int title_edit_location = R.string.title_edit_location;
    public static final int title_tag_location = R.string.title_tag_location;
    public static final int title_view_location = R.string.title_view_location;
}
