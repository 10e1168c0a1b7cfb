/*
 * Holds five string ids for a selected station plus a showAllStation flag; the strings are fixed
 * by the constructor, and only the flag can change afterwards.
 */
package th.co.ixnovik.swr.model.select;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SelectStationItem {

    String activity;
    String groupId;
    String blackBoxId;
    String stationTypeId;
    String stationId;

    /**
     * Not a constructor parameter, so Parceler writes and restores it as a separate field.
     */
    boolean showAllStation;

    @ParcelConstructor public SelectStationItem(String activity, String groupId, String blackBoxId, String stationTypeId, String stationId) {
        this.activity = activity;
        this.groupId = groupId;
        this.blackBoxId = blackBoxId;
        this.stationTypeId = stationTypeId;
        this.stationId = stationId;
        // Every new item starts with the flag on; only setShowAllStation or a restored parcel
        // value turns it off.
        showAllStation = true;
    }

    public String getActivity() {
        return activity;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getBlackBoxId() {
        return blackBoxId;
    }

    public String getStationTypeId() {
        return stationTypeId;
    }

    public String getStationId() {
        return stationId;
    }

    public boolean isShowAllStation() {
        return showAllStation;
    }

    public void setShowAllStation(boolean showAllStation) {
        this.showAllStation = showAllStation;
    }
}
