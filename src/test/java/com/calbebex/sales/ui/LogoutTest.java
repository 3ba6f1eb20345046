/*
 * Verifies logout from the drawer: one logout call reaches the server, the auth token becomes
 * empty, no periodic sync or scheduled alarm is left, and the app returns to LoginActivity. It
 * then checks that local data survives a new sign-in by the same user but is replaced when a
 * different user signs in. In both cases the provider's account count is compared with the
 * accounts the store shows that user.
 */
package com.calbebex.sales.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Context;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;

import org.junit.Test;

import account.SalesAccountAuthenticator;

public class LogoutTest extends BackendTest {

    /**
     * Counts the account rows the store lets this user see; this is the expected local row count
     * after that user has synced.
     */
    private int accounts(String email) {
        return backend.store().visibleRows("account", backend.store().user(email)).size();
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndGoesBackToSignIn() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        Account account = SalesAccountAuthenticator.getAccount(app);
        // Exactly one periodic sync is registered before logout, so the empty list after logout is
        // meaningful.
        assertEquals(1, ContentResolver.getPeriodicSyncs(account, "com.kgm.sales.provider").size());

        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitForNextScreen();

        assertEquals(1, backend.count("logout"));
        assertEquals("", SalesAccountAuthenticator.getAuthTokenValue(app, false));
        assertTrue(ContentResolver.getPeriodicSyncs(account, "com.kgm.sales.provider").isEmpty());
        // getNextScheduledAlarm returns null only when no alarm of any kind remains, so logout
        // must have cancelled every alarm the app set.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // the splash finds no token, and the authenticator asks for the password again
        Activity top = AppHost.next(main);
        assertTrue(top instanceof LoginActivity);

        // the synced data waits for the user's return, and signing in again as the same user keeps it
        assertEquals(accounts("rahul.sharma@example.com"), count(CALBEBEXContentProvider.accountUri));
        // Signing in again as the same user must not duplicate rows, so the count still equals the
        // store's visible rows.
        main = (NavigationActivity) signInAndSync();
        assertEquals(accounts("rahul.sharma@example.com"), count(CALBEBEXContentProvider.accountUri));
        // another user starts from empty tables: only their own accounts
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitForNextScreen();
        // Moves past the screen that logout opened, so the next sign-in starts from there.
        AppHost.next(main);
        signInAndSync("amit.verma@example.com", "sales789");
        assertEquals(accounts("amit.verma@example.com"), count(CALBEBEXContentProvider.accountUri));
    }
}
