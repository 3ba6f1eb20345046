/*
 * Tests geo-tagging an account on the map. Each test signs in, syncs and opens the account's menu
 * with the same extras a list row sets, then opens the map screen from the menu's more icon. The
 * map comes from SupportMapFragment.getMapAsync, and markers are moved with dragMarker; the
 * screen's title shows its mode: "Tag location", "Location" or "Edit location". An untagged
 * account waits for the phone's position and then shows a second marker that can be dragged.
 * Saving sets is_edited to 1 on the local row and syncs the place, which is checked on
 * backend.store() rows.
 */
package com.calbebex.sales.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.ui.GeoTagActivity;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.ui.NavigationActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Geo-tagging an account on the map, opened as the account menu opens it. */
public class GeoTagTest extends AttendanceTest {

    /** The account's local row: _id, latitude, longitude, is_edited. */
    private String[] account(int id) {
        // Selects by server id. With no such row, moveToFirst returns false and the getString
        // calls throw.
        try (Cursor c = app.getContentResolver().query(CALBEBEXContentProvider.accountUri, null, "id=" + id, null, null)) {
            c.moveToFirst();
            // Columns come back as strings, so index 3, is_edited, is compared with "1".
            return new String[]{c.getString(c.getColumnIndexOrThrow("_id")), c.getString(c.getColumnIndexOrThrow("latitude")),
                    c.getString(c.getColumnIndexOrThrow("longitude")), c.getString(c.getColumnIndexOrThrow("is_edited"))};
        }
    }

    /** Opens the account's menu as its list row does, then the map from the menu's geo-tag button. */
    private GeoTagActivity openGeoTag(NavigationActivity main, int id) {
        Intent intent = new Intent(main, AccountLeadMenuActivity.class);
        // The extras match a list row's click: the account flag, the server id and the local _id.
        intent.putExtra("account", true);
        intent.putExtra("id", id);
        intent.putExtra("_id", localAccountId(id));
        main.startActivity(intent);
        AccountLeadMenuActivity menu = (AccountLeadMenuActivity) AppHost.next(main);
        // The menu's more icon starts the map screen.
        menu.findViewById(R.id.main_scaffold_more_icon).performClick();
        return (GeoTagActivity) AppHost.next(menu);
    }

    private static GoogleMap map(GeoTagActivity geo) {
        // A one-slot array lets the callback lambda store the map. getMapAsync can answer later,
        // so the wait polls until it has.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) geo.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppHost.waitFor(() -> map[0] != null);
        return map[0];
    }

    private static Marker onlyMarker(GoogleMap map) {
        // Fails the test unless the map holds exactly one marker, then returns it.
        assertEquals(1, map.getMarkers().size());
        return map.getMarkers().get(0);
    }

    private static String title(GeoTagActivity geo) {
        return ((android.widget.TextView) geo.findViewById(R.id.text_title)).getText().toString();
    }

    @Test
    public void anUntaggedAccountIsTaggedWhereTheMarkerIsDroppedAndTheServerGetsIt() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        GeoTagActivity geo = openGeoTag(main, 40);
        assertEquals("Tag location", title(geo));

        // the map starts at the phone's position with a marker to drag
        arriveAt(19.4012, 73.2034);
        GoogleMap map = map(geo);
        // Once the fix arrives the map holds two markers, and the draggable one is the second.
        AppHost.waitFor(() -> map.getMarkers().size() == 2);
        assertEquals(new LatLng(19.4012, 73.2034), map.getCameraPosition().target);
        Marker draggable = map.getMarkers().get(1);
        assertTrue(draggable.isDraggable());
        // The camera follows the dragged marker, so its target becomes the drop point.
        map.dragMarker(draggable, new LatLng(19.4100, 73.2150));
        assertEquals(new LatLng(19.4100, 73.2150), map.getCameraPosition().target);

        // Saving switches the title to "Location", shows the directions button and leaves one
        // fixed marker.
        geo.findViewById(R.id.fab_primary).performClick();
        assertEquals("Location", title(geo));
        assertEquals(View.VISIBLE, geo.findViewById(R.id.fab_secondary).getVisibility());
        assertFalse(onlyMarker(map).isDraggable());
        assertEquals("1", account(40)[3]);
        // The server keeps 19.4100 as the string "19.41", so the wait compares that form.
        // Longitude is compared as a number within 1e-9.
        AppHost.waitFor(() -> "19.41".equals(backend.store().row("account", 40).get("latitude").getAsString()));
        assertEquals(73.2150, backend.store().row("account", 40).get("longitude").getAsDouble(), 1e-9);
        // the other accounts keep their places
        assertEquals("19.390000", backend.store().row("account", 39).get("latitude").getAsString());
    }

    @Test
    public void aTaggedAccountShowsItsPlaceAndMovesOnlyAfterEdit() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        GeoTagActivity geo = openGeoTag(main, 3);
        GoogleMap map = map(geo);
        // A tagged account opens straight in "Location" mode, with one marker at zoom 17 and
        // without the save button.
        AppHost.waitFor(() -> map.getMarkers().size() == 1);

        assertEquals("Location", title(geo));
        assertEquals(new LatLng(19.03, 72.83), onlyMarker(map).getPosition());
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
        assertEquals(View.GONE, geo.findViewById(R.id.fab_primary).getVisibility());
        // directions need the maps app, which this phone lacks
        geo.findViewById(R.id.fab_secondary).performClick();
        assertEquals("Google maps app is not installed", ShadowToast.getTextOfLatestToast());
        // a drag before edit moves nothing
        map.dragMarker(onlyMarker(map), new LatLng(19.05, 72.85));
        // The marker keeps its place, since drags are ignored outside edit mode.
        assertEquals(new LatLng(19.03, 72.83), onlyMarker(map).getPosition());

        Menu menu = ((Toolbar) geo.findViewById(R.id.appbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_edit).isVisible());
        // The toolbar's edit action switches the title to "Edit location", shows the save button
        // and adds a second, draggable marker.
        menu.performIdentifierAction(R.id.action_edit, 0);
        assertEquals("Edit location", title(geo));
        assertEquals(View.VISIBLE, geo.findViewById(R.id.fab_primary).getVisibility());
        map.dragMarker(map.getMarkers().get(1), new LatLng(19.0315, 72.8322));
        geo.findViewById(R.id.fab_primary).performClick();

        // The new place reaches the server on sync, and latitude 19.0315 is kept without trailing
        // zeros.
        AppHost.waitFor(() -> "19.0315".equals(backend.store().row("account", 3).get("latitude").getAsString()));
        assertEquals(72.8322, backend.store().row("account", 3).get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void anAccountWithAZeroCoordinateCountsAsUntagged() {
        // Server account 5 gets longitude "0" before the sync, so the phone receives an account
        // with a zero coordinate.
        JsonObject halfTagged = new JsonObject();
        halfTagged.addProperty("id", 5);
        halfTagged.addProperty("longitude", "0");
        backend.store().save("account", halfTagged);
        NavigationActivity main = (NavigationActivity) signInAndSync();
        GeoTagActivity geo = openGeoTag(main, 5);

        // A zero longitude counts as no tag: the screen opens in tag mode and waits for the
        // phone's position.
        assertEquals("Tag location", title(geo));
        arriveAt(19.0502, 72.8507);
        GoogleMap map = map(geo);
        AppHost.waitFor(() -> map.getMarkers().size() == 2);
        // The draggable marker starts at the phone's fix.
        assertEquals(new LatLng(19.0502, 72.8507), map.getMarkers().get(1).getPosition());
        assertEquals(View.VISIBLE, geo.findViewById(R.id.fab_primary).getVisibility());
    }
}
