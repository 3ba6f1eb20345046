/*
 * Stores sync state in "SETTING_PREF": a first-sync flag, the last sync time, a limit, four
 * resync-history flags and six has-server flags. Getters pick a per-key default when the key is
 * absent: the current time for the sync time, 30 for the limit, false for resync flags, and true
 * for has-server flags and the first-sync flag. The sync-time, resync and has-server setters
 * commit synchronously, while setFirstSyncDone uses apply.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbebex.sales.utils.Logger;

public class SettingPrefs {
    /**
     * prefName and limitKey are public, so other code can reach this file and key directly.
     */
    public static String prefName = "SETTING_PREF";
    private static String firstSyncDoneKey = "is_first_sync_done";
    private static String lastSyncTimeKey = "last_sync_time";
    public static String limitKey = "limit";
    private static String resyncOrderHistoryKey = "resync_order_history";
    private static String resyncQuotationHistoryKey = "resync_quotation_history";
    private static String resyncVisitHistoryKey = "resync_visit_history";
    private static String resyncPaymentHistoryKey = "resync_payment_history";
    private static String hasServerNewsKey = "has_server_news";
    private static String hasServerPaymentKey = "has_server_payment";
    private static String hasServerExpenseKey = "has_server_expense";
    private static String hasServerVisitKey = "has_server_visit";
    private static String hasServerQuotationKey = "has_server_quotation";
    private static String hasServerOrderKey = "has_server_order";

    private static SharedPreferences prefs( Context context){
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context){
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
    }

    /**
     * After clearing, every getter returns its default; for example, getLimit gives 30 and
     * hasServerOrder gives true.
     */
    public static void clearSettings(Context context){
        SharedPreferences.Editor editor = editor(context);
        editor.clear();
        editor.commit();
    }

    public static long getLastSyncTime(Context context){
        // Taken before the lookup so that a missing value reads as the current clock rather than
        // 0.
        long currentTIme = System.currentTimeMillis();
        if(prefs(context).contains(lastSyncTimeKey)){
            return prefs(context).getLong(lastSyncTimeKey, currentTIme);
        }
        return currentTIme;
    }

    public static int getLimit(Context context){
        if(prefs(context).contains(limitKey)) {
            // Returns 30 when no limit was stored.
            return prefs(context).getInt(limitKey, 30);
        }
        return 30;
    }

    public static boolean isResyncOrderHistory(Context context){
        // Resync flags are off unless explicitly set to true.
        return prefs(context).contains(resyncOrderHistoryKey) && prefs(context).getBoolean(resyncOrderHistoryKey, false);
    }

    public static boolean isResyncPaymentHistory(Context context){
        return prefs(context).contains(resyncPaymentHistoryKey) && prefs(context).getBoolean(resyncPaymentHistoryKey, false);
    }

    public static boolean isResyncQuotationHistory(Context context){
        return prefs(context).contains(resyncQuotationHistoryKey) && prefs(context).getBoolean(resyncQuotationHistoryKey, false);
    }

    public static boolean isResyncVisitHistory(Context context){
        return prefs(context).contains(resyncVisitHistoryKey) && prefs(context).getBoolean(resyncVisitHistoryKey, false);
    }

    public static boolean hasServerExpense(Context context){
        // Has-server flags read as true until set false; an absent key returns true without
        // calling getBoolean.
        return !prefs(context).contains(hasServerExpenseKey) || prefs(context).getBoolean(hasServerExpenseKey, true);
    }

    public static boolean hasServerNews(Context context){
        return !prefs(context).contains(hasServerNewsKey) || prefs(context).getBoolean(hasServerNewsKey, true);
    }

    public static boolean hasServerOrder(Context context){
        return !prefs(context).contains(hasServerOrderKey) || prefs(context).getBoolean(hasServerOrderKey, true);
    }

    public static boolean hasServerPayment(Context context){
        return !prefs(context).contains(hasServerPaymentKey) || prefs(context).getBoolean(hasServerPaymentKey, true);
    }

    public static boolean hasServerQuotation(Context context){
        return !prefs(context).contains(hasServerQuotationKey) || prefs(context).getBoolean(hasServerQuotationKey, true);
    }

    public static boolean hasServerVisit(Context context){
        return !prefs(context).contains(hasServerVisitKey) || prefs(context).getBoolean(hasServerVisitKey, true);
    }

    public static boolean isFirstSyncDone(Context context){
        // With no stored value this reports true, so the first sync counts as done until false is
        // written by setFirstSyncDone.
        return prefs(context).getBoolean(firstSyncDoneKey, true);
    }

    public static void setFirstSyncDone(Context context, boolean isFirstSync){
        editor(context).putBoolean(firstSyncDoneKey, isFirstSync).apply();
    }

    public static void setLastSyncTime(Context context, long time){
        Logger.logDebug("Setting up new time : "+time);
        // commit blocks until the new time is on disk before the method returns.
        editor(context).putLong(lastSyncTimeKey, time).commit();
    }

    public static void setResyncOrderHistory(Context context, boolean resyncOrderHistory){
        // Resync and has-server setters all commit synchronously and discard the boolean result.
        editor(context).putBoolean(resyncOrderHistoryKey, resyncOrderHistory).commit();
    }

    public static void setResyncPaymentHistory(Context context, boolean resyncPaymentHistory){
        editor(context).putBoolean(resyncPaymentHistoryKey, resyncPaymentHistory).commit();
    }

    public static void setResyncQuotationHistory(Context context, boolean resyncQuotationHistory){
        editor(context).putBoolean(resyncQuotationHistoryKey, resyncQuotationHistory).commit();
    }

    public static void setResyncVisitHistory(Context context, boolean resyncVisitHistory){
        editor(context).putBoolean(resyncVisitHistoryKey, resyncVisitHistory).commit();
    }

    public static void setHasServerVisit(Context context, boolean hasVisit){
        editor(context).putBoolean(hasServerVisitKey, hasVisit).commit();
    }

    public static void setHasServerQuotation(Context context, boolean hasQuotation){
        editor(context).putBoolean(hasServerQuotationKey, hasQuotation).commit();
    }

    public static void setHasServerExpense(Context context, boolean hasExpense){
        editor(context).putBoolean(hasServerExpenseKey, hasExpense).commit();
    }

    public static void setHasServerNews(Context context, boolean hasNews){
        editor(context).putBoolean(hasServerNewsKey, hasNews).commit();
    }

    public static void setHasServerOrder(Context context, boolean hasOrder){
        editor(context).putBoolean(hasServerOrderKey, hasOrder).commit();
    }

    public static void setHasServerPayment(Context context, boolean hasPayment){
        editor(context).putBoolean(hasServerPaymentKey, hasPayment).commit();
    }
}
