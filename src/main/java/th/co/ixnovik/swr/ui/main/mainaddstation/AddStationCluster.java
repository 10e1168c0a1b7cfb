/*
 * Wraps one station record as an item for the Maps utility clusterer, so a ClusterManager can
 * group stations and pass each one to a renderer. The constructor copies every value it needs from
 * the record once, so later changes to the record are not seen here, and the public fields and
 * setters change only this copy. getPosition feeds the clusterer's placement. The type icon, type
 * id, polygon type, polygon string and area fields decide how the renderer draws each marker and
 * its area overlay.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import th.co.ixnovik.swr.model.station.Station;

public class AddStationCluster implements ClusterItem {
    /**
     * Position used for clustering. getPosition and getLatLng both return it, so setLatLng changes
     * what later calls to getPosition report.
     */
    private LatLng latLng;
    public String stationId;
    public String stationType;
    public String stationName;
    public String StationImage;
    public String key;
    public  String id;
    public String PolygonType;
    public  String StationPolygon;
    public  long StationArea ;
    public String stationTypeId;

    /**
     * key is stored as given, not read from the record, and a null key stays null. stationId and
     * id both start as the record's station id but can be changed separately through their
     * setters.
     */
    public AddStationCluster(Station.StationTable addStation,String key) {
        this.latLng = new LatLng(addStation.getStationLatitude(), addStation.getStationLongitude());
        this.stationType = addStation.getStationTypeIcon();
        this.stationId = addStation.getStationId();
        this.stationName = addStation.getStationName();
        this.StationImage = addStation.getStationImage();
        this.key = key;
        this.id = addStation.getStationId();
        this.PolygonType = addStation.getPolygonType();
        this. StationPolygon = addStation.getStationPolygon();
        this.StationArea = addStation.getStationArea() ;
        stationTypeId = addStation.getStationTypeId();

    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getSnippet() {
        // The item offers no snippet or title; the renderer sets the marker snippet to the station
        // id itself.
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public String getStationTypeId() {
        return stationTypeId;
    }

    public void setStationTypeId(String stationTypeId) {
        this.stationTypeId = stationTypeId;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationImage() {
        return StationImage;
    }

    public void setStationImage(String stationImage) {
        StationImage = stationImage;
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
}
