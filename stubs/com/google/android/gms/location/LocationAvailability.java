// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.location;

/** Passed to LocationCallback.onLocationAvailability, which the stand-in never calls. */
public final class LocationAvailability {
    private LocationAvailability() {
    }
}
