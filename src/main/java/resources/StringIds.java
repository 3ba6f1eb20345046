package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int no_data_text = R.string.no_data_text;
    public static final int report_title = R.string.report_title;
    public static final int total_format = R.string.total_format;
}
