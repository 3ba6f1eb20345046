/*
 * Persists a separate filter in "MY_FILTER_PREF": period, status and type as ints, a date range as
 * strings, and two flags, is_saved and filter_inserted. Getters return fixed defaults for absent
 * keys and setters write with apply. clearFilter removes everything with a blocking commit. Some
 * key names match FilterPrefs, but they live in a different file, so the two never overlap.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbebex.sales.utils.Logger;

public class MyFilterPrefs {
    private static SharedPreferences prefs( Context context){
        return context.getSharedPreferences("MY_FILTER_PREF", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context){
        return context.getSharedPreferences("MY_FILTER_PREF", Context.MODE_PRIVATE).edit();
    }

    public static void clearFilter(Context context){
        SharedPreferences.Editor editor = editor(context);
        editor.clear();
        editor.commit();
        Logger.logDebug("My Filter Cleared..");
    }

    public static int getFilterPeriod(Context context){
        // An absent period or status reads as 0.
        return prefs(context).contains("filter_period")?prefs(context).getInt("filter_period", 0):0;
    }

    public static int getFilterStatus(Context context){
        return prefs(context).contains("filter_status")?prefs(context).getInt("filter_status", 0):0;
    }

    public static int getFilterType(Context context){
        // An absent type reads as -1 rather than 0, so a stored 0 can be told apart from no value.
        return prefs(context).contains("filter_type")?prefs(context).getInt("filter_type", -1):-1;
    }

    public static String getFilterFromDate(Context context){
        return prefs(context).contains("filter_from_date")?prefs(context).getString("filter_from_date", ""):"";
    }

    public static String getFilterToDate(Context context){
        return prefs(context).contains("filter_to_date")?prefs(context).getString("filter_to_date", ""):"";
    }

    public static boolean isFilterSaved(Context context){
        // Flags are false unless the key exists and holds true.
        return prefs(context).contains("is_saved") && prefs(context).getBoolean("is_saved", false);
    }

    public static boolean isFilterInserted(Context context){
        return prefs(context).contains("filter_inserted") && prefs(context).getBoolean("filter_inserted", false);
    }

    public static void setFilterPeriod(Context context, int period){
        editor(context).putInt("filter_period", period).apply();
    }

    public static void setFilterStatus(Context context, int status){
        editor(context).putInt("filter_status", status).apply();
    }

    public static void setFilterType(Context context, int type){
        editor(context).putInt("filter_type", type).apply();
    }

    /**
     * Writes the "is_saved" key that isFilterSaved reads, logging the new value first.
     */
    public static void setFilterChanged(Context context, boolean isSaved){
        Logger.logDebug("PREF_FILTER_IS_CHANGED : "+isSaved);
        editor(context).putBoolean("is_saved", isSaved).apply();
    }

    public static void setFilterInserted(Context context, boolean isInserted){
        Logger.logDebug("FILTER_IS_INSERTED_DATE : "+isInserted);
        // Writes the "filter_inserted" flag that isFilterInserted reads.
        editor(context).putBoolean("filter_inserted", isInserted).apply();
    }

    public static void setFilterFromDate(Context context, String from_date){
        editor(context).putString("filter_from_date", from_date).apply();
    }

    public static void setFilterToDate(Context context, String to_date){
        editor(context).putString("filter_to_date", to_date).apply();
    }
}
