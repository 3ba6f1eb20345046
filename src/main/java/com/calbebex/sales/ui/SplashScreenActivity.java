package com.calbebex.sales.ui;

import app.resources.LayoutIds;

import preferences.SettingPrefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import account.SalesAccountAuthenticator;

/**
 * The launcher. A signed-in user whose first sync is done goes to the main screen; anyone else
 * goes to the first sync, which asks the account manager for a token and so reaches the sign-in.
 * Opened from the tracking alarm it only starts the process and closes.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_SPLASH_SCREEN);
        if (!getIntent().getBooleanExtra("is_open_from_background", false)) {
            boolean signedIn = SalesAccountAuthenticator.getAccount(this) != null
                    && !TextUtils.isEmpty(SalesAccountAuthenticator.getAuthTokenValue(this, false));
            // The flag reads true while a first sync is still owed.
            Class<?> next = signedIn && !SettingPrefs.isFirstSyncDone(this) ? NavigationActivity.class : FirstSyncActivity.class;
            startActivity(new Intent(this, next));
        }
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
