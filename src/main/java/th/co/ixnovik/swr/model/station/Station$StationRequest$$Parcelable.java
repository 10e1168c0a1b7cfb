/*
 * Moves a StationRequest, holding only an ssid string, in and out of an Android Parcel. Unlike the
 * other station wrappers, read must build the object through its one-argument constructor, so the
 * field arrives before the instance exists.
 */
package th.co.ixnovik.swr.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$StationRequest$$Parcelable implements Parcelable, ParcelWrapper<Station.StationRequest> {

    private Station.StationRequest stationRequest$$0;

    public Station$StationRequest$$Parcelable(Station.StationRequest stationRequest$$2) {
        stationRequest$$0 = stationRequest$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(stationRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A new request writes put's identity number followed by ssid. One already in identityMap
     * writes just its number, which read resolves back to the same object.
     */
    public static void write(Station.StationRequest stationRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(stationRequest$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(stationRequest$$1));
            parcel$$1.writeString(stationRequest$$1.ssid);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Station.StationRequest getParcel() {
        return stationRequest$$0;
    }

    public static final Creator<Station$StationRequest$$Parcelable> CREATOR = new Creator<Station$StationRequest$$Parcelable>() {
        @Override
        public Station$StationRequest$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Station$StationRequest$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Station$StationRequest$$Parcelable[] newArray(int size) {
            return new Station$StationRequest$$Parcelable[size];
        }
    };

    public static Station.StationRequest read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station.StationRequest) identityMap$$1.get(identity$$1);
        } else {
            // While the ssid string is being read, the reserved key has no instance yet. Any
            // lookup of that key in that window would hit the isReserved check above and throw
            // instead of returning a half-built object.
            int key$$0 = identityMap$$1.reserve();
            Station.StationRequest stationRequest$$3 = new Station.StationRequest(
                     parcel$$2.readString()
            );
            identityMap$$1.put(key$$0, stationRequest$$3);
            // Registering under the parcel's number lets a later reference carrying the same
            // number reuse this request.
            identityMap$$1.put(identity$$1, stationRequest$$3);
            return stationRequest$$3;
        }
    }
}
