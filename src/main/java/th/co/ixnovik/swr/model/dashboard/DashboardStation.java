/*
 * Carries station and vehicle fields as public members with a no-argument constructor, and
 * declares itself a ClusterItem for the maps clustering library.
 */
package th.co.ixnovik.swr.model.dashboard;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class DashboardStation implements ClusterItem {

    /**
     * Callers assign these fields directly; the constructor sets none of them, so each starts as
     * null or zero.
     */
    public String stationId;
    public String id;
    public String key;
    public String stationType;
    public String statusId;
    public String stationName;
    public long rotation;
    public String blackBoxId;
    public String vehicle;
    public String type;
    public String stationTypeId;
    public String StationImage;
    public String StationPolygon;
    public String PolygonType;
    public long StationArea;
    private LatLng latLng;

    public DashboardStation() {
    }

    @Override
    public LatLng getPosition() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

}
