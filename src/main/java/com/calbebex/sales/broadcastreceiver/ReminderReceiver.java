/*
 * Drives task reminder alarms. Any boot broadcast reschedules alarms for all pending tasks, and an
 * exact-alarm permission change does the same and also restarts location tracking when punched in.
 * Any other broadcast is read as a reminder alarm carrying "_id" and "data" extras: data 1 shows
 * the reminder and data 2 dismisses it and marks the task done. Static helpers query pending tasks
 * through the content provider and schedule or cancel one alarm per task id. The batch helpers
 * post their work to a Handler, so it runs later on the calling thread's looper.
 */
package com.calbebex.sales.broadcastreceiver;

import preferences.AttendancePrefs;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.tracking.TrackingBroadcastReceiver;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.ReminderScheduler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // AlarmManager alarms do not survive a reboot, so both the normal and quick-boot actions
        // lead to rescheduling.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
                "android.intent.action.QUICKBOOT_POWERON".equals(intent.getAction())) {
            //re-schedule all alarms
            scheduleAllReminders(context);
        } else if ("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED".equals(intent.getAction())) {
            //re-schedule location tracking only if punched in
            if (AttendancePrefs.isPunchedIn(context)) {
                // Tracking restarts only while the user is punched in; reminders are rescheduled
                // in both cases.
                TrackingBroadcastReceiver.scheduleTrackingAlarm(context);
            }
            //re-schedule all alarms
            scheduleAllReminders(context);
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing extras read as 0; a data value other than 1 or 2 makes the alarm do
                // nothing.
                int id = bundle.getInt("_id");
                int data = bundle.getInt("data");
                Logger.logError("Data : " + data);
                Uri.Builder b = CALBEBEXContentProvider.tableRecordUri.buildUpon();
                b.appendQueryParameter("tables", "task");
                // The task id is an int, so the selection string holds only digits, and the status
                // test limits it to tasks still pending.
                Cursor taskCursor = context.getContentResolver().query(b.build(),
                        null,
                        "_id = " + id + " AND status = 'pending' ",
                        null,
                        null);

                // A task that is no longer pending gets no reminder and no update.
                if ((taskCursor != null) && taskCursor.moveToNext()) {
                    if (data == 1) {
                        new ReminderScheduler(context).showReminder(context, id,
                                taskCursor.getString(taskCursor.getColumnIndex("task")));
                    } else if (data == 2) {
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Removes the notification posted under the task id before the task is
                        // marked done.
                        manager.cancel(id);
                        markTaskDone(context, id);
                    }
                    taskCursor.close();
                }
            }
        }

    }

    /**
     * Updates the task row locally first: is_edited 1, donedate as the current API date-time and
     * status "done". A sync is requested only when the network is up, and a "task_done" event is
     * then posted for subscribers.
     */
    private void markTaskDone(Context context, int taskId) {
        ContentValues values = new ContentValues();
        values.put("is_edited", 1);
        values.put("donedate", DateHelper.currentApiDateTime());
        values.put("status", "done");
        context.getContentResolver().update(
                CALBEBEXContentProvider.taskUri,
                values,
                "_id = " + taskId,
                null);

        if (NetworkUtils.isNetworkAvailable(context)) {
            // Without a network nothing is requested here, and the local change stays until a
            // later sync.
            SalesSyncAdapter.requestTableSync(context, null, "task");
        }

        // Posted whether or not a sync was requested.
        EventBus.getDefault().post("task_done");
    }

    /**
     * new Handler() uses the calling thread's Looper, so this must be called from a thread that
     * has one, such as the main thread.
     */
    public static void cancelAllReminders(final Context context) {
        Logger.logError("Clearing all reminders...");

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, ReminderReceiver.class);
                Cursor cursor = null;
                PendingIntent alarmIntent;
                Uri.Builder builder = CALBEBEXContentProvider.onlyTaskUri.buildUpon();
                builder.appendQueryParameter("status", "pending");
                cursor = context.getContentResolver().query(builder.build(), null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex("_id"));
                        //A pending intent can be uniquely identified by using a combination of id and data
                        alarmIntent = PendingIntent.getBroadcast(context, id, intent, ReminderScheduler.pendingFlags);
                        // Depending on the flags, getBroadcast can return null, so cancel runs
                        // only when an intent came back.
                        if (alarmIntent != null) {
                            alarmManager.cancel(alarmIntent);
                        }
                    }
                    cursor.close();
                }

            }
        });
    }

    /**
     * Runs at once on the caller's thread, unlike the batch helpers, and cancels only the alarm
     * keyed by this task id.
     */
    public static void cancelReminder(Context context, int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderReceiver.class);
        //A pending intent can be uniquely identified by using a combination of id and data
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, intent,
        ReminderScheduler.pendingFlags);
        if (alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
        }
    }

    /**
     * For each pending task it parses duedate and schedules an alarm keyed by the task id. Rows
     * with an empty duedate are skipped, and a parse failure is logged and the loop goes on with
     * the next row.
     */
    public static void scheduleAllReminders(final Context context) {
        Logger.logError("Initializing all reminders...");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                Uri.Builder builder = CALBEBEXContentProvider.onlyTaskUri.buildUpon();
                builder.appendQueryParameter("status", "pending");
                cursor = context.getContentResolver().query(builder.build(), null, null, null, null);

                if (cursor != null && cursor.getCount() > 0) {
                    // A fixed English locale keeps parsing independent of the device's language
                    // settings.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    while (cursor.moveToNext()) {
                        try {
                            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("duedate")))) {
                                Date date = df.parse(cursor.getString(cursor.getColumnIndex("duedate")));
                                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                                ReminderScheduler.scheduleAlarm(context, id, date);
                            }
                        } catch (ParseException e) {
                            Logger.logError("Reminder date parsing exception : " + e.getLocalizedMessage());
                        }
                    }
                    cursor.close();
                }
            }
        });

    }

    /**
     * Same per-row scheduling as scheduleAllReminders, but the provider also receives lastDate as
     * the "last_date" parameter and decides which tasks it returns.
     */
    public static void scheduleRemindersAfter(final Context context, final String lastDate) {
        Logger.logError("Initializing all reminders...");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                Uri.Builder builder = CALBEBEXContentProvider.onlyTaskUri.buildUpon();
                builder.appendQueryParameter("status", "pending");
                builder.appendQueryParameter("last_date", lastDate);
                cursor = context.getContentResolver().query(builder.build(), null, null, null, null);

                if (cursor != null && cursor.getCount() > 0) {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    while (cursor.moveToNext()) {
                        try {
                            if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("duedate")))) {
                                continue;
                            }
                            Date date = df.parse(cursor.getString(cursor.getColumnIndex("duedate")));
                            int id = cursor.getInt(cursor.getColumnIndex("_id"));
                            ReminderScheduler.scheduleAlarm(context, id, date);
                        } catch (ParseException e) {
                            Logger.logError("Reminder date parsing exception : " + e.getLocalizedMessage());
                        }
                    }
                    cursor.close();
                }
            }
        });
    }

    /**
     * Schedules only tasks whose activity id is in the given list, which is sent as one
     * comma-joined parameter: ids 3 and 7 become "3,7".
     */
    public static void scheduleRemindersForActivities(final Context context, final ArrayList activityIds) {
        Logger.logError("Initializing all reminders...");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                Uri.Builder builder = CALBEBEXContentProvider.onlyTaskUri.buildUpon();
                builder.appendQueryParameter("status", "pending");
                // An empty list sends an empty string, and the provider decides what that matches.
                builder.appendQueryParameter("activity_id_in", TextUtils.join(",", activityIds));
                cursor = context.getContentResolver().query(builder.build(), null, null, null, null);

                if (cursor != null && cursor.getCount() > 0) {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    while (cursor.moveToNext()) {
                        try {
                            if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("duedate")))) {
                                continue;
                            }
                            Date date = df.parse(cursor.getString(cursor.getColumnIndex("duedate")));
                            int id = cursor.getInt(cursor.getColumnIndex("_id"));
                            ReminderScheduler.scheduleAlarm(context, id, date);
                        } catch (ParseException e) {
                            Logger.logError("Reminder date parsing exception : " + e.getLocalizedMessage());
                        }
                    }
                    cursor.close();
                }
            }
        });
    }
}
