/*
 * Carries a DriverModel.DriverRequest through an Android Parcel. The first time an instance is
 * written it gets a new id followed by its ssid; a repeat within the same identity table writes
 * the id alone. Reading mirrors that layout: it returns the cached instance for a known id, and
 * otherwise reads ssid and passes it to the single-argument constructor.
 */
package th.co.ixnovik.swr.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverModel$DriverRequest$$Parcelable implements Parcelable, ParcelWrapper<DriverModel.DriverRequest> {

    public static final Parcelable.Creator<DriverModel$DriverRequest$$Parcelable> CREATOR = new Parcelable.Creator<DriverModel$DriverRequest$$Parcelable>() {

        @Override public DriverModel$DriverRequest$$Parcelable createFromParcel(Parcel in) {
            return new DriverModel$DriverRequest$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override public DriverModel$DriverRequest$$Parcelable[] newArray(int size) {
            return new DriverModel$DriverRequest$$Parcelable[size];
        }
    };

    private DriverModel.DriverRequest driverRequest$$0;

    public DriverModel$DriverRequest$$Parcelable(DriverModel.DriverRequest inner$$0) {
        driverRequest$$0 = inner$$0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(driverRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverModel.DriverRequest inner$$1, Parcel parcel$$0, int flags$$1, IdentityCollection identity$$0) {
        int mappedValue$$0 = identity$$0.getKey(inner$$1);
        if (mappedValue$$0 != -1) {
            parcel$$0.writeInt(mappedValue$$0);
        } else {
            parcel$$0.writeInt(identity$$0.put(inner$$1));
            // The ssid is written only after a fresh id, and read expects it right after that id,
            // so the two sides must change together.
            parcel$$0.writeString(inner$$1.ssid);
        }
    }

    @Override public DriverModel.DriverRequest getParcel() {
        return driverRequest$$0;
    }

    public static DriverModel.DriverRequest read(Parcel parcel$$1, IdentityCollection identity$$1) {
        int mappedId$$0 = parcel$$1.readInt();
        if (identity$$1.containsKey(mappedId$$0)) {
            // An id that is present but still reserved belongs to an object whose construction has
            // not finished, so there is nothing complete to return and reading stops with an
            // exception.
            if (identity$$1.isReserved(mappedId$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DriverModel.DriverRequest) identity$$1.get(mappedId$$0);
        }
        // The ssid must be read before the object can be created. The reserved slot stands in
        // while it is read, and the instance is registered only after the constructor returns.
        int index$$0 = identity$$1.reserve();
        String ssid$$0;
        ssid$$0 = parcel$$1.readString();
        DriverModel.DriverRequest driverRequest$$1;
        driverRequest$$1 = new DriverModel.DriverRequest(ssid$$0);
        identity$$1.put(index$$0, driverRequest$$1);
        identity$$1.put(mappedId$$0, driverRequest$$1);
        return driverRequest$$1;
    }

    @Override public int describeContents() {
        return 0;
    }
}
