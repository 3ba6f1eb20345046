package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    public static final class Colors {
        private Colors() {}
        public static final int productCode = R.color.product_code;
    }

    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int imagePlaceholder = R.drawable.image_placeholder;
        public static final int reportProductPlaceholder = R.drawable.report_product_placeholder;
    }

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int contact_row = R.layout.row_contact_us_layout;
        public static final int itemOrderProductReport = R.layout.row_order_sales_report;
        public static final int itemOrderSalesReport = R.layout.row_pending_report;
        public static final int itemOutstandingBill = R.layout.row_outstanding_report;
        public static final int newsAttachmentItem = R.layout.row_news_attachment_layout;
        public static final int newsItem = R.layout.row_news_layout;
        public static final int spinnerItem = R.layout.spinner_item;
    }

    public static final class StringIds {
        private StringIds() {}
        public static final int amountFormat = R.string.amount_format;
        public static final int attachmentDownloaded = R.string.attachment_downloaded;
        public static final int attachmentDownloadFailed = R.string.attachment_download_failed;
        public static final int internal_server_error = R.string.internal_server_error;
        public static final int requestFailed = R.string.request_failed;
    }
}
