/*
 * Stand-in for com.google.android.gms.maps.model.TileOverlayOptions (Google Maps SDK; see LatLng).
 */
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    /**
     * Only the provider is kept. The SDK's options also take zIndex, visibility and transparency.
     */
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
