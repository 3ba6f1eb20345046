/*
 * Resets the shared "PREFERENCE_FOR_ALL" file. clearSalesPrefs wipes every key and then seeds four
 * list keys with the empty JSON array "[]".
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbebex.sales.utils.Logger;

import org.json.JSONArray;

public class SalesPrefs {
    public static String prefsName = "PREFERENCE_FOR_ALL";
    public static SharedPreferences.Editor editor( Context context){
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
    }

    public static void clearSalesPrefs(Context context){
        SharedPreferences.Editor editor = editor(context);
        // Within one editor, clear takes effect before the puts when committed, whatever the call
        // order, so the four keys survive the wipe.
        editor.clear();
        editor.putString("order_products", new JSONArray().toString());
        editor.putString("single_attributes", new JSONArray().toString());
        editor.putString("multiple_attributes", new JSONArray().toString());
        editor.putString("multi_select_attributes", new JSONArray().toString());
        editor.commit();
        Logger.logDebug("Sales Preference Cleared...");
    }
}
