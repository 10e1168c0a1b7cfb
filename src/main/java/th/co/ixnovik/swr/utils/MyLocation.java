/*
 * Finds the phone's position as a map LatLng. It tries the fix MainActivity keeps, then the GPS
 * provider's last known fix, then the network provider's, and returns null when none exists.
 */
package th.co.ixnovik.swr.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import th.co.ixnovik.swr.ui.main.MainActivity;

/**
 * The phone's position: the last fix MainActivity keeps, else the last one the location providers know.
 */
public class MyLocation {

    /**
     * The lint check is suppressed, so callers must hold a location permission; without it
     * getLastKnownLocation throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    public LatLng getMyLocation(Context context) {
        // Reads a static field that MainActivity fills, so the fix is shared by every caller.
        Location location = MainActivity.Mylocation;
        if (location == null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (location == null) {
            // Callers must handle null when no fix is known yet.
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
