/*
 * Parcels a Vehicle.VehicleItem as an int identity key and a single blackBoxId string. Vehicle's
 * wrapper calls the static write and read here as its fourth and last part, passing its own
 * IdentityCollection. writeToParcel and CREATOR are used when an item is parcelled on its own, and
 * they start a new collection.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vehicle$VehicleItem$$Parcelable
        implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem>
{

    /**
     * The wrapped item, kept by reference and returned as is by getParcel.
     */
    private th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem vehicleItem$$0;

    public Vehicle$VehicleItem$$Parcelable(th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem vehicleItem$$1)
    {
        vehicleItem$$0 = vehicleItem$$1;
    }

    @Override

    public void writeToParcel(android.os.Parcel parcel$$0, int flags)
    {
        write(vehicleItem$$0, parcel$$0, flags, new org.parceler.IdentityCollection());

    }

    @Override

    public int describeContents()
    {
        return 0;

    }

    public static final android.os.Parcelable.Creator<Vehicle$VehicleItem$$Parcelable> CREATOR
            = new Creator<Vehicle$VehicleItem$$Parcelable>() {

        @Override
        public Vehicle$VehicleItem$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new Vehicle$VehicleItem$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));

        }


        @Override

        public Vehicle$VehicleItem$$Parcelable[] newArray(int size)
        {
            return new Vehicle$VehicleItem$$Parcelable[size];

        }

    };

    public static void write(th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem vehicleItem$$2, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$1)
    {
        // -1 means the item is new to this pass; otherwise it was already written and only its key
        // is needed.
        int key$$0 = identityMap$$1.getKey(vehicleItem$$2);

        if (key$$0 != -1) {
            parcel$$4.writeInt(key$$0);

        } else {
            // A new item writes its key from put, then blackBoxId, which may be null because
            // writeString accepts null.
            parcel$$4.writeInt(identityMap$$1.put(vehicleItem$$2));
            parcel$$4.writeString(vehicleItem$$2.blackBoxId);

        }
    }

    @Override

    public th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem getParcel()
    {
        return vehicleItem$$0;

    }

    public static th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2)
    {
        int key$$1 = parcel$$5.readInt();

        // A known key returns the item built earlier; a reserved but empty slot means a loop, and
        // reading stops with an exception.
        if (identityMap$$2.containsKey(key$$1)) {
            if (identityMap$$2.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return ((th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem) identityMap$$2.get(key$$1));
        }

        int reservation$$2 = identityMap$$2.reserve();
        th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem vehicleItem$$4 = new th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleItem();

        // Stored in the reserved slot before blackBoxId is read, matching the reserve-then-fill
        // order of the other readers.
        identityMap$$2.put(reservation$$2, vehicleItem$$4);
        vehicleItem$$4.blackBoxId = parcel$$5.readString();
        // Also mapped under the parcel key, so any later key-only entry for this item returns this
        // same object.
        identityMap$$2.put(key$$1, vehicleItem$$4);

        return vehicleItem$$4;
    }

}
