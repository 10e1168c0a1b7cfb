/*
 * Writes a Vehicle.GetTruckResult.GetTruckResultData to an Android Parcel as an int identity key
 * followed by nineteen strings, and reads it back in the same sequence. GetTruckResult's wrapper
 * calls the static write and read for each list element and passes in its own IdentityCollection,
 * so repeated elements collapse to a key. The Parcelable methods here instead start a new
 * collection when an element is parcelled on its own. Because every field is a string, a
 * misordered read goes undetected and simply puts values in the wrong fields.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vehicle$GetTruckResult$GetTruckResultData$$Parcelable
        implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData>
{

    /**
     * Held by reference as given to the constructor; getParcel hands back this same object.
     */
    private th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData getTruckResultData$$0;

    public Vehicle$GetTruckResult$GetTruckResultData$$Parcelable(th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData getTruckResultData$$1)
    {
        getTruckResultData$$0 = getTruckResultData$$1;
    }

    @Override

    public void writeToParcel(android.os.Parcel parcel$$0, int flags)
    {
        // A standalone parcelling gets its own identity collection, unlike the list writes in
        // GetTruckResult, which share one.
        write(getTruckResultData$$0, parcel$$0, flags, new org.parceler.IdentityCollection());

    }

    @Override

    public int describeContents()
    {
        // 0 because only ints and strings are written, with no file descriptors.
        return 0;

    }

    public static final android.os.Parcelable.Creator<Vehicle$GetTruckResult$GetTruckResultData$$Parcelable> CREATOR
            = new Creator<Vehicle$GetTruckResult$GetTruckResultData$$Parcelable>() {

        @Override
        public Vehicle$GetTruckResult$GetTruckResultData$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Android finds this through the static CREATOR field; the rebuilt element is wrapped
            // again so callers take it out with getParcel.
            return new Vehicle$GetTruckResult$GetTruckResultData$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));

        }


        @Override

        public Vehicle$GetTruckResult$GetTruckResultData$$Parcelable[] newArray(int size)
        {
            // Required by Parcelable.Creator to build arrays of this wrapper; the slots start as
            // null.
            return new Vehicle$GetTruckResult$GetTruckResultData$$Parcelable[size];

        }

    };

    public static void write(th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData getTruckResultData$$2, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$1)
    {
        // -1 means this element has not been written in the current pass; any other value is its
        // existing key.
        int key$$0 = identityMap$$1.getKey(getTruckResultData$$2);

        if (key$$0 != -1) {
            // Repeat element: only the key is written, and read maps it back to the instance it
            // built first.
            parcel$$4.writeInt(key$$0);

        } else {
            // First sight: put assigns the key written ahead of the nineteen strings, which read
            // then takes back in this same sequence.
            parcel$$4.writeInt(identityMap$$1.put(getTruckResultData$$2));
            // Field order here is the wire format shared with read, from truck_license down to
            // truck_picture; a new field must go in at the same position in both methods.
            parcel$$4.writeString(getTruckResultData$$2.truck_license);
            parcel$$4.writeString(getTruckResultData$$2.truck_type);
            parcel$$4.writeString(getTruckResultData$$2.truck_id);
            parcel$$4.writeString(getTruckResultData$$2.camera_port);
            parcel$$4.writeString(getTruckResultData$$2.truck_province);
            parcel$$4.writeString(getTruckResultData$$2.camera_password);
            parcel$$4.writeString(getTruckResultData$$2.remark);
            parcel$$4.writeString(getTruckResultData$$2.camera_channel);
            parcel$$4.writeString(getTruckResultData$$2.dvr_data);
            parcel$$4.writeString(getTruckResultData$$2.camera_server);
            parcel$$4.writeString(getTruckResultData$$2.adas_data);
            parcel$$4.writeString(getTruckResultData$$2.decode_pwd);
            parcel$$4.writeString(getTruckResultData$$2.camera_pwd);
            parcel$$4.writeString(getTruckResultData$$2.camera_user);
            parcel$$4.writeString(getTruckResultData$$2.blackbox_id);
            parcel$$4.writeString(getTruckResultData$$2.truck_name);
            parcel$$4.writeString(getTruckResultData$$2.camera_ip);
            parcel$$4.writeString(getTruckResultData$$2.mileage);
            parcel$$4.writeString(getTruckResultData$$2.truck_picture);

        }
    }

    @Override

    public th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData getParcel()
    {
        // Returns the wrapped element itself, whether it came from the constructor or from
        // createFromParcel.
        return getTruckResultData$$0;

    }

    public static th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identityMap$$2)
    {
        int key$$1 = parcel$$5.readInt();

        // A known key returns the earlier element; a reserved but unfilled slot means a loop, and
        // reading stops with an exception.
        if (identityMap$$2.containsKey(key$$1)) {
            if (identityMap$$2.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return ((th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData) identityMap$$2.get(key$$1));
        }

        int reservation$$2 = identityMap$$2.reserve();
        th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData getTruckResultData$$4 = new th.co.ixnovik.swr.model.vehicle.Vehicle.GetTruckResult.GetTruckResultData();

        // Stored in its reserved slot before any string is read, keeping the same
        // reserve-then-fill order the other readers use.
        identityMap$$2.put(reservation$$2, getTruckResultData$$4);
        // Each readString takes the next value, so this list must match write line for line; for
        // example camera_port is the fourth string in both.
        getTruckResultData$$4.truck_license = parcel$$5.readString();
        getTruckResultData$$4.truck_type = parcel$$5.readString();
        getTruckResultData$$4.truck_id = parcel$$5.readString();
        getTruckResultData$$4.camera_port = parcel$$5.readString();
        getTruckResultData$$4.truck_province = parcel$$5.readString();
        getTruckResultData$$4.camera_password = parcel$$5.readString();
        getTruckResultData$$4.remark = parcel$$5.readString();
        getTruckResultData$$4.camera_channel = parcel$$5.readString();
        getTruckResultData$$4.dvr_data = parcel$$5.readString();
        getTruckResultData$$4.camera_server = parcel$$5.readString();
        getTruckResultData$$4.adas_data = parcel$$5.readString();
        getTruckResultData$$4.decode_pwd = parcel$$5.readString();
        getTruckResultData$$4.camera_pwd = parcel$$5.readString();
        getTruckResultData$$4.camera_user = parcel$$5.readString();
        getTruckResultData$$4.blackbox_id = parcel$$5.readString();
        getTruckResultData$$4.truck_name = parcel$$5.readString();
        getTruckResultData$$4.camera_ip = parcel$$5.readString();
        getTruckResultData$$4.mileage = parcel$$5.readString();
        getTruckResultData$$4.truck_picture = parcel$$5.readString();
        // Mapped under the parcel key as well, so a later key-only list entry yields this same
        // element.
        identityMap$$2.put(key$$1, getTruckResultData$$4);

        return getTruckResultData$$4;
    }

}
