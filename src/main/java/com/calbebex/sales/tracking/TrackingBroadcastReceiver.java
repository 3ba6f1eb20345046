/*
 * Drives periodic staff tracking from system broadcasts and a repeating alarm, but only when an
 * auth token is present. A shutdown broadcast records a switch-off entry, and a boot broadcast
 * re-arms the alarm. Any other broadcast, normally the alarm, checks permissions and location
 * settings and then records through LocationTracker. Each inserted row requests an upload of the
 * staff_track module through SalesSyncAdapter when a network is available. Shutdown and boot
 * handling act only while AttendancePrefs reports the user punched in; the alarm path does not
 * check this.
 */
package com.calbebex.sales.tracking;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import account.SalesAccountAuthenticator;
import fileutils.FileUtils;
import preferences.AttendancePrefs;

import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.ui.SplashScreenActivity;
import com.calbebex.sales.ui.TrackingDialogActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.FusedLocationTracker;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.ReminderScheduler;

public class TrackingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Logger.logError("In receiver");
        // An empty auth token ends handling before any branch, so nothing is recorded or
        // scheduled.
        if (TextUtils.isEmpty(SalesAccountAuthenticator.getAuthTokenValue(context, false))) {
            return;
        }
        // do nothing for logged out users
        if (Intent.ACTION_SHUTDOWN.equals(intent.getAction()) || "android.intent.action.QUICKBOOT_POWEROFF".equals(intent.getAction())) {
            // phone is shutting down: record a switch-off entry while punched in
            if (AttendancePrefs.isPunchedIn(context)) {
                recordLocation(context, FileUtils.switchOff);
            }
            return;
        }
        //If phone is restarted
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || "android.intent.action.QUICKBOOT_POWERON".equals(intent.getAction())) {
            Logger.logDebug("Start Tracking After Rebooting...");
            if (AttendancePrefs.isPunchedIn(context)) {
                scheduleTrackingAlarm(context);
            }
        } else {
            PermissionChecker permissionChecker = new PermissionChecker(context);
            // If a group-2 permission is denied, the dialog asks for it and this tick records
            // nothing. If location is turned off, the dialog is shown, but the row is still
            // recorded with an empty status.
            if (permissionChecker.anyDeniedIn(PermissionChecker.getPermissionsFor(2))) {
                openTrackingDialog(context, 2);
            } else {
                if (!FusedLocationTracker.isLocationAvailable(context)) {
                    openTrackingDialog(context, 1);
                }
                recordLocation(context, "");
            }
            Logger.logDebug("TrackingBroadcastReceiver : Alarm Called... At " + DateHelper.currentDateTime());
        }
    }

    /**
     * @param code    * 1 - enable Location
     *                * 2 - request Permission
     */
    private static void openTrackingDialog(Context context, int code) {
        // A start from a receiver context needs FLAG_ACTIVITY_NEW_TASK. NO_HISTORY drops the
        // dialog activity from the back stack once the user leaves it.
        Logger.logError("IN openActivityForDialog");
        Intent intent = new Intent(context, TrackingDialogActivity.class);
        intent.putExtra("staff_track", code);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    private void recordLocation(final Context context, String trackStatus) {
        // When the app is neither in the foreground nor in the background, the splash screen is
        // started with is_open_from_background before tracking begins.
        if (!AppUtils.isAppInForeground(context) && !AppUtils.isAppInBackground(context)) {
            Intent i = new Intent(context, SplashScreenActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("is_open_from_background", true);
            context.startActivity(i);
        }
        LocationTracker track = new LocationTracker(context);
        track.trackLocation(context, trackStatus, new LocationTracker.LocationCallback() {
            @Override
            public void onInserted(long insertedId) {
                Logger.logError("Inserted Id : " + insertedId);
                // When offline, the row stays stored locally and no sync is requested.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    return;
                }
                // With no tables to fetch and the module "staff_track", the adapter takes its
                // upload-only path.
                SalesSyncAdapter.requestTableSync(context, null, "staff_track");
            }
        });
    }

    public static void scheduleTrackingAlarm(Context context) {
        Intent intent = new Intent(context, TrackingBroadcastReceiver.class);
        // Request code 0 and an Intent for the same receiver produce the PendingIntent that
        // cancelTrackingAlarm rebuilds, which is how cancel finds it.
        PendingIntent trackingIntent = PendingIntent.getBroadcast(context, 0, intent, ReminderScheduler.pendingFlags);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A first trigger time of 0 is in the past, so the alarm fires right away and then about
        // every fifteen minutes. On newer Android versions setRepeating delivery is inexact.
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                0L,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                trackingIntent
        );
    }

    public static void cancelTrackingAlarm(Context context) {
        Intent intent = new Intent(context, TrackingBroadcastReceiver.class);
        PendingIntent trackingIntent = PendingIntent.getBroadcast(context, 0, intent, ReminderScheduler.cancelFlags);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(trackingIntent);
    }
}
