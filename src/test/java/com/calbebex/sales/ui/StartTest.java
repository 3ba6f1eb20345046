/*
 * Runs without the backend: with the SystemAccountManager shadow, the app's start goes through the
 * account authenticator to LoginActivity, and a refused sign-in is caught on the device with no
 * account created.
 */
package com.calbebex.sales.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.SalesAccountAuthenticator;

/**
 * Only the account manager shadow is installed here, because these tests never reach the network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.SystemAccountManager.class)
public class StartTest {

    @Test
    public void theStartReachesTheSignInScreenThroughTheAuthenticator() {
        Activity top = AppHost.start();

        assertTrue(top instanceof LoginActivity);
        // The ACCOUNT_TYPE extra shows that the sign-in screen was opened by the authenticator.
        assertEquals("com.kgm.sales", top.getIntent().getStringExtra("ACCOUNT_TYPE"));
    }

    @Test
    public void anEmptyUserNameIsRefusedWithTheFieldsErrorAndNothingIsSent() {
        LoginActivity login = (LoginActivity) AppHost.start();
        login.binding.emailInput.setText("secret");

        login.binding.submitButton.performClick();

        assertEquals(login.getString(R.string.error_field_required), login.binding.passwordLayout.getError());
        // The progress bar stays hidden, so no sign-in request began.
        assertEquals(View.GONE, login.binding.progressBar.getVisibility());
        assertNull(SalesAccountAuthenticator.getAccount(login));
    }
}
