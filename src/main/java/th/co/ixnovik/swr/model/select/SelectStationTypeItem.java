/*
 * Holds four string ids for a selected station type, set once through the annotated constructor
 * with no setters; Parceler restores it by passing the parcelled strings to that constructor in
 * order.
 */
package th.co.ixnovik.swr.model.select;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SelectStationTypeItem {

    String activity;
    String groupId;
    String blackBoxId;
    String stationTypeId;

    @ParcelConstructor public SelectStationTypeItem(String activity, String groupId, String blackBoxId, String stationTypeId) {
        this.activity = activity;
        this.groupId = groupId;
        this.blackBoxId = blackBoxId;
        this.stationTypeId = stationTypeId;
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
}
