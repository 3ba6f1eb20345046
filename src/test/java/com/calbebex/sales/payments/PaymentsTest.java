/*
 * Exercises the Payments drawer page, the payment detail screen and the add-payment screen under
 * Robolectric, checking local rows, shown texts and the forms the backend receives. The static
 * helpers open, openFilter, pickDate, tick and applyFilter are public so other tests can reuse
 * them. openFilter stores the started filter request in a static field, and applyFilter uses it to
 * hand the result back, so only one filter may be open at a time and the calls must come in that
 * order. last returns the newest recorded request to a path, which the search and filter checks
 * read once the list has updated.
 */
package com.calbebex.sales.payments;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.fragment.AccountListFragment;
import com.calbebex.sales.fragment.PaymentCollectionFragment;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.ui.payment.AddPaymentCollectionActivity;
import com.calbebex.sales.ui.payment.PaymentCollectionDetailActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The payments page, a payment's detail and adding a payment, against the backend stand-in. */
public class PaymentsTest extends BackendTest {

    /**
     * Path prefix shared by every sales web-service request counted or looked up here.
     */
    static final String WS = "common/sales/ws/1.1.0/";

    /** Opens a drawer page of the main screen and returns it. */
    public static Fragment open(NavigationActivity main, int itemId) {
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(itemId, 0);
        // Runs the main looper's queued work so the page's fragment transaction has committed
        // before the container is read.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The payments page with the staff member's payments from the server. */
    private RecyclerView openPayments(NavigationActivity main) {
        View page = open(main, R.id.nav_payments).getView();
        RecyclerView list = page.findViewById(R.id.swipe_recycler_view);
        // Both the adapter count and the laid-out children must reach four, so rows can be
        // searched as soon as this returns; the other staff member's payment never arrives, which
        // keeps the count at four.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        return list;
    }

    /**
     * Written by openFilter and read by applyFilter so the result goes back under the same
     * request; being static, it holds the last filter opened by any test.
     */
    private static ShadowActivity.IntentForResult filterRequest;

    /** Opens the filter screen from the page's menu; checks the page says what it filters. */
    public static FilterActivity openFilter(NavigationActivity main, String filterType) {
        shadowOf(main).clickMenuItem(R.id.action_filter);
        // Peeking leaves the started activity queued, so AppHost.next can still take it
        // afterwards.
        filterRequest = shadowOf(main).peekNextStartedActivityForResult();
        // The caller passes the filter_type it expects, which fixes the set of groups the filter
        // screen offers.
        assertEquals(filterType, filterRequest.intent.getStringExtra("filter_type"));
        return (FilterActivity) AppHost.next(main);
    }

    /** Picks a date in a screen's date field through its date picker. */
    public static void pickDate(androidx.fragment.app.FragmentActivity filter, int fieldId, int year, int month, int day) {
        // The click shows a date picker dialog fragment tagged "Date Picker"; idling lets it be
        // added before the lookup below.
        filter.findViewById(fieldId).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) filter.getSupportFragmentManager()
                .findFragmentByTag("Date Picker")).getDialog();
        // DatePickerDialog months are zero-based, so month 0 is January.
        picker.updateDate(year, month, day);
        // The positive button writes the picked date into the field; idling afterwards lets that
        // update run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens a group of the filter screen and ticks the options with these names. */
    public static void tick(FilterActivity filter, String group, String... options) {
        // findText returns the view holding the group's text; the loop climbs to the nearest
        // ancestor with a click listener, since the row, not its label, takes the click.
        View row = findText(filter.findViewById(R.id.recycler_view), group);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
        View list = filter.findViewById(R.id.details_recycler_view);
        for (String option : options) {
            // The options load only after the group opens, so each one is awaited before it is
            // clicked.
            AppHost.waitFor(() -> findText(list, option) != null);
            findText(list, option).performClick();
        }
    }

    /** Applies the filter screen's choice and hands its result back to the page. */
    public static void applyFilter(NavigationActivity main, FilterActivity filter) {
        // The primary button must finish the filter with RESULT_OK; receiveResult then hands main
        // an empty intent under the request saved by openFilter.
        filter.findViewById(R.id.primary_button).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(main).receiveResult(filterRequest.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Scans every recorded request and keeps overwriting the match, so it returns the newest
     * request to path, or null when none was made.
     */
    private BackendServer.Received last(String path) {
        BackendServer.Received found = null;
        for (BackendServer.Received r : backend.requests()) if (r.path.equals(path)) found = r;
        return found;
    }

    @Test
    public void paymentsComeFromTheServerAndAreSearchedAndFiltered() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openPayments(main);
        // newest first; the other staff member's payment is not sent
        assertEquals(1, backend.count(WS + "getPaymentCollectionHistory"));
        assertEquals(4, count(CALBEBEXContentProvider.paymentCollectionUri));
        assertNotNull(findText(list, "75500.00"));
        assertNotNull(findText(list, "Apex Auto Components"));
        assertNotNull(findText(list, "Cancelled"));

        // a search of no letters or digits is refused and asks the server nothing
        SearchView search = (SearchView) ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.appbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Submitting "#!" shows the invalid-search toast and sends no filter request.
        search.setQuery("#!", true);
        assertEquals(main.getString(R.string.invalid_search_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.count(WS + "getPaymentCollectionFilter"));

        // A valid query goes to the filter endpoint in the form's search field, and only the
        // matching payment remains.
        search.setQuery("apex", true);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("apex", last(WS + "getPaymentCollectionFilter").form.get("search"));
        AppHost.waitFor(() -> findText(list, "Apex Auto Components") != null);
        // the X clears the text, a second X closes the search the toolbar shows: the whole list is back
        assertTrue(search.isShown());
        search.findViewById(R.id.search_close_btn).performClick();
        search.findViewById(R.id.search_close_btn).performClick();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);

        // the filter screen: payment types Cash and NEFT/RTGS, from 15 January; 35 cash payments
        // of February match besides 75500.00, so a second page follows the first 30
        for (int i = 0; i < 35; i++) {
            // Each added payment belongs to account 2, has type 1 (Cash) and is dated 1 February,
            // created by user 1; its amount is 1000.0 + i, so the amounts run from 1000.00 to
            // 1034.00 and every row can be told apart.
            JsonObject payment = new JsonObject();
            payment.addProperty("account_id", 2);
            payment.addProperty("payment_type_id", 1);
            payment.addProperty("amount", 1000.0 + i);
            payment.addProperty("date", "2024-02-01 10:00:00");
            payment.addProperty("created_by", 1);
            payment.addProperty("status", 0);
            backend.store().save("payment_collection", payment);
        }
        FilterActivity filter = openFilter(main, "payment_collection");
        // The field with this id takes the from date; 2024, 0, 15 is 15 January 2024.
        pickDate(filter, R.id.login_name_field, 2024, 0, 15);
        tick(filter, filter.getString(R.string.filter_payment_type), "Cash", "NEFT/RTGS");
        applyFilter(main, filter);
        // The first page holds 30 rows at offset 0, out of 36 matches: the 35 new payments plus
        // 75500.00.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 30);
        BackendServer.Received asked = last(WS + "getPaymentCollectionFilter");
        // Cash and NEFT/RTGS are sent as type ids 1 and 3, and the from date in yyyy-MM-dd form.
        assertEquals("[1,3]", asked.form.get("payment_type_id"));
        assertEquals("2024-01-15", asked.form.get("from_date"));
        assertEquals("0", asked.form.get("offset"));
        // Scrolling far past the end asks for the next page, which brings the count to 36.
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 36);
        // down to the end, each row shows its own payment: newest first, 1034.00 to 1000.00, then 75500.00
        do {
            list.scrollBy(0, 200);
            ShadowLooper.idleMainLooper();
            for (int c = 0; c < list.getChildCount(); c++) {
                int position = list.getChildAdapterPosition(list.getChildAt(c));
                // Position p below 35 shows 1034 - p, so position 0 shows 1034.00 and position 34
                // shows 1000.00; position 35 shows the older 75500.00.
                String amount = position < 35 ? (1034 - position) + ".00" : "75500.00";
                assertNotNull(position + ": " + amount, findText(list.getChildAt(c), amount));
            }
        } while (list.canScrollVertically(1));
    }

    @Test
    public void aPaymentOpensWithItsDetailsAndLinksToItsAccount() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openPayments(main);

        ((View) findText(list, "Apex Auto Components").getParent().getParent()).performClick();
        // The row, two parents up from the account name's text, opens the payment's detail.
        Activity detail = AppHost.next(main);
        assertTrue(detail instanceof PaymentCollectionDetailActivity);
        View root = detail.getWindow().getDecorView();
        for (String shown : new String[]{"Apex Auto Components", "16-01-2024", "48250.50", "Cheque", "Pending",
                "Cheque 004512 for invoice 118"})
            assertNotNull(shown, findText(root, shown));

        findText(root, "Apex Auto Components").performClick();
        // Clicking the account name starts the account menu, with the account's server id 2 in the
        // "id" extra.
        Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountLeadMenuActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(2, account.getIntExtra("id", 0));
    }

    @Test
    public void aFilteredPaymentIsLoadedByIdAndAnUnknownOneShowsTheEmptyState() {
        signInAndSync();
        // With filter_status set, the payment is loaded from the server by id, exactly one request
        // for payment 4.
        Activity detail = AppHost.follow(new Intent(app, PaymentCollectionDetailActivity.class)
                .putExtra("filter_status", true).putExtra("id", 4), null);
        AppHost.waitFor(() -> findText(detail.getWindow().getDecorView(), "UPI") != null);
        assertEquals(1, backend.count(WS + "getPaymentCollectionById/4"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "Cancelled"));

        // payment 3 is another staff member's: the server does not give it
        Activity other = AppHost.follow(new Intent(app, PaymentCollectionDetailActivity.class)
                .putExtra("filter_status", true).putExtra("id", 3), null);
        // The toast may still be null while the request runs, so it is checked for null before its
        // text is compared.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(other.getString(R.string.load_failed)));
        // The server answers 404 for another staff member's payment, and the bottom layout stays
        // gone.
        assertEquals(404, last(WS + "getPaymentCollectionById/3").status);
        assertEquals(View.GONE, other.findViewById(R.id.sales_list_bottom_layout).getVisibility());
    }

    @Test
    public void theAddButtonOpensTheAccountsToCollectFrom() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // Opening Payments a second time while it is shown must fill its four rows again.
        openPayments(main).getRootView();
        // Payments chosen again while on it shows its rows again
        openPayments(main);
        // The add button starts a new main screen showing the account list, with the add-payment
        // drawer item checked.
        main.findViewById(R.id.list_fab).performClick();
        NavigationActivity next = (NavigationActivity) AppHost.next(main);
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof AccountListFragment);
        assertTrue(((com.google.android.material.navigation.NavigationView) next.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_add_payment_collection).isChecked());
    }

    @Test
    public void aPaymentIsSavedAndReachesTheServerButAnEmptyAmountIsRefused() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // a visit at the account, started on its menu's activity tab, opens Add payment for it
        main.startActivity(new Intent(main, AccountLeadMenuActivity.class).putExtra("account", true)
                .putExtra("id", 2).putExtra("_id", localAccountId(2)));
        // Add payment appears on the activity tab only while a visit runs.
        Activity menu = AppHost.next(main);
        View tab = menu.getWindow().getDecorView();
        findText(tab, "Start visit").performClick();
        // fixLocation is called on every poll until it reports a location and the button has
        // turned to Stop visit.
        AppHost.waitFor(() -> fixLocation() && findText(tab, "Stop visit") != null);
        findText(tab, "Add payment").performClick();
        Activity add = AppHost.next(menu);
        assertTrue(add instanceof AddPaymentCollectionActivity);
        View root = add.getWindow().getDecorView();
        assertNotNull(findText(root, "Apex Auto Components"));
        // The spinner offers four payment modes; selection 1 is the one saved as payment_type_id
        // 2.
        Spinner modes = add.findViewById(R.id.uploadLayout);
        assertEquals(4, modes.getAdapter().getCount());
        modes.setSelection(1);
        ShadowLooper.idleMainLooper();

        // Saving with no amount sets the amount_required error on the input layout and writes no
        // local row.
        add.findViewById(R.id.fab).performClick();
        assertEquals(add.getString(R.string.amount_required), ((TextInputLayout) add.findViewById(R.id.emailInput)).getError());
        assertEquals(0, count(CALBEBEXContentProvider.paymentCollectionUri));

        TextView amount = add.findViewById(R.id.updateLayout);
        amount.setText("1500.5");
        ((TextView) add.findViewById(R.id.emailLayout)).setText("Cheque 7781");
        add.findViewById(R.id.fab).performClick();
        assertTrue(add.isFinishing());
        assertEquals(add.getString(R.string.payment_collection_saved), ShadowToast.getTextOfLatestToast());
        // The upload brings the server's payment table to eight rows; the new row has id 103 and
        // carries the typed amount, description, account and creator.
        AppHost.waitFor(() -> backend.store().rows("payment_collection").size() == 8);
        JsonObject saved = backend.store().row("payment_collection", 103);
        assertEquals(2, saved.get("account_id").getAsInt());
        assertEquals(2, saved.get("payment_type_id").getAsInt());
        assertEquals(1500.5, saved.get("amount").getAsDouble(), 0.001);
        assertEquals("Cheque 7781", saved.get("description").getAsString());
        assertEquals(1, saved.get("created_by").getAsInt());
        // the local row takes the server's id
        AppHost.waitFor(() -> {
            try (Cursor c = app.getContentResolver().query(CALBEBEXContentProvider.paymentCollectionUri, null, null, null, null)) {
                return c.moveToFirst() && c.getInt(c.getColumnIndex("id")) == 103;
            }
        });
        // a reload of the history brings it back from the server with the rest
        preferences.SettingPrefs.setResyncPaymentHistory(app, true);
        RecyclerView list = open(main, R.id.nav_payments).getView().findViewById(R.id.swipe_recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void theAmountTakesSevenDigitsAndTwoDecimalsAndZeroIsRefused() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // Here the extras are strings, unlike the int id passed to the account menu.
        Activity add = AppHost.follow(new Intent(app, AddPaymentCollectionActivity.class)
                .putExtra("name", "Apex Auto Components").putExtra("id", "2")
                .putExtra("_id", String.valueOf(localAccountId(2))), main);
        TextView amount = add.findViewById(R.id.updateLayout);
        // Eight digits, or three decimals, are rejected as they are typed and leave the field
        // empty: at most seven digits before the point and two after.
        amount.setText("12345678");
        assertEquals("", amount.getText().toString());
        amount.setText("1234567.891");
        assertEquals("", amount.getText().toString());
        // Zero passes the input filter but is refused on save with amount_invalid, with no local
        // row and no activity started.
        amount.setText("0");
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.fab).performClick();
        assertEquals(add.getString(R.string.amount_invalid), ((TextInputLayout) add.findViewById(R.id.emailInput)).getError());
        assertEquals(0, count(CALBEBEXContentProvider.paymentCollectionUri));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
