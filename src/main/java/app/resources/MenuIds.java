package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class MenuIds {
    private MenuIds() {}
    public static final int menu_search_filter = R.menu.menu_search_filter;
    public static final int menu_service_detail = R.menu.menu_service_detail;
    public static final int menu_service_list = R.menu.menu_service_list;
}
