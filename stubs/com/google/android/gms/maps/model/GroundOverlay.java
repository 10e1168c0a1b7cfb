/*
 * Stand-in for com.google.android.gms.maps.model.GroundOverlay (Google Maps SDK; see LatLng). Kept on the
 * stand-in map, not drawn.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay extends MapObject {

    private boolean visible;

    /** Stand-in only: GoogleMap.addGroundOverlay makes overlays with this. */
    public GroundOverlay(GroundOverlayOptions options, List<Object> owner, Runnable onChange) {
        super(owner, onChange);
        visible = options.isVisible();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
