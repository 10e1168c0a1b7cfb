/*
 * Lets a DashboardMapOptionItem travel in an Android Parcel by writing its fields in a fixed order
 * and reading them back in that order. Its list of realtime events is written element by element
 * through RealtimeEvent$RealtimeEventTable$$Parcelable, passing along the same IdentityCollection,
 * so an event object that appears more than once in the pass is sent once in full and afterwards
 * as an id, and is rebuilt as one shared instance. writeToParcel and CREATOR each begin a fresh
 * collection for a top-level call.
 */
package th.co.ixnovik.swr.model.dashboardmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class DashboardMapOptionItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem>
{

    /**
     * The wrapped item, set by the constructor and returned by getParcel.
     */
    private th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem dashboardMapOptionItem$$0;

    public DashboardMapOptionItem$$Parcelable(th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem dashboardMapOptionItem$$2) {
        dashboardMapOptionItem$$0 = dashboardMapOptionItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dashboardMapOptionItem$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem dashboardMapOptionItem$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // getKey gives -1 for an item not yet written in this pass; a known item is written as its
        // id only.
        int identity$$0 = identityMap$$0 .getKey(dashboardMapOptionItem$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The new id leads the record. Field order from here on must match read; booleans go
            // out as an int, so mapTypeNormal true becomes 1, and read maps only 1 back to true.
            parcel$$1 .writeInt(identityMap$$0 .put(dashboardMapOptionItem$$1));
            parcel$$1 .writeInt(dashboardMapOptionItem$$1 .mapTypeNormal ? 1 : 0);
            parcel$$1 .writeString(dashboardMapOptionItem$$1 .vehicleName);
            parcel$$1 .writeString(dashboardMapOptionItem$$1 .dashboardStatusId);
            parcel$$1 .writeString(dashboardMapOptionItem$$1 .blackBoxId);
            // A null list is written as count -1, which read turns back into null, while an empty
            // list writes 0 and reads back as an empty ArrayList, so null and empty stay distinct
            // across the round trip.
            if (dashboardMapOptionItem$$1 .realtimeEventList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(dashboardMapOptionItem$$1 .realtimeEventList.size());
                // Every event shares identityMap, so an event already written in this pass,
                // whether earlier in this list or elsewhere, is emitted as its id only.
                for (th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable realtimeEventTable$$0 : dashboardMapOptionItem$$1 .realtimeEventList) {
                    th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent$RealtimeEventTable$$Parcelable.write(realtimeEventTable$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1 .writeString(dashboardMapOptionItem$$1 .dashboardStatusNameThai);
            parcel$$1 .writeString(dashboardMapOptionItem$$1 .dashboardStatusNameEnglish);
            parcel$$1 .writeInt(dashboardMapOptionItem$$1 .bottomSheetExpand ? 1 : 0);
            parcel$$1 .writeInt(dashboardMapOptionItem$$1 .displayStation ? 1 : 0);
            parcel$$1 .writeDouble(dashboardMapOptionItem$$1 .cameraZoom);
        }
    }

    @Override
    public th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem getParcel() {
        return dashboardMapOptionItem$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors write: the leading int is the identity, a known identity returns the instance
     * already built, and otherwise a new item is filled field by field in write order.
     */
    public static th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem)identityMap$$1 .get(identity$$1));
        } else {
            // The new item is stored under a reserved key before its fields are read, because
            // nested event reads share this collection and a reference back to this item during
            // them must hit the reserved check rather than build a second copy.
            int key$$0 = identityMap$$1 .reserve();
            th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem dashboardMapOptionItem$$3 = new th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem();
            identityMap$$1 .put(key$$0, dashboardMapOptionItem$$3);
            dashboardMapOptionItem$$3 .mapTypeNormal = (parcel$$2 .readInt() == 1);
            dashboardMapOptionItem$$3 .vehicleName = parcel$$2 .readString();
            dashboardMapOptionItem$$3 .dashboardStatusId = parcel$$2 .readString();
            dashboardMapOptionItem$$3 .blackBoxId = parcel$$2 .readString();
            // Any negative count gives a null list; for example, a count of 3 creates an ArrayList
            // sized 3 and reads three events in order.
            int int$$0 = parcel$$2 .readInt();
            ArrayList<th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    // Events are rebuilt through the same identity collection, so an event that
                    // appeared twice when written comes back as one shared object.
                    list$$0 .add(th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent$RealtimeEventTable$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            // The list comes back as an ArrayList whatever List type was written.
            dashboardMapOptionItem$$3 .realtimeEventList = list$$0;
            dashboardMapOptionItem$$3 .dashboardStatusNameThai = parcel$$2 .readString();
            dashboardMapOptionItem$$3 .dashboardStatusNameEnglish = parcel$$2 .readString();
            dashboardMapOptionItem$$3 .bottomSheetExpand = (parcel$$2 .readInt() == 1);
            dashboardMapOptionItem$$3 .displayStation = (parcel$$2 .readInt() == 1);
            dashboardMapOptionItem$$3 .cameraZoom = parcel$$2 .readDouble();
            // Registers the finished item under the id read from the parcel, so later references
            // to that id in the same parcel return this instance.
            identityMap$$1 .put(identity$$1, dashboardMapOptionItem$$3);
            return dashboardMapOptionItem$$3;
        }
    }

    public final static Parcelable.Creator<th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem$$Parcelable>() {


        @Override
        public th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity collection per top-level unwrap, matching the one writeToParcel
            // starts.
            return new th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem$$Parcelable[size] ;
        }
    };

}
