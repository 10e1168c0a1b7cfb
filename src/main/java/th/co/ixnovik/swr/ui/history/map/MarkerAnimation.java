/*
 * Moves a map marker in a straight line to a destination over a fixed duration while the camera
 * follows it, with one ValueAnimator shared per instance. Both animateMarker overloads do the same
 * work on each frame. They interpolate the position, set rotation by status id, pin the marker
 * flat, centred and above others, report the destination, then move the camera. The overload
 * taking a bitmap also resets the marker icon on each frame, and the other also snaps the camera
 * before animating it. Either call first ends the run still in progress.
 */
package th.co.ixnovik.swr.ui.history.map;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.location.Location;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.brilatro.hrmovecarmarkeranimation.CallBacks.UpdateLocationCallBack;
import com.brilatro.hrmovecarmarkeranimation.Utils.Utilities;

public class MarkerAnimation {

    private GoogleMap googleMap;
    private long animationDuration;
    /**
     * Shared by both overloads, so a call to either ends a run the other started.
     */
    private ValueAnimator valueAnimator;
    private Marker selectMarker;
    private UpdateLocationCallBack updateLocation;

    public MarkerAnimation(GoogleMap mGoogleMap, long mAnimationDuration, UpdateLocationCallBack location) {
        //initialize this to global varibale.
        updateLocation = location;
        googleMap = mGoogleMap;
        // Duration in milliseconds, handed to each ValueAnimator.
        animationDuration = mAnimationDuration;
    }

    /*animates the marker from its current position to the destination, setting the given icon on each frame*/
    public void animateMarker(final Location destination, final Location previous, final Marker marker, final Bitmap bitmap, final String statusId) {
        // A null marker makes the call do nothing.
        if (marker != null) {
            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());
            if (valueAnimator != null) {
                // end() jumps the old run to its final frame and fires its last update before the
                // new run is set up.
                valueAnimator.end();
            }
            /*animator runs linearly from 0 to 1 over the animation duration*/
            Utilities.LatLngInterpolator latLngInterpolator = new Utilities.LatLngInterpolator.LinearFixed();
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(animationDuration);
            // Linear timing, so 500 ms into a 2000 ms run gives a fraction of 0.25.
            valueAnimator.setInterpolator(new LinearInterpolator());
            /*move the marker and the camera on each animation frame*/
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A failure in a frame is printed and swallowed, so the animator keeps
                    // running.
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        if (statusId.equals("30") || statusId.equals("53") || statusId.equals("54")
                                || statusId.equals("47") || statusId.equals("51")) {
                            marker.setPosition(newPosition);
                        } else {
                            marker.setPosition(newPosition);
                        }

                        // only these types turn toward the direction of travel
                        if (statusId.equals("30") || statusId.equals("53") || statusId.equals("54")
                                || statusId.equals("47") || statusId.equals("51")) {
                            // The given bitmap is scaled to 100 by 100 pixels without filtering
                            // and set as the icon on every frame, replacing whatever icon the
                            // marker had.
                            Bitmap bmScaled = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bmScaled));
                            // For the five listed status ids, the marker turns by
                            // Utilities.computeRotation toward the bearing from the start point to
                            // the current point. Any other id keeps rotation 0.
                            marker.setRotation(Utilities.computeRotation(v, marker.getRotation(), (float) Utilities.bearingBetweenLocations(startPosition, newPosition)));
                        } else {
                            Bitmap bmScaled = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bmScaled));
                            marker.setRotation(0);
                        }


                        // A z-index of 2 keeps this marker above markers at the default 0 and
                        // above those CircleAnimation raises to 1.
                        marker.setZIndex(2.0f);
                        // The centre anchor makes rotation pivot on the icon's centre. A flat
                        // marker lies on the map plane, so its rotation stays tied to the map.
                        marker.setAnchor(0.5f, 0.5f);
                        marker.setFlat(true);
                        // Reports the final destination on each frame, not the interpolated point.
                        updateLocation.onUpdatedLocation(destination);
                        if (googleMap != null) {
                            // When Utilities.isMarkerVisible returns false, the camera animates to
                            // the new point at the current zoom. Otherwise it does the same with
                            // tilt set to 0.
                            if (!Utilities.isMarkerVisible(googleMap, newPosition))
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition
                                        (
                                                new CameraPosition.Builder()
                                                        .target(newPosition)
                                                        .zoom(googleMap.getCameraPosition().zoom)
                                                        .build()
                                        )
                                );
                            else {
                                try {
                                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition
                                            (
                                                    new CameraPosition.Builder()
                                                            .target(newPosition)
                                                            .tilt(0)
                                                            .zoom(googleMap.getCameraPosition().zoom)
                                                            .build()
                                            )
                                    );
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }


    /*animates the marker from its current position to the destination, keeping the camera on it*/
    public void animateMarker(final Location destination, final Location previous, final Marker marker, final String statusId) {
        if (marker != null) {

            // The run starts wherever the marker is at the moment of the call.
            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());

            if (valueAnimator != null) {
                valueAnimator.end();
            }
            /*animator runs linearly from 0 to 1 over the animation duration*/
            Utilities.LatLngInterpolator latLngInterpolator = new Utilities.LatLngInterpolator.LinearFixed();
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(animationDuration);
            valueAnimator.setInterpolator(new LinearInterpolator());
            /*move the marker and the camera on each animation frame*/
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        // Unlike the bitmap overload, this one leaves the marker icon as it is.
                        marker.setPosition(newPosition);
                        // only these types turn toward the direction of travel
                        if (statusId.equals("30") || statusId.equals("53") || statusId.equals("54")
                                || statusId.equals("47") || statusId.equals("51")) {
                            // Same rule as the other overload: the listed ids turn toward the
                            // bearing of travel, and all others stay at 0.
                            marker.setRotation(Utilities.computeRotation(v, marker.getRotation(), (float) Utilities.bearingBetweenLocations(startPosition, newPosition)));
                        } else {
                            marker.setRotation(0);
                        }

                        marker.setZIndex(2.0f);
                        marker.setAnchor(0.5f, 0.5f);
                        marker.setFlat(true);
                        // The destination, not the interpolated point, goes to the callback on
                        // each frame.
                        updateLocation.onUpdatedLocation(destination);
                        if (googleMap != null) {
                            // The camera jumps to the new point first, so it is already centred
                            // there before the animated move below starts. Both camera calls run
                            // on every frame.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newPosition, googleMap.getCameraPosition().zoom));
                            // Either branch recentres on the new point at the current zoom. The
                            // branch taken when the marker is visible also sets tilt to 0.
                            if (!Utilities.isMarkerVisible(googleMap, newPosition))
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition
                                        (
                                                new CameraPosition.Builder()
                                                        .target(newPosition)
                                                        .zoom(googleMap.getCameraPosition().zoom)
                                                        .build()
                                        )
                                );
                            else {
                                try {
                                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition
                                            (
                                                    new CameraPosition.Builder()
                                                            .target(newPosition)
                                                            .tilt(0)
                                                            .zoom(googleMap.getCameraPosition().zoom)
                                                            .build()
                                            )
                                    );
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }

}
