/*
 * Lets a Vehicle travel through an Android Parcel by wrapping it and writing its four nested parts
 * in a fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand it to the static write and read. Those pass the same collection down
 * to the part writers and readers, so an object reached twice in one pass is stored once and comes
 * back as one shared instance. read must consume values in exactly the order write emits them.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vehicle$$Parcelable
        implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.vehicle.Vehicle>
{

    /**
     * The instance handed to the constructor, kept by reference rather than copied; getParcel
     * returns it and writeToParcel serializes it.
     */
    private th.co.ixnovik.swr.model.vehicle.Vehicle vehicle$$0;

    public Vehicle$$Parcelable(th.co.ixnovik.swr.model.vehicle.Vehicle vehicle$$1)
    {
        vehicle$$0 = vehicle$$1;
    }

    @Override

    public void writeToParcel(android.os.Parcel parcel$$0, int flags)
    {
        write(vehicle$$0, parcel$$0, flags, new org.parceler.IdentityCollection());

    }

    @Override

    public int describeContents()
    {
        return 0;

    }

    public static final android.os.Parcelable.Creator<Vehicle$$Parcelable> CREATOR
            = new Creator<Vehicle$$Parcelable>() {

        @Override
        public Vehicle$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new Vehicle$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));

        }


        @Override

        public Vehicle$$Parcelable[] newArray(int size)
        {
            return new Vehicle$$Parcelable[size];

        }

    };

    public static void write(th.co.ixnovik.swr.model.vehicle.Vehicle vehicle$$2, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$1)
    {
        // getKey yields -1 for an object not yet met in this pass; any other value is the key it
        // got when first written.
        int key$$0 = identityMap$$1.getKey(vehicle$$2);

        if (key$$0 != -1) {
            // Repeat occurrence: only the int key goes out, and read resolves that key to the
            // instance it has already built.
            parcel$$4.writeInt(key$$0);

        } else {
            // First occurrence: put registers the object and returns its new key, which is written
            // ahead of the parts. The four part writes below must stay in the same order as the
            // four reads in read.
            parcel$$4.writeInt(identityMap$$1.put(vehicle$$2));
            th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleTable$$Parcelable.write(vehicle$$2.vehicleTable, parcel$$4, flags, identityMap$$1);
            th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleResult$$Parcelable.write(vehicle$$2.vehicleResult, parcel$$4, flags, identityMap$$1);
            th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleRequest$$Parcelable.write(vehicle$$2.vehicleRequest, parcel$$4, flags, identityMap$$1);
            th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleItem$$Parcelable.write(vehicle$$2.vehicleItem, parcel$$4, flags, identityMap$$1);

        }
    }

    @Override

    public th.co.ixnovik.swr.model.vehicle.Vehicle getParcel()
    {
        return vehicle$$0;

    }

    public static th.co.ixnovik.swr.model.vehicle.Vehicle read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2)
    {
        int key$$1 = parcel$$5.readInt();

        // A key already in the collection means this object was started or finished earlier in the
        // same read pass.
        if (identityMap$$2.containsKey(key$$1)) {
            if (identityMap$$2.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return ((th.co.ixnovik.swr.model.vehicle.Vehicle) identityMap$$2.get(key$$1));
        }

        // The new Vehicle is stored in a reserved slot before its parts are read, so a nested part
        // that points back to it resolves to this same instance instead of recursing.
        int reservation$$2 = identityMap$$2.reserve();
        th.co.ixnovik.swr.model.vehicle.Vehicle vehicle$$4 = new th.co.ixnovik.swr.model.vehicle.Vehicle();

        identityMap$$2.put(reservation$$2, vehicle$$4);
        vehicle$$4.vehicleTable = th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleTable$$Parcelable.read(parcel$$5, identityMap$$2);
        vehicle$$4.vehicleResult = th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleResult$$Parcelable.read(parcel$$5, identityMap$$2);
        vehicle$$4.vehicleRequest = th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleRequest$$Parcelable.read(parcel$$5, identityMap$$2);
        vehicle$$4.vehicleItem = th.co.ixnovik.swr.model.vehicle.Vehicle$VehicleItem$$Parcelable.read(parcel$$5, identityMap$$2);
        // Also registered under the key read from the parcel, so later key-only entries for this
        // Vehicle return this object.
        identityMap$$2.put(key$$1, vehicle$$4);

        return vehicle$$4;
    }

}
