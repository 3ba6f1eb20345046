/*
 * One attribute id, R.attr.fontPath, read under the name fontAttrId.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AppAttrs {
    private AppAttrs() {}
    public static final int fontAttrId = R.attr.fontPath;
}
