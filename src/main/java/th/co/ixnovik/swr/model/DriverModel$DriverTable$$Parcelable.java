/*
 * Carries a DriverModel.DriverTable through an Android Parcel with the same layout as the
 * DriverData wrapper: an id, then nine strings, or the id alone for an instance already in the
 * identity table. Reading builds the row with its no-argument constructor and assigns fields
 * directly, so the getters and setters that ORMLite uses play no part here.
 */
package th.co.ixnovik.swr.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverModel$DriverTable$$Parcelable implements Parcelable, ParcelWrapper<DriverModel.DriverTable> {

    public static final Parcelable.Creator<DriverModel$DriverTable$$Parcelable> CREATOR = new Parcelable.Creator<DriverModel$DriverTable$$Parcelable>() {

        @Override public DriverModel$DriverTable$$Parcelable createFromParcel(Parcel in) {
            return new DriverModel$DriverTable$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override public DriverModel$DriverTable$$Parcelable[] newArray(int size) {
            return new DriverModel$DriverTable$$Parcelable[size];
        }
    };

    private DriverModel.DriverTable driverTable$$0;

    public DriverModel$DriverTable$$Parcelable(DriverModel.DriverTable inner$$0) {
        driverTable$$0 = inner$$0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(driverTable$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverModel.DriverTable inner$$1, Parcel parcel$$0, int flags$$1, IdentityCollection identity$$0) {
        int mappedValue$$0 = identity$$0.getKey(inner$$1);
        if (mappedValue$$0 != -1) {
            parcel$$0.writeInt(mappedValue$$0);
        } else {
            // The field order runs from driver_name to employee_code. It does not follow the order
            // the columns are declared on DriverTable, and read depends on this write order, not
            // on the class.
            parcel$$0.writeInt(identity$$0.put(inner$$1));
            parcel$$0.writeString(inner$$1.driver_name);
            parcel$$0.writeString(inner$$1.truck_id);
            parcel$$0.writeString(inner$$1.driver_id);
            parcel$$0.writeString(inner$$1.driver_comment);
            parcel$$0.writeString(inner$$1.employee_id);
            parcel$$0.writeString(inner$$1.driver_mobile);
            parcel$$0.writeString(inner$$1.personalcard);
            parcel$$0.writeString(inner$$1.truck_name);
            parcel$$0.writeString(inner$$1.employee_code);
        }
    }

    @Override public DriverModel.DriverTable getParcel() {
        return driverTable$$0;
    }

    public static DriverModel.DriverTable read(Parcel parcel$$1, IdentityCollection identity$$1) {
        int mappedId$$0 = parcel$$1.readInt();
        if (identity$$1.containsKey(mappedId$$0)) {
            // A reserved but still-unfilled id cannot be returned, so reading stops here.
            if (identity$$1.isReserved(mappedId$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DriverModel.DriverTable) identity$$1.get(mappedId$$0);
        }
        int index$$0 = identity$$1.reserve();
        DriverModel.DriverTable driverTable$$1;
        driverTable$$1 = new DriverModel.DriverTable();
        // The row is registered under the reserved index right after construction, before any
        // string is read into it.
        identity$$1.put(index$$0, driverTable$$1);
        driverTable$$1.driver_name = parcel$$1.readString();
        driverTable$$1.truck_id = parcel$$1.readString();
        driverTable$$1.driver_id = parcel$$1.readString();
        driverTable$$1.driver_comment = parcel$$1.readString();
        driverTable$$1.employee_id = parcel$$1.readString();
        driverTable$$1.driver_mobile = parcel$$1.readString();
        driverTable$$1.personalcard = parcel$$1.readString();
        driverTable$$1.truck_name = parcel$$1.readString();
        driverTable$$1.employee_code = parcel$$1.readString();
        // The parcel id is mapped last, once every column value is in place.
        identity$$1.put(mappedId$$0, driverTable$$1);
        return driverTable$$1;
    }

    @Override public int describeContents() {
        return 0;
    }
}
