/*
 * Turns either a realtime vehicle event or a station record into one map marker that the
 * clustering library can group, by implementing ClusterItem. Each constructor fills only the
 * fields for its own source, so the other source's fields stay null or zero and callers can tell
 * the two kinds apart by which fields are set. getTitle returns blackBoxId and getSnippet returns
 * type, and only the event constructor sets those two.
 */
package th.co.ixnovik.swr.model.dashboardmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.station.Station;

public class DashboardMapCluster implements ClusterItem {

    /**
     * Set once by whichever constructor runs and never replaced, so a marker's position is fixed
     * for its lifetime.
     */
    private LatLng latLng;
    public String vehicleName;
    public String blackBoxId;
    public String statusId;
    public String type;
    public long rotation;

    public String stationId;
    public String stationType;
    public String stationName;

    public String key;
    public String id;
    public String PolygonType;
    public long StationArea;
    public String StationPolygon;
    public String stationTypeId;

    /**
     * Vehicle marker: copies position, black-box id, vehicle name, status and rotation from the
     * event, and keeps the type argument in type, which getSnippet returns.
     */
    public DashboardMapCluster(RealtimeEvent.RealtimeEventTable realtimeEvent, String type) {
        latLng = new LatLng(realtimeEvent.getEventLatitude(), realtimeEvent.getEventLongitude());
        this.blackBoxId = realtimeEvent.getBlackBoxId();
        this.vehicleName = realtimeEvent.getVehicleName();
        this.statusId = realtimeEvent.getStatusId();
        this.rotation = realtimeEvent.getRotation();
        this.type = type;

    }

    /**
     * Station marker: copies position, names, polygon data and area from the station, and stores
     * the type argument in key rather than type, so getTitle and getSnippet return null for a
     * station item.
     */
    public DashboardMapCluster(Station.StationTable station, String type) {
        latLng = new LatLng(station.getStationLatitude(), station.getStationLongitude());
        this.stationType = station.getStationTypeIcon();
        this.stationId = station.getStationTypeId();
        this.stationName = station.getStationName();
        this.key = type;
        this.id = station.getStationId();
        this.PolygonType = station.getPolygonType();
        this.StationPolygon = station.getStationPolygon();
        this.StationArea = station.getStationArea();
        this.stationTypeId = station.getStationTypeId();

    }

    public String getPolygonType() {
        return PolygonType;
    }

    public void setPolygonType(String polygonType) {
        PolygonType = polygonType;
    }

    public String getStationPolygon() {
        return StationPolygon;
    }

    public void setStationPolygon(String stationPolygon) {
        StationPolygon = stationPolygon;
    }

    public long getStationArea() {
        return StationArea;
    }

    public void setStationArea(long stationArea) {
        StationArea = stationArea;
    }

    public String getStationTypeId() {
        return stationTypeId;
    }

    public void setStationTypeId(String stationTypeId) {
        this.stationTypeId = stationTypeId;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        return blackBoxId;
    }

    @Override
    public String getSnippet() {
        return type;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getStatusId() {
        return statusId;
    }

    public long getRotation() {
        return rotation;
    }

    public String getBlackBoxId() {
        return blackBoxId;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationType() {
        return stationType;
    }

    public String getStationName() {
        return stationName;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

}
