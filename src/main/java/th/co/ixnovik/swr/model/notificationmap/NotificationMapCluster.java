/*
 * Wraps one notification event as a marker item for the Google Maps Android clustering library.
 * The constructor copies the event's latitude and longitude into a LatLng and keeps its id, status
 * and rotation, along with a type string from the caller. The clustering interface then reads the
 * position, uses the id as title and uses the type as snippet.
 */
package th.co.ixnovik.swr.model.notificationmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import th.co.ixnovik.swr.model.notification.NotificationEvent;

public class NotificationMapCluster implements ClusterItem {
    private final LatLng latLng;
    public final String eventId;
    public final String type;
    public final String statusId;
    public final long rotation;

    public NotificationMapCluster(NotificationEvent.NotificationEventTable notificationEvent, String type) {
        this.latLng = new LatLng(notificationEvent.getEventLatitude(), notificationEvent.getEventLongitude());
        this.eventId = notificationEvent.getEventId();
        this.statusId = notificationEvent.getStatusId();
        this.rotation = notificationEvent.getRotation();
        this.type = type;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        // The event id serves as the marker title, and getSnippet returns the caller's type, so
        // code reading a marker can recover both without the original event.
        return eventId;
    }

    @Override
    public String getSnippet() {
        return type;
    }

    public String getStatusId() {
        return statusId;
    }

    public long getRotation() {
        return rotation;
    }

}
