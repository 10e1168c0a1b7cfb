package com.brilatro.hrmovecarmarkeranimation.CallBacks;

import android.location.Location;

/**
 * Told of the destination each time a moving marker's animation steps.
 */
public interface UpdateLocationCallBack {
    void onUpdatedLocation(Location updatedLocation);
}
