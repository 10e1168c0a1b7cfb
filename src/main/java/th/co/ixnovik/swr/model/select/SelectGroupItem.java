/*
 * Holds an activity and a group id as strings; with no setters, Parceler rebuilds it only through
 * the annotated constructor, in that argument order.
 */
package th.co.ixnovik.swr.model.select;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SelectGroupItem {

    String activity;
    String groupId;

    @ParcelConstructor public SelectGroupItem(String activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    public String getActivity() {
        return activity;
    }

    public String getGroupId() {
        return groupId;
    }
}
