/*
 * Thin wrapper over android.util.Log with one shared tag and a global switch. Nothing is logged
 * while enabled is false, which is its default.
 */
package com.calbebex.sales.utils;

import android.util.Log;

public class Logger {

    public static boolean enabled;

    public static String TAG = "Const";

    public static void logDebug(String message) {
        if (enabled) Log.d(TAG, message);
    }

    public static void logError(String message) {
        if (enabled) Log.e(TAG, message);
    }

    public static void logInfo(String message) {
        if (enabled) Log.i(TAG, message);
    }

    /**
     * The tag argument is logged as the message text; the log tag is always TAG.
     */
    public static void logException(String tag, Throwable ex) {
        if (enabled) {
            Log.e(TAG, tag, ex);
        }
    }
}
