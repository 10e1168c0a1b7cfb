/*
 * Converts a Station and the four records it holds to and from Android Parcel data through
 * Parceler's ParcelWrapper contract. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those hand the same collection down
 * to the nested record classes, so within one parcel an object reached twice is written in full
 * once and afterwards only as its number.
 */
package th.co.ixnovik.swr.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$$Parcelable implements Parcelable, ParcelWrapper<Station> {

    private Station station$$0;

    public Station$$Parcelable(Station station$$2) {
        station$$0 = station$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(station$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int first. A Station already in identityMap costs just that number. A new
     * one is registered by put, and its records follow in the order item, result, request, table,
     * which read must mirror exactly.
     */
    public static void write(Station station$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(station$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(station$$1));
            Station$StationItem$$Parcelable.write(station$$1.stationItem, parcel$$1, flags, identityMap$$0);
            Station$StationResult$$Parcelable.write(station$$1.stationResult, parcel$$1, flags, identityMap$$0);
            Station$StationRequest$$Parcelable.write(station$$1.stationRequest, parcel$$1, flags, identityMap$$0);
            Station$StationTable$$Parcelable.write(station$$1.stationTable, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Station getParcel() {
        return station$$0;
    }

    public static final Creator<Station$$Parcelable> CREATOR = new Creator<Station$$Parcelable>() {
        @Override
        public Station$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Station$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Station$$Parcelable[] newArray(int size) {
            return new Station$$Parcelable[size];
        }
    };

    /**
     * A number already in identityMap returns the stored instance, or throws when that key is only
     * reserved. Otherwise an empty Station is put under a reserved key before any nested read, so
     * records that point back to it can resolve it. At the end it is stored under the number read
     * from the parcel.
     */
    public static Station read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station) identityMap$$1.get(identity$$1);
        } else {
            int key$$0 = identityMap$$1.reserve();
            Station station$$3 = new Station();
            identityMap$$1.put(key$$0, station$$3);
            station$$3.stationItem = Station$StationItem$$Parcelable.read(parcel$$2, identityMap$$1);
            station$$3.stationResult = Station$StationResult$$Parcelable.read(parcel$$2, identityMap$$1);
            station$$3.stationRequest = Station$StationRequest$$Parcelable.read(parcel$$2, identityMap$$1);
            station$$3.stationTable = Station$StationTable$$Parcelable.read(parcel$$2, identityMap$$1);
            identityMap$$1.put(identity$$1, station$$3);
            return station$$3;
        }
    }
}
