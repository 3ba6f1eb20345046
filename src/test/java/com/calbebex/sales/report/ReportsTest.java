/*
 * Exercises the account report screens end to end under Robolectric: each test signs in, opens an
 * account's report menu, picks a report, and checks the rendered rows and totals against the
 * requests the backend received. Helpers act as a user would: choose taps a menu row, pickDate
 * sets a date picker, generate walks through the date range screen, and filter ticks items in a
 * dialog. Results are read back through rows, which binds every adapter position into a fresh
 * holder and joins its visible texts, and through total, which searches the visible view tree.
 * Each step returns the activity that AppHost.next reports as started, so the helpers must be
 * called in the order the screens open. Some tests save records to the backend store before
 * signing in, so the first load already sees them.
 */
package com.calbebex.sales.report;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.ui.account.AccountReportActivity;
import com.calbebex.sales.ui.report.OrderReportActivity;
import com.calbebex.sales.ui.report.OutstandingReportActivity;
import com.calbebex.sales.ui.report.PendingReportActivity;
import com.calbebex.sales.ui.report.ReportGenerateActivity;
import com.calbebex.sales.ui.report.SalesReportActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The account reports, opened from the account's report menu, against the backend stand-in. */
public class ReportsTest extends BackendTest {

    /** Signs in as Amit and waits for the first sync to open the main screen. */
    private Activity signInAsAmit() {
        // Every test signs in through this method, so every report is requested as the same staff
        // user.
        return signInAndSync("amit.verma@example.com", "sales789");
    }

    /** Signs in as Amit, opens the account's menu as its list row does, and its activity tab's Reports. */
    private Activity openReportMenu(String accountId) {
        Activity main = signInAsAmit();
        Intent intent = new Intent(main, AccountLeadMenuActivity.class);
        intent.putExtra("account", true);
        // The server id goes in as an int here, while startReportMenu passes a String under the
        // same key.
        intent.putExtra("id", Integer.parseInt(accountId));
        // The local row id is looked up from the server id, so the account must already be stored
        // locally after the sync.
        intent.putExtra("_id", localAccountId(Integer.parseInt(accountId)));
        main.startActivity(intent);
        // The first next returns the lead menu started from main; clicking Reports starts the
        // report menu, which the second next returns.
        Activity menu = AppHost.next(main);
        findText(menu, "Reports").performClick();
        return AppHost.next(menu);
    }

    /** Opens the report menu with the intent the visit screen builds (StaffVisitFragment.openAccountReport), for an account Amit has no row of. */
    private Activity startReportMenu(String accountId) {
        // Goes straight to AccountReportActivity with no _id extra, because this user has no local
        // row for the account.
        Activity main = signInAsAmit();
        Intent intent = new Intent(main, AccountReportActivity.class);
        intent.putExtra("id", accountId);
        intent.putExtra("name", "Precision Engineering Works");
        main.startActivity(intent);
        return AppHost.next(main);
    }

    private static Activity choose(Activity menu, String report) {
        // The search is limited to the menu's list, so a matching text elsewhere on the screen is
        // never clicked.
        findText(menu.findViewById(R.id.recycler_view), report).performClick();
        return AppHost.next(menu);
    }

    /** Picks a date in the date field's picker, as a person would. */
    private static void pickDate(Activity screen, int fieldId, int year, int month, int day) {
        screen.findViewById(fieldId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so callers pass calendar months and one is subtracted;
        // March (3) becomes 2.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's callback, so the field holds the date before the next
        // pick or click.
        ShadowLooper.idleMainLooper();
    }

    /** From the menu through the date range screen to the order or sales report. */
    private static Activity generate(Activity menu, String report, int[] from, int[] to) {
        Activity range = choose(menu, report);
        assertTrue(range instanceof ReportGenerateActivity);
        // Both dates are picked before the action button is pressed, because the range screen
        // validates the pair on click.
        pickDate(range, R.id.from_date_input, from[0], from[1], from[2]);
        pickDate(range, R.id.to_date_input, to[0], to[1], to[2]);
        range.findViewById(R.id.action_button).performClick();
        return AppHost.next(range);
    }

    private static RecyclerView waitForRows(Activity screen, int listId, int rows) {
        RecyclerView list = screen.findViewById(listId);
        // All three conditions must hold at once; a matching count alone could pass while the list
        // is still hidden.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The texts of each row of the list, "|"-joined, as its adapter shows them. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        // The raw Adapter type lets any holder class be created and bound, which is why the
        // unchecked warning is suppressed.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a freshly created holder of its own view type, so rows
            // off screen or not yet laid out are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            texts(holder.itemView, row);
            out.add(row.toString());
        }
        return out;
    }

    private static void texts(View view, StringBuilder out) {
        // Empty TextViews are skipped, so a blank cell adds no separator: texts "Drill", "", "20"
        // give "Drill|20". The traversal is depth-first, so the joined order follows child order.
        if (view instanceof TextView && ((TextView) view).length() > 0)
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    private static Toolbar toolbar(Activity screen) {
        // Idling first runs pending main-looper work, so the toolbar's menu has been built before
        // it is read.
        ShadowLooper.idleMainLooper();
        return screen.findViewById(R.id.appbar);
    }

    /**
     * Ticks the named items in the filter dialog that the menu item opens (opened again until the
     * server's choices have arrived), then presses its OK.
     */
    private static void filter(Activity screen, int menuItem, String... names) {
        // A one-element array lets the lambda hand the dialog out, since a lambda can capture only
        // effectively final locals.
        Dialog[] shown = new Dialog[1];
        AppHost.waitFor(() -> {
            toolbar(screen).getMenu().performIdentifierAction(menuItem, 0);
            ShadowLooper.idleMainLooper();
            shown[0] = ShadowDialog.getLatestDialog();
            // Only the first name is checked. Once it is listed, the choices count as loaded;
            // otherwise the dialog is dismissed so the next try opens a fresh one instead of
            // stacking dialogs.
            if (position(listOf(shown[0]), names[0]) >= 0) return true;
            shown[0].dismiss();
            return false;
        });
        ListView items = listOf(shown[0]);
        for (String name : names) {
            int position = position(items, name);
            // Each click toggles the item as a tap would, so every name must appear in the list
            // exactly as given.
            items.performItemClick(null, position, position);
        }
        (shown[0] instanceof android.app.AlertDialog ? ((android.app.AlertDialog) shown[0]).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) shown[0]).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Idling runs the OK handler, so the reload starts before the caller waits on the request
        // count.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Report screens may use either the framework or the AppCompat AlertDialog, so both are
     * handled; any other dialog type fails the cast.
     */
    private static ListView listOf(Dialog dialog) {
        return dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
    }

    /**
     * Returns the first index whose item text equals name, or -1. contentEquals accepts any
     * CharSequence item, such as a styled label.
     */
    private static int position(ListView items, String name) {
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (name.contentEquals((CharSequence) items.getAdapter().getItem(i))) return i;
        return -1;
    }

    private BackendServer.Received last(String endpoint) {
        BackendServer.Received found = null;
        // Every match overwrites found, so the latest request to the endpoint wins; the result is
        // null if none was made.
        for (BackendServer.Received r : backend.requests()) if (r.path.equals("common/sales/ws/1.1.0/" + endpoint)) found = r;
        return found;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The shown "Total: …" line of a report. */
    private static String total(Activity screen) {
        TextView[] found = new TextView[1];
        // The one-element array carries the match out of the recursive search.
        find(screen.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Total: "), found);
        return found[0] == null ? null : found[0].getText().toString();
    }

    private static void find(View view, java.util.function.Predicate<View> test, TextView[] found) {
        // Hidden subtrees are skipped, so a Total line inside a gone view is never returned. Once
        // a match is stored, every further call returns at once.
        if (view.getVisibility() != View.VISIBLE || found[0] != null) return;
        // The predicate must accept only TextViews, because the match is cast here.
        if (test.test(view)) found[0] = (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), test, found);
    }

    @Test
    public void theOrderReportSumsTheRangesOrdersPerProductAndFiltersByCompany() {
        // All but the last test use account 44, which the user can see.
        Activity menu = openReportMenu("44");
        assertEquals("Reports", text(menu, R.id.text_title));
        // The menu lists four entries: the Order, Sales, Pending and Outstanding reports chosen
        // below.
        assertEquals(4, ((RecyclerView) menu.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        Activity report = generate(menu, "Order Report", new int[]{2024, 1, 1}, new int[]{2024, 3, 31});
        assertTrue(report instanceof OrderReportActivity);
        // The picked start date reaches the server in year-month-day form.
        assertEquals("2024-01-01", last("getOrderReport").form.get("from_date"));
        // Each row joins the product label, quantity and amount, in the order the server returned
        // the lines.
        assertEquals(List.of("(P0006) Drill 15|20|9000.00", "(P0001) Solid Carbide End Mill 10|15|18000.00",
                "(P0011) Reamer 20|8|7200.00", "(P0002) BT40 Collet Chuck 11|2|6300.00",
                "(P0009) Bore Gauge 18|2|15200.00", "(P0004) Touch Probe 13|1|45000.00"),
                rows(waitForRows(report, R.id.card_header, 6)));
        // The total sums the amount column: 9000 + 18000 + 7200 + 6300 + 15200 + 45000 = 100700.
        assertEquals("Total: 100700.00", total(report));

        filter(report, R.id.filter_company, "Example Metrology LLP");
        // The filter causes a second request; waiting for a count of two ensures the filtered
        // response, not the first one, is what gets rendered.
        AppHost.waitFor(() -> backend.count("common/sales/ws/1.1.0/getOrderReport") == 2);
        // The selected company ids are sent as a bracketed list, here holding a single id.
        assertEquals("[2]", last("getOrderReport").form.get("company_id"));
        assertEquals(List.of("(P0009) Bore Gauge 18|2|15200.00", "(P0004) Touch Probe 13|1|45000.00"),
                rows(waitForRows(report, R.id.card_header, 2)));
        // Only the two remaining amounts count: 15200 + 45000 = 60200.
        assertEquals("Total: 60200.00", total(report));
    }

    @Test
    public void theSalesReportSumsTheRangesDispatchesAndSearchesByProduct() {
        Activity menu = openReportMenu("44");
        Activity report = generate(menu, "Sales Report", new int[]{2024, 2, 1}, new int[]{2024, 2, 29});
        assertTrue(report instanceof SalesReportActivity);
        assertEquals(List.of("(P0006) Drill 15|12|5400.00", "(P0004) Touch Probe 13|1|45000.00"),
                rows(waitForRows(report, R.id.recyclerView, 2)));
        // 5400 + 45000 = 50400.
        assertEquals("Total: 50400.00", total(report));

        // The search field is the action view of the toolbar's search item.
        SearchView search = (SearchView) toolbar(report).getMenu().findItem(R.id.action_search).getActionView();
        // only characters the search leaves out: refused without asking the server
        search.setQuery("$$$", true);
        assertEquals("Special Characters not Allowed", ShadowToast.getTextOfLatestToast());
        // A count of one means only the initial load reached the server, so the refused query sent
        // nothing.
        assertEquals(1, backend.count("common/sales/ws/1.1.0/getSaleReport"));

        search.setQuery("probe", true);
        AppHost.waitFor(() -> backend.count("common/sales/ws/1.1.0/getSaleReport") == 2);
        // The query is sent as product_name with its case unchanged.
        assertEquals("probe", last("getSaleReport").form.get("product_name"));
        assertEquals(List.of("(P0004) Touch Probe 13|1|45000.00"), rows(waitForRows(report, R.id.recyclerView, 1)));
        assertEquals("Total: 45000.00", total(report));
    }

    @Test
    public void thePendingReportShowsWhatIsLeftToDispatchAndFiltersByProductGroup() {
        Activity menu = openReportMenu("44");
        Activity report = choose(menu, "Pending Report");
        assertTrue(report instanceof PendingReportActivity);
        // Pending is ordered minus dispatched; for the first row, 20.0 − 12.0 = 8.0. The pending
        // report shows quantities as decimals, unlike the order and sales reports.
        assertEquals(List.of("(P0006) Drill 15|Ordered|20.0|Dispatched|12.0|Pending|8.0",
                "(P0011) Reamer 20|Ordered|8.0|Dispatched|0.0|Pending|8.0",
                "(P0001) Solid Carbide End Mill 10|Ordered|15.0|Dispatched|10.0|Pending|5.0",
                "(P0009) Bore Gauge 18|Ordered|2.0|Dispatched|0.0|Pending|2.0"),
                rows(waitForRows(report, R.id.progress_list_recycler_view, 4)));

        filter(report, R.id.action_product_group, "Measuring Instruments");
        AppHost.waitFor(() -> backend.count("common/sales/ws/1.1.0/getPendingReport") == 2);
        // The group is sent as a bracketed id list, like company_id in the order report.
        assertEquals("[4]", last("getPendingReport").form.get("product_group_id"));
        assertEquals(List.of("(P0009) Bore Gauge 18|Ordered|2.0|Dispatched|0.0|Pending|2.0"),
                rows(waitForRows(report, R.id.progress_list_recycler_view, 1)));
    }

    @Test
    public void theOutstandingReportShowsTheUnpaidBillsAndFiltersByCompany() {
        Activity menu = openReportMenu("44");
        Activity report = choose(menu, "Outstanding Report");
        assertTrue(report instanceof OutstandingReportActivity);
        // the payments settle the oldest bills first: INV-23-0042 is paid, INV-24-0001 in part
        RecyclerView list = waitForRows(report, R.id.recycler_view, 3);
        List<String> bills = rows(list);
        // Only prefixes and suffixes are checked: date, bill number and bracketed due date at the
        // start, the amount still owed at the end.
        assertTrue(bills.get(0), bills.get(0).startsWith("15-01-2024|INV-24-0001|( 14-02-2024 )|"));
        assertTrue(bills.get(0), bills.get(0).endsWith("|8300.00"));
        assertTrue(bills.get(1), bills.get(1).startsWith("12-02-2024|INV-24-0004|"));
        assertTrue(bills.get(2), bills.get(2).startsWith("20-02-2024|INV-24-0007|"));
        assertEquals("Total: 58700.00", total(report));

        filter(report, R.id.menu_company, "Example Metrology LLP");
        AppHost.waitFor(() -> backend.count("common/sales/ws/1.1.0/getAccountOutstandingReport") == 2);
        // The outstanding report filters by company name rather than by id.
        assertEquals("Example Metrology LLP", last("getAccountOutstandingReport").form.get("company_name"));
        // One bill remains, and the total equals its amount.
        assertTrue(rows(waitForRows(report, R.id.recycler_view, 1)).get(0).endsWith("|45000.00"));
        assertEquals("Total: 45000.00", total(report));
    }

    @Test
    public void theDateRangeScreenRefusesAReversedOrOverlongRange() {
        Activity menu = openReportMenu("44");
        Activity range = choose(menu, "Order Report");
        pickDate(range, R.id.from_date_input, 2024, 3, 31);
        pickDate(range, R.id.to_date_input, 2024, 1, 1);
        range.findViewById(R.id.action_button).performClick();
        assertEquals(range.getString(R.string.invalid_date_range), text(range, R.id.status_text));

        // This range is in the right order, but it is longer than the screen accepts.
        pickDate(range, R.id.from_date_input, 2023, 1, 1);
        pickDate(range, R.id.to_date_input, 2024, 3, 31);
        range.findViewById(R.id.action_button).performClick();
        assertEquals(range.getString(R.string.date_range_too_long), text(range, R.id.status_text));
        // Neither refused attempt starts a report activity or sends an order report request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, backend.count("common/sales/ws/1.1.0/getOrderReport"));
    }

    @Test
    public void anOverdueFilterLeavesOutABillNotYetDueAndANewPaymentSettlesTheOldestBill() {
        // a dispatch billed today on order 103 (5 x 1200) and a payment that settles INV-24-0001
        // in full
        JsonObject bill = new JsonObject();
        bill.addProperty("order_id", 103);
        // Dating the bill today keeps it from being overdue whatever day the test runs.
        bill.addProperty("date", LocalDate.now() + " 10:00:00");
        bill.addProperty("bill_no", "INV-24-0100");
        JsonObject line = new JsonObject();
        // save returns the stored object with its id, which links the product line below to this
        // bill.
        line.add("order_delivery_id", backend.store().save("order_delivery", bill).get("id"));
        line.addProperty("product_id", 1);
        line.addProperty("quantity", 5);
        line.addProperty("rate", 1200.0);
        line.addProperty("discount", 0);
        // 5 × 1200 with no discount adds 6000 to what the account owes.
        backend.store().save("order_delivery_product", line);
        JsonObject payment = new JsonObject();
        payment.addProperty("account_id", 44);
        payment.addProperty("amount", 8300.0);
        payment.addProperty("created_by", 1);
        payment.addProperty("status", 0);
        backend.store().save("payment_collection", payment);

        // The records are saved before sign-in, so the first load of the report includes them.
        Activity report = choose(openReportMenu("44"), "Outstanding Report");
        List<String> bills = rows(waitForRows(report, R.id.recycler_view, 3));
        assertTrue(bills.get(0), bills.get(0).contains("INV-24-0004"));
        assertTrue(bills.get(2), bills.get(2).contains("INV-24-0100"));
        // 58700 + 6000 − 8300 = 56400. The oldest bill is now paid, so INV-24-0004 moves to the
        // top and the new bill sits last.
        assertEquals("Total: 56400.00", total(report));

        // This menu item sends before_days of 30 and reloads the report.
        toolbar(report).getMenu().performIdentifierAction(R.id.menu30, 0);
        AppHost.waitFor(() -> backend.count("common/sales/ws/1.1.0/getAccountOutstandingReport") == 2);
        assertEquals("30", last("getAccountOutstandingReport").form.get("before_days"));
        waitForRows(report, R.id.recycler_view, 2);
        // The bill dated today is not 30 days old, so it drops out: 56400 − 6000 = 50400.
        assertEquals("Total: 50400.00", total(report));
    }

    @Test
    public void aReportOfAnAccountTheStaffDoesNotSeeShowsTheErrorView() {
        // account 1 is in an area of another staff member
        Activity menu = startReportMenu("1");
        Activity report = choose(menu, "Pending Report");
        // Waits for the server to refuse the request with status 422.
        AppHost.waitFor(() -> last("getPendingReport") != null && last("getPendingReport").status == 422);
        // The progress bar going away marks the end of loading, so the error view has reached its
        // final state.
        AppHost.waitFor(() -> report.findViewById(R.id.progress_list_progress_bar).getVisibility() == View.GONE);
        // The error title's grandparent is the error container, and that container's visibility
        // decides whether the message shows.
        View error = (View) findText(report.getWindow().getDecorView(), report.getString(R.string.something_went_wrong_title)).getParent().getParent();
        assertEquals(View.VISIBLE, error.getVisibility());
        // Nothing from the refused response reaches the list.
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.progress_list_recycler_view)).getAdapter().getItemCount());

        // the outstanding report shows it too when nothing has been shown
        report.finish();
        // Finishing the pending report returns to the menu, which is still used to choose the next
        // report.
        Activity outstanding = choose(menu, "Outstanding Report");
        AppHost.waitFor(() -> last("getAccountOutstandingReport") != null && outstanding.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        View outstandingError = (View) findText(outstanding.getWindow().getDecorView(), outstanding.getString(R.string.something_went_wrong_title)).getParent().getParent();
        assertEquals(View.VISIBLE, outstandingError.getVisibility());
    }
}
