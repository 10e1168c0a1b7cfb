/*
 * Parcels a Vehicle.VehicleResult as two strings, an optional list of VehicleResultData, then the
 * rows count. Each list element is handed to the VehicleResultData wrapper's static write and read
 * with the same IdentityCollection. As a result, an element that appears twice in the list is
 * written in full once and read back as one shared instance. Unlike the request wrappers, read
 * creates an empty object first and assigns its fields afterwards.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Vehicle$VehicleResult$$Parcelable implements Parcelable, ParcelWrapper<Vehicle.VehicleResult> {

    private Vehicle.VehicleResult vehicleResult$$0;

    public Vehicle$VehicleResult$$Parcelable(Vehicle.VehicleResult vehicleResult$$1) {
        vehicleResult$$0 = vehicleResult$$1;
    }

    public static final Parcelable.Creator<Vehicle$VehicleResult$$Parcelable> CREATOR = new Creator<Vehicle$VehicleResult$$Parcelable>() {
        @Override
        public Vehicle$VehicleResult$$Parcelable createFromParcel(Parcel parcel) {
            return new Vehicle$VehicleResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Vehicle$VehicleResult$$Parcelable[] newArray(int size) {
            return new Vehicle$VehicleResult$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(vehicleResult$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Vehicle.VehicleResult vehicleResult, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(vehicleResult);
        // A result already written in this pass is referenced by its identity only, with no fields
        // following.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(vehicleResult));
            parcel.writeString(vehicleResult.msg);
            parcel.writeString(vehicleResult.response);
            // The count doubles as a null marker: -1 means no list, so a null list and an empty
            // one (count 0) stay distinct after a round trip.
            if (vehicleResult.vehicleResultDataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(vehicleResult.vehicleResultDataList.size());
                for (Vehicle.VehicleResult.VehicleResultData vehicleResultData : vehicleResult.vehicleResultDataList) {
                    // Passing the shared collection lets repeats be coded as identity numbers; for
                    // example, a list [a, b, a] writes count 3, a in full, b in full, then only
                    // a's identity.
                    Vehicle$VehicleResult$VehicleResultData$$Parcelable.write(vehicleResultData, parcel, flags, identityCollection);
                }
            }
            parcel.writeLong(vehicleResult.rows);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Vehicle.VehicleResult getParcel() {
        return vehicleResult$$0;
    }

    public static Vehicle.VehicleResult read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Vehicle.VehicleResult) identityCollection.get(identity);
        }
        int key = identityCollection.reserve();
        Vehicle.VehicleResult vehicleResult = new Vehicle.VehicleResult();
        // Unlike the constructor-based reads, the instance exists before its fields are read, so
        // it is stored under its reserved key straight away.
        identityCollection.put(key, vehicleResult);
        vehicleResult.msg = parcel.readString();
        vehicleResult.response = parcel.readString();
        ArrayList<Vehicle.VehicleResult.VehicleResultData> vehicleResultDataList;
        int size = parcel.readInt();
        // Any negative count restores null, mirroring the -1 that write uses for a missing list.
        if (size < 0) {
            vehicleResultDataList = null;
        } else {
            vehicleResultDataList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                vehicleResultDataList.add(Vehicle$VehicleResult$VehicleResultData$$Parcelable.read(parcel, identityCollection));
            }
        }
        vehicleResult.vehicleResultDataList = vehicleResultDataList;
        vehicleResult.rows = parcel.readLong();
        // The stream identity is mapped last, after every field is set, so a later reference to it
        // returns the completed result.
        identityCollection.put(identity, vehicleResult);
        return vehicleResult;
    }
}
