// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.common;

/** The outcome of connecting to Play services; the stand-in only ever reports SUCCESS. */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
