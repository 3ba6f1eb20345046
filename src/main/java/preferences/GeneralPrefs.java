/*
 * Saves a call log time string under "call_log_time" in "general_pref"; nothing here reads it
 * back.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class GeneralPrefs {
    private static SharedPreferences prefs( Context context){
        return context.getSharedPreferences("general_pref", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context){
        return prefs(context).edit();
    }

    public static void saveCallLogTime(Context context, String dateTime){
        // commit blocks until the value is written; its boolean result is discarded.
        editor(context).putString("call_log_time", dateTime).commit();
    }
}
