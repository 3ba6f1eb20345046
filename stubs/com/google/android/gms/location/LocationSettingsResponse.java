// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.location;

/** The success of SettingsClient.checkLocationSettings. */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
