/*
 * Flattens one StationResultData entry into an Android Parcel and rebuilds it. It writes eighteen
 * values: fifteen strings and three doubles for area, longitude and latitude. Like the other
 * station wrappers, it prefixes each object with an identity int from the shared
 * IdentityCollection, so an entry already written in the same parcel is emitted as its number
 * only.
 */
package th.co.ixnovik.swr.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$StationResult$StationResultData$$Parcelable implements Parcelable, ParcelWrapper<Station.StationResult.StationResultData> {

    private Station.StationResult.StationResultData stationResultData$$0;

    public Station$StationResult$StationResultData$$Parcelable(Station.StationResult.StationResultData stationResultData$$2) {
        stationResultData$$0 = stationResultData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(stationResultData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Station.StationResult.StationResultData stationResultData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(stationResultData$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // Values follow a fixed order that differs from the field declaration order in
            // Station.java, and read below takes them in the same sequence. The Parcel stores no
            // field names, so a swap on one side only would shift every later value into the wrong
            // field.
            parcel$$1.writeInt(identityMap$$0.put(stationResultData$$1));
            // writeString accepts null and readString returns null for it, so null strings stay
            // null after the round trip.
            parcel$$1.writeString(stationResultData$$1.station_name);
            parcel$$1.writeString(stationResultData$$1.station_address);
            parcel$$1.writeString(stationResultData$$1.station_postcode);
            parcel$$1.writeString(stationResultData$$1.owner_id);
            parcel$$1.writeString(stationResultData$$1.station_id);
            parcel$$1.writeString(stationResultData$$1.stationtype_id);
            // station_area is a double here even though getStation_area narrows it to a long. The
            // parcel keeps the fraction, so 12.75 is read back as 12.75.
            parcel$$1.writeDouble(stationResultData$$1.station_area);
            parcel$$1.writeString(stationResultData$$1.station_code);
            parcel$$1.writeDouble(stationResultData$$1.station_lon);
            parcel$$1.writeString(stationResultData$$1.station_remark);
            parcel$$1.writeString(stationResultData$$1.stationtype_ename);
            parcel$$1.writeString(stationResultData$$1.stationtype_icon);
            parcel$$1.writeString(stationResultData$$1.user_id);
            parcel$$1.writeString(stationResultData$$1.s_polygon);
            parcel$$1.writeString(stationResultData$$1.polygon_type);
            parcel$$1.writeDouble(stationResultData$$1.station_lat);
            parcel$$1.writeString(stationResultData$$1.station_tel);
            parcel$$1.writeString(stationResultData$$1.stationtype_name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Station.StationResult.StationResultData getParcel() {
        return stationResultData$$0;
    }

    public static final Creator<Station$StationResult$StationResultData$$Parcelable> CREATOR = new Creator<Station$StationResult$StationResultData$$Parcelable>() {
        @Override
        public Station$StationResult$StationResultData$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Station$StationResult$StationResultData$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Station$StationResult$StationResultData$$Parcelable[] newArray(int size) {
            return new Station$StationResult$StationResultData$$Parcelable[size];
        }
    };

    /**
     * Follows the shared pattern. A known number returns the stored entry, and a reserved-only key
     * throws. Otherwise an empty entry is created with the no-argument constructor, put under a
     * reserved key, filled field by field, then stored under the parcel's number.
     */
    public static Station.StationResult.StationResultData read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station.StationResult.StationResultData) identityMap$$1.get(identity$$1);
        } else {
            int key$$0 = identityMap$$1.reserve();
            Station.StationResult.StationResultData stationResultData$$3 = new Station.StationResult.StationResultData();
            identityMap$$1.put(key$$0, stationResultData$$3);
            stationResultData$$3.station_name = parcel$$2.readString();
            stationResultData$$3.station_address = parcel$$2.readString();
            stationResultData$$3.station_postcode = parcel$$2.readString();
            stationResultData$$3.owner_id = parcel$$2.readString();
            stationResultData$$3.station_id = parcel$$2.readString();
            stationResultData$$3.stationtype_id = parcel$$2.readString();
            // The three readDouble calls sit at positions 7, 9 and 16 of the sequence, the same
            // slots where write used writeDouble. Reading a string at one of those slots would
            // misread the data and everything after it.
            stationResultData$$3.station_area = parcel$$2.readDouble();
            stationResultData$$3.station_code = parcel$$2.readString();
            stationResultData$$3.station_lon = parcel$$2.readDouble();
            stationResultData$$3.station_remark = parcel$$2.readString();
            stationResultData$$3.stationtype_ename = parcel$$2.readString();
            stationResultData$$3.stationtype_icon = parcel$$2.readString();
            stationResultData$$3.user_id = parcel$$2.readString();
            stationResultData$$3.s_polygon = parcel$$2.readString();
            stationResultData$$3.polygon_type = parcel$$2.readString();
            stationResultData$$3.station_lat = parcel$$2.readDouble();
            stationResultData$$3.station_tel = parcel$$2.readString();
            stationResultData$$3.stationtype_name = parcel$$2.readString();
            identityMap$$1.put(identity$$1, stationResultData$$3);
            return stationResultData$$3;
        }
    }
}
