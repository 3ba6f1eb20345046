/*
 * Tests the tracking alarm that punching in schedules, and the broadcasts sent on boot and
 * shutdown. Each test punches in at a fixed place, fires the alarm by hand with tick, and supplies
 * a fix with arriveAt when a position is wanted. The resulting tracks are read from the server
 * rows of staff 1 and from the phone. With location off a tick sends a gps_off track and opens
 * TrackingDialogActivity; with the permission denied it opens that dialog and writes no track.
 */
package com.calbebex.sales.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.provider.Settings;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.tracking.TrackingBroadcastReceiver;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.TrackingDialogActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The tracking alarm that punching in starts, and the phone's boot and shutdown while punched in. */
public class TrackingTest extends AttendanceTest {

    private ShadowAlarmManager alarms() {
        // A fresh shadow of the application's AlarmManager, through which the app's alarms are
        // scheduled.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The scheduled tracking alarm (not a task reminder, which boot re-arms too), or null. */
    private ShadowAlarmManager.ScheduledAlarm trackingAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms())
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(TrackingBroadcastReceiver.class.getName())) return a;
        return null;
    }

    /** The tracking alarm goes off, as every 15 minutes. */
    private void tick() {
        // Expects a tracking alarm to be scheduled, as after punch. The drain lets the receiver's
        // work start.
        alarms().fireAlarm(trackingAlarm());
        ShadowLooper.idleMainLooper();
    }

    private JsonObject lastServerTrack() {
        List<JsonObject> tracks = serverRows("staff_track", 1);
        // Throws if staff 1 has no server tracks.
        return tracks.get(tracks.size() - 1);
    }

    @Test
    public void aTickWritesATrackWithTheBatteryLevelAndSyncsIt() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        punch(main, 19.0760, 72.8777);
        // Counted after the punch, so the wait below detects exactly the one new row.
        int onServer = serverRows("staff_track", 1).size();
        // The battery shadow reports a capacity of 57, which the new track must carry.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);

        tick();
        // The tick asks for a GPS fix, and arriveAt delivers it once the listener exists.
        arriveAt(19.0801, 72.8812);
        AppHost.waitFor(() -> serverRows("staff_track", 1).size() == onServer + 1);

        JsonObject track = lastServerTrack();
        assertEquals("regular", track.get("track_status").getAsString());
        assertEquals(57, track.get("battery_level").getAsInt());
        assertEquals(19.0801, track.get("track_lat").getAsDouble(), 1e-6);
        // The local row gets the server id once the sync answers, hence the wait. The phone then
        // holds the punch-in track and this one.
        AppHost.waitFor(() -> track.get("id").getAsString().equals(localTracks().get(1).get("id").getAsString()));
        assertEquals(2, localTracks().size());
    }

    @Test
    public void withLocationOffATickOpensTheTrackingDialogAndSendsAGpsOffTrack() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        punch(main, 19.0760, 72.8777);
        location().setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        tick();
        // With GPS off, the tick sends a track with status "gps_off" without supplying a fix.
        AppHost.waitFor(() -> "gps_off".equals(lastServerTrack().get("track_status").getAsString()));
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(TrackingDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // Read with default 0, so a missing extra fails the check.
        assertEquals(1, dialog.getIntExtra("staff_track", 0));

        // AppHost.next returns the started dialog activity, whose button opens the location
        // settings.
        Activity shown = AppHost.next(main);
        shown.findViewById(R.id.button_panel_button).performClick();
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutTheLocationPermissionATickOnlyAsksForIt() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        punch(main, 19.0760, 72.8777);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        tick();
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrackingDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // Without the permission, the dialog gets extra 2 and no track is written, leaving only
        // the punch-in track on the phone.
        assertEquals(2, dialog.getIntExtra("staff_track", 0));
        assertEquals(1, localTracks().size());
    }

    @Test
    public void bootReArmsTheAlarmWhilePunchedInAndShutdownSendsASwitchOffTrack() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // A boot before any punch in arms no tracking alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNull(trackingAlarm());

        punch(main, 19.0760, 72.8777);
        // alarms do not outlive a restart
        ShadowAlarmManager.reset();
        // After the reset, a boot while punched in schedules the tracking alarm again at the
        // 15-minute interval.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, trackingAlarm().getIntervalMs());

        // Shutdown while punched in asks for a position, then sends a track with status
        // "switch_off" at the supplied fix.
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        ShadowLooper.idleMainLooper();
        arriveAt(19.0790, 72.8801);
        AppHost.waitFor(() -> "switch_off".equals(lastServerTrack().get("track_status").getAsString()));
        assertEquals(19.0790, lastServerTrack().get("track_lat").getAsDouble(), 1e-6);
    }
}
