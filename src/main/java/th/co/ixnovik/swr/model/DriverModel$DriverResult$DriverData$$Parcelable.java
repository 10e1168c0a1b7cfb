/*
 * Moves a DriverModel.DriverResult.DriverData through an Android Parcel as an id plus nine
 * strings. It is called on its own through CREATOR, and per list item by the DriverResult wrapper
 * with a shared IdentityCollection. When the instance already has an id in that collection, only
 * the id is written, and read returns the instance already built for it. Otherwise read creates an
 * empty DriverData, registers it under the reserved index, fills each string field directly, and
 * then registers it under the parcel id.
 */
package th.co.ixnovik.swr.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverModel$DriverResult$DriverData$$Parcelable implements Parcelable, ParcelWrapper<DriverModel.DriverResult.DriverData> {

    public static final Parcelable.Creator<DriverModel$DriverResult$DriverData$$Parcelable> CREATOR = new Parcelable.Creator<DriverModel$DriverResult$DriverData$$Parcelable>() {

        @Override public DriverModel$DriverResult$DriverData$$Parcelable createFromParcel(Parcel in) {
            return new DriverModel$DriverResult$DriverData$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override public DriverModel$DriverResult$DriverData$$Parcelable[] newArray(int size) {
            return new DriverModel$DriverResult$DriverData$$Parcelable[size];
        }
    };

    private DriverModel.DriverResult.DriverData driverData$$0;

    public DriverModel$DriverResult$DriverData$$Parcelable(DriverModel.DriverResult.DriverData inner$$0) {
        driverData$$0 = inner$$0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(driverData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverModel.DriverResult.DriverData inner$$1, Parcel parcel$$0, int flags$$1, IdentityCollection identity$$0) {
        int mappedValue$$0 = identity$$0.getKey(inner$$1);
        if (mappedValue$$0 != -1) {
            parcel$$0.writeInt(mappedValue$$0);
        } else {
            // The id is claimed before the strings go out, so it comes first in the layout. The
            // nine strings follow in a fixed order that read repeats field by field. A new field
            // must go at the same position on both sides, or every later field shifts.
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

    @Override public DriverModel.DriverResult.DriverData getParcel() {
        return driverData$$0;
    }

    public static DriverModel.DriverResult.DriverData read(Parcel parcel$$1, IdentityCollection identity$$1) {
        int mappedId$$0 = parcel$$1.readInt();
        if (identity$$1.containsKey(mappedId$$0)) {
            if (identity$$1.isReserved(mappedId$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DriverModel.DriverResult.DriverData) identity$$1.get(mappedId$$0);
        }
        int index$$0 = identity$$1.reserve();
        DriverModel.DriverResult.DriverData driverData$$1;
        driverData$$1 = new DriverModel.DriverResult.DriverData();
        identity$$1.put(index$$0, driverData$$1);
        // Fields are assigned directly rather than through DriverData's getters, so each value
        // comes back exactly as written, including null.
        driverData$$1.driver_name = parcel$$1.readString();
        driverData$$1.truck_id = parcel$$1.readString();
        driverData$$1.driver_id = parcel$$1.readString();
        driverData$$1.driver_comment = parcel$$1.readString();
        driverData$$1.employee_id = parcel$$1.readString();
        driverData$$1.driver_mobile = parcel$$1.readString();
        driverData$$1.personalcard = parcel$$1.readString();
        driverData$$1.truck_name = parcel$$1.readString();
        driverData$$1.employee_code = parcel$$1.readString();
        // The parcel id is recorded only once all nine strings are read, so any later reference to
        // it gets the filled object.
        identity$$1.put(mappedId$$0, driverData$$1);
        return driverData$$1;
    }

    @Override public int describeContents() {
        return 0;
    }
}
