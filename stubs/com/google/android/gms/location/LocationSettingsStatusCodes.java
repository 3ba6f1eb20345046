// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    /** Location is off; the failure is a ResolvableApiException that opens the settings. */
    public static final int RESOLUTION_REQUIRED = 6;

    private LocationSettingsStatusCodes() {
    }
}
