/*
 * Stand-in for com.google.android.gms.maps.model.Polygon (Google Maps SDK; see LatLng). Made by
 * GoogleMap.addPolygon; keeps its state.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon extends MapObject {

    private final PolygonOptions options;
    private boolean visible;
    private boolean clickable;
    private float zIndex;

    /** Stand-in only: GoogleMap.addPolygon makes polygons with this. */
    public Polygon(PolygonOptions options, List<Object> owner, Runnable onChange) {
        super(owner, onChange);
        // Points, stroke and fill stay as the options set them. The SDK's Polygon can change them
        // with setPoints, setStrokeColor, setStrokeWidth and setFillColor.
        this.options = options;
        visible = options.isVisible();
        clickable = options.isClickable();
        zIndex = options.getZIndex();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public int getFillColor() {
        return options.getFillColor();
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
