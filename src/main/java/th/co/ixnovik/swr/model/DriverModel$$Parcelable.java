/*
 * Lets a DriverModel travel in an Android Parcel by wrapping it. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read, which other wrappers
 * can also call with a shared collection. DriverModel carries no fields here, so the write side
 * emits only an integer id and the read side builds an empty DriverModel for each id it has not
 * seen.
 */
package th.co.ixnovik.swr.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverModel$$Parcelable implements Parcelable, ParcelWrapper<DriverModel> {

    /**
     * Android looks up this public static CREATOR to rebuild the wrapper from a parcel, and each
     * top-level read gets its own identity table.
     */
    public static final Parcelable.Creator<DriverModel$$Parcelable> CREATOR = new Parcelable.Creator<DriverModel$$Parcelable>() {

        @Override public DriverModel$$Parcelable createFromParcel(Parcel in) {
            return new DriverModel$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override public DriverModel$$Parcelable[] newArray(int size) {
            return new DriverModel$$Parcelable[size];
        }
    };

    private DriverModel driverModel$$0;

    public DriverModel$$Parcelable(DriverModel inner$$0) {
        driverModel$$0 = inner$$0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(driverModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverModel inner$$1, Parcel parcel$$0, int flags$$1, IdentityCollection identity$$0) {
        // getKey yields -1 for an instance not yet in this identity table. Otherwise the earlier
        // id is written, so a repeated reference costs a single int.
        int mappedValue$$0 = identity$$0.getKey(inner$$1);
        if (mappedValue$$0 != -1) {
            parcel$$0.writeInt(mappedValue$$0);
        } else {
            parcel$$0.writeInt(identity$$0.put(inner$$1));
        }
    }

    @Override public DriverModel getParcel() {
        return driverModel$$0;
    }

    public static DriverModel read(Parcel parcel$$1, IdentityCollection identity$$1) {
        int mappedId$$0 = parcel$$1.readInt();
        if (identity$$1.containsKey(mappedId$$0)) {
            if (identity$$1.isReserved(mappedId$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DriverModel) identity$$1.get(mappedId$$0);
        }
        // A slot is reserved before the object exists. The new instance is then stored under both
        // that index and the id read from the parcel, so a later read of the same id returns this
        // object.
        int index$$0 = identity$$1.reserve();
        DriverModel driverModel$$1;
        driverModel$$1 = new DriverModel();
        identity$$1.put(index$$0, driverModel$$1);
        identity$$1.put(mappedId$$0, driverModel$$1);
        return driverModel$$1;
    }

    /**
     * Returns 0 because nothing written here carries file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }
}
