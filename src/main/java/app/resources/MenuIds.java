/*
 * Menu resource ids under the names the code uses; similar names here mostly mean different menus.
 */
package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class MenuIds {
    private MenuIds() {}
    public static final int accountMenu = R.menu.account_menu;
    /**
     * filterMenu reads menu_filter_apply, not filter_menu. menu_search_filter and searchFilterMenu
     * are also two different menus, as are productList and productsMenu.
     */
    public static final int filter_menu = R.menu.filter_menu;
    public static final int filterMenu = R.menu.menu_filter_apply;
    public static final int listMenu = R.menu.list_menu;
    public static final int menu_geo_tag = R.menu.menu_geo_tag;
    public static final int MENU_SALES_REPORT = R.menu.menu_sales_report;
    public static final int menu_search_filter = R.menu.menu_search_filter;
    public static final int menu_service_detail = R.menu.menu_service_detail;
    public static final int menu_service_list = R.menu.menu_service_list;
    public static final int order_list = R.menu.order_list;
    public static final int orderReport = R.menu.order_report;
    public static final int pendingReportMenu = R.menu.pending_report_menu;
    public static final int productList = R.menu.product_list;
    public static final int productsMenu = R.menu.products_menu;
    public static final int searchFilterMenu = R.menu.search_filter_menu;
}
