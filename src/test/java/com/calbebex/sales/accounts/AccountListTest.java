/*
 * Drives the drawer's account list against the test backend. Each test signs in and syncs, opens
 * the list through the AccountPages helpers, acts on the screen, then checks what it shows and
 * what the backend's store holds. The store is what the screen is measured against: it gives the
 * count of visible rows, the names behind the filter's check boxes and the saved rows of new
 * accounts. Two tests call noDefaultGroup before signing in, so the sync brings a group list with
 * no default. New accounts are saved through a sync, so their server rows are read only after a
 * wait.
 */
package com.calbebex.sales.accounts;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The account list from the drawer: paging, search, the shared filter screen and a new account. */
public class AccountListTest extends AccountPages {

    @Test
    public void theListPagesAndASearchNarrowsIt() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openAccounts(main);
        // The number of account rows the store lets this user see; once every page has loaded it
        // is the list's full length, so the first page must hold fewer.
        int visible = backend.store().visibleRows("account", backend.store().user("rahul.sharma@example.com")).size();
        // the first page, then the rest as the list scrolls to its end
        assertTrue(list.getAdapter().getItemCount() < visible);
        // Scrolling far past the end makes the list ask for its further pages; the wait needs the
        // count to equal visible exactly, so a dropped or doubled page never meets it.
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == visible);

        // The SearchView is the action view of the activity's search menu item; setQuery with
        // submit false types the text without pressing search.
        SearchView search = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.search_item).getActionView();
        search.setQuery("auto comp", false);
        // Names are read only once the count falls below visible, so they come from the filtered
        // list and not the full one.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() < visible);
        List<String> found = names(list);
        assertTrue(found.size() > 1);
        // The lower-case "auto comp" must match only names containing "Auto Components", so the
        // match ignores case.
        for (String name : found) assertTrue(name, name.contains("Auto Components"));

        // only symbols: nothing to search for
        search.setQuery("%!*", false);
        assertEquals(main.getString(R.string.search_invalid), ShadowToast.getTextOfLatestToast());
        // The rejected query leaves the previous results in place, unchanged and in the same
        // order.
        assertEquals(found, names(list));
    }

    @Test
    public void theFilterScreenKeepsOnlyThePickedAccounts() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openAccounts(main);
        shadowOf(main).clickMenuItem(R.id.filter_item);
        // The request is peeked, not consumed, so its intent can be handed back to receiveResult
        // once the filter screen has finished.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        FilterActivity filter = (FilterActivity) AppHost.next(main);
        assertEquals("account", request.intent.getStringExtra("filter_type"));

        // the account group opens by itself; its rows are check boxes whose ids are the account ids
        RecyclerView options = filter.findViewById(R.id.details_recycler_view);
        List<String> picked = new ArrayList<>();
        for (int row = 0; row < 2; row++) {
            // Each options row is a group whose first child is the check box; the first two rows
            // are ticked.
            View box = ((ViewGroup) options.getChildAt(row)).getChildAt(0);
            box.performClick();
            // The box's view id is an account id, so the store gives the name the list should show
            // for it.
            picked.add(backend.store().row("account", box.getId()).get("name").getAsString());
        }
        filter.findViewById(R.id.primary_button).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The filter's RESULT_OK is fed back to main by hand, with the same request intent and an
        // empty result Intent.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());

        // Only the two picked accounts stay, and their names must match the picked list in the
        // order they were ticked.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(picked, names(list));
    }

    @Test
    public void aNewCustomerIsSavedAndReachesTheServerButNotWithoutAName() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openAccounts(main);
        main.findViewById(R.id.fab_first).performClick();
        main.findViewById(R.id.fab_third).performClick();
        Activity add = AppHost.next(main);
        add.findViewById(R.id.fab).performClick();
        // Saving the empty form sets the Name field's error and leaves the screen open.
        assertEquals(add.getString(R.string.error_field_required), error(add.getWindow().getDecorView(), "Name"));
        assertFalse(add.isFinishing());

        fillNovaPrecisionTools(add);
        ((android.widget.Spinner) after(add, "Account group")).setSelection(1);
        field(add, "Phone").setText("020-27654321");
        add.findViewById(R.id.fab).performClick();
        AppHost.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        JsonObject saved = novaPrecisionToolsOnTheServer();
        // A new customer reaches the server with is_customer 0.
        assertEquals(0, saved.get("is_customer").getAsInt());
        // Spinner position 1 was chosen, and the server row holds group id 2.
        assertEquals(2, saved.get("account_group_id").getAsInt());
        // The area picked as Hinjewadi arrives as area_id 7.
        assertEquals(7, saved.get("area_id").getAsInt());
        assertEquals("9876501234", saved.get("mobile").getAsString());
        assertEquals("020-27654321", saved.get("phone").getAsString());
    }

    @Test
    public void withNoDefaultGroupTheFirstListedGroupIsSaved() {
        // This must run before signInAndSync so that the sync already brings the groups without a
        // default.
        noDefaultGroup();
        NavigationActivity main = (NavigationActivity) signInAndSync();
        openAccounts(main);
        main.findViewById(R.id.fab_first).performClick();
        main.findViewById(R.id.fab_third).performClick();
        Activity add = AppHost.next(main);
        // listed by name now: Dealer (id 2) comes first and is kept
        fillNovaPrecisionTools(add);
        add.findViewById(R.id.fab).performClick();
        AppHost.waitFor(add::isFinishing);

        // No group was chosen on the form, so the saved id shows the group the form kept by
        // itself.
        assertEquals(2, novaPrecisionToolsOnTheServer().get("account_group_id").getAsInt());
    }

    /** Fills the new customer form's required fields for "Nova Precision Tools" in Hinjewadi, Pune. */
    private static void fillNovaPrecisionTools(Activity add) {
        // Filled from top to bottom: State, City and Area are picked in that order, the order in
        // which the form's checks ask for them.
        field(add, "Name").setText("Nova Precision Tools");
        field(add, "Mobile").setText("9876501234");
        field(add, "E-mail").setText("buy@nova.test");
        field(add, "Address").setText("Plot 4, Bhosari");
        pick(add, after(add, "State"), "Maharashtra");
        pick(add, after(add, "City"), "Pune");
        pick(add, after(add, "Area"), "Hinjewadi");
        field(add, "Zip").setText("411057");
    }

    /** The server's row for "Nova Precision Tools", once the sync has brought it there. */
    private JsonObject novaPrecisionToolsOnTheServer() {
        // Waits until the sync has stored the account, then looks it up again; if several rows
        // carry this name, findFirst takes the first.
        AppHost.waitFor(() -> backend.store().rows("account").stream().anyMatch(a -> "Nova Precision Tools".equals(a.get("name").getAsString())));
        return backend.store().rows("account").stream().filter(a -> "Nova Precision Tools".equals(a.get("name").getAsString())).findFirst().get();
    }

    @Test
    public void theNewAccountFormRefusesABadEmailAMissingPlaceAndATakenName() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        openAccounts(main);
        // Counted before the form opens, so a refused save can be shown to have added no row.
        int accounts = backend.store().rows("account").size();
        main.findViewById(R.id.fab_first).performClick();
        main.findViewById(R.id.fab_second).performClick();
        Activity add = AppHost.next(main);
        // Reached through fab_second, the form carries the customer label.
        assertNotNull(findText(add.getWindow().getDecorView(), add.getString(R.string.customer)));
        field(add, "Name").setText("APEX AUTO COMPONENTS");
        ((android.widget.Spinner) after(add, "Account group")).setSelection(2);
        field(add, "Mobile").setText("9876501234");
        field(add, "E-mail").setText("apex.test");
        field(add, "Address").setText("Plot 9, Chakan");
        field(add, "Zip").setText("410501");
        add.findViewById(R.id.fab).performClick();
        // Each save stops at the first check that fails, in the order e-mail, state, city, then
        // the name, so the fields are fixed one at a time below.
        assertEquals(add.getString(R.string.error_invalid_email), error(add.getWindow().getDecorView(), "E-mail"));

        field(add, "E-mail").setText("office@apex.test");
        add.findViewById(R.id.fab).performClick();
        assertNotNull(findText(add.getWindow().getDecorView(), add.getString(R.string.error_select_state)));
        pick(add, after(add, "State"), "Maharashtra");
        add.findViewById(R.id.fab).performClick();
        assertNotNull(findText(add.getWindow().getDecorView(), add.getString(R.string.error_select_city)));
        pick(add, after(add, "City"), "Mumbai");
        pick(add, after(add, "Area"), "Andheri");

        // the name is taken whatever its case
        add.findViewById(R.id.fab).performClick();
        assertEquals(add.getString(R.string.error_duplicate_account), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The server's account count has not changed, so the refused account never reached it.
        assertEquals(accounts, backend.store().rows("account").size());
    }
}
