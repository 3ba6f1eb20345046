package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class MenuIds {
    private MenuIds() {}
    public static final int accountMenu = R.menu.account_menu;
    public static final int listMenu = R.menu.list_menu;
    public static final int order_list = R.menu.order_list;
}
