// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixes come from LocationManager. A request listens to the providers its priority names: high
 * accuracy GPS and network, no power the passive provider, any other priority network. Requests
 * are kept per callback across clients, as the app asks a new client to remove them.
 */
public class FusedLocationProviderClient {
    private static final Map<LocationCallback, Registration> registrations = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Replaces any earlier request of this callback. Results are delivered on the looper, or on
     * the calling thread's (else the main) looper when it is null.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback,
                                             Looper looper) {
        removeLocationUpdates(callback);
        if (looper == null)
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();

        LocationManager lm = locationManager();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Each fix arrives as its own one-location result, where the real client can batch
                // several fixes into one LocationResult.
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        Runnable expiry = null;
        Handler handler = new Handler(looper);
        try {
            // Only the request's interval and priority are used here, with a minimum distance of
            // 0, while the real client also honours the fastest interval, smallest displacement
            // and number of updates.
            for (String provider : providers(request.priority)) {
                if (lm.getAllProviders().contains(provider))
                    lm.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
            }
        } catch (SecurityException e) {
            lm.removeUpdates(listener);
            return Tasks.forException(e);
        }
        if (request.expirationDuration != Long.MAX_VALUE) {
            expiry = new Runnable() {
                @Override
                public void run() {
                    removeLocationUpdates(callback);
                }
            };
            handler.postDelayed(expiry, request.expirationDuration);
        }
        synchronized (registrations) {
            registrations.put(callback, new Registration(lm, listener, handler, expiry));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration;
        synchronized (registrations) {
            registration = registrations.remove(callback);
        }
        if (registration != null) {
            registration.locationManager.removeUpdates(registration.listener);
            if (registration.expiry != null) registration.handler.removeCallbacks(registration.expiry);
        }
        return Tasks.forResult(null);
    }

    /** The newest of LocationManager's last known fixes, or null when it has none. */
    public Task<Location> getLastLocation() {
        LocationManager lm = locationManager();
        Location best = null;
        try {
            for (String provider : lm.getAllProviders()) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(best);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> providers(int priority) {
        List<String> providers = new ArrayList<>();
        if (priority == LocationRequest.PRIORITY_NO_POWER) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY)
                providers.add(LocationManager.GPS_PROVIDER);
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private static final class Registration {
        final LocationManager locationManager;
        final LocationListener listener;
        final Handler handler;
        final Runnable expiry;

        Registration(LocationManager locationManager, LocationListener listener, Handler handler,
                     Runnable expiry) {
            this.locationManager = locationManager;
            this.listener = listener;
            this.handler = handler;
            this.expiry = expiry;
        }
    }
}
