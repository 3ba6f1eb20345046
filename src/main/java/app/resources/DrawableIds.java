package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int archiveFileIcon = R.drawable.archive_file_icon;
    public static final int audioFileIcon = R.drawable.audio_file_icon;
    public static final int defaultFileIcon = R.drawable.default_file_icon;
    public static final int documentFileIcon = R.drawable.document_file_icon;
    public static final int empty_expenses = R.drawable.empty_expenses;
    public static final int empty_filter_results = R.drawable.empty_filter_results;
    public static final int emptyPaymentsImage = R.drawable.empty_payments_image;
    public static final int emptyStateImage = R.drawable.empty_state_image;
    public static final int excelFileIcon = R.drawable.excel_file_icon;
    public static final int ic_cal_24dp = R.drawable.ic_cal_24dp;
    public static final int ic_contact_24dp = R.drawable.ic_contact_24dp;
    public static final int location_not_tagged = R.drawable.location_not_tagged;
    public static final int location_tagged = R.drawable.location_tagged;
    public static final int noDataIcon = R.drawable.no_data_icon;
    public static final int noNewsImage = R.drawable.no_news_image;
    public static final int noResultIcon = R.drawable.no_result_icon;
    public static final int noResultsImage = R.drawable.no_results_image;
    public static final int pdfFileIcon = R.drawable.pdf_file_icon;
    public static final int placeholderImage = R.drawable.placeholder_image;
    public static final int powerpointFileIcon = R.drawable.powerpoint_file_icon;
    public static final int textFileIcon = R.drawable.text_file_icon;
    public static final int videoFileIcon = R.drawable.video_file_icon;
    public static final int wordFileIcon = R.drawable.word_file_icon;
}
