/*
 * Obtains one location fix from the fused location provider and either hands it to a listener or
 * saves it as a tracking row. The row holds the distance, battery level, minutes since check-in
 * and a status string. startTracking selects listener mode and startTrackingWithStatus selects
 * record mode; both build a fresh GoogleApiClient and LocationRequest. onConnected then requests
 * updates and posts a 20-second timeout. The first onLocationResult removes updates and delivers
 * or saves the fix. If no fix arrives, the timeout reports unavailability or saves a row without
 * coordinates. The mode flags, status and callback are instance state overwritten by each start
 * call.
 */
package com.calbebex.sales.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calbebex.sales.database.CALBEBEXContentProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fileutils.FileUtils;

public class FusedLocationTracker extends LocationCallback implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private Context context;
    private final int timeoutMillis = 60000;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    /**
     * Starts empty and is set by the caller. Later steps change it to gpsOff, critical or regular,
     * and most of them leave a switchOff value untouched.
     */
    private String trackStatus = "";

    /**
     * Set by startTrackingWithStatus. It is cleared after one saved record or on connection
     * suspension or failure. While it is null, saveTrackingRecord only logs an error.
     */
    private OnRecordSavedListener callback;
    /**
     * True means the result is stored through saveTrackingRecord; false means it goes to
     * locationListener.
     */
    private boolean callbackMode;
    private OnLocationListener locationListener;
    /**
     * Set in onConnected once updates are requested; the timeout reads it and then resets it.
     */
    private boolean requestingUpdates;
    /**
     * Set by onLocationResult so that the timeout does not also report a missing fix.
     */
    private boolean receivedLocation;

    /**
     * Runs 20 seconds after updates are requested, stops them, and reports or records a missing
     * fix for the current mode.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.logError("Location Time Over");
            removeLocationUpdates();

            // If updates were requested and no fix came, record mode saves a row with no
            // coordinates marked critical, unless the status is switchOff. Listener mode is told
            // the location is unavailable instead.
            if (requestingUpdates && !receivedLocation) {
                if (callbackMode) {
                    if (!trackStatus.equals(FileUtils.switchOff))
                        trackStatus = FileUtils.critical;

                    saveTrackingRecord(null);
                } else {
                    locationListener.onLocationUnavailable();
                }
            } else if (!callbackMode && !receivedLocation) {
                locationListener.onLocationUnavailable();
            }

            // Resetting both flags lets the next tracking session start from a clean state.
            receivedLocation = false;
            requestingUpdates = false;
        }
    };

    /**
     * Asks LocationManager whether the GPS provider is switched on. The answer is about the
     * setting, not about whether a fix exists.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService
                (Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static boolean isNetworkEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService
                (Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * When Play Services is available, checks the device settings against a high-accuracy request.
     * Success does nothing. A resolvable failure opens the system prompt. Any other failure, or
     * missing Play Services, falls back to AppUtils.showLocationSettingsDialog.
     */
    public static void checkLocationSettings(Activity activity) {
        // Check for Google Play Services
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            final LocationSettingsRequest locationSettingsRequest = builder.build();
            builder.setAlwaysShow(true);

            SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse response) {
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception ex) {
                            int statusCode = ((ApiException) ex).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) ex;
                                        // The activity receives the user's choice in
                                        // onActivityResult with request code 100.
                                        rae.startResolutionForResult(activity, 100);
                                    } catch (IntentSender.SendIntentException e) {
                                        // If the system prompt cannot be started, the app's own
                                        // settings dialog is shown instead.
                                        AppUtils.showLocationSettingsDialog(activity);
                                    }
                                }
                                break;
                                default: {
                                    AppUtils.showLocationSettingsDialog(activity);
                                }
                                break;
                            }
                        }
                    });
        } else AppUtils.showLocationSettingsDialog(activity);
    }

    /**
     * Unregisters this callback, which ends the update stream; it is called after the first fix
     * and on timeout.
     */
    private void removeLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(this);
    }

    /**
     * Creates a new client on every start call. It also rebuilds the request, so the priority
     * matches the providers that are on at that moment.
     */
    private synchronized void connectClient() {
        Logger.logInfo("FusedLocationTrackerBuilding GoogleApiClient");

        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        buildLocationRequest();
    }

    /**
     * True if either the network or the GPS provider is enabled.
     */
    public static boolean isLocationAvailable(Context context) {
        return isNetworkEnabled(context) || isGpsEnabled(context);
    }

    /**
     * Updates are requested every second, no faster than every 500 ms. They expire after 20
     * seconds, the same delay as the timeout posted in onConnected.
     */
    private void buildLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setInterval(1000);
        locationRequest.setPriority(getPriority());
        locationRequest.setExpirationDuration(20000L);
    }

    /**
     * Minutes since the time-in stored in the first row's "mitp" column. The result is 0 when the
     * cursor is null or empty, the value is empty, or parsing fails. A time-in 90 minutes ago
     * gives 90.
     */
    private int getDurationMinutes(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CALBEBEXContentProvider.staffDurationUri, null,
                null, null, null);

        int duration = 0;
        if (cursor != null && cursor.moveToNext()) {
            try {
                String timeIn = cursor.getString(cursor.getColumnIndex("mitp"));

                if (!TextUtils.isEmpty(timeIn)) {
                    Date inDate = new SimpleDateFormat(DateHelper.apiDateTimeFormat,
                            Locale.ENGLISH).parse(timeIn);
                    Date currentDate = new Date();

                    long diff = currentDate.getTime() - inDate.getTime();

                    // Integer division truncates, so 150 seconds gives 2 minutes.
                    duration = (int) (diff / (1000 * 60));
                }
            } catch (ParseException e) {
                Logger.logError("getDuration : " + e.getLocalizedMessage());
            } finally {
                cursor.close();
            }
        }

        return duration;
    }

    /**
     * GPS on gives high accuracy, otherwise network on gives balanced power, and with neither the
     * request takes only passive fixes.
     */
    private int getPriority() {
        if (isGpsEnabled(context)) return LocationRequest.PRIORITY_HIGH_ACCURACY;
        else if (isNetworkEnabled(context)) return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        else return LocationRequest.PRIORITY_NO_POWER;
    }

    /**
     * Builds and inserts one staff track row, then reports its id to the callback. A null location
     * still produces a row, with zero coordinates.
     */
    private void saveTrackingRecord(final Location trackedLocation) {
        if (callback == null) {
            Logger.logError("FusedLocationTracker callback null...");
        } else {
            // The Handler belongs to the calling thread's looper. The insert is queued and runs
            // after the current call returns, not inline.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ContentValues values = new ContentValues();
                    values.putNull("id");
                    values.put("date", DateHelper.currentApiDateTime());
                    values.put("duration", getDurationMinutes(context));

                    // Battery Level
                    BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                    // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage.
                    int batLevel = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                    values.put("battery_level", batLevel);

                    // A null fix, or either coordinate exactly 0.0, is treated as no position.
                    // Zeros are stored and the distance is 0.
                    if (trackedLocation == null || trackedLocation.getLongitude() == 0.0 ||
                            trackedLocation.getLatitude() == 0.0) {
                        values.put("track_lat", 0.0);
                        values.put("track_long", 0.0);
                        values.put("distance", 0);
                    } else {
                        // Compare with the last saved location: a distance of 7 km or more
                        // per elapsed minute is flagged as Critical.
                        ContentResolver resolver = context.getContentResolver();
                        // The first row of staffDistanceUri supplies the previous position and its
                        // time. Without a row, the distance stays 0 and the status is not changed
                        // here.
                        Cursor cursor = resolver.query(CALBEBEXContentProvider.staffDistanceUri, null,
                                null, null, null);

                        double distance = 0;
                        if (cursor != null && cursor.moveToFirst()) {
                            try {
                                double previousLatitude = cursor
                                        .getDouble(cursor.getColumnIndex("track_lat"));
                                double previousLongitude = cursor
                                        .getDouble(cursor.getColumnIndex("track_long"));

                                String lastLoc = cursor
                                        .getString(cursor.getColumnIndex("mitp"));
                                Date lastLocDate = new SimpleDateFormat(DateHelper.apiDateTimeFormat,
                                        Locale.ENGLISH).parse(lastLoc);
                                Date currentDate = new Date();

                                long diff = currentDate.getTime() - lastLocDate.getTime();
                                int minutes = (int) (diff / (1000 * 60));
                                // A floor of one minute keeps a fix taken within the same minute
                                // at a 7000 m allowance instead of zero.
                                if (minutes == 0) minutes = 1;
                                Location previousLocation = new Location("");
                                previousLocation.setLatitude(previousLatitude);
                                previousLocation.setLongitude(previousLongitude);

                                // distanceTo returns metres. After 3 minutes the limit is 21000 m,
                                // so a 25000 m move is critical and a 5000 m move is regular.
                                int maximum = minutes * 7000;
                                distance = trackedLocation.distanceTo(previousLocation);
                                if (!trackStatus.equals(FileUtils.switchOff))
                                    trackStatus = distance < maximum ? FileUtils.regular :
                                            FileUtils.critical;

                                Logger.logError("Maximum : " + maximum + ", Current : " + distance);
                            } catch (ParseException e) {
                                // An unreadable previous time marks the row critical even when the
                                // status was switchOff.
                                trackStatus = FileUtils.critical;
                                Logger.logError("Parse Exception : " + e.getLocalizedMessage());
                            } finally {
                                cursor.close();
                            }
                        }

                        values.put("track_lat", trackedLocation.getLatitude());
                        values.put("track_long", trackedLocation.getLongitude());
                        values.put("distance", distance);
                    }

                    // The status is written as it stands after the steps above, including the
                    // caller's value when nothing changed it.
                    values.put("track_status", trackStatus);

                    ContentResolver resolver = context.getContentResolver();
                    Uri uri = resolver.insert(CALBEBEXContentProvider.staffTrackUri, values);
                    // return newly added record id
                    long recordId = ContentUris.parseId(uri);

                    callback.onRecordSaved(recordId);
                    // Clearing the callback means each start call reports exactly one record; any
                    // later save only logs an error.
                    callback = null;
                }
            });
        }
    }

    /**
     * The context is kept for the location client, the content resolver and the system services
     * used throughout.
     */
    public FusedLocationTracker(Context context) {
        this.context = context;
    }

    /**
     * Listener mode. If neither provider is enabled, the listener hears about it at once and the
     * client is built but never connected.
     */
    public void startTracking(OnLocationListener locationListener) {
        this.locationListener = locationListener;
        callbackMode = false;

        connectClient();

        if (isLocationAvailable(context)) apiClient.connect();
        else this.locationListener.onLocationUnavailable();
    }

    /**
     * Record mode. If neither provider is enabled, no connection is made and a row without
     * coordinates is saved straight away.
     */
    public void startTrackingWithStatus(String trackStatus,
                                        OnRecordSavedListener callback) {
        this.callback = callback;
        callbackMode = true;
        // A null or empty status becomes "", so the later equals checks never see null.
        this.trackStatus = TextUtils.isEmpty(trackStatus) ? "" : trackStatus;

        connectClient();

        if (isLocationAvailable(context)) {
            apiClient.connect();
        } else {
            // switchOff is kept; any other status becomes gpsOff to mark that location providers
            // were off.
            if (!this.trackStatus.equals(FileUtils.switchOff))
                this.trackStatus = FileUtils.gpsOff;

            saveTrackingRecord(null);
        }
    }

    /**
     * Only delegates; availability changes do not affect the flow.
     */
    @Override
    public void onLocationAvailability(LocationAvailability availability) {
        super.onLocationAvailability(availability);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // Only the first fix is used. Updates are removed before handling it so no second result
        // arrives.
        removeLocationUpdates();

        receivedLocation = true;
        Location location = locationResult.getLastLocation();

        if (callbackMode) {
            if (!trackStatus.equals(FileUtils.switchOff)) {
                // Unless the status is switchOff, a usable fix sets regular and a missing or
                // zero-coordinate fix sets critical. saveTrackingRecord may still change it after
                // comparing distance.
                if (location == null || location.getLatitude() == 0.0 ||
                        location.getLongitude() == 0.0)
                    trackStatus = FileUtils.critical;
                else trackStatus = FileUtils.regular;
            }

            saveTrackingRecord(location);
        } else locationListener.onLocation(location);
    }

    /**
     * Dropping the callback makes any later save in this session only log an error.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Logger.logError("onConnectionSuspended()");
        callback = null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Either fine or coarse permission is enough. With neither, the method returns without
        // requesting updates or posting the timeout.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest
                .permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(locationRequest, this, null);
        requestingUpdates = true;

        // The timeout matches the request's 20-second expiration. It decides what happens when no
        // fix was received.
        new Handler().postDelayed(timeoutRunnable, 20000L);
    }

    /**
     * As with suspension, the callback is cleared, so a later save in this session does not reach
     * it.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.logError("onConnectionFailed");
        callback = null;
    }

    /**
     * Receives the row id of the inserted tracking record.
     */
    public interface OnRecordSavedListener {
        void onRecordSaved(long recordId);
    }

    /**
     * onLocation gets the fix, which may be null. onLocationUnavailable is called when no
     * providers are on or the timeout passes without a fix.
     */
    public interface OnLocationListener {
        void onLocation(Location location);

        void onLocationUnavailable();
    }
}
