package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    public static final class Colors {
        private Colors() {}
        public static final int statusCancelled = R.color.status_cancelled;
        public static final int statusConfirmed = R.color.status_confirmed;
        public static final int statusPending = R.color.status_pending;
    }

    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int badgeCustomer = R.drawable.badge_customer;
        public static final int badgeLead = R.drawable.badge_lead;
        public static final int imagePlaceholder = R.drawable.image_placeholder;
        public static final int placeholder = R.drawable.placeholder;
    }

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int accountLeadItemLayout = R.layout.row_customer;
        public static final int contact_row = R.layout.row_contact_us_layout;
        public static final int expense_to_staff_row = R.layout.row_expense_layout;
        public static final int itemPaymentCollection = R.layout.row_payment_collection;
        public static final int newsAttachmentItem = R.layout.row_news_attachment_layout;
        public static final int newsItem = R.layout.row_news_layout;
        public static final int spinnerItem = R.layout.spinner_item;
    }

    public static final class StringIds {
        private StringIds() {}
        public static final int amount_format = R.string.amount_format;
        public static final int amountFormat = R.string.amount_format;
        public static final int attachmentDownloaded = R.string.attachment_downloaded;
        public static final int attachmentDownloadFailed = R.string.attachment_download_failed;
        public static final int expense_number_format = R.string.expense_number_format;
        public static final int expense_without_id = R.string.expense_without_id;
        public static final int internal_server_error = R.string.internal_server_error;
        public static final int note_label = R.string.note_label;
        public static final int requestFailed = R.string.request_failed;
    }
}
