package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class MenuIds {
    private MenuIds() {}
    public static final int MENU_SALES_REPORT = R.menu.menu_sales_report;
    public static final int orderReport = R.menu.order_report;
    public static final int pendingReportMenu = R.menu.pending_report_menu;
}
