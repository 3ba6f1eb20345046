/*
 * Checks sync in both directions against the test backend: a local edit is uploaded on Sync now, a
 * server change is downloaded on the next sync, and a push message that names a table syncs that
 * table alone. Each test starts from signInAndSync. It then changes either the content provider or
 * backend.store() and waits on the side that should follow. name reads a row back through the
 * content resolver, and change builds the id-and-name JSON that the store saves over an existing
 * row.
 */
package com.calbebex.sales.sync;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.fcm.MyFirebaseMessagingService;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import backend.BackendServer;
import preferences.UserPrefs;

/** The sync with the backend stand-in: uploads, downloads, and a push that asks for it. */
public class SyncTest extends BackendTest {

    /**
     * Returns the name column of the row with that id, and try-with-resources closes the cursor.
     * The row must exist, because the result of moveToFirst is not checked.
     */
    private String name(android.net.Uri uri, int id) {
        try (Cursor c = app.getContentResolver().query(uri, null, "id=" + id, null, null)) {
            c.moveToFirst();
            return c.getString(c.getColumnIndexOrThrow("name"));
        }
    }

    /**
     * Holds only id and name, so saving it in the store changes just that row's name on the server
     * side.
     */
    private JsonObject change(int id, String name) {
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("name", name);
        return account;
    }

    @Test
    public void aLocalEditReachesTheServerAndAServerChangeComesBackOnSyncNow() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // Takes the first account the server shows this user, so the id exists both in the store
        // and, after the first sync, in the local table.
        int id = backend.store().visibleRows("account", backend.store().user("rahul.sharma@example.com")).get(0).get("id").getAsInt();

        // as the account edit screen saves it while offline; Sync now sends it and keeps it
        ContentValues values = new ContentValues();
        values.put("name", "Edited on the phone");
        // The test relies on is_edited set to 1 together with a null utp to make Sync now upload
        // this row.
        values.put("is_edited", 1);
        values.putNull("utp");
        app.getContentResolver().update(CALBEBEXContentProvider.accountUri, values, "id=" + id, null);
        android.view.Menu drawer = ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        drawer.performIdentifierAction(R.id.nav_sync, 0);
        AppHost.waitFor(() -> "Edited on the phone".equals(backend.store().row("account", id).get("name").getAsString()));
        // The local name is still the edited one after the sync, so the download in that sync did
        // not overwrite the edit.
        assertEquals("Edited on the phone", name(CALBEBEXContentProvider.accountUri, id));

        backend.store().save("account", change(id, "Edited on the server"));
        drawer.performIdentifierAction(R.id.nav_sync, 0);
        AppHost.waitFor(() -> "Edited on the server".equals(name(CALBEBEXContentProvider.accountUri, id)));
    }

    @Test
    public void aPushNamingATableSyncsItAndANewTokenIsKept() {
        signInAndSync();
        int id = backend.store().rows("company").get(0).get("id").getAsInt();
        backend.store().save("company", change(id, "Renamed company"));
        // Clearing the recorded requests first means the getData count and the findFirst below see
        // only requests that follow the push.
        backend.clearRequests();
        MyFirebaseMessagingService push = Robolectric.setupService(MyFirebaseMessagingService.class);
        // pushes within 50 s of the last sync are ignored
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));

        push.onMessageReceived(new RemoteMessage(Collections.singletonMap("table", "company")));
        AppHost.waitFor(() -> backend.count("common/sales/ws/1.1.0/getData") > 0);
        // the push's table group, here the company table alone (a late news page request may come first)
        BackendServer.Received sync = backend.requests().stream().filter(r -> r.path.equals("common/sales/ws/1.1.0/getData")).findFirst().get();
        com.google.gson.JsonArray tables = com.google.gson.JsonParser.parseString(sync.form.get("tables")).getAsJsonArray();
        assertEquals(1, tables.size());
        assertEquals("company", tables.get(0).getAsJsonObject().get("name").getAsString());
        AppHost.waitFor(() -> "Renamed company".equals(name(CALBEBEXContentProvider.companyUri, id)));

        // a push naming no table syncs nothing
        int syncs = backend.count("common/sales/ws/1.1.0/getData");
        push.onMessageReceived(new RemoteMessage(Collections.singletonMap("title", "Hello")));
        // Idling runs any work the push posted, so an unchanged getData count means no sync
        // started, not merely that one has not started yet.
        ShadowLooper.idleMainLooper();
        assertEquals(syncs, backend.count("common/sales/ws/1.1.0/getData"));

        push.onNewToken("a-new-token");
        // No wait comes before this read, so onNewToken must store the token before it returns.
        assertEquals("a-new-token", UserPrefs.getFcmId(app));
    }
}
