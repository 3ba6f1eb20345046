package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class StringIds {
    private StringIds() {}
    public static final int no_network = R.string.no_network;
    public static final int no_results = R.string.no_results;
}
