/*
 * Serializes a Vehicle.EditTruckResult into an Android Parcel and rebuilds it from one: an int
 * identity key, then msg, the data string array, response and rows. The wrapper methods start a
 * fresh IdentityCollection per top-level write or read and defer to the static write and read.
 * Those record each object, so one that recurs within a pass is written as its key alone. The
 * array is length-prefixed, so read knows how many strings to take before response and rows
 * follow.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vehicle$EditTruckResult$$Parcelable
        implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult>
{

    private th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult editTruckResult$$0;

    public Vehicle$EditTruckResult$$Parcelable(th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult editTruckResult$$1)
    {
        editTruckResult$$0 = editTruckResult$$1;
    }

    @Override

    public void writeToParcel(android.os.Parcel parcel$$0, int flags)
    {
        write(editTruckResult$$0, parcel$$0, flags, new org.parceler.IdentityCollection());

    }

    @Override

    public int describeContents()
    {
        return 0;

    }

    public static final android.os.Parcelable.Creator<Vehicle$EditTruckResult$$Parcelable> CREATOR
            = new Creator<Vehicle$EditTruckResult$$Parcelable>() {

        @Override
        public Vehicle$EditTruckResult$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new Vehicle$EditTruckResult$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));

        }


        @Override

        public Vehicle$EditTruckResult$$Parcelable[] newArray(int size)
        {
            return new Vehicle$EditTruckResult$$Parcelable[size];

        }

    };

    public static void write(th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult editTruckResult$$2, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$1)
    {
        // -1 from getKey means this result has not been written yet in the current pass.
        int key$$0 = identityMap$$1.getKey(editTruckResult$$2);

        if (key$$0 != -1) {
            parcel$$4.writeInt(key$$0);

        } else {
            parcel$$4.writeInt(identityMap$$1.put(editTruckResult$$2));
            parcel$$4.writeString(editTruckResult$$2.msg);

            // Null and empty stay distinct: null writes only -1, while an empty array writes 0 and
            // no strings.
            if (editTruckResult$$2.data == null) {
                parcel$$4.writeInt(-1);

            } else {
                // Length prefix, then the elements; for example {"a", null} writes 2, "a", null,
                // and readString gives the null element back.
                parcel$$4.writeInt(editTruckResult$$2.data.length);
                for (java.lang.String data$$1 : editTruckResult$$2.data) {
                    parcel$$4.writeString(data$$1);

                }
            }
            // response and rows follow the array, so read must finish the array loop before
            // reading them.
            parcel$$4.writeString(editTruckResult$$2.response);
            parcel$$4.writeString(editTruckResult$$2.rows);

        }
    }

    @Override

    public th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult getParcel()
    {
        return editTruckResult$$0;

    }

    public static th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2)
    {
        int key$$1 = parcel$$5.readInt();

        // Key already present: return that instance, or stop if its slot is reserved but still
        // empty.
        if (identityMap$$2.containsKey(key$$1)) {
            if (identityMap$$2.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return ((th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult) identityMap$$2.get(key$$1));
        }

        int reservation$$2 = identityMap$$2.reserve();
        th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult editTruckResult$$4 = new th.co.ixnovik.swr.model.vehicle.Vehicle.EditTruckResult();

        // Placed in the reserved slot before msg is read, so the instance is mapped for the whole
        // read.
        identityMap$$2.put(reservation$$2, editTruckResult$$4);
        editTruckResult$$4.msg = parcel$$5.readString();

        // a negative length marks a null array
        int size$$0 = parcel$$5.readInt();
        java.lang.String[] data$$2;

        if (size$$0 < 0) {
            data$$2 = null;

        } else {
            // A prefix of 3 allocates three slots and reads three strings; 0 gives an empty array
            // rather than null, matching what write emitted.
            data$$2 = new String[size$$0];

            for (int i$$3 = 0; i$$3 < data$$2.length; i$$3++) {
                data$$2[i$$3] = parcel$$5.readString();

            }

        }
        editTruckResult$$4.data = data$$2;
        editTruckResult$$4.response = parcel$$5.readString();
        editTruckResult$$4.rows = parcel$$5.readString();
        // Mapped under the parcel key too, so later key-only references return this instance.
        identityMap$$2.put(key$$1, editTruckResult$$4);

        return editTruckResult$$4;
    }

}
