/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK; play-services-maps needs the
 * Google Play services app to render, so the app builds against this plain stand-in).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
