package res;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ViewIds {
    private ViewIds() {}
    public static final int fab = R.id.fab;
    public static final int simpleTextView = R.id.simple_text_view;
}
