/*
 * Tracks one in-progress visit in "Visit_Pref": account id, mobile account id, account name, visit
 * id, start time and an is_visiting flag. Each setter writes a single key and returns commit's
 * result, so starting a visit takes several calls. clearVisit wipes all keys at once. Getters
 * return "", 0 or false for keys not yet written, which is the same state clearVisit leaves.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbebex.sales.utils.Logger;

/** Saved state of the current visit. **/
public class VisitPrefs {
    public static String prefName = "Visit_Pref";
    /**
     * The keys are public, so other code can read the same entries through prefs.
     */
    public static String mobileAccountIdKey = "mobile_account_id";
    public static String accountIdKey = "account_id";
    public static String accountNameKey = "account_name";
    public static String visitIdKey = "visit_id";
    public static String isVisitingKey = "is_visiting";
    public static String startTimeKey = "start_time";

    public static SharedPreferences prefs(Context context){
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editor(Context context){
        return context.getSharedPreferences(prefName, Context.MODE_APPEND).edit();
    }

    public static long getStartTime(Context context){
        // Returns 0 when no start time was stored, for example after clearVisit.
        if(prefs(context).contains(startTimeKey)) return prefs(context).getLong(startTimeKey, 0);
        return 0;
    }

    public static String getAccountId(Context context){
        if(prefs(context).contains(accountIdKey)) return prefs(context).getString(accountIdKey, "");
        return "";
    }

    public static String getAccountName(Context context){
        if(prefs(context).contains(accountNameKey)) return prefs(context).getString(accountNameKey, "");
        return "";
    }

    public static int getVisitId(Context context){
        // A missing visit id reads as 0, so a stored id of 0 cannot be told apart from no id.
        if(prefs(context).contains(visitIdKey)) return prefs(context).getInt(visitIdKey, 0);
        return 0;
    }

    public static String getMobileAccountId(Context context){
        if(prefs(context).contains(mobileAccountIdKey)) return prefs(context).getString(mobileAccountIdKey, "");
        return "";
    }

    public static boolean isVisiting(Context context){
        // True only when the key exists and holds true.
        return prefs(context).contains(isVisitingKey) && prefs(context).getBoolean(isVisitingKey, false);
    }

    public static boolean setStartTime(Context context, long time){
        SharedPreferences.Editor editor = editor(context);
        editor.putLong(startTimeKey, time);
        // commit blocks until written, and its result tells whether the write succeeded.
        return editor.commit();
    }

    public static boolean setAccountId(Context context, String accountId){
        SharedPreferences.Editor editor = editor(context);
        editor.putString(accountIdKey, accountId);
        return editor.commit();
    }

    public static boolean setAccountName(Context context, String name){
        SharedPreferences.Editor editor = editor(context);
        editor.putString(accountNameKey, name);
        return editor.commit();
    }

    public static boolean setVisitId(Context context, int visitId){
        SharedPreferences.Editor editor = editor(context);
        editor.putInt(visitIdKey, visitId);
        return editor.commit();
    }

    public static boolean setMobileAccountId(Context context, String id){
        SharedPreferences.Editor editor = editor(context);
        editor.putString(mobileAccountIdKey, id);
        return editor.commit();
    }

    public static boolean setVisiting(Context context, boolean status){
        // Logs the new status before it is written.
        Logger.logDebug("SET VISIT : "+status);
        SharedPreferences.Editor editor = editor(context);
        editor.putBoolean(isVisitingKey, status);
        return editor.commit();
    }

    public static void clearVisit(Context context){
        SharedPreferences.Editor editor = editor(context);
        editor.clear();
        // Removes all six keys in one synchronous commit.
        editor.commit();
    }

}
