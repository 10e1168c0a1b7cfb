/*
 * Carries a Vehicle.EditTruckRequest across an Android Parcel as an int identity key followed by
 * nine nullable strings. The Parcelable side, writeToParcel and CREATOR, opens a new
 * IdentityCollection for each top-level write or read and calls the static write or read. Other
 * wrappers can call those static methods directly with a collection they share. The field sequence
 * in write is the wire format: read pulls values back in the same positions, so adding, removing
 * or reordering a field means changing both methods together.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vehicle$EditTruckRequest$$Parcelable
        implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest>
{

    private th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest editTruckRequest$$0;

    public Vehicle$EditTruckRequest$$Parcelable(th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest editTruckRequest$$1)
    {
        editTruckRequest$$0 = editTruckRequest$$1;
    }

    @Override

    public void writeToParcel(android.os.Parcel parcel$$0, int flags)
    {
        // A new collection per call means identity sharing spans only this one parcelling of the
        // request.
        write(editTruckRequest$$0, parcel$$0, flags, new org.parceler.IdentityCollection());

    }

    @Override

    public int describeContents()
    {
        // 0 tells Android the parcel holds no special objects such as file descriptors; only ints
        // and strings are written here.
        return 0;

    }

    public static final android.os.Parcelable.Creator<Vehicle$EditTruckRequest$$Parcelable> CREATOR
            = new Creator<Vehicle$EditTruckRequest$$Parcelable>() {

        @Override
        public Vehicle$EditTruckRequest$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Android reaches this through the public static CREATOR field when unparcelling; the
            // read gets its own empty identity collection, matching the one writeToParcel starts.
            return new Vehicle$EditTruckRequest$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));

        }


        @Override

        public Vehicle$EditTruckRequest$$Parcelable[] newArray(int size)
        {
            return new Vehicle$EditTruckRequest$$Parcelable[size];

        }

    };

    public static void write(th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest editTruckRequest$$2, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$1)
    {
        int key$$0 = identityMap$$1.getKey(editTruckRequest$$2);

        if (key$$0 != -1) {
            parcel$$4.writeInt(key$$0);

        } else {
            // For a request met for the first time the parcel holds one int key from put, then
            // nine strings from truck_license through ssid.
            parcel$$4.writeInt(identityMap$$1.put(editTruckRequest$$2));
            // writeString accepts null and readString returns it as null, so unset fields survive
            // the round trip.
            parcel$$4.writeString(editTruckRequest$$2.truck_license);
            parcel$$4.writeString(editTruckRequest$$2.truck_id);
            parcel$$4.writeString(editTruckRequest$$2.flag_upload);
            parcel$$4.writeString(editTruckRequest$$2.distance);
            parcel$$4.writeString(editTruckRequest$$2.truck_province);
            parcel$$4.writeString(editTruckRequest$$2.remark);
            parcel$$4.writeString(editTruckRequest$$2.image_file);
            parcel$$4.writeString(editTruckRequest$$2.truck_name);
            parcel$$4.writeString(editTruckRequest$$2.ssid);

        }
    }

    @Override

    public th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest getParcel()
    {
        return editTruckRequest$$0;

    }

    public static th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2)
    {
        int key$$1 = parcel$$5.readInt();

        // Seen key: return the earlier instance. A slot that is reserved but holds no instance yet
        // would mean an object is needed before it exists, so reading stops with an exception.
        if (identityMap$$2.containsKey(key$$1)) {
            if (identityMap$$2.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return ((th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest) identityMap$$2.get(key$$1));
        }

        int reservation$$2 = identityMap$$2.reserve();
        th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest editTruckRequest$$4 = new th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckRequest();

        // Stored in the reserved slot at once, before any field is read.
        identityMap$$2.put(reservation$$2, editTruckRequest$$4);
        // Order mirrors write exactly: reading truck_id before truck_license would silently swap
        // the two values, since both are plain strings.
        editTruckRequest$$4.truck_license = parcel$$5.readString();
        editTruckRequest$$4.truck_id = parcel$$5.readString();
        editTruckRequest$$4.flag_upload = parcel$$5.readString();
        editTruckRequest$$4.distance = parcel$$5.readString();
        editTruckRequest$$4.truck_province = parcel$$5.readString();
        editTruckRequest$$4.remark = parcel$$5.readString();
        editTruckRequest$$4.image_file = parcel$$5.readString();
        editTruckRequest$$4.truck_name = parcel$$5.readString();
        editTruckRequest$$4.ssid = parcel$$5.readString();
        // Registered under the parcel's key as well, so a later key-only entry for this request
        // returns this object.
        identityMap$$2.put(key$$1, editTruckRequest$$4);

        return editTruckRequest$$4;
    }

}
