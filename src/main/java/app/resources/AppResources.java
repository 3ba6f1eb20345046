package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    private AppResources() {}

    public static final class Colors {
        private Colors() {}
        public static final int menuIconColor = R.color.menu_icon_tint;
        public static final int swipeColor1 = R.color.refresh_primary;
        public static final int swipeColor2 = R.color.refresh_secondary;
        public static final int swipeColor3 = R.color.refresh_tertiary;
        public static final int swipeColor4 = R.color.refresh_quaternary;
    }

    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int badgeCustomer = R.drawable.badge_customer;
        public static final int badgeLead = R.drawable.badge_lead;
        public static final int emptyListIcon = R.drawable.empty_list_icon;
        public static final int emptyLocalIcon = R.drawable.empty_local_icon;
        public static final int imagePlaceholder = R.drawable.image_placeholder;
    }

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int accountLeadItemLayout = R.layout.row_customer;
        public static final int contact_row = R.layout.row_contact_us_layout;
        public static final int fragmentVisitList = R.layout.fragment_visit_list;
        public static final int newsAttachmentItem = R.layout.row_news_attachment_layout;
        public static final int newsItem = R.layout.row_news_layout;
        public static final int spinnerItem = R.layout.spinner_item;
        public static final int staffVisitItemLayout = R.layout.row_visit_list_layout;
    }

    public static final class MenuIds {
        private MenuIds() {}
        public static final int visitMenu = R.menu.visit_menu;
    }

    public static final class ResourceIds {
        private ResourceIds() {}
        public static final int filterMenuItem = R.id.filter_menu_item;
        public static final int searchMenuItem = R.id.search_menu_item;
    }

    public static final class StringIds {
        private StringIds() {}
        public static final int attachmentDownloaded = R.string.attachment_downloaded;
        public static final int attachmentDownloadFailed = R.string.attachment_download_failed;
        public static final int emptyVisitsMessage = R.string.empty_visits_message;
        public static final int internal_server_error = R.string.internal_server_error;
        public static final int loadingMessage = R.string.loading_message;
        public static final int noLocalVisits = R.string.no_local_visits;
        public static final int requestFailed = R.string.request_failed;
        public static final int searchEmptyMessage = R.string.search_empty_message;
        public static final int searchHint = R.string.search_hint;
    }
}
