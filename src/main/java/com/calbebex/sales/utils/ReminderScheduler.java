/*
 * Schedules alarms for task reminders and posts notifications. scheduleAlarm is static and sets an
 * AlarmManager alarm whose broadcast reaches ReminderReceiver. showReminder and showNotification
 * post through one channel, which notificationManager creates before every post, using builders
 * made from the constructor's context. The "data" extra tells ReminderReceiver's broadcasts apart:
 * 1 for the due alarm and 2 for the Done action.
 */
package com.calbebex.sales.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calbebex.sales.broadcastreceiver.ReminderReceiver;

import java.util.Date;

/**
 * Task reminders: the alarm that fires ReminderReceiver at a task's due time, and the
 * notifications for reminders and news.
 */
public class ReminderScheduler {

    /**
     * With FLAG_UPDATE_CURRENT, a repeated request for the same task reuses its PendingIntent with
     * the new extras; FLAG_IMMUTABLE keeps whoever fires it from changing the intent.
     */
    public static final int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    // cancelTrackingAlarm hands the result to AlarmManager.cancel unchecked, so it must not be null.
    public static final int cancelFlags = pendingFlags;

    private static final String channelId = "reminders";

    private final Context context;

    public ReminderScheduler(Context context) {
        this.context = context;
    }

    /**
     * Fires ReminderReceiver with the task's _id and data 1 at the due time. The request code is
     * the task id, which ReminderReceiver.cancelReminder matches.
     */
    public static void scheduleAlarm(Context context, int taskId, Date due) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.putExtra("_id", taskId);
        intent.putExtra("data", 1);
        // Scheduling the same task again yields an equal PendingIntent, so AlarmManager replaces
        // the earlier alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, taskId, intent, pendingFlags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; set lets the system
        // deliver the alarm somewhat after the due time so it can batch alarms.
        alarmManager.set(AlarmManager.RTC_WAKEUP, due.getTime(), alarmIntent);
    }

    /** The task's reminder, under the task id, with a done action that sends data 2 back. */
    public void showReminder(Context context, int id, String taskText) {
        // The "done" action makes this intent differ from the alarm's, so the two PendingIntents
        // stay separate even though both use the task id as request code.
        Intent done = new Intent(context, ReminderReceiver.class).setAction("done");
        done.putExtra("_id", id);
        done.putExtra("data", 2);
        NotificationCompat.Builder builder = builder(taskText)
                .addAction(0, "Done", PendingIntent.getBroadcast(context, id, done, pendingFlags));
        // Posting under the task id replaces any earlier notification for the same task.
        notificationManager().notify(id, builder.build());
    }

    /** A news notification. */
    public void showNotification(Context context, String title) {
        // Casting the time to int gives each call a new id, so news notifications pile up; two
        // calls in the same millisecond share an id, and the second replaces the first.
        notificationManager().notify((int) System.currentTimeMillis(), builder(title).build());
    }

    private NotificationCompat.Builder builder(String text) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(text)
                .setAutoCancel(true);
    }

    private NotificationManager notificationManager() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before notify on Android 8 and later; creating it again keeps
            // the settings the user chose for it.
            manager.createNotificationChannel(new NotificationChannel(channelId, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }
}
