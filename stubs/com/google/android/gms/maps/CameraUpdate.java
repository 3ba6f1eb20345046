// Stand-in for Google Play services' maps API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A camera move: to a whole position, or to a new target keeping the zoom. */
public final class CameraUpdate {
    final CameraPosition position;
    final LatLng target;

    CameraUpdate(CameraPosition position, LatLng target) {
        this.position = position;
        this.target = target;
    }

    CameraPosition applyTo(CameraPosition current) {
        return position != null ? position : new CameraPosition(target, current.zoom);
    }
}
