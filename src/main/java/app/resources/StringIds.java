package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int authTokenMissing = R.string.auth_token_missing;
    public static final int customer_heading = R.string.customer_heading;
    public static final int dispatch_address_heading = R.string.dispatch_address_heading;
    public static final int dispatch_date_heading = R.string.dispatch_date_heading;
    public static final int dispatch_number_heading = R.string.dispatch_number_heading;
    public static final int dispatch_pdf_title = R.string.dispatch_pdf_title;
    public static final int dispatch_product_list_title = R.string.dispatch_product_list_title;
    public static final int empty_search = R.string.empty_search;
    public static final int emptySearchMessage = R.string.empty_search_message;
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
    public static final int invalid_search = R.string.invalid_search;
    public static final int invalidEmail = R.string.invalid_email;
    public static final int invalidSearchMessage = R.string.invalid_search_message;
    public static final int linkText = R.string.link_text;
    public static final int linkUrl = R.string.link_url;
    public static final int loadingMessage = R.string.loading_message;
    public static final int no_filtered_orders = R.string.no_filtered_orders;
    public static final int no_network = R.string.no_network;
    public static final int no_orders = R.string.no_orders;
    public static final int no_results = R.string.no_results;
    public static final int noNewsMessage = R.string.no_news_message;
    public static final int noQuotations = R.string.no_quotations;
    public static final int noResultsFound = R.string.no_results_found;
    public static final int order_date_heading = R.string.order_date_heading;
    public static final int order_extra_heading = R.string.order_extra_heading;
    public static final int order_number_heading = R.string.order_number_heading;
    public static final int order_pdf_title = R.string.order_pdf_title;
    public static final int passwordMismatch = R.string.password_mismatch;
    public static final int pdf_folder = R.string.pdf_folder;
    public static final int pending_device_title = R.string.pending_device_title;
    public static final int permissionDialogClose = R.string.permission_dialog_close;
    public static final int permissionDialogMessage = R.string.permission_dialog_message;
    public static final int permissionDialogSettings = R.string.permission_dialog_settings;
    public static final int permissionDialogTitle = R.string.permission_dialog_title;
    public static final int product_list_title = R.string.product_list_title;
    public static final int progress_message = R.string.progress_message;
    public static final int progressMessage = R.string.progress_message;
    public static final int requestFailed = R.string.request_failed;
    public static final int requiredField = R.string.required_field;
    public static final int search_hint = R.string.search_hint;
    public static final int searchHint = R.string.search_hint;
    public static final int tax_summary_format = R.string.tax_summary_format;
}
