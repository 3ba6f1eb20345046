package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int dispatch_products_title = R.string.dispatch_products_title;
    public static final int loading_progress_bar = R.string.loading_progress_bar;
    public static final int pdf_share_error = R.string.pdf_share_error;
    public static final int progress_message = R.string.progress_message;
    public static final int user_not_exist = R.string.user_not_exist;
}
