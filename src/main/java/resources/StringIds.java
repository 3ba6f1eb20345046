/*
 * String ids under the same names as their R.string entries, so code can read them through this
 * class or through R with the same result; the class has no instances.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int dispatch_products_title = R.string.dispatch_products_title;
    public static final int in_progress_bar = R.string.in_progress_bar;
    public static final int loading_progress_bar = R.string.loading_progress_bar;
    public static final int no_data_text = R.string.no_data_text;
    public static final int no_internet_error = R.string.no_internet_error;
    public static final int pdf_share_error = R.string.pdf_share_error;
    public static final int progress_message = R.string.progress_message;
    public static final int report_title = R.string.report_title;
    public static final int sales_card_text = R.string.sales_card_text;
    public static final int total_format = R.string.total_format;
    public static final int user_not_exist = R.string.user_not_exist;
}
