package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int archiveFileIcon = R.drawable.archive_file_icon;
    public static final int audioFileIcon = R.drawable.audio_file_icon;
    public static final int defaultFileIcon = R.drawable.default_file_icon;
    public static final int documentFileIcon = R.drawable.document_file_icon;
    public static final int dot_selected = R.drawable.dot_selected;
    public static final int dot_unselected = R.drawable.dot_unselected;
    public static final int emptyIcon = R.drawable.empty_icon;
    public static final int excelFileIcon = R.drawable.excel_file_icon;
    public static final int filteredEmptyIcon = R.drawable.filtered_empty_icon;
    public static final int gridIcon = R.drawable.grid_icon;
    public static final int icGridMode = R.drawable.ic_grid_mode;
    public static final int icNoFilterResults = R.drawable.ic_no_filter_results;
    public static final int icNoProducts = R.drawable.ic_no_products;
    public static final int icSingleColumnMode = R.drawable.ic_single_column_mode;
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int noNewsImage = R.drawable.no_news_image;
    public static final int pdfFileIcon = R.drawable.pdf_file_icon;
    public static final int powerpointFileIcon = R.drawable.powerpoint_file_icon;
    public static final int singleColumnIcon = R.drawable.single_column_icon;
    public static final int textFileIcon = R.drawable.text_file_icon;
    public static final int videoFileIcon = R.drawable.video_file_icon;
    public static final int wordFileIcon = R.drawable.word_file_icon;
}
