/*
 * Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK; see LatLng). Made by
 * GoogleMap.addPolyline; keeps its state.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline extends MapObject {

    private final PolylineOptions options;
    private boolean visible;
    private boolean clickable;
    private float zIndex;

    /** Stand-in only: GoogleMap.addPolyline makes polylines with this. */
    public Polyline(PolylineOptions options, List<Object> owner, Runnable onChange) {
        super(owner, onChange);
        // Points, color and width stay as the options set them. The SDK's Polyline can change them
        // with setPoints, setColor and setWidth.
        this.options = options;
        visible = options.isVisible();
        clickable = options.isClickable();
        zIndex = options.getZIndex();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }
}
