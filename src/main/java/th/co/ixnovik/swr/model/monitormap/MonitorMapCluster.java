/*
 * Builds a map marker item for the clustering library from one of three sources: a realtime
 * vehicle event row, a station row, or an event cluster item. Each constructor fills only its own
 * group of fields and leaves the rest null or 0, so callers must know which kind of item they hold
 * before reading station or vehicle fields. Position is fixed at construction, and the library
 * reads position, title and snippet to place and label markers. Setters exist for only some of the
 * station, disable-state and cluster fields.
 */
package th.co.ixnovik.swr.model.monitormap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.station.Station;

public class MonitorMapCluster implements ClusterItem {

    /**
     * Set only by the constructors and never changed afterwards, so an item's place in the
     * clusterer stays stable.
     */
    private LatLng latLng;
    public String blackBoxId;
    public String vehicle;
    public String statusId;
    public long rotation;
    public String type;

    /**
     * Filled by the cluster-item constructor or by setClusterItem; it is null for items built from
     * an event row or a station.
     */
    public RealtimeEvent.ClusterItem clusterItem;

    public String stationType;
    public String stationId;
    public String stationName;
    public String key;
    public String id;
    public String StationPolygon;
    public String PolygonType;

    /**
     * Copied from the event row's delete flag and delete time; both stay null on station items.
     */
    public String state_disable;
    public String state_disable_all_time;

    public long StationArea;
    public String stationTypeId;
    public String StationImage;

    /**
     * Vehicle item: clusterType becomes the snippet, and the title comes from the black box id.
     */
    public MonitorMapCluster(RealtimeEvent.RealtimeEventTable realtimeEvent, String clusterType) {

        latLng = new LatLng(realtimeEvent.getEventLatitude(), realtimeEvent.getEventLongitude());
        blackBoxId = realtimeEvent.getBlackBoxId();
        vehicle = realtimeEvent.getVehicleName();
        statusId = realtimeEvent.getStatusId();
        rotation=realtimeEvent.getRotation();
        type = clusterType;

        state_disable=realtimeEvent.getFlag_delete();
        state_disable_all_time=realtimeEvent.getDelete_time();
    }

    /**
     * Station item: the vehicle fields, including blackBoxId used as the title, stay null, and key
     * is stored as passed.
     */
    public MonitorMapCluster(Station.StationTable stationTable, String key) {

        latLng = new LatLng(stationTable.getStationLatitude(), stationTable.getStationLongitude());
        stationType = stationTable.getStationTypeIcon();
        stationId = stationTable.getStationId();
        stationName = stationTable.getStationName();
        StationImage = stationTable.getStationImage();
        this.key = key;

        // Same source as stationId, so getId and getStationId return the same value on station
        // items.
        id = stationTable.getStationId();
        PolygonType = stationTable.getPolygonType();
        StationPolygon = stationTable.getStationPolygon();
        StationArea = stationTable.getStationArea();

        stationTypeId=stationTable.getStationTypeId();
    }

    /**
     * Copies the vehicle fields out of the cluster item's event table, so both the cluster item
     * and its table must be non-null. It also keeps the cluster item itself for getClusterItem.
     */
    public MonitorMapCluster(RealtimeEvent.ClusterItem clusterItem) {
        latLng = new LatLng(clusterItem.getRealtimeEventTable().getEventLatitude(), clusterItem.getRealtimeEventTable().getEventLongitude());
        blackBoxId = clusterItem.getRealtimeEventTable().getBlackBoxId();
        vehicle = clusterItem.getRealtimeEventTable().getVehicleName();
        statusId = clusterItem.getRealtimeEventTable().getStatusId();
        rotation=clusterItem.getRealtimeEventTable().getRotation();
        type = type;
        state_disable=clusterItem.getRealtimeEventTable().getFlag_delete();
        state_disable_all_time=clusterItem.getRealtimeEventTable().getDelete_time();
        this.clusterItem = clusterItem;
    }

    public RealtimeEvent.ClusterItem getClusterItem() {
        return clusterItem;
    }

    public void setClusterItem(RealtimeEvent.ClusterItem clusterItem) {
        this.clusterItem = clusterItem;
    }

    public String getStationImage() {
        return StationImage;
    }

    public void setStationImage(String stationImage) {
        StationImage = stationImage;
    }

    /**
     * The clusterer groups and draws markers at this position.
     */
    @Override
    public LatLng getPosition() {
        return latLng;
    }

    /**
     * Null for station items, since only the event-based constructors set blackBoxId.
     */
    @Override
    public String getTitle() {
        return blackBoxId;
    }

    @Override
    public String getSnippet() {
        return type;
    }

    public String getStationTypeId() {
        return stationTypeId;
    }

    public void setStationTypeId(String stationTypeId) {
        this.stationTypeId = stationTypeId;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getStatusId() {
        return statusId;
    }

    public long getRotation() {
        return rotation;
    }

    public String getStationType() {
        return stationType;
    }

    public String getStationId() {
        return stationId;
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

    public String getState_disable() {
        return state_disable;
    }

    public void setState_disable(String state_disable) {
        this.state_disable = state_disable;
    }

    public String getState_disable_all_time() {
        return state_disable_all_time;
    }

    public void setState_disable_all_time(String state_disable_all_time) {
        this.state_disable_all_time = state_disable_all_time;
    }
}
