package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class LayoutIds {
    private LayoutIds() {}
    public static final int sales_card = R.layout.activity_punch_in;
}
