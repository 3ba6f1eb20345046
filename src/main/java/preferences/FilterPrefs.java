/*
 * Persists filter choices in "FILTER_PREF": a date range, price bounds as strings, a sales type, a
 * saved flag and item selections grouped by data id. Selections are kept as one JSON array string.
 * saveItemSelections turns a SparseArray of ItemSelection into objects shaped like
 * {"data_id":n,"item_id":[...]}, and getItemSelections parses them back, rebuilding each id set as
 * a SparseIntArray whose keys equal their values. Setters use apply, while clearFilter commits
 * synchronously.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.calbebex.sales.utils.Logger;

import model.ItemSelection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterPrefs {
    private static String prefName = "FILTER_PREF";

    private static SharedPreferences prefs( Context context){
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context){
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
    }

    public static void clearFilter(Context context){
        SharedPreferences.Editor editor = editor(context);
        editor.clear();
        editor.commit();
        Logger.logDebug("Filter Cleared..");
    }

    public static String getFromDate(Context context){
        // Both the contains check and the getString default give "" when the key is missing.
        return prefs(context).contains("filter_from_date")?prefs(context).getString("filter_from_date", ""):"";
    }

    public static String getToDate(Context context){
        return prefs(context).contains("filter_to_date")?prefs(context).getString("filter_to_date", ""):"";
    }

    public static String getMinPrice(Context context){
        // A missing price reads as the string "0", not as an empty string.
        return prefs(context).contains("min_price")?prefs(context).getString("min_price", "0"):"0";
    }

    public static void setMinPrice(Context context, String amount){
        editor(context).putString("min_price", amount).apply();
    }
    public static String getMaxPrice(Context context){
        return prefs(context).contains("max_price")?prefs(context).getString("max_price", "0"):"0";
    }

    public static void setMaxPrice(Context context, String amount){
        editor(context).putString("max_price", amount).apply();
    }

    public static String getSalesType(Context context){
        return prefs(context).contains("sales_type")?prefs(context).getString("sales_type", ""):"";
    }

    public static void setSalesType(Context context, String type){
        editor(context).putString("sales_type", type).apply();
    }

    public static JSONArray getAttributesJson(Context context){
        JSONArray array;
        try {
            // With no stored array getString returns "", which JSONArray rejects, so the catch
            // yields an empty array. Malformed stored text ends up the same way.
            array = new JSONArray(prefs(context).getString("filter_attributes", ""));
        } catch (JSONException je){
            array = new JSONArray();
        }
        return array;
    }

    public static void setFromDate(Context context, String from_date){
        editor(context).putString("filter_from_date", from_date).apply();
    }

    public static void setToDate(Context context, String to_date){
        editor(context).putString("filter_to_date", to_date).apply();
    }

    public static boolean isSaved(Context context){
        // True only when the key exists and holds true.
        return prefs(context).contains("is_saved") && prefs(context).getBoolean("is_saved", false);
    }

    public static SparseArray getItemSelections(Context context){

        SparseArray dataArray = new SparseArray();
        SparseIntArray itemIdsSparseArray;
        JSONArray array = getAttributesJson(context);

        int length = array.length();
        for (int i = 0; i < length; i++) {
            try {
                // A fresh array is made per entry so that each ItemSelection owns its own ids.
                itemIdsSparseArray = new SparseIntArray();
                JSONObject object = array.getJSONObject(i);
                // A missing or wrongly typed field throws JSONException, which skips only this
                // entry; the loop continues with the next one.
                JSONArray itemIds = object.getJSONArray("item_id");
                int dataId = object.getInt("data_id");
                int itemLength = itemIds.length();
                for (int j = 0; j < itemLength; j++) {
                    int itemId = itemIds.getInt(j);
                    // Each id is stored as both key and value, so the array acts as a set and a
                    // repeated id collapses to one entry.
                    itemIdsSparseArray.put(itemId, itemId);
                }
                // A later entry with the same data_id replaces an earlier one.
                dataArray.put(dataId, new ItemSelection(dataId, itemIdsSparseArray));
            } catch (JSONException je){
                Logger.logError("Error getExpenseArray: "+je.getLocalizedMessage());
            }
        }
        Logger.logError("Getting Saved Array Length...: "+dataArray.size());
        return dataArray;
    }

    public static void saveItemSelections(Context context, SparseArray dataArray) {
        JSONObject object;
        JSONArray itemIds;
        JSONArray array = new JSONArray();

        int dataArrayLength = dataArray.size();
        for (int i = 0; i < dataArrayLength; i++) {
            try {
                object = new JSONObject();
                int key = dataArray.keyAt(i);
                Logger.logDebug("===> dataArray.keyAt("+i+") : "+key);
                // Every value must be an ItemSelection. Any other type throws ClassCastException,
                // which the JSONException catch does not handle.
                SparseIntArray selectedItemIds = ((ItemSelection) dataArray.get(key)).getItemIds();
                int itemLength = selectedItemIds.size();
                itemIds = new JSONArray();
                for (int j = 0; j < itemLength; j++) {
                    // keyAt walks the ids in ascending order, and because keys equal values,
                    // get(itemId) yields the id itself. For example, ids added as 7 then 3 are
                    // written as [3,7].
                    int itemId = selectedItemIds.keyAt(j);
                    itemIds.put(selectedItemIds.get(itemId));
                }
                // For example, data id 2 with ids 3 and 7 becomes {"data_id":2,"item_id":[3,7]}.
                object.put("data_id", key);
                object.put("item_id", itemIds);
                array.put(object);
            } catch (JSONException je){
                Logger.logDebug("Error in converting json : "+je.getLocalizedMessage());
            }
        }
        Logger.logDebug("Saved Array : " + array);
        // Replaces the whole stored array, so any selection missing from dataArray is dropped.
        editor(context).putString("filter_attributes", array.toString()).apply();
    }

    public static void setSaved(Context context, boolean isSaved){
        Logger.logDebug("PREF_FILTER_IS_CHANGED : "+isSaved);
        editor(context).putBoolean("is_saved", isSaved).apply();
    }
}
