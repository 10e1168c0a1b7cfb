/*
 * Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK; see OnMapReadyCallback). The stand-in
 * map shows no toolbar or buttons; the flags are kept.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
