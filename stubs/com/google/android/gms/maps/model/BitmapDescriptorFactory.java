/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK; see LatLng).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Works before the Maps SDK is initialized, unlike the SDK's factory, which throws then.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image, 0, -1f);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, -1f);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0, hue);
    }
}
