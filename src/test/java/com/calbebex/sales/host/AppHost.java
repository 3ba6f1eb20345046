/*
 * Plays the device's part for Robolectric tests. start resets class-level caches, grants the
 * manifest's permissions, creates its content providers and launches the launcher activity, and
 * next and follow then build each activity started afterwards, so a whole screen flow can be
 * driven. waitFor pumps the main looper while background work completes, and findText and describe
 * walk view trees. Two shadows make sign-in and sync run the app's own authenticator and sync
 * services in-process, in place of the system.
 */
package com.calbebex.sales.host;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.SyncResult;
import android.content.pm.ProviderInfo;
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
import com.calbebex.sales.sync.SyncService;

import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, which Robolectric leaves out: starts the app from the manifest's launcher
 * activity and brings up each screen it starts, as the device would, and prints what the screen
 * on top shows. Run it with: mvn -B -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppHost.SystemAccountManager.class, AppHost.SystemSyncManager.class})
public class AppHost {

    static {
        // Retrofit hands its answers to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void run() {
        // Prints the name and visible texts of the first screen the app settles on.
        System.out.println(describe(start()));
    }

    /**
     * Starts the launcher activity with the app's permissions granted and the manifest's content
     * providers created; returns the screen on top.
     */
    public static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication host = shadowOf(app);
        try {
            // Each start is a new process on a device, but Robolectric keeps classes loaded from
            // test to test: FileProvider's cache of the storage folders (new ones each test) and
            // the sync service's adapter (made with an earlier test's context) are dropped.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            // Clearing the static adapter makes the sync service build a new one with this test's
            // context the next time it binds.
            java.lang.reflect.Field adapter = SyncService.class.getDeclaredField("syncAdapter");
            adapter.setAccessible(true);
            adapter.set(null, null);
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            host.grantPermissions(info.requestedPermissions);
            for (ProviderInfo provider : info.providers) {
                // Each provider is built from its class name and created with its manifest
                // ProviderInfo, so it is registered under the manifest's authority.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // Reflection and package lookup failures are rethrown unchecked, so callers of start
            // need no throws clause.
            throw new IllegalStateException(e);
        }
        // Granted in addition to the permissions the manifest requests.
        host.grantPermissions("android.permission.ACCOUNT_MANAGER");
        // There is no screen yet, so follow starts with a null top and returns whichever screen
        // the launch flow ends on.
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
    }

    /** Runs the main looper, as the device would, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10,000 ms from now. The condition is checked before any idling, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round runs the main looper's queued work, then sleeps 10 ms so work on other
            // threads can progress. On timeout an AssertionError is thrown, which fails the
            // calling test.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The top screen after the screens started since the given one are brought up. */
    public static Activity next(Activity top) {
        // When nothing new was started, follow gets a null intent and returns the given screen
        // unchanged.
        return follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), top);
    }

    /** Brings up the screen an intent names, then each screen started after it, and returns the last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent, Activity top) {
        Application app = RuntimeEnvironment.getApplication();
        // A screen may start another one while it is being set up, so the loop keeps building
        // screens until no intent is pending, and then returns the last one built. Each intent has
        // to name its component class explicitly.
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

    /** The first text view in view's tree (itself first, then depth first) showing exactly this text, or null. */
    public static TextView findText(View view, String text) {
        // contentEquals is an exact, case-sensitive comparison, and the view itself is checked
        // before its children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The same in the screen's whole window. */
    public static TextView findText(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text);
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE, whether invisible or gone, is skipped along with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view is printed as its hint in brackets, and a text view with neither
            // text nor hint prints nothing.
            if (text.length() > 0) out.append("  ").append(text.getText()).append('\n');
            else if (text.getHint() != null) out.append("  [").append(text.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The system's side of getAuthTokenByFeatures: an account's cached token, or else the app's
     * authenticator service is asked for one (or to add an account); a screen it returns is
     * started, and the token follows once that screen reports the account.
     */
    @Implements(AccountManager.class)
    public static class SystemAccountManager extends ShadowAccountManager {

        @Implementation
        protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, final String authTokenType, String[] features,
                final Activity activity, Bundle addAccountOptions, final Bundle options,
                final AccountManagerCallback<Bundle> callback, final Handler handler) {
            Account[] accounts = getAccountsByType(accountType);
            // Only the first account of the type is used, and the normal token path is taken only
            // when a token for this type is already cached.
            if (accounts.length > 0 && peekAuthToken(accounts[0], authTokenType) != null) {
                return getAuthToken(accounts[0], authTokenType, options, activity, callback, handler);
            }
            IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle result) {
                    // A returned intent is the authenticator's sign-in screen. It is started from
                    // the caller's activity, and the token request is repeated once a later result
                    // names the account.
                    if (result.containsKey(AccountManager.KEY_INTENT)) {
                        activity.startActivity(result.getParcelable(AccountManager.KEY_INTENT));
                    } else {
                        Account account = new Account(result.getString(AccountManager.KEY_ACCOUNT_NAME), result.getString(AccountManager.KEY_ACCOUNT_TYPE));
                        getAuthToken(account, authTokenType, options, activity, callback, handler);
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
                // The authenticator service is bound in-process, and its binder is turned into the
                // interface it exposes. An existing account is asked for a token, and with no
                // account the authenticator is asked to add one.
                IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(AccountAuthenticatorService.class)
                        .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
                if (accounts.length > 0) {
                    authenticator.getAuthToken(response, accounts[0], authTokenType, options);
                } else {
                    authenticator.addAccount(response, accountType, authTokenType, features, addAccountOptions);
                }
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            // Results arrive only through the callback passed to getAuthToken, and the caller gets
            // null instead of a future.
            return null;
        }
    }

    /** The system's sync manager: a requested sync runs the app's sync adapter through its service. */
    @Implements(ContentResolver.class)
    public static class SystemSyncManager extends ShadowContentResolver {

        @Implementation
        protected static void requestSync(Account account, String authority, Bundle extras) {
            // A request made on a worker thread is posted to the main looper and returns at once,
            // so the sync only runs when the looper is next idled, for example inside waitFor.
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                // a request from a worker thread: the system takes it up on its own time
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> requestSync(account, authority, extras));
                return;
            }
            // The request is still recorded by Robolectric's shadow, where tests can inspect it,
            // before the adapter runs.
            ShadowContentResolver.requestSync(account, authority, extras);
            // the adapter takes sync requests from the system only
            org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID);
            try {
                // The sync service is bound in-process through the sync adapter action, and the
                // sync runs synchronously on the main thread. The sync context ignores heartbeats
                // and the final result.
                ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.setupService(SyncService.class)
                        .onBind(new Intent("android.content.SyncAdapter")));
                adapter.startSync(new ISyncContext.Stub() {
                    @Override
                    public void sendHeartbeat() {
                    }

                    @Override
                    public void onFinished(SyncResult result) {
                    }
                }, authority, account, extras);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                // The calling uid is reset in finally, so later binder calls do not see the system
                // uid even when startSync throws.
                org.robolectric.shadows.ShadowBinder.reset();
            }
        }
    }
}
