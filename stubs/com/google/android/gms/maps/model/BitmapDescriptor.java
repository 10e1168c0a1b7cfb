/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK; see LatLng). Keeps what
 * it was made from: a bitmap, a drawable resource id, or a default-marker hue.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The bitmap it was made from, or null. (Stand-in only: read by the map view and by tests.) */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource it was made from, or 0. (Stand-in only.) */
    public int getResourceId() {
        return resourceId;
    }

    /** The default-marker hue, or -1 when made from an image. (Stand-in only.) */
    public float getHue() {
        return hue;
    }
}
