/*
 * Keeps a username, a password and an is_check flag in "remember_user". saveCredentials writes all
 * three in one commit and clearRememberUser erases them.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class RememberUserPrefs {
    private static SharedPreferences prefs( Context context){
        return context.getSharedPreferences("remember_user", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor( Context context){
        return context.getSharedPreferences("remember_user", Context.MODE_APPEND).edit();
    }

    public static String getUsername(Context context){
        // Returns an empty string when nothing was saved; isRemembered is then false.
        return prefs(context).getString("username", "");
    }

    public static String getPassword(Context context){
        return prefs(context).getString("password", "");
    }

    public static boolean isRemembered(Context context){
        return prefs(context).getBoolean("is_check", false);
    }

    public static boolean saveCredentials(Context context, String username, String password, boolean save){
        SharedPreferences.Editor editor = editor(context);
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putBoolean("is_check", save);
        // Returns commit's result, which is true when all three values were written together.
        return editor.commit();
    }

    public static void clearRememberUser(Context context){
        SharedPreferences.Editor editor = editor(context);
        editor.clear();
        editor.commit();
    }
}
