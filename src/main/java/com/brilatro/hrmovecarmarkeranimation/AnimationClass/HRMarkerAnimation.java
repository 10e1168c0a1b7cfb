/*
 * Glides a map marker from wherever it currently sits to a new location over a fixed duration,
 * driving every frame from one ValueAnimator. The map and callback given to the constructor are
 * reused by each animateMarker call. The animator field keeps the latest animation so that a new
 * call can finish the old one first. On each frame the marker is moved, rotated and laid flat, the
 * callback gets the destination, and the camera is re-centred on the marker at its current zoom.
 */
package com.brilatro.hrmovecarmarkeranimation.AnimationClass;

import android.animation.ValueAnimator;
import android.location.Location;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.brilatro.hrmovecarmarkeranimation.CallBacks.UpdateLocationCallBack;
import com.brilatro.hrmovecarmarkeranimation.Utils.Utilities;

public class HRMarkerAnimation {

    /**
     * Most recently started animator; stays null until animateMarker first runs with a non-null
     * marker.
     */
    private ValueAnimator valueAnimator;

    private UpdateLocationCallBack updateLocation;

    private GoogleMap googleMap;

    /**
     * Length of each glide in milliseconds, fixed for the lifetime of this object.
     */
    private long animationDuration;

    public HRMarkerAnimation(GoogleMap googleMap, long animationDuration, final UpdateLocationCallBack updateLocation) {
        this.updateLocation = updateLocation;
        this.googleMap = googleMap;
        this.animationDuration = animationDuration;
    }


    public void animateMarker(final Location destination, final Location startingLocation, final Marker marker) {
        if (marker != null) {
            // The start is read before any running animation is ended, so an interrupted glide
            // restarts from the marker's position at that moment rather than from the old target.
            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());

            // end() jumps the old animator to its final fraction and fires one last update, so two
            // listeners never move the same marker at once.
            if (valueAnimator != null) {
                valueAnimator.end();
            }

            final Utilities.LatLngInterpolator latLngInterpolator = new Utilities.LatLngInterpolator.LinearFixed();

            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(animationDuration);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // With the linear interpolator the fraction grows evenly, e.g. about 0.5
                        // at 500 ms of a 1000 ms duration.
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        marker.setPosition(newPosition);
                        // The bearing is taken from the fixed start to this frame's position, and
                        // computeRotation also receives the fraction and the current rotation to
                        // produce the new angle.
                        marker.setRotation(Utilities.computeRotation(v, marker.getRotation(), (float) Utilities.bearingBetweenLocations(startPosition, newPosition)));
                        marker.setAnchor(0.5f, 0.5f);
                        marker.setFlat(true);

                        // Fires on every frame with the final destination, not with the
                        // intermediate position.
                        updateLocation.onUpdatedLocation(destination);
                        if (googleMap != null) {
                            // Either way the camera follows the marker at the current zoom; only
                            // the branch where the marker is visible also resets the tilt to 0.
                            if (!Utilities.isMarkerVisible(googleMap, newPosition)) {
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                        .target(newPosition)
                                        .zoom(googleMap.getCameraPosition().zoom)
                                        .build()));
                            } else {
                                try {
                                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                            .target(newPosition)
                                            .tilt(0)
                                            .zoom(googleMap.getCameraPosition().zoom)
                                            .build()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Errors are printed and swallowed frame by frame, so one failed frame
                        // does not stop the later ones.
                        ex.printStackTrace();
                    }
                }
            });

            valueAnimator.start();
        }
    }

}
