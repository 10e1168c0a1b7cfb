/*
 * Stand-in for com.arsy.maps_library.MapRipple (map ripple animation library, not served by any registry).
 * The app only declares a field of this type (HistoryMapFragment) and never makes or calls one, so the
 * stand-in has no members.
 */
package com.arsy.maps_library;

public class MapRipple {
}
