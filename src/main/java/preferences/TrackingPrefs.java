/*
 * Stores the last known latitude, longitude and fix time in "continuous_tracking" and rebuilds
 * them into a Location on read.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

public class TrackingPrefs {
    public static SharedPreferences prefs(Context context){
        return context.getSharedPreferences("continuous_tracking", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor(Context context){
        return context.getSharedPreferences("continuous_tracking", Context.MODE_PRIVATE).edit();
    }

    public static void saveLastLocation(Context context, double last_latitude, double last_longitude, long lastLocationTime){
        // Coordinates are stored as strings via String.valueOf because SharedPreferences has no
        // double type. All three values go in one commit.
        editor(context).putString("last_latitude", String.valueOf(last_latitude))
                .putString("last_longitude", String.valueOf(last_longitude))
                .putLong("last_location_time", lastLocationTime).commit();
    }

    public static Location getLastLocation(Context context){
        SharedPreferences prefs = prefs(context);
        // The rebuilt Location gets an empty provider name.
        Location lastLocation = new Location("");
        // With nothing saved, latitude, longitude and time fall back to 0.0, 0.0 and 0, so the
        // result is never null. A stored non-numeric string makes parseDouble throw
        // NumberFormatException.
        lastLocation.setLatitude(Double.parseDouble(prefs.getString("last_latitude", "0.0")));
        lastLocation.setLongitude(Double.parseDouble(prefs.getString("last_longitude", "0.0")));
        lastLocation.setTime(prefs.getLong("last_location_time", 0));
        return lastLocation;
    }

    public static void clearTracking(Context context){
        SharedPreferences.Editor editor = editor(context);
        editor.clear();
        editor.commit();
    }
}
