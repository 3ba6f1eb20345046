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
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;

import org.junit.Test;

import account.SalesAccountAuthenticator;

public class LogoutTest extends BackendTest {

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndGoesBackToSignIn() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        Account account = SalesAccountAuthenticator.getAccount(app);
        assertEquals(1, ContentResolver.getPeriodicSyncs(account, "com.kgm.sales.provider").size());

        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitForNextScreen();

        assertEquals(1, backend.count("logout"));
        assertEquals("", SalesAccountAuthenticator.getAuthTokenValue(app, false));
        assertTrue(ContentResolver.getPeriodicSyncs(account, "com.kgm.sales.provider").isEmpty());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // the splash finds no token, and the authenticator asks for the password again
        Activity top = AppHost.next(main);
        assertTrue(top instanceof LoginActivity);
    }
}
