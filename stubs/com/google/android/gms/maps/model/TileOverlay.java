/*
 * Stand-in for com.google.android.gms.maps.model.TileOverlay (Google Maps SDK; see LatLng). Kept on the
 * stand-in map with its provider and transparency; no tiles are fetched or drawn.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay extends MapObject {

    private final TileProvider tileProvider;
    private float transparency;

    /** Stand-in only: GoogleMap.addTileOverlay makes overlays with this. */
    public TileOverlay(TileOverlayOptions options, List<Object> owner, Runnable onChange) {
        super(owner, onChange);
        tileProvider = options.getTileProvider();
    }

    /** Stand-in only (the SDK's TileOverlay hides its provider): the provider it was made with. */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }
}
