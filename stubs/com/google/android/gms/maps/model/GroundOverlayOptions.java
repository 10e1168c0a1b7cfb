/*
 * Stand-in for com.google.android.gms.maps.model.GroundOverlayOptions (Google Maps SDK; see LatLng). Only
 * android-maps-utils uses it (KML ground overlays).
 */
package com.google.android.gms.maps.model;

/**
 * Image, bounds, bearing and z-index are stored but no getter returns them, unlike the SDK; only
 * visibility is read back.
 */
public final class GroundOverlayOptions {

    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private float bearing;
    private boolean visible = true;
    private float zIndex;

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions bearing(float bearing) {
        this.bearing = bearing;
        return this;
    }

    public GroundOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }
}
