// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.common.api;

/** Names an API a GoogleApiClient is built with. */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
