/*
 * Drawable ids under the names the code uses: file-type icons, empty-state and no-result images,
 * log icons, list-mode toggles and pager dots. Unlike the color aliases, most look-alike names
 * here point to different drawables, so swapping one for another changes what is shown.
 */
package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DrawableIds {
    private DrawableIds() {}
    /**
     * The *FileIcon entries form one set with one icon per file kind; defaultFileIcon is a
     * separate generic icon.
     */
    public static final int archiveFileIcon = R.drawable.archive_file_icon;
    public static final int audioFileIcon = R.drawable.audio_file_icon;
    /**
     * c reads ic_visit_report and w reads ic_visit_payment.
     */
    public static final int c = R.drawable.ic_visit_report;
    public static final int defaultFileIcon = R.drawable.default_file_icon;
    public static final int documentFileIcon = R.drawable.document_file_icon;
    public static final int dot_selected = R.drawable.dot_selected;
    public static final int dot_unselected = R.drawable.dot_unselected;
    public static final int empty_expenses = R.drawable.empty_expenses;
    public static final int empty_filter_results = R.drawable.empty_filter_results;
    /**
     * EMPTY_ICON and emptyIcon are the same drawable; emptyImage, emptyListImage, emptyState,
     * emptyStateImage and the empty_* entries are each their own resource.
     */
    public static final int EMPTY_ICON = R.drawable.empty_icon;
    public static final int empty_service_image = R.drawable.empty_service_image;
    public static final int emptyIcon = R.drawable.empty_icon;
    public static final int emptyImage = R.drawable.empty_image;
    public static final int emptyListImage = R.drawable.empty_list_image;
    public static final int emptyPaymentsImage = R.drawable.empty_payments_image;
    public static final int emptyState = R.drawable.empty_state;
    public static final int emptyStateImage = R.drawable.empty_state_image;
    public static final int excelFileIcon = R.drawable.excel_file_icon;
    public static final int filteredEmptyIcon = R.drawable.filtered_empty_icon;
    /**
     * gridIcon and singleColumnIcon are separate drawables from icGridMode and icSingleColumnMode.
     */
    public static final int gridIcon = R.drawable.grid_icon;
    public static final int ic_cal_24dp = R.drawable.ic_cal_24dp;
    public static final int ic_contact_24dp = R.drawable.ic_contact_24dp;
    public static final int ic_empty_service_request = R.drawable.ic_empty_service_request;
    /**
     * The ic_log_* ids equal the iconX and logX ids in AppResources.DrawableIds.
     */
    public static final int ic_log_cancel = R.drawable.ic_log_cancel;
    public static final int ic_log_close = R.drawable.ic_log_close;
    public static final int ic_log_edit = R.drawable.ic_log_edit;
    public static final int ic_log_message = R.drawable.ic_log_message;
    public static final int ic_log_new = R.drawable.ic_log_new;
    public static final int ic_log_open = R.drawable.ic_log_open;
    public static final int icGridMode = R.drawable.ic_grid_mode;
    public static final int icNoFilterResults = R.drawable.ic_no_filter_results;
    public static final int icNoProducts = R.drawable.ic_no_products;
    public static final int icSingleColumnMode = R.drawable.ic_single_column_mode;
    /**
     * image_placeholder equals AppResources.DrawableIds.imagePlaceholder, while
     * placeholder_product and placeholderImage are other drawables.
     */
    public static final int image_placeholder = R.drawable.image_placeholder;
    /**
     * location_tagged and location_not_tagged are two distinct drawables.
     */
    public static final int location_not_tagged = R.drawable.location_not_tagged;
    public static final int location_tagged = R.drawable.location_tagged;
    /**
     * no_orders and no_filtered_orders are different images.
     */
    public static final int no_filtered_orders = R.drawable.no_filtered_orders;
    public static final int no_orders = R.drawable.no_orders;
    public static final int noDataIcon = R.drawable.no_data_icon;
    public static final int noNewsImage = R.drawable.no_news_image;
    public static final int noResultIcon = R.drawable.no_result_icon;
    public static final int noResultsImage = R.drawable.no_results_image;
    public static final int pdfFileIcon = R.drawable.pdf_file_icon;
    public static final int placeholder_product = R.drawable.placeholder_product;
    public static final int placeholderImage = R.drawable.placeholder_image;
    public static final int powerpointFileIcon = R.drawable.powerpoint_file_icon;
    public static final int singleColumnIcon = R.drawable.single_column_icon;
    public static final int textFileIcon = R.drawable.text_file_icon;
    public static final int videoFileIcon = R.drawable.video_file_icon;
    public static final int w = R.drawable.ic_visit_payment;
    public static final int wordFileIcon = R.drawable.word_file_icon;
}
