// Stand-in for Google Play services' client API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.location;

/** SettingsClient only asks whether any provider is on, so the requests added are not kept. */
public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        /**
         * Ignored here, unlike Play services, where this flag shapes the settings dialog.
         */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
