/*
 * Base for Robolectric tests that run the real app against a local BackendServer. Before each test
 * a server starts, its two URLs are published as system properties, and the GPS provider is
 * switched on. Subclasses then drive the real login screen through signIn, or through
 * signInAndSync, which also waits for the main screen and its News list to fill. After each test
 * the main looper and the AsyncTask pool are drained before the server stops, so late work neither
 * reaches a stopped server nor spills into the next test. The query helpers read the app's content
 * provider directly.
 */
package com.calbebex.sales.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Tests of the app against the backend stand-in, with location on, signing in as a person would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppHost.SystemAccountManager.class, AppHost.SystemSyncManager.class})
public abstract class BackendTest {

    protected BackendServer backend;
    protected Context app;

    @Before
    public void startBackend() {
        // Port 0 is passed to start, and everything later reads the server's own URLs, so no fixed
        // port is assumed.
        backend = BackendServer.start(0);
        // Both properties are set before any activity starts, so even the sign-in request is made
        // after they exist.
        System.setProperty("sales.baseUrl", backend.baseUrl());
        System.setProperty("sales.uploadsUrl", backend.uploadsUrl());
        app = RuntimeEnvironment.getApplication();
        // GPS is enabled for every test so the app finds location on; fixLocation only supplies
        // positions.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopBackend() {
        // what the test's last steps set off, such as a page's loader querying again, ends here
        // rather than delivering into the next test
        java.util.concurrent.ThreadPoolExecutor loaders = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // The main looper runs first, so anything it has queued can start its background loaders
        // before the pool is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The condition holds only when the AsyncTask pool has no running task and nothing queued.
        AppHost.waitFor(() -> loaders.getActiveCount() == 0 && loaders.getQueue().isEmpty());
        // Idling again delivers what those tasks posted back to the main thread now, while this
        // test still owns it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The server stops last, once no loader can still be calling it.
        backend.stop();
    }

    protected LoginActivity signIn(String email, String password) {
        // AppHost.start must open LoginActivity, or the cast fails. This method does not wait for
        // the result, so callers wait for the next screen themselves.
        LoginActivity login = (LoginActivity) AppHost.start();
        // the user name goes in the password_* field and the password in the email_* one
        ((android.widget.TextView) login.findViewById(com.calbebex.sales.R.id.sign_in_password_input)).setText(email);
        ((android.widget.TextView) login.findViewById(com.calbebex.sales.R.id.sign_in_email_input)).setText(password);
        login.findViewById(com.calbebex.sales.R.id.sign_in_submit_button).performClick();
        return login;
    }

    /** Signs in as the main seed user and waits for the first sync to open the main screen. */
    protected Activity signInAndSync() {
        return signInAndSync("rahul.sharma@example.com", "sales123");
    }

    /**
     * Signs in, waits for the first sync to open the main screen, and lets in the answer of the
     * News page it opens with (the page needs its activity when its news arrive).
     */
    protected Activity signInAndSync(String email, String password) {
        LoginActivity login = signIn(email, password);
        // waitForNextScreen only sees that the next activity was requested; AppHost.next then
        // builds it from the login activity.
        waitForNextScreen();
        Activity main = AppHost.next(login);
        RecyclerView news = main.findViewById(com.calbebex.sales.R.id.frame_container).findViewById(com.calbebex.sales.R.id.swipe_list_recycler_view);
        // The expected count is read from the server's own news table, so the wait fits whatever
        // the seed holds and ends once every news row is bound.
        AppHost.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == backend.store().rows("news").size());
        return main;
    }

    protected void waitForNextScreen() {
        // Peeking leaves the intent queued, so AppHost.next can still take it afterwards.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Gives the location tracker a fix, as the GPS would; true, to be polled while waiting. */
    protected boolean fixLocation() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(19.05);
        location.setLongitude(72.85);
        // The position is stamped with the current time on every call.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Always true, so it can sit inside a waitFor condition and send a position on each poll.
        return true;
    }

    /** The local row id (_id) of the account with this server id. */
    protected int localAccountId(int serverId) {
        // The provider is queried with no selection, so every account row is scanned. Column id
        // holds the server id and _id the local key.
        try (Cursor c = app.getContentResolver().query(CALBEBEXContentProvider.accountUri, null, null, null, null)) {
            while (c.moveToNext())
                if (c.getInt(c.getColumnIndex("id")) == serverId) return c.getInt(c.getColumnIndex("_id"));
        }
        // Reached only when the cursor ends without a match; the test fails, naming the server id.
        throw new AssertionError("no account " + serverId);
    }

    protected int count(Uri uri) {
        // Counts every row the provider returns for uri, with no selection; the cursor closes on
        // return.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
