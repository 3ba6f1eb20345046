package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int addExpenseTitle = R.string.add_expense_title;
    public static final int addPaymentCollectionTitle = R.string.add_payment_collection_title;
    public static final int amountFormat = R.string.amount_format;
    public static final int amountInvalid = R.string.amount_invalid;
    public static final int amountRequired = R.string.amount_required;
    public static final int attachmentDirectoryName = R.string.attachment_directory_name;
    public static final int authTokenMissing = R.string.auth_token_missing;
    public static final int chooserTitle = R.string.chooser_title;
    public static final int emptySearchMessage = R.string.empty_search_message;
    public static final int emptyStateMessage = R.string.empty_state_message;
    public static final int errorAccountPermission = R.string.error_account_permission;
    public static final int errorDeviceToken = R.string.error_device_token;
    public static final int errorFieldRequired = R.string.error_field_required;
    public static final int errorGeneric = R.string.error_generic;
    public static final int errorInvalidEmail = R.string.error_invalid_email;
    public static final int errorNoNetwork = R.string.error_no_network;
    public static final int errorUnprocessable = R.string.error_unprocessable;
    public static final int expenseAddedMessage = R.string.expense_added_message;
    public static final int expenseAddFailedMessage = R.string.expense_add_failed_message;
    public static final int failureMessage = R.string.failure_message;
    public static final int fieldRequired = R.string.field_required;
    public static final int fileOpenError = R.string.file_open_error;
    public static final int forgotPasswordFailedAction = R.string.forgot_password_failed_action;
    public static final int forgotPasswordResultAction = R.string.forgot_password_result_action;
    public static final int forgotPasswordTitle = R.string.forgot_password_title;
    public static final int invalidAmount = R.string.invalid_amount;
    public static final int invalidEmail = R.string.invalid_email;
    public static final int invalidSearchMessage = R.string.invalid_search_message;
    public static final int linkText = R.string.link_text;
    public static final int linkUrl = R.string.link_url;
    public static final int loadFailed = R.string.load_failed;
    public static final int loadingMessage = R.string.loading_message;
    public static final int no_expenses = R.string.no_expenses;
    public static final int no_filter_results = R.string.no_filter_results;
    public static final int no_network = R.string.no_network;
    public static final int no_results = R.string.no_results;
    public static final int noNewsMessage = R.string.no_news_message;
    public static final int noPaymentCollections = R.string.no_payment_collections;
    public static final int noPaymentTypes = R.string.no_payment_types;
    public static final int noResultsFound = R.string.no_results_found;
    public static final int offlineMessage = R.string.offline_message;
    public static final int passwordMismatch = R.string.password_mismatch;
    public static final int paymentCollectionDetailTitle = R.string.payment_collection_detail_title;
    public static final int paymentCollectionSaved = R.string.payment_collection_saved;
    public static final int paymentCollectionSaveFailed = R.string.payment_collection_save_failed;
    public static final int pending_device_title = R.string.pending_device_title;
    public static final int permissionDialogClose = R.string.permission_dialog_close;
    public static final int permissionDialogMessage = R.string.permission_dialog_message;
    public static final int permissionDialogSettings = R.string.permission_dialog_settings;
    public static final int permissionDialogTitle = R.string.permission_dialog_title;
    public static final int progress_message = R.string.progress_message;
    public static final int progressMessage = R.string.progress_message;
    public static final int requestFailed = R.string.request_failed;
    public static final int requiredField = R.string.required_field;
    public static final int retry = R.string.retry;
    public static final int savingPaymentCollection = R.string.saving_payment_collection;
    public static final int searchHint = R.string.search_hint;
    public static final int selectPaymentType = R.string.select_payment_type;
}
