/*
 * Records one staff tracking row through the app's content provider. Each row holds the time,
 * minutes since the previous entry, battery level, position, distance moved and a track status.
 * trackLocation chooses the route. A last location cached in TrackingPrefs that is under five
 * minutes old is saved directly by saveLocation. Otherwise platform GPS and network listeners are
 * started to refresh that cache, and FusedLocationTracker records the row. The status and callback
 * are instance state set by trackLocation, and the inserted row id goes back through
 * LocationCallback.
 */
package com.calbebex.sales.tracking;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.FusedLocationTracker;
import com.calbebex.sales.utils.Logger;

import fileutils.FileUtils;
import preferences.TrackingPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocationTracker {

    private Context context;

    private LocationListener gpsListener, networkListener;

    /**
     * Status written into the next row. It starts as the caller's value, and saveLocation may
     * replace it with regular or critical.
     */
    private String trackStatus;

    private LocationCallback callback;

    /**
     * Returns the minutes since the mitp value in the first row from staffDurationUri. It returns
     * 0 when there is no row, the value is empty or it fails to parse. Integer division truncates,
     * so a gap of 150,000 ms gives 2.
     */
    private int getDuration(Context context) {
        int i = 0;
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.staffDurationUri,
                null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            try {
                String mITP = cursor.getString(cursor.getColumnIndex("mitp"));
                if (!TextUtils.isEmpty(mITP)) {
                    SimpleDateFormat format = new SimpleDateFormat(DateHelper.apiDateTimeFormat, Locale.ENGLISH);
                    Date mitp = format.parse(mITP);
                    Date currentDate = new Date();
                    long diff = currentDate.getTime() - mitp.getTime();
                    i = (int) (diff / (60 * 1000));
                }
            } catch (ParseException e) {
                Logger.logError("getDuration : " + e.getLocalizedMessage());
            } finally {
                cursor.close();
            }
        }
        return i;
    }

    private void saveLocation(final Location currentLocation) {
        // A Handler built without arguments uses the calling thread's looper, so the runnable runs
        // on that thread after its current work returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stays 0.0 unless a previous row exists to measure from.
                double distance = 0.0; //meter
                ContentValues values = new ContentValues();
                values.putNull("id");
                values.put("date", DateHelper.currentApiDateTime());
                values.put("duration", getDuration(context));
                BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                values.put("battery_level", batLevel);
                // Only a non-zero fix is compared with the previous row from staffDistanceUri. A
                // null or zero fix is stored as 0,0 with distance 0, and the status is left as it
                // came in.
                if (currentLocation != null && currentLocation.getLongitude() != 0.0 && currentLocation.getLatitude() != 0.0) {
                    Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.staffDistanceUri,
                            null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        try {
                            double lat = cursor.getDouble(cursor.getColumnIndex("track_lat"));
                            double longi = cursor.getDouble(cursor.getColumnIndex("track_long"));
                            String mITP = cursor.getString(cursor.getColumnIndex("mitp"));
                            SimpleDateFormat format = new SimpleDateFormat(DateHelper.apiDateTimeFormat, Locale.ENGLISH);
                            Date mitp = format.parse(mITP);
                            Date currentDate = new Date();
                            long diff = currentDate.getTime() - mitp.getTime();
                            // Minutes since the previous row. A gap under a minute gives 0, which
                            // is raised to 1 so the allowed distance is never zero.
                            int duration = (int) (diff / (60 * 1000));
                            if (duration == 0) {
                                duration = 1;// For Avoiding 0/60 Minutes
                            }

                            Location location = new Location("");
                            location.setLatitude(lat);
                            location.setLongitude(longi);

                            // The limit is 7,000 m per elapsed minute. After 15 minutes, a move
                            // under 105,000 m stays regular, and one at or above it becomes
                            // critical.
                            int maxDistance = duration * 7000;
                            distance = currentLocation.distanceTo(location);

                            Logger.logError("Maximum : " + maxDistance + ", Current : " + distance);

                            // A switch-off status is kept as it is; any other status is replaced
                            // by the distance result.
                            if (!trackStatus.equals(FileUtils.switchOff)) {
                                if (distance < maxDistance) {
                                    trackStatus = FileUtils.regular;
                                } else {
                                    trackStatus = FileUtils.critical;
                                }
                            }
                        } catch (ParseException e) {
                            // An mitp value that cannot be parsed marks the row critical, even for
                            // a switch-off entry.
                            trackStatus = FileUtils.critical;
                            Logger.logError("Parse Exception : " + e.getLocalizedMessage());
                        } finally {
                            cursor.close();
                        }
                    }
                    values.put("track_lat", currentLocation.getLatitude());
                    values.put("track_long", currentLocation.getLongitude());
                    values.put("distance", distance);
                } else {
                    values.put("track_lat", 0.0);
                    values.put("track_long", 0.0);
                    values.put("distance", 0);
                }
                values.put("track_status", trackStatus);
                // parseId reads the new row's id from the Uri that insert returns, and that id is
                // passed to the callback.
                long insertedId = ContentUris.parseId(context.getContentResolver().insert(CALBEBEXContentProvider.staffTrackUri, values));
                callback.onInserted(insertedId);
            }
        });
    }

    /**
     * Re-registers both listeners; removing them first keeps repeated calls from stacking
     * registrations. With neither fine nor coarse permission it does nothing. GPS needs fine
     * permission and asks for fixes at least 5 s and 1 m apart. The network provider asks for
     * fixes at least 50 s apart.
     */
    private void startLocationUpdates(Context context) {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager.removeUpdates(gpsListener);
        mLocationManager.removeUpdates(networkListener);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 5_000, 1, gpsListener);
        }
        mLocationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 50_000, 1, networkListener);
    }

    /**
     * Only prepares the listeners; no updates start until trackLocation calls
     * startLocationUpdates. trackStatus starts empty.
     */
    LocationTracker(Context context) {
        this.context = context;
        trackStatus = "";
        gpsListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Zero coordinates count as no fix. Every valid GPS fix overwrites the cached last
                // location.
                if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    TrackingPrefs.saveLastLocation(LocationTracker.this.context, location.getLatitude(), location.getLongitude(),
                            location.getTime());
                    Logger.logError("LocationTracker : GPS Provider");
                    Logger.logError("LocationTracker, " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(new java.util.Date(location.getTime())));
                    Logger.logError("LocationTracker, " + "Lat : " + location.getLatitude() + ", Lng : " + location.getLongitude());
                    Logger.logError("LocationTracker, Accuracy : " + location.getAccuracy());
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
        networkListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    Location lastKnownLocation = TrackingPrefs.getLastLocation(LocationTracker.this.context);
                    // For example, a cached fix taken 8,000 ms ago is kept, while one taken 12,000
                    // ms ago is replaced by this network fix.
                    if (System.currentTimeMillis() - lastKnownLocation.getTime() > 10_000L) { // for avoiding multiple save in too quick intervals
                        TrackingPrefs.saveLastLocation(LocationTracker.this.context, location.getLatitude(), location.getLongitude(),
                                location.getTime());
                    }
                    // Called when a new location is found by the network location provider.
                    Logger.logError("LocationTracker : Network Provider");
                    Logger.logError("LocationTracker, " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(new java.util.Date(location.getTime())));
                    Logger.logError("LocationTracker, " + "Lat : " + location.getLatitude() + ", Lng : " + location.getLongitude());
                    Logger.logError("LocationTracker, Accuracy : " + location.getAccuracy());
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
    }

    /**
     * minIntervalMs * 5 is 300,000 ms, so a cached fix taken 4 minutes ago is saved at once, while
     * one taken 6 minutes ago starts fresh updates. In that second case this class does not call
     * saveLocation. The fused tracker saves the row, and its id is forwarded to callback.
     */
    void trackLocation(final Context context, String trackStatus, final LocationCallback callback) {
        this.callback = callback;
        this.trackStatus = trackStatus;
        Location lastKnownLocation = TrackingPrefs.getLastLocation(context);
        if (System.currentTimeMillis() - lastKnownLocation.getTime() < minIntervalMs * 5) {
            saveLocation(lastKnownLocation);
        } else {
            startLocationUpdates(context);
            FusedLocationTracker fusedLocationTracker = new FusedLocationTracker(context);
            fusedLocationTracker.startTrackingWithStatus(trackStatus, new FusedLocationTracker.OnRecordSavedListener() {
                @Override
                public void onRecordSaved(long insertedId) {
                    callback.onInserted(insertedId);
                }
            });
        }
    }

    /**
     * One minute in milliseconds. As an instance field it is set during construction, before
     * trackLocation can read it, even though it is declared below that method.
     */
    private final int minIntervalMs = 60 * 1000;

    /**
     * Receives the id of the tracking row once it is inserted.
     */
    public interface LocationCallback {
        void onInserted(long insertedId);
    }
}
