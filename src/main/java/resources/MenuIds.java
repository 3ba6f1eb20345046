/*
 * The two menu ids, under the same names as in R.menu.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class MenuIds {
    private MenuIds() {}
    public static final int dispatch_menu = R.menu.dispatch_menu;
    public static final int menu_outstanding_report = R.menu.menu_outstanding_report;
}
