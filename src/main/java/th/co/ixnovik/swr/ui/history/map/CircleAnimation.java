/*
 * Slides a map marker in a straight line from where it is to a destination over a fixed duration,
 * using one ValueAnimator per instance. Each animateMarker call first ends any run still going. It
 * then moves the marker frame by frame and reports the destination to the callback on every frame.
 */
package th.co.ixnovik.swr.ui.history.map;

import android.animation.ValueAnimator;
import android.location.Location;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.brilatro.hrmovecarmarkeranimation.CallBacks.UpdateLocationCallBack;
import com.brilatro.hrmovecarmarkeranimation.Utils.Utilities;

public class CircleAnimation {

    private GoogleMap googleMap;
    private long animationDuration;
    /**
     * Kept between calls so a new animateMarker can end the previous run; one instance animates
     * one move at a time.
     */
    private ValueAnimator valueAnimator;
    private Marker selectMarker;
    private UpdateLocationCallBack updateLocation;

    public CircleAnimation(GoogleMap mGoogleMap, long mAnimationDuration, UpdateLocationCallBack location) {
        //initialize this to global varibale.
        updateLocation = location;
        googleMap = mGoogleMap;
        animationDuration = mAnimationDuration;
    }

    /*animates the marker from its current position to the destination*/
    public void animateMarker(final Location destination, final Location previous, final Marker marker) {
        // A null marker makes the call do nothing.
        if (marker != null) {

            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());

            if (valueAnimator != null) {
                // end() jumps the running animator to its final frame and fires its last update,
                // so two runs never drive markers at once.
                valueAnimator.end();
            }
            /*animator runs linearly from 0 to 1 over the animation duration*/
            Utilities.LatLngInterpolator latLngInterpolator = new Utilities.LatLngInterpolator.LinearFixed();
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            // Duration is in milliseconds. With the linear interpolator the fraction tracks
            // elapsed time, e.g. 250 ms into a 1000 ms run gives 0.25.
            valueAnimator.setDuration(animationDuration);
            valueAnimator.setInterpolator(new LinearInterpolator());
            /*move the marker on each animation frame*/
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A failure in one frame is printed and swallowed, so the animator keeps
                    // running.
                    try {
                        float v = animation.getAnimatedFraction();
                        // v runs from 0 at the start position to 1 at the end position.
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        marker.setPosition(newPosition);
                        marker.setRotation(0);
                        marker.setZIndex(1.0f);
                        // The callback gets the final destination on every frame, not the
                        // interpolated point.
                        updateLocation.onUpdatedLocation(destination);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }


}
