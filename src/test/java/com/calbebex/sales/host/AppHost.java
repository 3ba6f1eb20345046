package com.calbebex.sales.host;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbebex.sales.auth.AccountAuthenticatorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, which Robolectric leaves out: starts the app from the manifest's launcher
 * activity and brings up each screen it starts, as the device would, and prints what the screen
 * on top shows. Run it with: mvn -B -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.SystemAccountManager.class)
public class AppHost {

    @Test
    public void run() {
        System.out.println(describe(start()));
    }

    /** Starts the launcher activity with the app's permissions granted; returns the screen on top. */
    public static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication host = shadowOf(app);
        try {
            host.grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        host.grantPermissions("android.permission.ACCOUNT_MANAGER");
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
    }

    /** Brings up the screen an intent names, then each screen started after it, and returns the last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent, Activity top) {
        Application app = RuntimeEnvironment.getApplication();
        while (intent != null) {
            try {
                top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return top;
    }

    /** The screen's name and the texts and hints of its visible views. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) out.append("  ").append(text.getText()).append('\n');
            else if (text.getHint() != null) out.append("  [").append(text.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The system's side of getAuthTokenByFeatures: the token of an existing account, or else the
     * app's authenticator service is asked to add one, the screen it returns is started, and the
     * token follows once that screen reports the new account.
     */
    @Implements(AccountManager.class)
    public static class SystemAccountManager extends ShadowAccountManager {

        @Implementation
        protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, final String authTokenType, String[] features,
                final Activity activity, Bundle addAccountOptions, final Bundle options,
                final AccountManagerCallback<Bundle> callback, final Handler handler) {
            Account[] accounts = getAccountsByType(accountType);
            if (accounts.length > 0) {
                return getAuthToken(accounts[0], authTokenType, options, activity, callback, handler);
            }
            IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle result) {
                    if (result.containsKey(AccountManager.KEY_INTENT)) {
                        activity.startActivity(result.getParcelable(AccountManager.KEY_INTENT));
                    } else {
                        Account added = new Account(result.getString(AccountManager.KEY_ACCOUNT_NAME), result.getString(AccountManager.KEY_ACCOUNT_TYPE));
                        getAuthToken(added, authTokenType, options, activity, callback, handler);
                    }
                }

                @Override
                public void onRequestContinued() {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            };
            try {
                IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(AccountAuthenticatorService.class)
                        .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
                authenticator.addAccount(response, accountType, authTokenType, features, addAccountOptions);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            return null;
        }
    }
}
