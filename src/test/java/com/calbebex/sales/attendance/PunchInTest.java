package com.calbebex.sales.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.tracking.TrackingBroadcastReceiver;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.PunchInActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import preferences.AttendancePrefs;

/** Punch in and out from the main screen's drawer. */
public class PunchInTest extends AttendanceTest {

    /**
     * Path of the attendance save request; backend.count checks how many were made.
     */
    private static final String SAVE = "common/sales/ws/1.1.0/saveStaffAttendance";

    @Test
    public void punchInAndOutAreRecordedAndEachTrackGetsItsServerId() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // The main screen punch returns to is kept for the punch out below.
        main = punch(main, 19.0760, 72.8777);

        assertTrue(AttendancePrefs.isPunchedIn(app));
        List<JsonObject> attendance = serverRows("staff_attendance", 1);
        // The newest attendance row of staff 1 is the one this punch in created, and it has no
        // punch_out_date until the punch out.
        JsonObject today = attendance.get(attendance.size() - 1);
        assertFalse(today.has("punch_out_date"));
        assertEquals(today.get("punch_in_date").getAsString(), AttendancePrefs.getPunchInDate(app));
        JsonObject in = backend.store().row("staff_track", today.get("punch_in_track_id").getAsInt());
        assertEquals(19.0760, in.get("track_lat").getAsDouble(), 1e-6);
        // The phone's first track row takes the id of the server's punch-in track.
        assertEquals(in.get("id").getAsString(), localTracks().get(0).get("id").getAsString());
        // the tracking alarm, every 15 minutes
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarm.getIntervalMs());
        assertEquals(TrackingBroadcastReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        punch(main, 19.0812, 72.8890);

        assertFalse(AttendancePrefs.isPunchedIn(app));
        // Punching out updates the same attendance row instead of adding one, so the count is
        // unchanged and the row is re-read by id.
        assertEquals(attendance.size(), serverRows("staff_attendance", 1).size());
        today = backend.store().row("staff_attendance", today.get("id").getAsInt());
        JsonObject out = backend.store().row("staff_track", today.get("punch_out_track_id").getAsInt());
        assertEquals(72.8890, out.get("track_long").getAsDouble(), 1e-6);
        assertEquals(2, localTracks().size());
        assertEquals(out.get("id").getAsString(), localTracks().get(1).get("id").getAsString());
        // One save request is made per punch, two in all.
        assertEquals(2, backend.count(SAVE));
    }

    @Test
    public void withLocationOffThePageAsksToTurnItOnAndRecordsNothing() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        location().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PunchInActivity page = openPunchIn(main);
        page.findViewById(R.id.sales_card_save_button).performClick();
        // With GPS off, the press starts the location settings screen from the application
        // context, so the application's shadow is polled, not the activity's.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Nothing is written locally or sent while location is off.
        assertEquals(0, localTracks().size());
        assertEquals(0, backend.count(SAVE));

        // location turned on, the same press punches in
        location().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The page stays open, so the same press, now with GPS on, punches in normally.
        page.findViewById(R.id.sales_card_save_button).performClick();
        arriveAt(19.0760, 72.8777);
        waitForNextScreen();
        assertTrue(AppHost.next(page) instanceof NavigationActivity);
        assertTrue(AttendancePrefs.isPunchedIn(app));
    }

    @Test
    public void aPunchInTheServerRefusesShowsItsMessageAndDropsTheTrack() {
        // Amit's attendance is still open on the server, as after punching in on another phone
        NavigationActivity main = (NavigationActivity) signInAndSync("amit.verma@example.com", "sales789");
        PunchInActivity page = openPunchIn(main);
        page.findViewById(R.id.sales_card_save_button).performClick();
        arriveAt(18.5204, 73.8567);
        // After the fix is sent, the refusal arrives as a toast.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("You are already punched in since 2024-01-30 09:30:00.", ShadowToast.getTextOfLatestToast());
        // The track written for the refused attempt is removed, the phone stays punched out and
        // the page stays open. The server still holds one staff_track row for staff 3.
        assertEquals(0, localTracks().size());
        assertFalse(AttendancePrefs.isPunchedIn(app));
        assertEquals(1, serverRows("staff_track", 3).size());
        assertFalse(page.isFinishing());
    }
}
