/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK; see LatLng). Keeps its state;
 * made by GoogleMap.addMarker.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker extends MapObject {

    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private boolean flat;
    private boolean visible;
    private float zIndex;

    /** Stand-in only: GoogleMap.addMarker makes markers with this. */
    public Marker(MarkerOptions options, List<Object> owner, Runnable onChange) {
        // alpha, draggable and the info window anchor are not copied from the options, so this
        // stub has no getAlpha or isDraggable, unlike the SDK's Marker, which keeps all three.
        super(owner, onChange);
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        rotation = options.getRotation();
        flat = options.isFlat();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        changed();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /** Stand-in only (the SDK's Marker hides its icon): the icon last given, or null for the default marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        changed();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        changed();
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }
}
