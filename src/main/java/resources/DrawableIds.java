/*
 * A single drawable id, equal to R.drawable.ic_empty.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int ic_empty = R.drawable.ic_empty;
}
