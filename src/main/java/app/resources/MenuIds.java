package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class MenuIds {
    private MenuIds() {}
    public static final int accountMenu = R.menu.account_menu;
    public static final int filter_menu = R.menu.filter_menu;
    public static final int searchFilterMenu = R.menu.search_filter_menu;
}
