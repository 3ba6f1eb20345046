// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.common.api;

/** A failed call, carrying its status code. */
public class ApiException extends Exception {
    private final int statusCode;

    /**
     * The real constructor takes a Status object.
     */
    public ApiException(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
