package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int action_apply = R.string.action_apply;
    public static final int action_cancel = R.string.action_cancel;
    public static final int action_clear = R.string.action_clear;
    public static final int action_discard = R.string.action_discard;
    public static final int authTokenMissing = R.string.auth_token_missing;
    public static final int error_filter_type_missing = R.string.error_filter_type_missing;
    public static final int errorAccountPermission = R.string.error_account_permission;
    public static final int errorDeviceToken = R.string.error_device_token;
    public static final int errorFieldRequired = R.string.error_field_required;
    public static final int errorGeneric = R.string.error_generic;
    public static final int errorInvalidEmail = R.string.error_invalid_email;
    public static final int errorNoNetwork = R.string.error_no_network;
    public static final int errorUnprocessable = R.string.error_unprocessable;
    public static final int failureMessage = R.string.failure_message;
    public static final int fileOpenError = R.string.file_open_error;
    public static final int filter_account = R.string.filter_account;
    public static final int filter_date = R.string.filter_date;
    public static final int filter_expense_type = R.string.filter_expense_type;
    public static final int filter_order_status = R.string.filter_order_status;
    public static final int filter_payment_mode = R.string.filter_payment_mode;
    public static final int filter_payment_type = R.string.filter_payment_type;
    public static final int filter_price = R.string.filter_price;
    public static final int filter_product = R.string.filter_product;
    public static final int filter_quotation_status = R.string.filter_quotation_status;
    public static final int filter_service_request_status = R.string.filter_service_request_status;
    public static final int filter_service_status = R.string.filter_service_status;
    public static final int filter_service_type = R.string.filter_service_type;
    public static final int filter_visit_status = R.string.filter_visit_status;
    public static final int forgotPasswordFailedAction = R.string.forgot_password_failed_action;
    public static final int forgotPasswordResultAction = R.string.forgot_password_result_action;
    public static final int forgotPasswordTitle = R.string.forgot_password_title;
    public static final int hint_search = R.string.hint_search;
    public static final int invalidEmail = R.string.invalid_email;
    public static final int label_sales_type_first = R.string.label_sales_type_first;
    public static final int label_sales_type_second = R.string.label_sales_type_second;
    public static final int linkText = R.string.link_text;
    public static final int linkUrl = R.string.link_url;
    public static final int message_apply_filters = R.string.message_apply_filters;
    public static final int message_clear_filters = R.string.message_clear_filters;
    public static final int message_no_accounts = R.string.message_no_accounts;
    public static final int message_no_customers = R.string.message_no_customers;
    public static final int message_no_employees = R.string.message_no_employees;
    public static final int message_no_products = R.string.message_no_products;
    public static final int message_no_products_found = R.string.message_no_products_found;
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
    public static final int title_apply_filters = R.string.title_apply_filters;
    public static final int title_clear_filters = R.string.title_clear_filters;
    public static final int title_filter = R.string.title_filter;
}
