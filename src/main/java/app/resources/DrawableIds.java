package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int archiveFileIcon = R.drawable.archive_file_icon;
    public static final int audioFileIcon = R.drawable.audio_file_icon;
    public static final int c = R.drawable.ic_visit_report;
    public static final int defaultFileIcon = R.drawable.default_file_icon;
    public static final int documentFileIcon = R.drawable.document_file_icon;
    public static final int emptyListImage = R.drawable.empty_list_image;
    public static final int excelFileIcon = R.drawable.excel_file_icon;
    public static final int ic_cal_24dp = R.drawable.ic_cal_24dp;
    public static final int ic_contact_24dp = R.drawable.ic_contact_24dp;
    public static final int location_not_tagged = R.drawable.location_not_tagged;
    public static final int location_tagged = R.drawable.location_tagged;
    public static final int no_filtered_orders = R.drawable.no_filtered_orders;
    public static final int no_orders = R.drawable.no_orders;
    public static final int noDataIcon = R.drawable.no_data_icon;
    public static final int noNewsImage = R.drawable.no_news_image;
    public static final int noResultIcon = R.drawable.no_result_icon;
    public static final int noResultsImage = R.drawable.no_results_image;
    public static final int pdfFileIcon = R.drawable.pdf_file_icon;
    public static final int placeholder_product = R.drawable.placeholder_product;
    public static final int powerpointFileIcon = R.drawable.powerpoint_file_icon;
    public static final int textFileIcon = R.drawable.text_file_icon;
    public static final int videoFileIcon = R.drawable.video_file_icon;
    public static final int w = R.drawable.ic_visit_payment;
    public static final int wordFileIcon = R.drawable.word_file_icon;
}
