/*
 * Parcels a Vehicle.VehicleRequestPolice in the same way: write emits an identity number and then
 * seven strings, and read rebuilds the object through its seven-argument constructor from those
 * strings in the same order. writeToParcel and CREATOR each start a fresh IdentityCollection, so
 * repeated references are shared only within one parcel. The static methods accept a caller's
 * collection instead.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Vehicle$VehicleRequestPolice$$Parcelable implements Parcelable, ParcelWrapper<Vehicle.VehicleRequestPolice> {

    private Vehicle.VehicleRequestPolice vehicleRequestPolice$$0;

    public Vehicle$VehicleRequestPolice$$Parcelable(Vehicle.VehicleRequestPolice vehicleRequestPolice$$1) {
        vehicleRequestPolice$$0 = vehicleRequestPolice$$1;
    }

    public static final Parcelable.Creator<Vehicle$VehicleRequestPolice$$Parcelable> CREATOR = new Creator<Vehicle$VehicleRequestPolice$$Parcelable>() {
        @Override
        public Vehicle$VehicleRequestPolice$$Parcelable createFromParcel(Parcel parcel) {
            return new Vehicle$VehicleRequestPolice$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Vehicle$VehicleRequestPolice$$Parcelable[] newArray(int size) {
            return new Vehicle$VehicleRequestPolice$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call means nothing from an earlier parcel affects the identity
        // numbers written here.
        write(vehicleRequestPolice$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Vehicle.VehicleRequestPolice vehicleRequestPolice, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(vehicleRequestPolice);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which is written ahead of the
            // fields so that read can recognise later repeats.
            parcel.writeInt(identityCollection.put(vehicleRequestPolice));
            parcel.writeString(vehicleRequestPolice.ssid);
            parcel.writeString(vehicleRequestPolice.group_id);
            parcel.writeString(vehicleRequestPolice.mode);
            // The field here is lastupdates, not lastupdate as in VehicleRequest; read passes it
            // as the fourth constructor argument.
            parcel.writeString(vehicleRequestPolice.lastupdates);
            parcel.writeString(vehicleRequestPolice.post_lang);
            parcel.writeString(vehicleRequestPolice.user);
            parcel.writeString(vehicleRequestPolice.password);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Vehicle.VehicleRequestPolice getParcel() {
        return vehicleRequestPolice$$0;
    }

    public static Vehicle.VehicleRequestPolice read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Vehicle.VehicleRequestPolice) identityCollection.get(identity);
        }
        // A slot is reserved before the constructor runs, marking the object as under way; only
        // after construction is the slot filled and the stream identity mapped.
        int key = identityCollection.reserve();
        Vehicle.VehicleRequestPolice vehicleRequestPolice = new Vehicle.VehicleRequestPolice(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        identityCollection.put(key, vehicleRequestPolice);
        identityCollection.put(identity, vehicleRequestPolice);
        return vehicleRequestPolice;
    }
}
