/*
 * Works out which Android runtime permissions a numeric mode needs on the running API level, and
 * checks whether a Context has been refused any of them. The static getPermissionsFor builds the
 * list with a switch, adding or skipping entries by SDK level. An instance wraps one Context and
 * asks ContextCompat about each permission, stopping at the first one found denied. A separate
 * static helper reports whether exact alarms may be scheduled.
 */
package com.calbebex.sales.permission;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionChecker {

    private final Context context;

    /**
     * Before API 31 (S) this returns true without asking the system; from S on, the answer comes
     * from AlarmManager.
     */
    public static boolean canScheduleExactAlarms2(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return am.canScheduleExactAlarms();
        }

        return true;
    }

    /**
     * The result depends on both mode and device level: mode 2 on API 29 gives fine, coarse and
     * background location, while on API 28 it gives only fine and coarse.
     */
    public static String[] getPermissionsFor(int mode) {

        ArrayList<String> perms = new ArrayList<>();

        switch (mode) {
            case 1:
                perms.add(Manifest.permission.GET_ACCOUNTS);
                break;
            case 2:
                perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
                perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    perms.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                break;
            case 3:

                // S_V2 is API 32, so read storage is requested up to 32 and write storage only
                // below 29.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
                    perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 4:
                perms.add(Manifest.permission.CALL_PHONE);
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    perms.add(Manifest.permission.POST_NOTIFICATIONS);
                break;
            // Any mode without its own case, such as 0 or 5, lands here. On API 33 this gives
            // notifications plus three location permissions; on API 28 it gives read and write
            // storage plus fine and coarse location.
            default:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    perms.add(Manifest.permission.POST_NOTIFICATIONS);
                else
                    perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
                perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    perms.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                break;
        }

        // The array can be empty, for example mode 6 below API 33.
        return perms.toArray(new String[0]);
    }

    /**
     * Only an exact PERMISSION_DENIED result counts as denied.
     */
    private boolean isDenied(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * An empty list returns false, so callers treat it as nothing left to request.
     */
    public boolean anyDenied(ArrayList<String> permissions) {
        for (String permission : permissions)
            if (isDenied(permission))
                return true;

        return false;
    }

    public boolean anyDeniedIn(String... permissions) {
        for (String permission : permissions)
            if (isDenied(permission))
                return true;

        return false;
    }

}
