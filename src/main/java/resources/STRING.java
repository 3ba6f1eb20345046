/*
 * Two string ids, each equal to the R.string format entry beside it.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class STRING {
    private STRING() {}
    public static final int amountFormat = R.string.amount_format;
    public static final int discountFormat = R.string.discount_format;
}
