/*
 * Wraps a DashboardItem so it can cross an Android Parcel, writing its five fields in a fixed
 * order and reading them back in the same order. Both directions go through an IdentityCollection
 * that maps objects to integer ids, so an instance already seen in the same pass is written as its
 * id alone and read back as that same object. writeToParcel and CREATOR each start a fresh
 * collection, while the static write and read accept one so that wrappers of enclosing objects can
 * share it across a whole object graph.
 */
package th.co.ixnovik.swr.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class DashboardItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.dashboard.DashboardItem>
{

    /**
     * The wrapped item, set by the constructor and handed back unchanged by getParcel.
     */
    private th.co.ixnovik.swr.model.dashboard.DashboardItem dashboardItem$$0;

    public DashboardItem$$Parcelable(th.co.ixnovik.swr.model.dashboard.DashboardItem dashboardItem$$2) {
        dashboardItem$$0 = dashboardItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dashboardItem$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(th.co.ixnovik.swr.model.dashboard.DashboardItem dashboardItem$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // getKey yields -1 when this item has not been written in the current pass; otherwise only
        // its earlier id is written, and read resolves that id to the instance it already built.
        int identity$$0 = identityMap$$0 .getKey(dashboardItem$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns a new id, which leads the record so read can key on it. The field order
            // below must match read exactly, since a Parcel carries no field names and swapping
            // two writes would shift every later value.
            parcel$$1 .writeInt(identityMap$$0 .put(dashboardItem$$1));
            parcel$$1 .writeString(dashboardItem$$1 .statusId);
            parcel$$1 .writeString(dashboardItem$$1 .statusNameEnglish);
            parcel$$1 .writeString(dashboardItem$$1 .statusNameThai);
            parcel$$1 .writeDouble(dashboardItem$$1 .percent);
            parcel$$1 .writeLong(dashboardItem$$1 .numberOf);
        }
    }

    @Override
    public th.co.ixnovik.swr.model.dashboard.DashboardItem getParcel() {
        return dashboardItem$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the leading id first; a known id returns the existing instance, and an unknown one
     * builds a new item and fills its fields in write order.
     */
    public static th.co.ixnovik.swr.model.dashboard.DashboardItem read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((th.co.ixnovik.swr.model.dashboard.DashboardItem)identityMap$$1 .get(identity$$1));
        } else {
            // The empty item is stored under a reserved key before any field is read, so a lookup
            // of this object while it is still being filled hits the reserved check above instead
            // of building a second copy.
            int key$$0 = identityMap$$1 .reserve();
            th.co.ixnovik.swr.model.dashboard.DashboardItem dashboardItem$$3 = new th.co.ixnovik.swr.model.dashboard.DashboardItem();
            identityMap$$1 .put(key$$0, dashboardItem$$3);
            dashboardItem$$3 .statusId = parcel$$2 .readString();
            dashboardItem$$3 .statusNameEnglish = parcel$$2 .readString();
            dashboardItem$$3 .statusNameThai = parcel$$2 .readString();
            dashboardItem$$3 .percent = parcel$$2 .readDouble();
            dashboardItem$$3 .numberOf = parcel$$2 .readLong();
            // Registers the finished item under the id taken from the parcel, so later references
            // to that id in the same parcel return this instance.
            identityMap$$1 .put(identity$$1, dashboardItem$$3);
            return dashboardItem$$3;
        }
    }

    public final static Parcelable.Creator<th.co.ixnovik.swr.model.dashboard.DashboardItem$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.dashboard.DashboardItem$$Parcelable>() {


        @Override
        public th.co.ixnovik.swr.model.dashboard.DashboardItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level unwrap uses a new identity collection, matching the fresh one
            // writeToParcel uses.
            return new th.co.ixnovik.swr.model.dashboard.DashboardItem$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.dashboard.DashboardItem$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.dashboard.DashboardItem$$Parcelable[size] ;
        }
    };

}
