/*
 * Maps the names the code uses onto aapt's R ids, grouped in nested holder classes by resource
 * kind: colors, drawables, layouts, menus, view ids and strings. Each constant holds the same int
 * as the R entry it names. Many ids appear under two names, one snake_case and one camelCase.
 * Colors, DrawableIds and MenuIds share a simple name with top-level classes in app.resources that
 * hold different sets of names, so the import decides which constants compile.
 */
package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppResources {
    /**
     * Private, so no instance can be made; only the static constants are read.
     */
    private AppResources() {}

    /**
     * Status and list colors, a different set from the top-level app.resources.Colors, which has
     * no status entries.
     */
    public static final class Colors {
        private Colors() {}
        public static final int menuIconColor = R.color.menu_icon_tint;
        /**
         * product_code and productCode are one id, since both read R.color.product_code, so
         * renaming the resource updates both names at once.
         */
        public static final int product_code = R.color.product_code;
        public static final int productCode = R.color.product_code;
        public static final int statusCancelled = R.color.status_cancelled;
        public static final int statusClosed = R.color.status_closed;
        /**
         * The four statusColor* entries are separate resources from the named status colors below,
         * such as statusOpen and statusClosed.
         */
        public static final int statusColorFirst = R.color.status_color_first;
        public static final int statusColorFourth = R.color.status_color_fourth;
        public static final int statusColorSecond = R.color.status_color_second;
        public static final int statusColorThird = R.color.status_color_third;
        public static final int statusConfirmed = R.color.status_confirmed;
        public static final int statusOpen = R.color.status_open;
        public static final int statusPending = R.color.status_pending;
        public static final int statusRejected = R.color.status_rejected;
        /**
         * swipeColor1 to 4 run primary, secondary, tertiary, quaternary: the same ids as the
         * refresh* aliases in app.resources.Colors.
         */
        public static final int swipeColor1 = R.color.refresh_primary;
        public static final int swipeColor2 = R.color.refresh_secondary;
        public static final int swipeColor3 = R.color.refresh_tertiary;
        public static final int swipeColor4 = R.color.refresh_quaternary;
    }

    /**
     * iconX and logX name the same ic_log_* drawable for cancel, close, edit, message, new and
     * open; only logDispatch and logQuotationToOrder have a single name.
     */
    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int badgeCustomer = R.drawable.badge_customer;
        public static final int badgeLead = R.drawable.badge_lead;
        public static final int emptyListIcon = R.drawable.empty_list_icon;
        public static final int emptyLocalIcon = R.drawable.empty_local_icon;
        public static final int iconCancel = R.drawable.ic_log_cancel;
        public static final int iconClose = R.drawable.ic_log_close;
        public static final int iconEdit = R.drawable.ic_log_edit;
        public static final int iconMessage = R.drawable.ic_log_message;
        public static final int iconNew = R.drawable.ic_log_new;
        public static final int iconOpen = R.drawable.ic_log_open;
        /**
         * imagePlaceholder, placeholder, productPlaceholder and reportProductPlaceholder are four
         * distinct drawables, so swapping one name for another changes the image shown.
         */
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
        public static final int productPlaceholder = R.drawable.product_placeholder;
        public static final int reportProductPlaceholder = R.drawable.report_product_placeholder;
    }

    /**
     * Several names here do not match the layout they point to, so go by the right-hand side when
     * changing a row.
     */
    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int accountLeadItemLayout = R.layout.row_customer;
        public static final int contact_row = R.layout.row_contact_us_layout;
        public static final int expense_to_staff_row = R.layout.row_expense_layout;
        public static final int fragmentVisitList = R.layout.fragment_visit_list;
        /**
         * itemOrderProductReport inflates row_order_sales_report, while itemOrderSalesReport
         * inflates row_pending_report.
         */
        public static final int itemOrderProductReport = R.layout.row_order_sales_report;
        public static final int itemOrderSalesReport = R.layout.row_pending_report;
        public static final int itemOutstandingBill = R.layout.row_outstanding_report;
        public static final int itemPaymentCollection = R.layout.row_payment_collection;
        public static final int itemProductCompact = R.layout.item_product_compact;
        public static final int itemProductExpanded = R.layout.item_product_expanded;
        public static final int itemQuotation = R.layout.row_quotation_list_layout;
        /**
         * logItem is the order log row and logItemLayout is the service log row.
         */
        public static final int logItem = R.layout.row_order_log;
        public static final int logItemLayout = R.layout.row_service_log;
        public static final int newsAttachmentItem = R.layout.row_news_attachment_layout;
        public static final int newsItem = R.layout.row_news_layout;
        /**
         * order_delivery_product_row and orderProductItem are both row_order_product_detail, while
         * orderDeliveryItem is the dispatch row.
         */
        public static final int order_delivery_product_row = R.layout.row_order_product_detail;
        public static final int orderDeliveryItem = R.layout.row_dispatch_fragment;
        public static final int orderItem = R.layout.row_order_list_layout;
        public static final int orderProductItem = R.layout.row_order_product_detail;
        /**
         * product_grid_item and product_list_item are separate layouts from itemProductCompact and
         * itemProductExpanded.
         */
        public static final int product_grid_item = R.layout.product_grid_item;
        public static final int product_list_item = R.layout.product_list_item;
        public static final int serviceItemLayout = R.layout.row_service_list_layout;
        public static final int serviceProductItemLayout = R.layout.row_service_product_layout;
        public static final int serviceRequestItemLayout = R.layout.row_service_request_list_layout;
        public static final int spinnerItem = R.layout.spinner_item;
        public static final int staffVisitItemLayout = R.layout.row_visit_list_layout;
    }

    /**
     * Holds only the visit menu; the other menu ids are in the top-level app.resources.MenuIds.
     */
    public static final class MenuIds {
        private MenuIds() {}
        public static final int visitMenu = R.menu.visit_menu;
    }

    /**
     * The camelCase and snake_case product names resolve to the same R.id entries. productImage
     * has no snake_case twin and is a different id from product_thumbnail.
     */
    public static final class ResourceIds {
        private ResourceIds() {}
        public static final int filterMenuItem = R.id.filter_menu_item;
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
        public static final int searchMenuItem = R.id.search_menu_item;
    }

    /**
     * Mostly format strings; amount_format/amountFormat and discount_format/discountFormat are
     * each two names for one string.
     */
    public static final class StringIds {
        private StringIds() {}
        public static final int amount_format = R.string.amount_format;
        public static final int amountFormat = R.string.amount_format;
        public static final int attachmentDownloaded = R.string.attachment_downloaded;
        public static final int attachmentDownloadFailed = R.string.attachment_download_failed;
        /**
         * The four …ProductFormat entries are distinct strings, each under its own brand-named
         * resource.
         */
        public static final int blaserProductFormat = R.string.blaser_product_format;
        public static final int discount_format = R.string.discount_format;
        public static final int discountFormat = R.string.discount_format;
        public static final int emptyVisitsMessage = R.string.empty_visits_message;
        public static final int expense_number_format = R.string.expense_number_format;
        public static final int expense_without_id = R.string.expense_without_id;
        public static final int internal_server_error = R.string.internal_server_error;
        public static final int labelFormat = R.string.label_format;
        public static final int loadingMessage = R.string.loading_message;
        public static final int noLocalVisits = R.string.no_local_visits;
        public static final int note_label = R.string.note_label;
        public static final int orderNumberFormat = R.string.order_number_format;
        public static final int orderStatusFormat = R.string.order_status_format;
        public static final int product_code_format = R.string.product_code_format;
        public static final int quotationNumberFormat = R.string.quotation_number_format;
        public static final int regofixProductFormat = R.string.regofix_product_format;
        public static final int renishawProductFormat = R.string.renishaw_product_format;
        public static final int requestFailed = R.string.request_failed;
        public static final int requestIdFormat = R.string.request_id_format;
        public static final int searchEmptyMessage = R.string.search_empty_message;
        public static final int searchHint = R.string.search_hint;
        public static final int serviceIdFormat = R.string.service_id_format;
        public static final int statusFormat = R.string.status_format;
        public static final int zollerProductFormat = R.string.zoller_product_format;
    }
}
