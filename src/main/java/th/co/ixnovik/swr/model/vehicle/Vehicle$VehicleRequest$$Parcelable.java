/*
 * Flattens a Vehicle.VehicleRequest into an Android Parcel and rebuilds it from one, so the
 * request can travel inside Intents or Bundles. The static write and read do the work and take a
 * shared IdentityCollection, which lets an enclosing wrapper reuse them. writeToParcel and CREATOR
 * only start a fresh collection for each parcel. read must consume values in exactly the order and
 * types that write emits.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Vehicle$VehicleRequest$$Parcelable implements Parcelable, ParcelWrapper<Vehicle.VehicleRequest> {

    private Vehicle.VehicleRequest vehicleRequest$$0;

    public Vehicle$VehicleRequest$$Parcelable(Vehicle.VehicleRequest vehicleRequest$$1) {
        vehicleRequest$$0 = vehicleRequest$$1;
    }

    /**
     * Android looks up this static field to rebuild the wrapper, and each rebuild starts with an
     * empty identity collection.
     */
    public static final Parcelable.Creator<Vehicle$VehicleRequest$$Parcelable> CREATOR = new Creator<Vehicle$VehicleRequest$$Parcelable>() {
        @Override
        public Vehicle$VehicleRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new Vehicle$VehicleRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Vehicle$VehicleRequest$$Parcelable[] newArray(int size) {
            return new Vehicle$VehicleRequest$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(vehicleRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Vehicle.VehicleRequest vehicleRequest, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet seen in this pass; a seen one is written as its
        // identity number alone, so shared references stay shared.
        int identity = identityCollection.getKey(vehicleRequest);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(vehicleRequest));
            parcel.writeString(vehicleRequest.ssid);
            parcel.writeString(vehicleRequest.group_id);
            parcel.writeString(vehicleRequest.mode);
            parcel.writeString(vehicleRequest.lastupdate);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Vehicle.VehicleRequest getParcel() {
        return vehicleRequest$$0;
    }

    public static Vehicle.VehicleRequest read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity means an earlier read already produced this object; a still-reserved
        // one means it is mid-construction and cannot be returned.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Vehicle.VehicleRequest) identityCollection.get(identity);
        }
        int key = identityCollection.reserve();
        // Java evaluates the four readString arguments left to right, so they receive ssid,
        // group_id, mode and lastupdate in the order write put them.
        Vehicle.VehicleRequest vehicleRequest = new Vehicle.VehicleRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        identityCollection.put(key, vehicleRequest);
        identityCollection.put(identity, vehicleRequest);
        return vehicleRequest;
    }
}
