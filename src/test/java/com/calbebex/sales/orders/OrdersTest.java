/*
 * Exercises the Orders page and the order detail end to end against a seeded BackendServer. Each
 * test signs in, opens the drawer page, and checks both what the screens show and which web
 * service paths the server received, counted by backend.count or read from backend.requests.
 * Several tests first edit the server's store, adding orders, lines or areas or changing status,
 * to set up paging, refresh, dispatch or refusal cases. The tall default screen keeps every row of
 * a short list laid out at once. The PDF checks read back the file the share intent points at.
 */
package com.calbebex.sales.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.ui.order.DispatchProductListActivity;
import com.calbebex.sales.ui.order.OrderAllDetailsActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Test;

import preferences.SettingPrefs;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** The drawer's Orders page, an order's detail, dispatch and PDFs, against the backend stand-in. */
@Config(qualifiers = "w411dp-h4000dp")
public class OrdersTest extends OrdersTestBase {

    /**
     * Prefix of every order web service path; tests compare request paths and counts against it.
     */
    private static final String WS = "common/sales/ws/1.1.0/";

    private Activity main;
    private RecyclerView list;

    /** Signs in and opens Orders: the caller's five orders (not the sixth, another area's) come from the server. */
    private void openOrders() {
        main = signInAndSync();
        // openPage waits until the adapter holds exactly 5 rows.
        list = openPage(main, R.id.nav_orders, R.id.recycler_page_recycler_list, 5);
    }

    /** Opens the order in the list's row and returns its detail screen with its pages built. */
    private Activity openOrder(int position) {
        row(list, position).performClick();
        // The detail is built from the activity the row click requested.
        Activity detail = AppHost.next(main);
        assertTrue(detail instanceof OrderAllDetailsActivity);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // All three pages (order, deliveries, log) must exist as pager children before page() can
        // index them.
        AppHost.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 3);
        return detail;
    }

    private static String page(Activity detail, int index) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Selecting a page triggers a layout, and the wait ends when none is pending. Child index
        // equals page index only because openOrder waited for all three children.
        pager.setCurrentItem(index);
        AppHost.waitFor(() -> !pager.isLayoutRequested());
        return texts(pager.getChildAt(index));
    }

    private static String pdfText(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, and each page's text ends with a newline so words on
        // adjacent pages don't run together.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        reader.close();
        return text.toString();
    }

    /** Waits for the share the PDF action starts and returns the file it shares. */
    private File sharedPdf() {
        // Peeks first so the wait doesn't consume the intent, then takes it.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.calbebex.sales.fileprovider", uri.getAuthority());
        // The shared file is looked up by the content URI's last segment in the PDF folder of the
        // app's external files.
        return new File(app.getExternalFilesDir(null), "PDF/" + uri.getLastPathSegment());
    }

    @Test
    public void ordersComeFromTheServerAndAQueryWithoutLettersIsRefused() {
        openOrders();
        // One history call fills the local tables: five orders, three product lines for order 4
        // and two deliveries for order 1.
        assertEquals(1, backend.count(WS + "getOrderHistory"));
        assertEquals(5, count(CALBEBEXContentProvider.orderTabUri));
        assertEquals(3, countWhere(CALBEBEXContentProvider.orderProductUri, "order_id", 4));
        assertEquals(2, countWhere(CALBEBEXContentProvider.orderDeliveryUri, "order_id", 1));
        // Rows are newest first, so #5 is at the top and #1 is fifth.
        assertShows(texts(row(list, 0)), "Order #5", "CANCELLED", "Vikas Engineering Works", "96000.00", "22-01-2024");
        assertShows(texts(row(list, 1)), "Order #4", "OPEN", "Apex Auto Components", "72305.00", "20-01-2024");
        assertShows(texts(row(list, 4)), "Order #1", "CLOSED", "Apex Auto Components");

        // A query of symbols only is refused in the app: a toast appears, no filter request is
        // sent, and the list keeps its five rows.
        search(toolbar(main, R.id.appbar), "%%");
        assertEquals("Use letters or digits to search", latestToast());
        assertEquals(0, backend.count(WS + "getOrderFilter"));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchListsTheServersMatchesAndOpensOneFromTheServer() {
        openOrders();
        search(toolbar(main, R.id.appbar), "apex");
        waitForRows(list, 2);
        // The newest request must be the filter call, with the query in its search form field.
        BackendServer.Received sent = backend.requests().get(backend.requests().size() - 1);
        assertEquals(WS + "getOrderFilter", sent.path);
        assertEquals("apex", sent.form.get("search"));
        assertShows(texts(row(list, 0)), "Order #4", "Apex Auto Components");
        assertShows(texts(row(list, 1)), "Order #1", "Apex Auto Components", "16910.00");

        // a found order is read from the server, not the local tables
        Activity detail = openOrder(1);
        // The path carries the order's server id, 1, from the second search row.
        assertEquals(1, backend.count(WS + "getOrderById/1"));
        String order = page(detail, 0);
        assertShows(order, "1", "Apex Auto Components", "10-01-2024", "Rahul Sharma", "[P0001] Solid Carbide End Mill 10", "[P0002] BT40 Collet Chuck 11");
        assertShows(page(detail, 1), "#1", "#2", "13-01-2024", "15-01-2024");
        assertShows(page(detail, 2), "Order #1 closed", "Order placed for Apex Auto Components as #1", "~ Rahul Sharma 16-01-2024");
    }

    @Test
    public void aSearchsSecondPageShowsEveryMatch() {
        // 35 more open orders for account 2, the account the query matches, give 37 matches: these
        // plus orders #4 and #1.
        for (int i = 0; i < 35; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("account_id", 2);
            order.addProperty("order_date", "2024-02-01 10:00:00");
            order.addProperty("created_by", 1);
            order.addProperty("owner", 1);
            order.addProperty("order_status", "open");
            order.addProperty("device_id", "");
            order.addProperty("seen", 1);
            order.addProperty("utp", "2024-02-01 10:00:00");
            order.addProperty("itp", "2024-02-01 10:00:00");
            backend.store().save("ordertab", order);
        }
        main = signInAndSync();
        // The unfiltered list now starts with 30 rows, its first page, since the store holds 40
        // orders.
        list = openPage(main, R.id.nav_orders, R.id.recycler_page_recycler_list, 30);
        search(toolbar(main, R.id.appbar), "apex");
        waitForRows(list, 30);
        // Scrolling far past the end loads the next page; 37 rows means it added the remaining 7.
        list.scrollBy(0, 100000);
        waitForRows(list, 37);
        java.util.Set<String> shown = new java.util.HashSet<>();
        // Each row is reduced to its order number; 37 distinct numbers show that no row repeats
        // across the two pages.
        for (int i = 0; i < 37; i++) shown.add(texts(row(list, i)).replaceAll("(?s).*(Order #\\d+).*", "$1"));
        assertEquals(37, shown.size());
    }

    @Test
    public void theFilterScreensMinimumAmountNarrowsTheList() {
        openOrders();
        filterByMinimumAmount(main, toolbar(main, R.id.appbar), "70000");
        waitForRows(list, 3);
        BackendServer.Received sent = backend.requests().get(backend.requests().size() - 1);
        assertEquals(WS + "getOrderFilter", sent.path);
        // The filter screen sends the amount as a double, so "70000" arrives as "70000.0" in
        // from_amount.
        assertEquals("70000.0", sent.form.get("from_amount"));
        assertShows(texts(row(list, 0)), "Order #5", "96000.00");
        assertShows(texts(row(list, 1)), "Order #4", "72305.00");
        assertShows(texts(row(list, 2)), "Order #2", "Sai Tooling");
    }

    @Test
    public void anOrdersDetailDeliveriesAndLogsComeFromTheLocalTables() {
        openOrders();
        // Clearing the requests leaves only what opening the detail sends; none of it may be a web
        // service call.
        backend.clearRequests();
        Activity detail = openOrder(1);
        for (BackendServer.Received r : backend.requests()) assertFalse(r.path, r.path.startsWith(WS));
        String order = page(detail, 0);
        assertShows(order, "#4", "Apex Auto Components", "20-01-2024", "[P0004] Touch Probe 13", "[P0008] Presetter Adapter 17",
                "[P0001] Solid Carbide End Mill 10", "72305.00");
        assertShows(page(detail, 1), "#3", "24-01-2024", "58340.00");
        assertShows(page(detail, 2), "Dispatch added to order #4", "Order placed for Apex Auto Components as #4", "~ Rahul Sharma 20-01-2024");

        // the account's name opens the account
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The account title on the order page opens the account with id 2, the order's account in
        // the server store.
        pager.getChildAt(0).findViewById(R.id.listContentTitle).performClick();
        Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountLeadMenuActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(2, account.getIntExtra("id", 0));
    }

    @Test
    public void refreshStoresTheOrderAsTheServerHasItNow() throws Exception {
        openOrders();
        Activity detail = openOrder(1);
        // A new line for order 4 is added on the server: product 9, quantity 2 at 12500.0.
        JsonObject line = new JsonObject();
        line.addProperty("order_id", 4);
        line.addProperty("product_id", 9);
        line.addProperty("quantity", 2);
        line.addProperty("rate", 12500.0);
        line.addProperty("discount", 0);
        line.addProperty("tool", "");
        line.addProperty("view", "");
        backend.store().save("order_product", line);
        JsonObject deleted = backend.store().row("order_product", 8);
        deleted.addProperty("status", 1);
        backend.store().save("order_product", deleted);
        // Order 4 is also closed on the server.
        JsonObject order = backend.store().row("ordertab", 4);
        order.addProperty("order_status", "closed");
        backend.store().save("ordertab", order);

        Toolbar bar = toolbar(detail, R.id.tabbed_toolbar);
        bar.getMenu().findItem(R.id.refresh).getActionView().performClick();
        // Four local rows for order 4: the three earlier ones and the new line. This count doesn't
        // filter on status, so the line marked deleted still counts.
        AppHost.waitFor(() -> countWhere(CALBEBEXContentProvider.orderProductUri, "order_id", 4) == 4);
        assertEquals(1, backend.count(WS + "resyncOrderById/4"));
        // Two closed orders: order 4 now, plus order #1, already closed.
        assertEquals(2, countWhere(CALBEBEXContentProvider.orderTabUri, "order_status", "closed"));
        // shared after the refresh, the PDF holds the order as the server has it now
        bar.getMenu().performIdentifierAction(R.id.shareAsPDF, 0);
        // 83340.0 means the old 72305.0 plus 2 × 12500.0, less 13965 for the line marked deleted.
        assertShows(pdfText(sharedPdf()), "[P0009] Bore Gauge 18", "83340.0");

        // opened again, the order shows what the server has now: a line more, the deleted one gone
        detail.finish();
        // The first detail is finished and the order is opened again from row 1 of the list.
        String lines = page(openOrder(1), 0);
        assertShows(lines, "[P0009] Bore Gauge 18", "83340.00");
        assertFalse(lines, lines.contains("[P0001] Solid Carbide End Mill 10"));
    }

    @Test
    public void theOrderPdfHoldsTheOrdersLines() throws Exception {
        openOrders();
        Activity detail = openOrder(1);
        toolbar(detail, R.id.tabbed_toolbar).getMenu().performIdentifierAction(R.id.shareAsPDF, 0);
        File pdf = sharedPdf();
        // The file name carries order number 4.
        assertEquals("Order - #4.pdf", pdf.getName());
        String text = pdfText(pdf);
        // The PDF prints amounts with one decimal (72305.0), where the screens show two.
        assertShows(text, "ORDER", "#4", "20-01-2024", "Apex Auto Components", "Plot 12, MIDC",
                "[P0004] Touch Probe 13", "[P0008] Presetter Adapter 17", "[P0001] Solid Carbide End Mill 10", "72305.0");
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void aDispatchListsItsProductsAndItsPdfNamesTheTransport() throws Exception {
        // ten lines of 100.00 more on dispatch #3 than a phone's screen shows at once
        for (int product = 1; product <= 10; product++) {
            JsonObject line = new JsonObject();
            line.addProperty("order_delivery_id", 3);
            line.addProperty("product_id", product);
            line.addProperty("quantity", "1");
            // Quantities and amounts are strings here, unlike the numbers used for order lines.
            line.addProperty("rate", "100.00");
            line.addProperty("discount", "0");
            line.addProperty("tool", "");
            backend.store().save("order_delivery_product", line);
        }
        openOrders();
        Activity detail = openOrder(1);
        // Showing the deliveries page first builds its list; its first row is dispatch #3.
        page(detail, 1);
        RecyclerView deliveries = ((ViewPager) detail.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.recyclerContentList);
        row(deliveries, 0).performClick();
        Activity dispatch = AppHost.next(detail);
        assertTrue(dispatch instanceof DispatchProductListActivity);
        // The transport name is read from the server store rather than written out.
        String transport = backend.store().row("transport", 3).get("name").getAsString();
        // 59340.00 is the 58340.00 shown on the deliveries page without the ten added lines, plus
        // 10 × 100.00.
        assertShows(screen(dispatch), "#3", "24-01-2024", transport, "[P0004] Touch Probe 13", "[P0008] Presetter Adapter 17", "59340.00");

        toolbar(dispatch, R.id.toolbar).getMenu().performIdentifierAction(R.id.action_share_pdf, 0);
        File pdf = sharedPdf();
        assertEquals("Dispatch - #3.pdf", pdf.getName());
        assertShows(pdfText(pdf), "DISPATCH", "#3", "24-01-2024", "[P0004] Touch Probe 13", "[P0008] Presetter Adapter 17", "59340.0");
        String text = pdfText(pdf);
        // The transport must appear after the "Dispatch address" label, not only elsewhere in the
        // text.
        assertTrue(text, text.substring(text.indexOf("Dispatch address")).contains(transport));
    }

    @Test
    public void anOrderTheServerDoesNotGiveShowsTheErrorAndKeepsTheLocalRows() {
        openOrders();
        Activity detail = openOrder(1);
        // the order's account leaves the caller's areas
        JsonObject account = backend.store().row("account", 2);
        // Account 2 moves to area 10 on the server after the detail is open.
        account.addProperty("area_id", 10);
        backend.store().save("account", account);

        toolbar(detail, R.id.tabbed_toolbar).getMenu().findItem(R.id.refresh).getActionView().performClick();
        // The wait needs both the single resync request and the generic error toast.
        AppHost.waitFor(() -> backend.count(WS + "resyncOrderById/4") == 1 && "Something went wrong. Please try again.".equals(latestToast()));
        // The error row's button takes the pager's place, and the three local lines of order 4 are
        // kept.
        assertTrue(detail.findViewById(R.id.button_row_button).isShown());
        assertFalse(detail.findViewById(R.id.view_pager).isShown());
        assertEquals(3, countWhere(CALBEBEXContentProvider.orderProductUri, "order_id", 4));
    }

    @Test
    public void aShortServerPageEndsServerPagingSoALaterVisitReadsTheLocalRows() {
        openOrders();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_news, 0);
        ShadowLooper.idleMainLooper();
        list = openPage(main, R.id.nav_orders, R.id.recycler_page_recycler_list, 5);
        // A second history call would make this 2; the rows come from the local table.
        assertEquals(1, backend.count(WS + "getOrderHistory"));
        assertShows(texts(row(list, 1)), "Order #4", "Apex Auto Components");
    }

    @Test
    public void offlineTheEmptyListOffersASyncThatLoadsTheOrdersOnceOnline() {
        main = signInAndSync();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later; null makes the app see no
        // connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list = openPage(main, R.id.nav_orders, R.id.recycler_page_recycler_list, 0);
        View syncNow = main.findViewById(R.id.frame_container).findViewById(R.id.button_row_button);
        // The sync button shows on the empty list, and no history request has been made.
        AppHost.waitFor(syncNow::isShown);
        assertEquals(0, backend.count(WS + "getOrderHistory"));

        // Back online, the button loads the five orders with one history call.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        syncNow.performClick();
        waitForRows(list, 5);
        assertEquals(1, backend.count(WS + "getOrderHistory"));
    }

    @Test
    public void whenTheCallersAreasChangeTheOrderHistoryIsReloadedFromTheStart() {
        openOrders();
        // A staff_area row gives staff 1 area 10, which holds the sixth order.
        JsonObject area = new JsonObject();
        area.addProperty("area_id", 10);
        area.addProperty("staff_id", 1);
        area.addProperty("status", 0);
        backend.store().save("staff_area", area);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_sync, 0);
        // the open list reloads the whole history; the account arrives with the rest of the sync
        AppHost.waitFor(() -> count(CALBEBEXContentProvider.orderTabUri) == 6 && countWhere(CALBEBEXContentProvider.accountUri, "id", 41) == 1);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_news, 0);
        ShadowLooper.idleMainLooper();
        list = openPage(main, R.id.nav_orders, R.id.recycler_page_recycler_list, 6);
        // The flag requesting a full reload is cleared once the reload has happened.
        assertFalse(SettingPrefs.isResyncOrderHistory(app));
        BackendServer.Received resync = null;
        // The last history request is kept; its min_id is empty, so it asked from the start rather
        // than after a known id.
        for (BackendServer.Received r : backend.requests()) if (r.path.equals(WS + "getOrderHistory")) resync = r;
        assertEquals("", resync.form.get("min_id"));
        assertTrue(backend.count(WS + "getOrderHistory") > 1);
        // Order #6, from the new area, is the newest and heads the list.
        assertShows(texts(row(list, 0)), "Order #6", "Omkar Engineering Works 4");
    }

    @Test
    public void leavingOrdersBeforeItsHistoryArrivesDoesNotCrash() {
        main = signInAndSync();
        android.view.Menu drawer = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        drawer.performIdentifierAction(R.id.nav_orders, 0);
        // Waits only until the request is sent, not for its answer.
        AppHost.waitFor(() -> backend.count(WS + "getOrderHistory") == 1);
        // asked for its history; News replaces the page before the main thread takes the answer
        drawer.performIdentifierAction(R.id.nav_news, 0);
        // Half a second of wall time lets the late answer arrive after News has taken over; the
        // test fails only if that throws.
        long settled = System.currentTimeMillis() + 500;
        AppHost.waitFor(() -> System.currentTimeMillis() > settled);
    }
}
