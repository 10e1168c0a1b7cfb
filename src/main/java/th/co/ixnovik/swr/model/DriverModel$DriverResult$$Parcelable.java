/*
 * Flattens a DriverModel.DriverResult into an Android Parcel and back, in a fixed order on both
 * sides: id, msg, response, the driverData list, then rows. List items go to the DriverData
 * wrapper with the same IdentityCollection, so an item instance that appears at two positions is
 * written in full once and referred to by id afterwards. On reading, the new result is registered
 * under its reserved index before any field is read, and under its parcel id only after rows is
 * read.
 */
package th.co.ixnovik.swr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverModel$DriverResult$$Parcelable implements Parcelable, ParcelWrapper<DriverModel.DriverResult> {

    public static final Parcelable.Creator<DriverModel$DriverResult$$Parcelable> CREATOR = new Parcelable.Creator<DriverModel$DriverResult$$Parcelable>() {

        @Override public DriverModel$DriverResult$$Parcelable createFromParcel(Parcel in) {
            return new DriverModel$DriverResult$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override public DriverModel$DriverResult$$Parcelable[] newArray(int size) {
            return new DriverModel$DriverResult$$Parcelable[size];
        }
    };

    private DriverModel.DriverResult driverResult$$0;

    public DriverModel$DriverResult$$Parcelable(DriverModel.DriverResult inner$$0) {
        driverResult$$0 = inner$$0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(driverResult$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverModel.DriverResult inner$$1, Parcel parcel$$0, int flags$$1, IdentityCollection identity$$0) {
        int mappedValue$$0 = identity$$0.getKey(inner$$1);
        if (mappedValue$$0 != -1) {
            parcel$$0.writeInt(mappedValue$$0);
        } else {
            parcel$$0.writeInt(identity$$0.put(inner$$1));
            parcel$$0.writeString(inner$$1.msg);
            parcel$$0.writeString(inner$$1.response);
            // A null list is encoded as size -1 and an empty list as 0, so read can tell them
            // apart. For example, three items write 3 and then each item's own block.
            if (inner$$1.driverData == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(inner$$1.driverData.size());
                for (DriverModel.DriverResult.DriverData item$$0 : inner$$1.driverData) {
                    DriverModel$DriverResult$DriverData$$Parcelable.write(item$$0, parcel$$0, flags$$1, identity$$0);
                }
            }
            // The rows value follows the list, so read must consume every list item before
            // readLong, or it picks up item bytes instead.
            parcel$$0.writeLong(inner$$1.rows);
        }
    }

    @Override public DriverModel.DriverResult getParcel() {
        return driverResult$$0;
    }

    public static DriverModel.DriverResult read(Parcel parcel$$1, IdentityCollection identity$$1) {
        int mappedId$$0 = parcel$$1.readInt();
        if (identity$$1.containsKey(mappedId$$0)) {
            if (identity$$1.isReserved(mappedId$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DriverModel.DriverResult) identity$$1.get(mappedId$$0);
        }
        int index$$0 = identity$$1.reserve();
        DriverModel.DriverResult driverResult$$1;
        driverResult$$1 = new DriverModel.DriverResult();
        // The result is stored under the reserved index as soon as it exists, unlike
        // DriverRequest. This class has a no-argument constructor and its fields are assigned
        // afterwards.
        identity$$1.put(index$$0, driverResult$$1);
        driverResult$$1.msg = parcel$$1.readString();
        driverResult$$1.response = parcel$$1.readString();
        int size$$0 = parcel$$1.readInt();
        List<DriverModel.DriverResult.DriverData> list$$0;
        // Any negative size, not just -1, comes back as a null list.
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            int list$$1 = 0;
            // Capacity is taken from the stored size, and items are appended in the order they
            // were written.
            list$$0 = new ArrayList<DriverModel.DriverResult.DriverData>(size$$0);
            for (; list$$1 < size$$0; list$$1++) {
                DriverModel.DriverResult.DriverData item$$1;
                item$$1 = DriverModel$DriverResult$DriverData$$Parcelable.read(parcel$$1, identity$$1);
                list$$0.add(item$$1);
            }
        }
        driverResult$$1.driverData = list$$0;
        driverResult$$1.rows = parcel$$1.readLong();
        identity$$1.put(mappedId$$0, driverResult$$1);
        return driverResult$$1;
    }

    @Override public int describeContents() {
        return 0;
    }
}
