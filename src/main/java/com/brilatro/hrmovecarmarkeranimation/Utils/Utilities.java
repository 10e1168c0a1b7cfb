package com.brilatro.hrmovecarmarkeranimation.Utils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Geometry for animating a marker from one position to the next: the in-between position, the
 * turn towards the new heading, the heading itself and whether a position is on screen.
 */
public class Utilities {

    public interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * Straight-line interpolation that takes the short way across the 180th meridian.
         */
        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    /**
     * The rotation at fraction (0..1) of the turn from start to end degrees, turning the short way;
     * the result is in [0, 360).
     */
    public static float computeRotation(float fraction, float start, float end) {
        float normalizeEnd = end - start;
        float normalizedEndAbs = (normalizeEnd + 360) % 360;
        float rotation = normalizedEndAbs > 180 ? normalizedEndAbs - 360 : normalizedEndAbs;
        float result = fraction * rotation + start;
        return (result + 360) % 360;
    }

    /**
     * The initial bearing from begin to end in degrees clockwise from north, in [0, 360).
     */
    public static double bearingBetweenLocations(LatLng begin, LatLng end) {
        double lat1 = Math.toRadians(begin.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLon = Math.toRadians(end.longitude - begin.longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * Whether the position lies inside the part of the map now on screen.
     */
    public static boolean isMarkerVisible(GoogleMap googleMap, LatLng latLng) {
        return googleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
    }
}
