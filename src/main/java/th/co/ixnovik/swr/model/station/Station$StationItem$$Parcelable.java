/*
 * Carries a StationItem, whose one field is the stationId string, through an Android Parcel. It
 * uses the same identity-number scheme as the other station wrappers, so a StationItem repeated
 * inside one Station graph is written once.
 */
package th.co.ixnovik.swr.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$StationItem$$Parcelable implements Parcelable, ParcelWrapper<Station.StationItem> {

    private Station.StationItem stationItem$$0;

    public Station$StationItem$$Parcelable(Station.StationItem stationItem$$2) {
        stationItem$$0 = stationItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(stationItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Emits the identity int, followed by stationId only when the item is new to identityMap; a
     * repeat writes the number alone. A null stationId passes through writeString and comes back
     * as null from readString.
     */
    public static void write(Station.StationItem stationItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(stationItem$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(stationItem$$1));
            parcel$$1.writeString(stationItem$$1.stationId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Station.StationItem getParcel() {
        return stationItem$$0;
    }

    public static final Creator<Station$StationItem$$Parcelable> CREATOR = new Creator<Station$StationItem$$Parcelable>() {
        @Override
        public Station$StationItem$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Starts a new IdentityCollection, so numbers read here are only matched within this
            // one parcel.
            return new Station$StationItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Station$StationItem$$Parcelable[] newArray(int size) {
            return new Station$StationItem$$Parcelable[size];
        }
    };

    /**
     * Mirrors write. A known number returns the earlier instance, and a reserved key with no
     * instance throws. A new number builds a StationItem with the no-argument constructor,
     * registers it under a reserved key, then reads the single string.
     */
    public static Station.StationItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station.StationItem) identityMap$$1.get(identity$$1);
        } else {
            int key$$0 = identityMap$$1.reserve();
            Station.StationItem stationItem$$3 = new Station.StationItem();
            identityMap$$1.put(key$$0, stationItem$$3);
            stationItem$$3.stationId = parcel$$2.readString();
            identityMap$$1.put(identity$$1, stationItem$$3);
            return stationItem$$3;
        }
    }
}
