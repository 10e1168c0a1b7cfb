/*
 * Holds the activity, group id and black box id for a selected vehicle, all set by the annotated
 * constructor and exposed through getters only; Parceler rebuilds it through that constructor.
 */
package th.co.ixnovik.swr.model.select;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SelectVehicleItem {

    String activity;
    String groupId;
    String blackBoxId;

    @ParcelConstructor
    public SelectVehicleItem(String activity, String groupId, String blackBoxId) {
        this.activity = activity;
        this.groupId = groupId;
        this.blackBoxId = blackBoxId;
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
}
