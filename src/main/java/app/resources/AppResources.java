package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    public static final class Colors {
        private Colors() {}
        public static final int product_code = R.color.product_code;
        public static final int productCode = R.color.product_code;
    }

    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int imagePlaceholder = R.drawable.image_placeholder;
        public static final int placeholder = R.drawable.placeholder;
        public static final int productPlaceholder = R.drawable.product_placeholder;
    }

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int contact_row = R.layout.row_contact_us_layout;
        public static final int itemProductCompact = R.layout.item_product_compact;
        public static final int itemProductExpanded = R.layout.item_product_expanded;
        public static final int newsAttachmentItem = R.layout.row_news_attachment_layout;
        public static final int newsItem = R.layout.row_news_layout;
        public static final int product_grid_item = R.layout.product_grid_item;
        public static final int product_list_item = R.layout.product_list_item;
        public static final int spinnerItem = R.layout.spinner_item;
    }

    public static final class ResourceIds {
        private ResourceIds() {}
        public static final int product_container = R.id.product_container;
        public static final int product_new_badge = R.id.product_new_badge;
        public static final int product_stock = R.id.product_stock;
        public static final int product_thumbnail = R.id.product_thumbnail;
        public static final int product_title = R.id.product_title;
        public static final int productContainer = R.id.product_container;
        public static final int productImage = R.id.product_image;
        public static final int productName = R.id.product_name;
        public static final int productNewBadge = R.id.product_new_badge;
        public static final int productStock = R.id.product_stock;
    }

    public static final class StringIds {
        private StringIds() {}
        public static final int attachmentDownloaded = R.string.attachment_downloaded;
        public static final int attachmentDownloadFailed = R.string.attachment_download_failed;
        public static final int internal_server_error = R.string.internal_server_error;
        public static final int labelFormat = R.string.label_format;
        public static final int product_code_format = R.string.product_code_format;
        public static final int requestFailed = R.string.request_failed;
    }
}
