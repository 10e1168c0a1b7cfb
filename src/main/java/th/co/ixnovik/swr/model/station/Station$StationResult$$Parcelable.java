/*
 * Serialises a StationResult to an Android Parcel and back. The data is two strings, then a
 * length-prefixed list of StationResultData handled by that type's wrapper, then the row count as
 * a long. The same IdentityCollection is passed to every list element, so an element appearing
 * twice in the list is stored once and read back as one shared object.
 */
package th.co.ixnovik.swr.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$StationResult$$Parcelable implements Parcelable, ParcelWrapper<Station.StationResult> {

    private Station.StationResult stationResult$$0;

    public Station$StationResult$$Parcelable(Station.StationResult stationResult$$2) {
        stationResult$$0 = stationResult$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(stationResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Station.StationResult stationResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(stationResult$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(stationResult$$1));
            // Field order on the wire is msg, response, list, rows. read consumes them in that
            // same order, so any change must be made on both sides.
            parcel$$1.writeString(stationResult$$1.msg);
            parcel$$1.writeString(stationResult$$1.response);
            // Size -1 marks a null list, so null and empty stay distinct. Null writes -1; an empty
            // list writes 0 and no elements; a list of 3 writes 3 followed by 3 element records.
            if (stationResult$$1.stationResultDataList == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(stationResult$$1.stationResultDataList.size());
                for (Station.StationResult.StationResultData stationResultData$$0 : stationResult$$1.stationResultDataList) {
                    Station$StationResult$StationResultData$$Parcelable.write(stationResultData$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeLong(stationResult$$1.rows);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Station.StationResult getParcel() {
        return stationResult$$0;
    }

    public static final Creator<Station$StationResult$$Parcelable> CREATOR = new Creator<Station$StationResult$$Parcelable>() {
        @Override
        public Station$StationResult$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Station$StationResult$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Station$StationResult$$Parcelable[] newArray(int size) {
            return new Station$StationResult$$Parcelable[size];
        }
    };

    public static Station.StationResult read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station.StationResult) identityMap$$1.get(identity$$1);
        } else {
            int key$$0 = identityMap$$1.reserve();
            Station.StationResult stationResult$$3 = new Station.StationResult();
            identityMap$$1.put(key$$0, stationResult$$3);
            stationResult$$3.msg = parcel$$2.readString();
            stationResult$$3.response = parcel$$2.readString();
            // Any negative size gives a null list, and 0 gives a new empty ArrayList. A size of 2
            // reads exactly 2 element records, each of which may be a back-reference to an element
            // already read.
            int size$$0 = parcel$$2.readInt();
            java.util.ArrayList<Station.StationResult.StationResultData> list$$0;
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                // The list is rebuilt as an ArrayList whatever List type was written, with its
                // capacity taken from the stored size.
                list$$0 = new java.util.ArrayList<Station.StationResult.StationResultData>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                    list$$0.add(Station$StationResult$StationResultData$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            stationResult$$3.stationResultDataList = list$$0;
            // rows is read only after the last list element, matching where write placed it.
            stationResult$$3.rows = parcel$$2.readLong();
            identityMap$$1.put(identity$$1, stationResult$$3);
            return stationResult$$3;
        }
    }
}
