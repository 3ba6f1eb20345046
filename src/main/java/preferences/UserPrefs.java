/*
 * Holds a profile as a JSON string and an fcm id in "USER_PREF". getProfile parses the JSON with
 * Gson, and the email, name and staff id getters read from that parsed profile. They fall back to
 * "", "" and 0 when no profile is stored.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calbebex.sales.model.login.Profile;

public class UserPrefs {
    public static String prefsName = "USER_PREF";
    public static String profileKey = "profile";
    public static String fcmIdKey = "fcm_id";
    public static SharedPreferences prefs(Context context){
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editor(Context context){
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
    }

    public static String getFcmId(Context context){
        // Returns null, not an empty string, when no id was saved.
        return prefs(context).getString(fcmIdKey,null);
    }

    public static Profile getProfile(Context context){
        Profile profile = null;
        // Without the key this returns null. With it, every call parses the JSON again, so each
        // getter below triggers its own parse.
        if(prefs(context).contains(profileKey)){
            Gson gson = new Gson();
            profile = gson.fromJson(prefs(context).getString(profileKey, ""), Profile.class);
        }
        return profile;
    }

    public static String getUserEmail(Context context){
        String email = "";
        Profile profile = getProfile(context);
        if(profile != null){
            email = profile.getEmail();
        }
        return email;
    }

    public static String getUserName(Context context){
        String name = "";
        Profile profile = getProfile(context);
        if(profile != null){
            name = profile.getName();
        }
        return name;
    }

    public static int getStaffId(Context context){
        int staff_id = 0;
        Profile profile = getProfile(context);
        if(profile != null){
            staff_id = profile.getStaff_id();
        }
        return staff_id;
    }

    public static boolean saveProfileJson(Context context, String profileJson){
        SharedPreferences.Editor editor = editor(context);
        editor.putString(profileKey,profileJson);
        // Stores the string unchecked and returns commit's result. Malformed JSON fails only
        // later, when getProfile parses it and Gson throws.
        return editor.commit();
    }

    public static boolean saveFcmId(Context context, String fcmId){
        SharedPreferences.Editor editor = editor(context);
        editor.putString(fcmIdKey,fcmId);
        return editor.commit();
    }
}
