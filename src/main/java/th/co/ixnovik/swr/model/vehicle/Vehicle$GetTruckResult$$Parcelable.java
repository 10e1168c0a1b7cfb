/*
 * Moves a Vehicle.GetTruckResult through an Android Parcel as an int identity key, msg, response,
 * a size-prefixed list of GetTruckResultData, and rows as a long. Each list element goes to the
 * GetTruckResultData wrapper's static write or read with the same IdentityCollection. An element
 * object listed twice in one pass is therefore written in full once and afterwards as its key
 * alone. The Parcelable entry points create that collection afresh for each top-level call.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vehicle$GetTruckResult$$Parcelable
        implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult>
{

    private th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult getTruckResult$$0;

    public Vehicle$GetTruckResult$$Parcelable(th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult getTruckResult$$1)
    {
        getTruckResult$$0 = getTruckResult$$1;
    }

    @Override

    public void writeToParcel(android.os.Parcel parcel$$0, int flags)
    {
        // A fresh collection here makes each parcelling of the result self-contained; keys never
        // refer to objects from an earlier write.
        write(getTruckResult$$0, parcel$$0, flags, new org.parceler.IdentityCollection());

    }

    @Override

    public int describeContents()
    {
        return 0;

    }

    public static final android.os.Parcelable.Creator<Vehicle$GetTruckResult$$Parcelable> CREATOR
            = new Creator<Vehicle$GetTruckResult$$Parcelable>() {

        @Override
        public Vehicle$GetTruckResult$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new Vehicle$GetTruckResult$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));

        }


        @Override

        public Vehicle$GetTruckResult$$Parcelable[] newArray(int size)
        {
            return new Vehicle$GetTruckResult$$Parcelable[size];

        }

    };

    public static void write(th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult getTruckResult$$2, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$1)
    {
        int key$$0 = identityMap$$1.getKey(getTruckResult$$2);

        if (key$$0 != -1) {
            parcel$$4.writeInt(key$$0);

        } else {
            parcel$$4.writeInt(identityMap$$1.put(getTruckResult$$2));
            parcel$$4.writeString(getTruckResult$$2.msg);
            parcel$$4.writeString(getTruckResult$$2.response);

            // null writes -1 alone; a non-null list writes its size and then each element through
            // the element writer.
            if (getTruckResult$$2.truckResultData == null) {
                parcel$$4.writeInt(-1);

            } else {
                parcel$$4.writeInt(getTruckResult$$2.truckResultData.size());
                for (th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData getTruckResultData$$2 : getTruckResult$$2.truckResultData) {
                    // Passing the shared identityMap is what collapses repeats: for a list [d, d],
                    // d's key and nineteen strings go out once, then only d's key.
                    th.co.ixnovik.swr.model.vehicle.Vehicle$GetTruckResult$GetTruckResultData$$Parcelable.write(getTruckResultData$$2, parcel$$4, flags, identityMap$$1);

                }
            }
            // rows is a long written with writeLong; read must take it with readLong at this same
            // position, since readInt would take only part of it.
            parcel$$4.writeLong(getTruckResult$$2.rows);

        }
    }

    @Override

    public th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult getParcel()
    {
        return getTruckResult$$0;

    }

    public static th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2)
    {
        int key$$1 = parcel$$5.readInt();

        // A seen key returns the earlier instance; a slot reserved but not yet filled means a
        // loop, and reading stops.
        if (identityMap$$2.containsKey(key$$1)) {
            if (identityMap$$2.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return ((th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult) identityMap$$2.get(key$$1));
        }

        int reservation$$2 = identityMap$$2.reserve();
        th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult getTruckResult$$4 = new th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult();

        // Mapped in the reserved slot before msg, response or any element is read.
        identityMap$$2.put(reservation$$2, getTruckResult$$4);
        getTruckResult$$4.msg = parcel$$5.readString();
        getTruckResult$$4.response = parcel$$5.readString();

        // a negative size marks a null list
        int size$$0 = parcel$$5.readInt();
        java.util.ArrayList<th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData> truckResultData$$2;

        if (size$$0 < 0) {
            truckResultData$$2 = null;

        } else {
            // The ArrayList is sized to the prefix. For [d, d] the second element read finds d's
            // key already mapped and adds the same instance again, so the list holds one object
            // twice.
            truckResultData$$2 = new java.util.ArrayList<th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData>(size$$0);

            for (int i$$3 = 0; i$$3 < size$$0; i$$3++) {
                truckResultData$$2.add(th.co.ixnovik.swr.model.vehicle.Vehicle$GetTruckResult$GetTruckResultData$$Parcelable.read(parcel$$5, identityMap$$2));

            }
        }
        getTruckResult$$4.truckResultData = truckResultData$$2;
        // Read after the list, in the same position write used.
        getTruckResult$$4.rows = parcel$$5.readLong();
        // Also mapped under the parcel key, so later key-only references to this result return it.
        identityMap$$2.put(key$$1, getTruckResult$$4);

        return getTruckResult$$4;
    }

}
