/*
 * Connects the app to Android's AccountManager as the authenticator for one account type, and
 * gives the rest of the app static helpers to find that account and read or clear its data. Every
 * helper goes through getAccount, which takes the first account of the type, so reads yield an
 * empty string when no account exists. The framework overrides answer sign-in requests with an
 * Intent for LoginActivity instead of a result. logout tears down sync, alarms, reminders and
 * notifications, then can reopen the splash screen.
 */
package account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbebex.sales.broadcastreceiver.ReminderReceiver;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.tracking.TrackingBroadcastReceiver;
import com.calbebex.sales.ui.LoginActivity;
import com.calbebex.sales.ui.SplashScreenActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;

public class SalesAccountAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;

    public SalesAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Token invalidation, token clearing and sync removal need an account. Alarm, reminder and
     * notification cancellation runs regardless, so background work stops even when there is no
     * account.
     */
    public static void logout(Context context, boolean openLoginScreen) {

        if (getAccount(context) != null) {

            AccountManager accountManager = AccountManager.get(context);

            String authtoken = accountManager.getUserData(getAccount(context), "authtoken");

            // The cached token is invalidated here, and the user-data copy, which
            // getAuthTokenValue reads, is blanked separately on the next step.
            accountManager.invalidateAuthToken("com.kgm.sales", authtoken);

            accountManager.setUserData(getAccount(context), "authtoken", "");

            SalesSyncAdapter.removePeriodicSync(context);
        }

        TrackingBroadcastReceiver.cancelTrackingAlarm(context);

        ReminderReceiver.cancelAllReminders(context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancelAll();

        // The splash screen starts only if asked and the app is visible. NEW_TASK is needed
        // because context need not be an Activity, and CLEAR_TASK drops the back stack so Back
        // cannot return to signed-in screens.
        if (openLoginScreen && AppUtils.isAppInForeground(context)) {
            Intent loginIntent = new Intent(context, SplashScreenActivity.class);

            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(loginIntent);
        }

    }

    /**
     * Reads the token from account user data, not from AccountManager's token cache. With
     * addTokenType, a token_type of "Bearer" and a token of "abc" give "Bearer abc". With no
     * account the result is the empty string.
     */
    public static String getAuthTokenValue(Context context, boolean addTokenType) {
        String tokenValue = "";
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(context);
        if (account != null) {
            tokenValue = accountManager.getUserData(account, "authtoken");
            String tokenType = accountManager.getUserData(account, "token_type");

            Logger.logDebug("getTokenType: " + tokenType + " " + tokenValue);

            if (addTokenType) {
                tokenValue = tokenType + " " + tokenValue;
            }
        }
        return tokenValue;
    }

    public static String getUserData(Context context, String key) {
        String value = "";
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(context);
        if (account != null) {
            value = accountManager.getUserData(account, key);

        }
        return value;
    }

    /**
     * Only the first account of the type is used, so any others are ignored. With none, the result
     * is null, which each helper here checks before use.
     */
    public static Account getAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts;
        accounts = accountManager.getAccountsByType("com.kgm.sales");
        return (accounts.length > 0) ? accounts[0] : null;
    }

    /**
     * Returns an Intent under KEY_INTENT instead of an account, and the framework launches
     * LoginActivity with it. The response extra lets that activity report the outcome.
     * IS_ADDING_ACCOUNT is set only here, not on the getAuthToken path.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        Logger.logDebug("> addAccount");

        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("ACCOUNT_TYPE", accountType);
        intent.putExtra("AUTH_TYPE", authTokenType);
        intent.putExtra("IS_ADDING_ACCOUNT", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                response);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);

        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    /**
     * Only "Read only" and "Full access" are accepted, and any other type gets an error bundle. A
     * null type throws NullPointerException from the equals call.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        Logger.logDebug("> getAuthToken");

        // Validate the authTokenType...
        if (!authTokenType.equals("Read only") &&

                !authTokenType.equals("Full access")) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType");
            return result;
        }

        AccountManager accountManager = AccountManager.get(context);

        // Reads AccountManager's cached token for this type, which is a separate store from the
        // "authtoken" user data that logout clears.
        String authToken = accountManager.peekAuthToken(account, authTokenType);

        Logger.logDebug("> peekAuthToken returned - " + authToken);

        // The stored-password branch only logs, so authToken keeps the peeked value and the
        // outcome below rests on the peek alone.
        if (TextUtils.isEmpty(authToken)) {
            final String password = accountManager.getPassword(account);

            if (password != null) {

                try {
                    Logger.logDebug("> re-authenticating with the existing password");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // If we have TOKEN, we return the Bundle

        // Otherwise we continue to the login activity

        if (!TextUtils.isEmpty(authToken)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                response);
        intent.putExtra("ACCOUNT_TYPE", account.type);
        intent.putExtra("AUTH_TYPE", authTokenType);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    /**
     * Types other than the two known ones get a generated label, so "X" becomes "X (Label)".
     */
    @Override
    public String getAuthTokenLabel(String authTokenType) {
        if ("Full access".equals(authTokenType))
            return "Full access to an Example Account";
        else if ("Read only".equals(authTokenType))
            return "Read only access to an Example account";
        else
            return authTokenType + " (Label)";
    }

    /**
     * Reports every requested feature as unsupported, whatever the features array holds.
     */
    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        final Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }
}
