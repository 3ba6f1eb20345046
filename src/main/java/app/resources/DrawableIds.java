package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int archiveFileIcon = R.drawable.archive_file_icon;
    public static final int audioFileIcon = R.drawable.audio_file_icon;
    public static final int defaultFileIcon = R.drawable.default_file_icon;
    public static final int documentFileIcon = R.drawable.document_file_icon;
    public static final int EMPTY_ICON = R.drawable.empty_icon;
    public static final int emptyImage = R.drawable.empty_image;
    public static final int emptyState = R.drawable.empty_state;
    public static final int excelFileIcon = R.drawable.excel_file_icon;
    public static final int noNewsImage = R.drawable.no_news_image;
    public static final int pdfFileIcon = R.drawable.pdf_file_icon;
    public static final int powerpointFileIcon = R.drawable.powerpoint_file_icon;
    public static final int textFileIcon = R.drawable.text_file_icon;
    public static final int videoFileIcon = R.drawable.video_file_icon;
    public static final int wordFileIcon = R.drawable.word_file_icon;
}
