/*
 * Exercises the screen that opens when an account row in the drawer's list is tapped, with the
 * test backend's store standing as the server. openAccount and tab bring the screen and its tabs
 * into a known state. Each test then compares what is shown, which intents were started and how
 * the server rows look after a sync. Every test works on "Apex Auto Components", which the tests
 * read back from the server as account 2.
 */
package com.calbebex.sales.accounts;

import static com.calbebex.sales.host.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calbebex.sales.R;
import com.calbebex.sales.fragment.accountmenu.AccountVisitsFragment;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.ui.account.AddEditAccountContactActivity;
import com.calbebex.sales.ui.account.UpdateAccountActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** An account's menu: its tabs, contact intents, edit, convert to customer and its contacts. */
public class AccountMenuTest extends AccountPages {

    /** Opens the account with this name from the drawer's list. */
    private AccountLeadMenuActivity openAccount(NavigationActivity main, String name) {
        RecyclerView list = openAccounts(main);
        // The name's TextView sits two levels below the clickable row, so its grandparent is
        // clicked; a change to the row layout makes this cast fail or click the wrong view.
        View row = (View) findText(list, name).getParent().getParent();
        row.performClick();
        return (AccountLeadMenuActivity) AppHost.next(main);
    }

    /** Selects the tab at this position; returns the pager holding the tabs' pages. */
    private static View tab(Activity menu, int position) {
        ((TabLayout) menu.findViewById(R.id.main_scaffold_tab_layout)).getTabAt(position).select();
        // Runs the main looper so the selected tab's page is in place before the caller searches
        // the pager.
        ShadowLooper.idleMainLooper();
        return menu.findViewById(R.id.main_scaffold_view_pager);
    }

    private JsonObject serverAccount(int id) {
        // Reads the server's current copy of the account, so each call sees the latest sync.
        return backend.store().row("account", id);
    }

    @Test
    public void theMenuShowsTheAccountItsTabsAndItsContactActions() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        AccountLeadMenuActivity menu = openAccount(main, "Apex Auto Components");
        String screen = AppHost.describe(menu);
        // The expected block pins the header's order: the lead label, then name, mobile, e-mail
        // and the convert action.
        assertTrue(screen, screen.contains("LEAD\n  Apex Auto Components\n  9815308642\n  contact2@customer.test\n  Convert to customer"));
        assertTrue(screen.contains("ACTIVITY\n  DETAIL\n  CONTACTS\n  VISITS"));

        // Tabs are counted from 0 in the header's order, so 1 is DETAIL, 2 CONTACTS and 3 VISITS.
        View pager = tab(menu, 1);
        assertNotNull(findText(pager, "27ABCDE0002F1Z5"));
        assertNotNull(findText(pager, "Thane, Mumbai, Maharashtra"));
        // The pager returned for tab 1 is reused; the same view holds the contacts page.
        tab(menu, 2);
        assertNotNull(findText(pager, "Arjun Rao"));
        assertNotNull(findText(pager, "Maintenance Engineer"));
        // the visits tab asks the server for this account's visits only: the one this staff member made
        tab(menu, 3);
        // The visits list is reached through its AccountVisitsFragment rather than through the
        // pager.
        androidx.recyclerview.widget.RecyclerView visits = menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountVisitsFragment).findFirst().get().getView().findViewById(R.id.syncStatusRecyclerView);
        // The adapter is still null until the visits arrive, so it is checked before its count.
        AppHost.waitFor(() -> visits.getAdapter() != null && visits.getAdapter().getItemCount() == 1);

        // The header's icons start the contact intents: share opens mail, close starts an SMS and
        // back places a call, each read as the next started activity.
        menu.findViewById(R.id.main_scaffold_share_icon).performClick();
        Intent mail = shadowOf(menu).getNextStartedActivity();
        assertEquals("mailto:contact2@customer.test", mail.getDataString());
        menu.findViewById(R.id.main_scaffold_close_icon).performClick();
        Intent sms = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:9815308642", sms.getDataString());
        menu.findViewById(R.id.main_scaffold_back_icon).performClick();
        Intent call = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9815308642", call.getDataString());
    }

    @Test
    public void anEditedAccountIsShownAndReachesTheServerButNotWithABadMobile() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        AccountLeadMenuActivity menu = openAccount(main, "Apex Auto Components");
        menu.findViewById(R.id.main_scaffold_edit_icon).performClick();
        // Peeked so the same intent can carry the update's result back to the menu.
        ShadowActivity.IntentForResult request = shadowOf(menu).peekNextStartedActivityForResult();
        UpdateAccountActivity update = (UpdateAccountActivity) AppHost.next(menu);
        assertEquals("9815308642", field(update, "Mobile").getText().toString());

        // A five-digit mobile is refused; the looper is idled before the error is read.
        field(update, "Mobile").setText("98150");
        update.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(update.getString(R.string.invalid_mobile), error(update.getWindow().getDecorView(), "Mobile"));
        assertFalse(update.isFinishing());

        field(update, "Mobile").setText("9822012345");
        update.findViewById(R.id.fab).performClick();
        AppHost.waitFor(update::isFinishing);
        // The update's own result code and intent are passed to the menu, which then shows the new
        // mobile.
        shadowOf(menu).receiveResult(request.intent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertNotNull(findText(menu.getWindow().getDecorView(), "9822012345"));
        // After the sync, the server row of account 2 holds the new mobile.
        AppHost.waitFor(() -> "9822012345".equals(serverAccount(2).get("mobile").getAsString()));
    }

    @Test
    public void withNoDefaultGroupAnAccountOfTheFirstListedGroupIsSaved() {
        // This runs before signing in, so the groups the app syncs have no default.
        noDefaultGroup();
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // Apex is a Dealer, listed first by name
        AccountLeadMenuActivity menu = openAccount(main, "Apex Auto Components");
        menu.findViewById(R.id.main_scaffold_edit_icon).performClick();
        UpdateAccountActivity update = (UpdateAccountActivity) AppHost.next(menu);
        // Saving the unchanged account must still close the form when no group is the default.
        update.findViewById(R.id.fab).performClick();
        AppHost.waitFor(update::isFinishing);
    }

    @Test
    public void aLeadIsConvertedToACustomerOnceEveryFieldIsFilled() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        AccountLeadMenuActivity menu = openAccount(main, "Apex Auto Components");
        menu.findViewById(R.id.main_scaffold_action_button).performClick();
        // The action button opens an AlertDialog form; ShadowDialog gives back the latest dialog
        // shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        // the account's values come filled in; "Other" and "PG" are still empty
        assertEquals("ABCDE0002F", field(form, "PAN").getText().toString());
        // With "Other" empty, the positive button leaves the dialog open and marks the field as
        // mandatory.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(menu.getString(R.string.mandatory), error(form, "Other"));
        assertTrue(dialog.isShowing());
        // Nothing has been sent yet: the server still holds is_customer 1 for this lead.
        assertEquals(1, serverAccount(2).get("is_customer").getAsInt());

        field(form, "Other").setText("Two lathes");
        field(form, "PG").setText("PG-7");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Once converted, the account no longer offers the convert action.
        assertEquals(View.GONE, menu.findViewById(R.id.main_scaffold_action_button).getVisibility());
        // After the sync, the server holds is_customer 0, the same value a new customer is saved
        // with, along with the PG typed into the dialog.
        AppHost.waitFor(() -> serverAccount(2).get("is_customer").getAsInt() == 0);
        assertEquals("PG-7", serverAccount(2).get("pg").getAsString());
    }

    @Test
    public void aContactIsAddedAndEditedButNotWithoutADesignation() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        AccountLeadMenuActivity menu = openAccount(main, "Apex Auto Components");
        View pager = tab(menu, 2);
        // The floating button on the contacts tab opens an empty contact form.
        menu.findViewById(R.id.main_scaffold_floating_button).performClick();
        AddEditAccountContactActivity add = (AddEditAccountContactActivity) AppHost.next(menu);
        field(add, "Name").setText("Rekha Iyer");
        field(add, "E-mail").setText("rekha@apex.test");
        field(add, "Mobile").setText("9890011223");
        add.findViewById(R.id.fab).performClick();
        // The save is refused with the designation empty, and the form stays open.
        assertEquals(add.getString(R.string.field_required), error(add.getWindow().getDecorView(), "Designation"));
        assertFalse(add.isFinishing());
        field(add, "Designation").setText("Buyer");
        add.findViewById(R.id.fab).performClick();
        assertTrue(add.isFinishing());
        AppHost.waitFor(() -> backend.store().rows("account_contacts").stream().anyMatch(c -> "Rekha Iyer".equals(c.get("name").getAsString())));
        JsonObject contact = backend.store().rows("account_contacts").stream().filter(c -> "Rekha Iyer".equals(c.get("name").getAsString())).findFirst().get();
        // The new contact is tied to account 2, the account whose menu it was added from.
        assertEquals(2, contact.get("account_id").getAsInt());
        assertEquals("Buyer", contact.get("designation").getAsString());

        // back on the menu the contacts tab lists the new contact; its edit icon opens it
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        // The menu is paused and resumed as it would be on return from the contact form; after
        // that, the contacts tab must list the new contact.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        ShadowLooper.idleMainLooper();
        View row = (View) findText(pager, "Rekha Iyer").getParent().getParent();
        // A row's icon_image opens that contact in the same form, filled in for editing.
        row.findViewById(R.id.icon_image).performClick();
        AddEditAccountContactActivity edit = (AddEditAccountContactActivity) AppHost.next(menu);
        assertEquals("Buyer", field(edit, "Designation").getText().toString());
        field(edit, "Designation").setText("Purchase Manager");
        edit.findViewById(R.id.fab).performClick();
        // The server row is looked up by the contact's own id, so the edit must change that row
        // and not add a new one.
        AppHost.waitFor(() -> "Purchase Manager".equals(backend.store().row("account_contacts", contact.get("id").getAsInt()).get("designation").getAsString()));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        ShadowLooper.idleMainLooper();
        // After a second resume, the tab shows the edited designation.
        assertNotNull(findText(pager, "Purchase Manager"));
    }
}

