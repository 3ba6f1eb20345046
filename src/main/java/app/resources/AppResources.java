package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    public static final class Colors {
        private Colors() {}
        public static final int statusColorFirst = R.color.status_color_first;
        public static final int statusColorFourth = R.color.status_color_fourth;
        public static final int statusColorSecond = R.color.status_color_second;
        public static final int statusColorThird = R.color.status_color_third;
    }

    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int iconCancel = R.drawable.ic_log_cancel;
        public static final int iconClose = R.drawable.ic_log_close;
        public static final int iconEdit = R.drawable.ic_log_edit;
        public static final int iconMessage = R.drawable.ic_log_message;
        public static final int iconNew = R.drawable.ic_log_new;
        public static final int iconOpen = R.drawable.ic_log_open;
        public static final int imagePlaceholder = R.drawable.image_placeholder;
    }

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int contact_row = R.layout.row_contact_us_layout;
        public static final int logItemLayout = R.layout.row_service_log;
        public static final int newsAttachmentItem = R.layout.row_news_attachment_layout;
        public static final int newsItem = R.layout.row_news_layout;
        public static final int serviceItemLayout = R.layout.row_service_list_layout;
        public static final int serviceProductItemLayout = R.layout.row_service_product_layout;
        public static final int serviceRequestItemLayout = R.layout.row_service_request_list_layout;
        public static final int spinnerItem = R.layout.spinner_item;
    }

    public static final class StringIds {
        private StringIds() {}
        public static final int attachmentDownloaded = R.string.attachment_downloaded;
        public static final int attachmentDownloadFailed = R.string.attachment_download_failed;
        public static final int blaserProductFormat = R.string.blaser_product_format;
        public static final int internal_server_error = R.string.internal_server_error;
        public static final int regofixProductFormat = R.string.regofix_product_format;
        public static final int renishawProductFormat = R.string.renishaw_product_format;
        public static final int requestFailed = R.string.request_failed;
        public static final int requestIdFormat = R.string.request_id_format;
        public static final int serviceIdFormat = R.string.service_id_format;
        public static final int statusFormat = R.string.status_format;
        public static final int zollerProductFormat = R.string.zoller_product_format;
    }
}
