/*
 * Covers sign-in end to end. Good credentials create a system account with user data and a Bearer
 * token, then run the paged first sync. A 401 answer leads to one refresh-token call and a resent
 * request. Forgot password shows the server's answer, or the generic error once the backend is
 * stopped. A wrong password or an invalid email creates no account, and a pending device opens
 * DeviceErrorActivity. forgotPassword drives the dialog and waits for its result panel, so each
 * call of it reads a finished answer.
 */
package com.calbebex.sales.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.SalesAccountAuthenticator;
import preferences.CompanySettingsPrefs;
import preferences.SettingPrefs;
import preferences.UserPrefs;

/** Sign-in, token refresh, forgot password and the device error against the backend stand-in. */
public class SignInTest extends BackendTest {

    @Test
    public void goodCredentialsCreateTheAccountAndTheFirstSyncFillsTheDatabase() {
        Activity main = signInAndSync();

        android.accounts.Account account = SalesAccountAuthenticator.getAccount(app);
        assertEquals("rahul.sharma@example.com", account.name);
        assertEquals("101", AccountManager.get(app).getUserData(account, "user_id"));
        assertTrue(SalesAccountAuthenticator.getAuthTokenValue(app, true).startsWith("Bearer "));
        assertEquals("Rahul Sharma", UserPrefs.getUserName(app));
        // the first sync paged every table down until the server had no more
        assertTrue(main instanceof NavigationActivity);
        // Three firstSync requests show that paging stopped once the server had no more rows; the
        // local account table then holds all 40 rows.
        assertEquals(3, backend.count("common/sales/ws/1.1.0/firstSync"));
        assertEquals(40, count(CALBEBEXContentProvider.accountUri));
        // After a completed first sync this flag reads false, so true means a first sync is still
        // owed; the next test sets it to true to force one.
        assertFalse(SettingPrefs.isFirstSyncDone(app));
        assertNotNull(CompanySettingsPrefs.getCompanySettings(app));
    }

    @Test
    public void aCallAnswered401RefreshesTheTokenOnceAndIsSentAgain() {
        Activity main = signInAndSync();
        String oldToken = SalesAccountAuthenticator.getAuthTokenValue(app, false);
        // Tokens are expired on the server and the recorded requests are cleared, so request 0 is
        // the first call of the forced first sync.
        backend.store().expireAccessTokens();
        backend.clearRequests();
        // a first sync owed again: its first call meets the expired token
        SettingPrefs.setFirstSyncDone(app, true);

        AppHost.follow(new Intent(app, FirstSyncActivity.class), main);
        waitForNextScreen();

        assertEquals(1, backend.count("loginWithRefreshToken"));
        // The first call got 401, exactly one refresh followed, and a different token was stored;
        // the flow still ends on NavigationActivity.
        assertEquals(401, backend.requests().get(0).status);
        assertFalse(oldToken.equals(SalesAccountAuthenticator.getAuthTokenValue(app, false)));
        assertTrue(AppHost.next(main) instanceof NavigationActivity);
    }

    @Test
    public void forgotPasswordShowsTheServersAnswerAndAFailedRequestsError() {
        LoginActivity login = (LoginActivity) AppHost.start();
        Dialog dialog = forgotPassword(login);
        TextView info = dialog.findViewById(R.id.forgot_info_text);
        assertEquals("A password reset link has been sent to rahul.sharma@example.com.", info.getText().toString());

        dialog.findViewById(R.id.forgot_close_button).performClick();
        // With the backend stopped, the second request fails, and the dialog shows the generic
        // error text instead of a server answer.
        backend.stop();
        dialog = forgotPassword(login);
        assertEquals(login.getString(R.string.error_generic), ((TextView) dialog.findViewById(R.id.forgot_info_text)).getText().toString());
    }

    /**
     * Used by both dialog checks: it fills in the address, sends, and waits until the result
     * container is visible, which happens on success and on failure alike.
     */
    private static Dialog forgotPassword(LoginActivity login) {
        login.binding.forgotText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.forgot_email_input)).setText("rahul.sharma@example.com");
        dialog.findViewById(R.id.forgot_send_button).performClick();
        View result = dialog.findViewById(R.id.forgot_result_container);
        AppHost.waitFor(() -> result.getVisibility() == View.VISIBLE);
        return dialog;
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndCreatesNoAccount() {
        LoginActivity login = signIn("rahul.sharma@example.com", "wrong");
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(1, backend.count("oauth/access_token"));
        // Only a non-empty text is checked, because the message comes from the server.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertNull(SalesAccountAuthenticator.getAccount(app));
        // The login screen does not finish after a refusal.
        assertFalse(login.isFinishing());
    }

    @Test
    public void anInvalidEmailIsRefusedBeforeSending() {
        LoginActivity login = signIn("rahul.sharma", "sales123");

        // The invalid-email error appears on passwordLayout, and zero recorded requests shows the
        // check ran before any network call.
        assertEquals(login.getString(R.string.error_invalid_email), login.binding.passwordLayout.getError());
        assertEquals(0, backend.requests().size());
    }

    @Test
    public void aPendingDeviceOpensTheDeviceErrorScreenWithTheServersMessage() {
        LoginActivity login = signIn("priya.nair@example.com", "sales456");
        // This user's device is pending at the backend, so sign-in ends on another screen instead
        // of the main one.
        waitForNextScreen();

        Activity error = AppHost.next(login);
        assertTrue(error instanceof DeviceErrorActivity);
        assertEquals(login.getString(R.string.pending_device_title), ((TextView) error.findViewById(R.id.button_panel_title)).getText().toString());
        // A pending device leaves no account behind.
        assertNull(SalesAccountAuthenticator.getAccount(app));
    }
}
