/*
 * Static helpers used across the app: wiping stored preferences and the tracking alarm, asking
 * ActivityManager whether the app is in the foreground or background, and logging out through the
 * server before signing out locally. It also shows dialogs and snackbars that send the user to the
 * system location or Wi-Fi settings. forceLogout builds on logout2.
 * FusedLocationTracker.checkLocationSettings uses showLocationSettingsDialog as its fallback.
 */
package com.calbebex.sales.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.tracking.TrackingBroadcastReceiver;

import java.util.List;

import preferences.AttendancePrefs;
import preferences.VisitPrefs;
import preferences.TrackingPrefs;
import preferences.SettingPrefs;
import res.StringResources;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import account.SalesAccountAuthenticator;

public class AppUtils {
    /**
     * Clears the four preference stores and also cancels the tracking alarm, so no scheduled
     * tracking fires against the wiped data.
     */
    public static void clearAllData(Context context) {
        SettingPrefs.clearSettings(context);
        VisitPrefs.clearVisit(context);
        AttendancePrefs.clearAttendance(context);
        TrackingPrefs.clearTracking(context);
        TrackingBroadcastReceiver.cancelTrackingAlarm(context);
    }

    public static boolean isAppInBackground(Context context) {
        Logger.logDebug("CHECKING APP IS IN BACKGROUND OR NOT....");

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int tasks = 0;

        // Counts at most two tasks, because the request is capped at two; the loop variable is not
        // used, only the count.
        for(final ActivityManager.RunningTaskInfo ar: am.getRunningTasks(2)) tasks++;

        // Gives false only when exactly one task is reported. Zero tasks and two tasks both give
        // true.
        return tasks != 1;
    }

    public static boolean isAppInForeground(Context context) {
        Logger.logDebug("CHECKING APP IS IN FOREGROUND OR NOT....");

        ActivityManager activityManager = (ActivityManager) context.getSystemService(context
                .ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // Returns true only when a process with foreground importance lists this app's package. If
        // no process is in the foreground, or none lists the package, the result is false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo
                    .IMPORTANCE_FOREGROUND) {
                for (String activeProcess : appProcess.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * When a network is available, the server logout is sent first and the local
     * SalesAccountAuthenticator.logout runs in both the response and the failure callbacks. The
     * local sign-out therefore happens whatever the server answers. When there is no network, it
     * runs at once. doRestart is passed through unchanged.
     */
    public static void logout2(final Context context, final boolean doRestart) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Retrofit calls onResponse for any HTTP status, error codes included, so only
            // transport failures reach onFailure.
            ApiClient.createAuthenticatedApi(context).logout().enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    SalesAccountAuthenticator.logout(context, doRestart);
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    SalesAccountAuthenticator.logout(context, doRestart);
                }
            });
        } else SalesAccountAuthenticator.logout(context, doRestart);
    }

    /**
     * Signs out with restart and finishes the calling activity when the context is one. It then
     * shows a short toast with the forced-logout message.
     */
    public static void forceLogout(final Context context) {
        logout2(context, true);

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }

        // Posting to the main looper lets the toast appear even when forceLogout is called from a
        // background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, StringResources.forceLogoutMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a two-button dialog. The positive button opens the system location-source settings
     * and the negative button only cancels the dialog.
     */
    public static void showLocationSettingsDialog(final Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(StringResources.locationSettingsTitle);
        alertDialogBuilder
                .setMessage(StringResources.locationSettingsMessage)
                .setPositiveButton(StringResources.settingsAction,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent settingsIntent = new Intent(android.provider
                                .Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // NEW_TASK lets the settings screen start as its own task.
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(settingsIntent);
                    }
                })
                .setNegativeButton(StringResources.cancel,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The context supplies the message string and starts the Wi-Fi settings screen from the
     * snackbar action. NEW_TASK is needed because the context need not be an Activity.
     */
    public static void showWifiSnackbar(final Context context, View container) {
        Snackbar.make(container, context.getString(StringResources.wifiSnackbarMessage),
                Snackbar.LENGTH_LONG)
                .setAction(StringResources.settingsAction, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent settingsIntent = new Intent(android.provider.Settings
                                .ACTION_WIFI_SETTINGS);
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(settingsIntent);
                    }
                }).show();
    }

    /**
     * Plain long-duration snackbar with no action, attached to the given container view.
     */
    public static void showSnackbar(View container,  String message) {
        Snackbar.make(container, message, Snackbar.LENGTH_LONG).show();
    }
}
