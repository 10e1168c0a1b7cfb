/*
 * Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK; see OnMapReadyCallback): plain Web
 * Mercator over the map view's size, 256 dp per world width at zoom 0, north up.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Maps points by flat Web Mercator around the camera target and ignores the camera's tilt and
 * bearing, which the SDK's Projection takes into account.
 */
public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double[] center = toWorld(camera.target);
        double[] point = toWorld(location);
        double dx = point[0] - center[0];
        // take the shorter way round the world
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + point[1] - center[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] center = toWorld(camera.target);
        double x = center[0] + point.x - width / 2.0;
        double y = center[1] + point.y - height / 2.0;
        double lng = x / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                new LatLng(farRight.latitude, nearRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    private double[] toWorld(LatLng latLng) {
        double siny = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double x = (latLng.longitude + 180.0) / 360.0 * worldSize;
        double y = (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }
}
