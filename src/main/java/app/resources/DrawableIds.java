package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int archiveFileIcon = R.drawable.archive_file_icon;
    public static final int audioFileIcon = R.drawable.audio_file_icon;
    public static final int defaultFileIcon = R.drawable.default_file_icon;
    public static final int documentFileIcon = R.drawable.document_file_icon;
    public static final int empty_service_image = R.drawable.empty_service_image;
    public static final int excelFileIcon = R.drawable.excel_file_icon;
    public static final int ic_empty_service_request = R.drawable.ic_empty_service_request;
    public static final int ic_log_cancel = R.drawable.ic_log_cancel;
    public static final int ic_log_close = R.drawable.ic_log_close;
    public static final int ic_log_edit = R.drawable.ic_log_edit;
    public static final int ic_log_message = R.drawable.ic_log_message;
    public static final int ic_log_new = R.drawable.ic_log_new;
    public static final int ic_log_open = R.drawable.ic_log_open;
    public static final int noNewsImage = R.drawable.no_news_image;
    public static final int pdfFileIcon = R.drawable.pdf_file_icon;
    public static final int powerpointFileIcon = R.drawable.powerpoint_file_icon;
    public static final int textFileIcon = R.drawable.text_file_icon;
    public static final int videoFileIcon = R.drawable.video_file_icon;
    public static final int wordFileIcon = R.drawable.word_file_icon;
}
