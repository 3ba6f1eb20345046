package com.calbebex.sales.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.PunchInActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** Punch in/out, tracking and geo-tagging against the backend stand-in, the device position set through LocationManager. */
abstract class AttendanceTest extends BackendTest {

    /**
     * Fetched anew on each call from the application's LocationManager, so provider toggles in
     * tests and arriveAt act on the same shadow.
     */
    protected ShadowLocationManager location() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /** Once the app asks for a GPS fix, the device reports this position. */
    protected void arriveAt(double latitude, double longitude) {
        // A fix simulated before the app listens would be lost, so this waits for a GPS listener
        // first.
        AppHost.waitFor(() -> !location().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        // a request made together with it is posted on the main looper
        ShadowLooper.idleMainLooper();
        // A GPS fix with accuracy 5 and the current time is built, then delivered to the
        // registered listeners through simulateLocation.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        location().simulateLocation(fix);
    }

    /** The drawer's punch in/out item. */
    protected PunchInActivity openPunchIn(NavigationActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_punch_in, 0);
        return (PunchInActivity) AppHost.next(main);
    }

    /** Punches in or out at this position and returns the main screen it goes back to. */
    protected NavigationActivity punch(NavigationActivity main, double latitude, double longitude) {
        // The same save button punches in or out depending on the app's state, so one call toggles
        // it.
        PunchInActivity page = openPunchIn(main);
        page.findViewById(R.id.sales_card_save_button).performClick();
        arriveAt(latitude, longitude);
        waitForNextScreen();
        // Casts the activity the punch page started after the fix; the cast fails if the punch did
        // not lead back to the main screen.
        return (NavigationActivity) AppHost.next(page);
    }

    /** The phone's staff_track rows, oldest first, each column as a string (null as "null"). */
    protected List<JsonObject> localTracks() {
        List<JsonObject> rows = new ArrayList<>();
        // Sorting by _id gives insertion order. try-with-resources closes the cursor even when
        // reading fails.
        try (Cursor c = app.getContentResolver().query(CALBEBEXContentProvider.staffTrackUri, null, null, null, "_id")) {
            while (c.moveToNext()) {
                JsonObject row = new JsonObject();
                // String.valueOf turns a null column into "null", so every property is a non-null
                // string.
                for (String column : c.getColumnNames()) row.addProperty(column, String.valueOf(c.getString(c.getColumnIndexOrThrow(column))));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The server's staff_track and staff_attendance rows of the staff member with this id. */
    protected List<JsonObject> serverRows(String table, int staffId) {
        List<JsonObject> rows = new ArrayList<>();
        // A row without staff_id makes get return null and getAsInt throw.
        for (JsonObject r : backend.store().rows(table)) if (r.get("staff_id").getAsInt() == staffId) rows.add(r);
        return rows;
    }
}
