// Stand-in for Google Play services' maps API, which needs the Play services app this machine lacks. Only what this app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that draws nothing: it keeps its markers and camera (camera moves take effect at once),
 * and a drag of a draggable marker (dragMarker, what a user's drag does) goes to the drag listener.
 */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private OnMarkerDragListener dragListener;

    GoogleMap() {
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        // A marker without a position is kept here, whereas the real addMarker throws
        // IllegalArgumentException for it.
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The app must hold a location permission, as on the real map. */
    public void setMyLocationEnabled(boolean enabled) {
        // No permission is checked here, whereas the real map throws SecurityException without
        // one.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        dragListener = listener;
    }

    // ---- the stand-in's own: what the map shows and what a user does on it ----

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** A user's drag of a marker on the map to a position; only a draggable marker moves. */
    public void dragMarker(Marker marker, LatLng to) {
        if (!markers.contains(marker) || !marker.isDraggable()) return;
        if (dragListener != null) dragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (dragListener != null) dragListener.onMarkerDrag(marker);
        if (dragListener != null) dragListener.onMarkerDragEnd(marker);
    }
}
