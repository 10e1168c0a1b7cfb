/*
 * Stand-in for com.google.android.gms.maps.model.Circle (Google Maps SDK; see LatLng). Made by
 * GoogleMap.addCircle; keeps what it was made with.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle extends MapObject {

    private final CircleOptions options;

    /** Stand-in only: GoogleMap.addCircle makes circles with this. */
    public Circle(CircleOptions options, List<Object> owner, Runnable onChange) {
        super(owner, onChange);
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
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
}
