/*
 * Tests task reminders. The first sync sets an alarm for each pending task with a due date, and
 * firing one posts a notification whose first action marks the task done on the server. A task
 * without a due date gets no alarm, and a boot broadcast restores cleared alarms. The helpers look
 * tasks up by text in the local task table, find an alarm by checking each scheduled PendingIntent
 * for ReminderReceiver and the task's local _id extra, and read server rows from the store.
 * Notifications are keyed by that same local _id.
 */
package com.calbebex.sales.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.broadcastreceiver.ReminderReceiver;
import com.calbebex.sales.tracking.TrackingBroadcastReceiver;
import com.calbebex.sales.utils.ReminderScheduler;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** Task reminders: the alarms set for pending tasks, the notification and its done action. */
public class ReminderTest extends BackendTest {

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The local _id of the task with this text. */
    private int localId(String text) {
        // Queries through tableRecordUri, with the table named in a query parameter; the row must
        // exist, because the result of moveToFirst is not checked.
        try (Cursor c = app.getContentResolver().query(CALBEBEXContentProvider.tableRecordUri.buildUpon()
                .appendQueryParameter("tables", "task").build(), null, "task = ?", new String[]{text}, null)) {
            c.moveToFirst();
            return c.getInt(c.getColumnIndex("_id"));
        }
    }

    /** The alarm set for the task with this local _id, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarmOf(int taskId) {
        // The class check skips alarms for other receivers, such as tracking, and the -1 default
        // stops an intent without an _id from matching.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(ReminderReceiver.class.getName())
                    && intent.getIntExtra("_id", -1) == taskId) return alarm;
        }
        return null;
    }

    private JsonObject serverTask(int id) {
        return backend.store().row("task", id);
    }

    @Test
    public void aTasksReminderShowsAndItsDoneActionCompletesTheTask() throws Exception {
        signInAndSync();
        int task = localId("Call about presetter quote");
        // the first sync sets an alarm for every pending task, also those already due
        AppHost.waitFor(() -> alarmOf(task) != null && alarmOf(localId("Visit plant for demo planning")) != null);

        alarms().fireAlarm(alarmOf(task));
        AppHost.waitFor(() -> shadowOf(notifications()).getNotification(task) != null);
        // The notification id is the task's local _id, the same value alarmOf matches.
        Notification reminder = shadowOf(notifications()).getNotification(task);
        assertEquals("Call about presetter quote", reminder.extras.getString(Notification.EXTRA_TITLE));

        // Sending the first action marks server task 1 done and clears the notification, while
        // task 2 stays pending; this ties the local task to server id 1.
        reminder.actions[0].actionIntent.send();
        AppHost.waitFor(() -> "done".equals(serverTask(1).get("status").getAsString()));
        assertNull(shadowOf(notifications()).getNotification(task));
        assertEquals("pending", serverTask(2).get("status").getAsString());

        // a reminder of a task already done shows nothing
        ReminderScheduler.scheduleAlarm(app, task, new java.util.Date());
        alarms().fireAlarm(alarmOf(task));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications()).getNotification(task));
    }

    @Test
    public void aPendingTaskWithoutADueDateFromSyncNowIsStoredWithoutAnAlarm() {
        Activity main = signInAndSync();
        // a new pending task at the server, like the first one but with no due date
        JsonObject task = serverTask(1);
        task.remove("id");
        task.remove("duedate");
        task.addProperty("task", "Ask about the tender");
        backend.store().save("task", task);

        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_sync, 0);
        // Counts through a raw-query URI; the wait ends when the synced task is stored locally
        // exactly once.
        AppHost.waitFor(() -> count(CALBEBEXContentProvider.queryRecordUri.buildUpon()
                .appendQueryParameter("query_string", "SELECT * FROM task WHERE task = 'Ask about the tender'").build()) == 1);
        // the reminders are set for the synced tasks: none for the task without a due date
        ShadowLooper.idleMainLooper();
        assertNull(alarmOf(localId("Ask about the tender")));
        assertNotNull(alarmOf(localId("Call about presetter quote")));
    }

    @Test
    public void afterABootThePendingTasksGetTheirAlarmsAgainAndACancelFindsThem() {
        signInAndSync();
        int task = localId("Meet the plant head");
        AppHost.waitFor(() -> alarmOf(task) != null);
        // as at logout
        ReminderReceiver.cancelAllReminders(app);
        // The alarm is gone before the boot broadcast, so its return can come only from the boot
        // handling.
        ShadowLooper.idleMainLooper();
        assertNull(alarmOf(task));

        // The broadcast is limited to this package and its receiver sets the alarms again; Send
        // the brochure still gets none.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        AppHost.waitFor(() -> alarmOf(task) != null);
        assertNotNull(alarmOf(localId("Call about presetter quote")));
        assertNull(alarmOf(localId("Send the brochure")));

        // cancelReminder removes only the named task's alarm and leaves the others in place.
        ReminderReceiver.cancelReminder(app, task);
        assertNull(alarmOf(task));
        assertNotNull(alarmOf(localId("Call about presetter quote")));

        TrackingBroadcastReceiver.scheduleTrackingAlarm(app);
        // Scheduling the tracking alarm adds exactly one entry, and cancelling it removes exactly
        // that one, without touching the reminders.
        int withTracking = alarms().getScheduledAlarms().size();
        TrackingBroadcastReceiver.cancelTrackingAlarm(app);
        assertEquals(withTracking - 1, alarms().getScheduledAlarms().size());
        assertTrue(alarmOf(localId("Call about presetter quote")) != null);
    }
}
