/*
 * Round-trips a Vehicle.TruckTable through an Android Parcel as an int identity key and seventeen
 * strings. Its fields resemble GetTruckResultData's, but there are fewer of them and they come in
 * a different order, so the two layouts are not interchangeable. writeToParcel and CREATOR open a
 * new IdentityCollection per top-level call, while the static write and read accept one from a
 * caller so that repeated objects are written once. read must mirror write exactly.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vehicle$TruckTable$$Parcelable
        implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable>
{

    /**
     * The TruckTable handed to the constructor, kept by reference and returned unchanged by
     * getParcel.
     */
    private th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable truckTable$$0;

    public Vehicle$TruckTable$$Parcelable(th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable truckTable$$1)
    {
        truckTable$$0 = truckTable$$1;
    }

    @Override

    public void writeToParcel(android.os.Parcel parcel$$0, int flags)
    {
        // Identity tracking covers only this one call, because the collection is created here.
        write(truckTable$$0, parcel$$0, flags, new org.parceler.IdentityCollection());

    }

    @Override

    public int describeContents()
    {
        // 0 since nothing beyond ints and strings, such as a file descriptor, is written.
        return 0;

    }

    public static final android.os.Parcelable.Creator<Vehicle$TruckTable$$Parcelable> CREATOR
            = new Creator<Vehicle$TruckTable$$Parcelable>() {

        @Override
        public Vehicle$TruckTable$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Android calls this through CREATOR; read starts from an empty collection, just as
            // writeToParcel did.
            return new Vehicle$TruckTable$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));

        }


        @Override

        public Vehicle$TruckTable$$Parcelable[] newArray(int size)
        {
            return new Vehicle$TruckTable$$Parcelable[size];

        }

    };

    public static void write(th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable truckTable$$2, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$1)
    {
        // getKey returns -1 for a table not yet written in this pass.
        int key$$0 = identityMap$$1.getKey(truckTable$$2);

        if (key$$0 != -1) {
            parcel$$4.writeInt(key$$0);

        } else {
            // First occurrence: the key from put, then seventeen strings. cameraServer is the
            // third value here, unlike GetTruckResultData, where camera_server comes tenth.
            parcel$$4.writeInt(identityMap$$1.put(truckTable$$2));
            // writeString accepts null, so unset fields come back as null rather than empty
            // strings.
            parcel$$4.writeString(truckTable$$2.truck_license);
            parcel$$4.writeString(truckTable$$2.truck_type);
            parcel$$4.writeString(truckTable$$2.cameraServer);
            parcel$$4.writeString(truckTable$$2.truck_id);
            parcel$$4.writeString(truckTable$$2.cameraUser);
            parcel$$4.writeString(truckTable$$2.adasData);
            parcel$$4.writeString(truckTable$$2.blackBoxId);
            parcel$$4.writeString(truckTable$$2.cameraPwd);
            parcel$$4.writeString(truckTable$$2.truck_province);
            parcel$$4.writeString(truckTable$$2.cameraPort);
            parcel$$4.writeString(truckTable$$2.remark);
            parcel$$4.writeString(truckTable$$2.camera_channel);
            parcel$$4.writeString(truckTable$$2.truckName);
            parcel$$4.writeString(truckTable$$2.decodePwd);
            parcel$$4.writeString(truckTable$$2.dvrData);
            parcel$$4.writeString(truckTable$$2.mileage);
            parcel$$4.writeString(truckTable$$2.truck_picture);

        }
    }

    @Override

    public th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable getParcel()
    {
        return truckTable$$0;

    }

    public static th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2)
    {
        int key$$1 = parcel$$5.readInt();

        // A known key returns the earlier table; a reserved slot without an instance means a loop,
        // and reading stops.
        if (identityMap$$2.containsKey(key$$1)) {
            if (identityMap$$2.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return ((th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable) identityMap$$2.get(key$$1));
        }

        int reservation$$2 = identityMap$$2.reserve();
        th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable truckTable$$4 = new th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable();

        // Mapped in the reserved slot before the first readString.
        identityMap$$2.put(reservation$$2, truckTable$$4);
        // The reads run in write's order; swapping two of them would silently exchange their
        // values, since every field is a string.
        truckTable$$4.truck_license = parcel$$5.readString();
        truckTable$$4.truck_type = parcel$$5.readString();
        truckTable$$4.cameraServer = parcel$$5.readString();
        truckTable$$4.truck_id = parcel$$5.readString();
        truckTable$$4.cameraUser = parcel$$5.readString();
        truckTable$$4.adasData = parcel$$5.readString();
        truckTable$$4.blackBoxId = parcel$$5.readString();
        truckTable$$4.cameraPwd = parcel$$5.readString();
        truckTable$$4.truck_province = parcel$$5.readString();
        truckTable$$4.cameraPort = parcel$$5.readString();
        truckTable$$4.remark = parcel$$5.readString();
        truckTable$$4.camera_channel = parcel$$5.readString();
        truckTable$$4.truckName = parcel$$5.readString();
        truckTable$$4.decodePwd = parcel$$5.readString();
        truckTable$$4.dvrData = parcel$$5.readString();
        truckTable$$4.mileage = parcel$$5.readString();
        truckTable$$4.truck_picture = parcel$$5.readString();
        // Also mapped under the parcel key, so later key-only references to this table return this
        // instance.
        identityMap$$2.put(key$$1, truckTable$$4);

        return truckTable$$4;
    }

}
