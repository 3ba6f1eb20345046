/*
 * Keeps one CompanySettings object as a Gson JSON string under "company_setting".
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calbebex.sales.model.CompanySettings;

public class CompanySettingsPrefs {
    private static SharedPreferences prefs( Context context){
        return context.getSharedPreferences("company_setting_pref", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context){
        return prefs(context).edit();
    }

    public static CompanySettings getCompanySettings(Context context){
        // With nothing saved, the stored string is empty, and Gson's fromJson returns null for
        // empty input.
        return new Gson().fromJson(prefs(context).getString("company_setting", ""), CompanySettings.class);
    }

    public static boolean saveCompanySettings(Context context, CompanySettings settings){
        // Returns the result of commit, which is true when the write reached storage.
        return editor(context).putString("company_setting", new Gson().toJson(settings)).commit();
    }
}
