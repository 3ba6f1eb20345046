/*
 * Drives the Quotations drawer page and the quotation detail screen under Robolectric, checking
 * what the sync writes to the content provider, what rows and pager pages show, and which requests
 * the backend records. Every test starts with openQuotations, which signs in, syncs, waits for the
 * four-row list and keeps the activity and list in fields. openQuotation reads those fields, so it
 * works only after openQuotations. page waits until the detail pager has both its pages before it
 * switches, so the logs page can be read right after the screen opens.
 */
package com.calbebex.sales.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.ui.QuotationAllDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The drawer's Quotations page and a quotation's detail against the backend stand-in. */
@Config(qualifiers = "w411dp-h4000dp")
public class QuotationsTest extends OrdersTestBase {

    /**
     * Prefix of every sales web-service path; counts and path checks are built as WS plus the
     * endpoint name.
     */
    private static final String WS = "common/sales/ws/1.1.0/";

    /**
     * Set by openQuotations and read by openQuotation, which clicks a row in list and takes the
     * next activity started from main; both are null until openQuotations runs.
     */
    private Activity main;
    private RecyclerView list;

    /** Signs in and opens Quotations: the caller's four quotations (not another area's fifth) come from the server. */
    private void openQuotations() {
        main = signInAndSync();
        list = openPage(main, R.id.nav_quotations, R.id.sync_list_recycler_view, 4);
    }

    /**
     * Clicks the row at this adapter position and returns the activity the click started, failing
     * unless it is the quotation detail screen.
     */
    private Activity openQuotation(int position) {
        row(list, position).performClick();
        Activity detail = AppHost.next(main);
        assertTrue(detail instanceof QuotationAllDetailsActivity);
        return detail;
    }

    /**
     * Returns all texts of one pager page: page 0 holds the quotation's details and products, page
     * 1 its logs. It waits for the adapter and both child pages, switches, then waits for layout
     * to finish so the texts read are the laid-out ones.
     */
    private static String page(Activity detail, int index) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        AppHost.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        pager.setCurrentItem(index);
        AppHost.waitFor(() -> !pager.isLayoutRequested());
        return texts(pager.getChildAt(index));
    }

    @Test
    public void quotationsComeFromTheServerAndAQueryWithoutLettersIsRefused() {
        openQuotations();
        // Loading the list takes one history request; its four quotations land in the local table,
        // and quotation 3's two product lines in the product table.
        assertEquals(1, backend.count(WS + "getQuotationHistory"));
        assertEquals(4, count(CALBEBEXContentProvider.quotationUri));
        assertEquals(2, countWhere(CALBEBEXContentProvider.quotationProductUri, "quotation_id", 3));
        assertShows(texts(row(list, 0)), "Quotation #4", "CONVERTED", "Galaxy Auto Components", "42000.00", "21-01-2024");
        assertShows(texts(row(list, 1)), "Quotation #3", "DRAFT", "Sai Tooling", "30140.00", "18-01-2024");
        assertShows(texts(row(list, 3)), "Quotation #1", "ACCEPTED", "Apex Auto Components", "204450.00");

        // A query of symbols only is turned away with a toast before any filter request is sent.
        search(toolbar(main, R.id.appbar), "#$%");
        assertEquals("Use letters or digits to search", latestToast());
        assertEquals(0, backend.count(WS + "getQuotationFilter"));
    }

    @Test
    public void theFilterScreensMinimumAmountNarrowsTheList() {
        openQuotations();
        // A minimum of 40000 keeps #4 (42000.00), #2 (91200.00) and #1 (204450.00) and drops #3
        // (30140.00); the minimum goes out as a double's text, so 40000 arrives as "40000.0".
        filterByMinimumAmount(main, toolbar(main, R.id.appbar), "40000");
        waitForRows(list, 3);
        // The newest recorded request is the filter call, because it was the last one sent.
        BackendServer.Received sent = backend.requests().get(backend.requests().size() - 1);
        assertEquals(WS + "getQuotationFilter", sent.path);
        assertEquals("40000.0", sent.form.get("from_amount"));
        assertShows(texts(row(list, 0)), "Quotation #4");
        assertShows(texts(row(list, 1)), "Quotation #2", "Omkar Industries", "91200.00", "REJECTED");
        assertShows(texts(row(list, 2)), "Quotation #1");
    }

    @Test
    public void theFilterScreensStatusNarrowsTheList() {
        openQuotations();
        // the filter screen opens with the status group; its second option is Accepted
        filterByOption(main, toolbar(main, R.id.appbar), 1);
        waitForRows(list, 1);
        BackendServer.Received sent = backend.requests().get(backend.requests().size() - 1);
        assertEquals(WS + "getQuotationFilter", sent.path);
        // The chosen status goes to the server as a JSON array of lowercase names.
        assertEquals("[\"accepted\"]", sent.form.get("quotation_status"));
        assertShows(texts(row(list, 0)), "Quotation #1", "ACCEPTED", "Apex Auto Components");
    }

    @Test
    public void aQuotationsProductsAndLogsComeFromTheLocalTables() {
        openQuotations();
        // Clearing here means the loop below sees only the requests made by opening the detail.
        backend.clearRequests();
        // Position 3 is the last row, quotation #1; no request after the click may hit a sales
        // web-service path, so the details shown come from the tables the sync filled.
        Activity detail = openQuotation(3);
        for (BackendServer.Received r : backend.requests()) assertFalse(r.path, r.path.startsWith(WS));
        assertShows(page(detail, 0), "#1", "Apex Auto Components", "08-01-2024", "[P0003] Tool Presetter 12", "[P0009] Bore Gauge 18",
                "3.00% off", "185000.00", "204450.00");
        assertShows(page(detail, 1), "Quotation mailed to Apex Auto Components", "Quotation made for Apex Auto Components as #1",
                "~ Rahul Sharma 09-01-2024");
    }

    @Test
    public void aFoundQuotationIsReadFromTheServer() {
        openQuotations();
        // A quotation found by search is opened from the server's answer, so the detail asks for
        // it by id.
        search(toolbar(main, R.id.appbar), "omkar");
        waitForRows(list, 1);
        Activity detail = openQuotation(0);
        AppHost.waitFor(() -> backend.count(WS + "getQuotationById/2") == 1);
        assertShows(page(detail, 0), "2", "Omkar Industries", "11-01-2024", "[P0005] Shrink Fit Unit 14", "91200.00");
        assertShows(page(detail, 1), "Quotation #2 rejected", "Quotation made for Omkar Industries as #2");
    }

    @Test
    public void aQuotationTheServerNoLongerGivesShowsTheError() {
        openQuotations();
        search(toolbar(main, R.id.appbar), "omkar");
        waitForRows(list, 1);
        // the quotation's account leaves the caller's areas before it is opened
        JsonObject account = backend.store().row("account", 5);
        account.addProperty("area_id", 10);
        backend.store().save("account", account);

        Activity detail = openQuotation(0);
        AppHost.waitFor(() -> "Could not load the details. Please try again.".equals(latestToast()));
        // Exactly one request is made for quotation 2, and the empty state is shown in place of
        // the pager.
        assertEquals(1, backend.count(WS + "getQuotationById/2"));
        assertTrue(detail.findViewById(R.id.empty_state_title).isShown());
        assertFalse(detail.findViewById(R.id.view_pager).isShown());
    }
}
