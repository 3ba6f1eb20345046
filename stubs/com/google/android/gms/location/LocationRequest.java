// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.location;

/**
 * What FusedLocationProviderClient asks LocationManager for: the priority picks the providers,
 * the interval is their minimum time between fixes, and the expiration duration ends the request.
 * The fastest interval is kept but LocationManager has no use for it.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_NO_POWER = 105;

    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    long interval;
    long fastestInterval;
    long expirationDuration = Long.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Any value is kept here, unlike Play services, where an unknown priority throws
     * IllegalArgumentException.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        expirationDuration = millis;
        return this;
    }
}
