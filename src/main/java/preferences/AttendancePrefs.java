/*
 * Stores whether the user is punched in, together with the date of that punch, in the
 * "attendance_pref" file. savePunchIn writes both values together and clearAttendance removes
 * them.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AttendancePrefs {

    private static SharedPreferences prefs( Context context){
        return context.getSharedPreferences("attendance_pref", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context){
        return prefs(context).edit();
    }

    public static String getPunchInDate(Context context){
        // Returns an empty string when no punch was saved; isPunchedIn is then false.
        return prefs(context).getString("punch_in_date", "");
    }

    public static boolean isPunchedIn(Context context){
        return prefs(context).getBoolean("punch_in", false);
    }

    public static void savePunchIn(Context context, String date, boolean isIn){
        SharedPreferences.Editor editor = editor(context);
        editor.putString("punch_in_date", date);
        editor.putBoolean("punch_in", isIn);
        // Both keys go in one edit, and commit blocks until they are written to storage.
        editor.commit();
    }

    public static void clearAttendance(Context context){
        editor(context).clear().commit();
    }

}
