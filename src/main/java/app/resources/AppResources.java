package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    public static final class Colors {
        private Colors() {}
        public static final int statusCancelled = R.color.status_cancelled;
        public static final int statusClosed = R.color.status_closed;
        public static final int statusConfirmed = R.color.status_confirmed;
        public static final int statusOpen = R.color.status_open;
        public static final int statusPending = R.color.status_pending;
        public static final int statusRejected = R.color.status_rejected;
    }

    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int badgeCustomer = R.drawable.badge_customer;
        public static final int badgeLead = R.drawable.badge_lead;
        public static final int imagePlaceholder = R.drawable.image_placeholder;
        public static final int logCancel = R.drawable.ic_log_cancel;
        public static final int logClose = R.drawable.ic_log_close;
        public static final int logDispatch = R.drawable.ic_log_dispatch;
        public static final int logEdit = R.drawable.ic_log_edit;
        public static final int logMessage = R.drawable.ic_log_message;
        public static final int logNew = R.drawable.ic_log_new;
        public static final int logOpen = R.drawable.ic_log_open;
        public static final int logQuotationToOrder = R.drawable.ic_log_quotation_to_order;
        public static final int placeholder = R.drawable.placeholder;
    }

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int accountLeadItemLayout = R.layout.row_customer;
        public static final int contact_row = R.layout.row_contact_us_layout;
        public static final int itemQuotation = R.layout.row_quotation_list_layout;
        public static final int logItem = R.layout.row_order_log;
        public static final int newsAttachmentItem = R.layout.row_news_attachment_layout;
        public static final int newsItem = R.layout.row_news_layout;
        public static final int order_delivery_product_row = R.layout.row_order_product_detail;
        public static final int orderDeliveryItem = R.layout.row_dispatch_fragment;
        public static final int orderItem = R.layout.row_order_list_layout;
        public static final int orderProductItem = R.layout.row_order_product_detail;
        public static final int spinnerItem = R.layout.spinner_item;
    }

    public static final class StringIds {
        private StringIds() {}
        public static final int amount_format = R.string.amount_format;
        public static final int amountFormat = R.string.amount_format;
        public static final int attachmentDownloaded = R.string.attachment_downloaded;
        public static final int attachmentDownloadFailed = R.string.attachment_download_failed;
        public static final int discount_format = R.string.discount_format;
        public static final int discountFormat = R.string.discount_format;
        public static final int internal_server_error = R.string.internal_server_error;
        public static final int labelFormat = R.string.label_format;
        public static final int orderNumberFormat = R.string.order_number_format;
        public static final int orderStatusFormat = R.string.order_status_format;
        public static final int quotationNumberFormat = R.string.quotation_number_format;
        public static final int requestFailed = R.string.request_failed;
    }
}
