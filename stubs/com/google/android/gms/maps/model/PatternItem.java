/*
 * Stand-in for com.google.android.gms.maps.model.PatternItem (Google Maps SDK; see LatLng). Only named as a
 * type (PolylineOptions.pattern/getPattern, as android-maps-utils links them); the stand-in map draws
 * every line solid.
 */
package com.google.android.gms.maps.model;

public class PatternItem {
}
