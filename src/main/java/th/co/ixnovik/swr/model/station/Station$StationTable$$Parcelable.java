/*
 * Writes a StationTable into an Android Parcel and reads it back as twenty-one values: seventeen
 * strings, latitude and longitude as doubles, stationArea as a long and enableArea as an int. Each
 * object is preceded by an identity int from the IdentityCollection passed in. A StationTable
 * already written in the same parcel is written again only as that number.
 */
package th.co.ixnovik.swr.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$StationTable$$Parcelable implements Parcelable, ParcelWrapper<Station.StationTable> {

    private Station.StationTable stationTable$$0;

    public Station$StationTable$$Parcelable(Station.StationTable stationTable$$2) {
        stationTable$$0 = stationTable$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(stationTable$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Station.StationTable stationTable$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(stationTable$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The value order here starts with stationTypeIcon and ends with enableArea, which is
            // not the declaration order in Station.java. read repeats it exactly, and a change on
            // one side without the other would assign later values to the wrong fields.
            parcel$$1.writeInt(identityMap$$0.put(stationTable$$1));
            parcel$$1.writeString(stationTable$$1.stationTypeIcon);
            parcel$$1.writeString(stationTable$$1.stationPostcode);
            parcel$$1.writeString(stationTable$$1.stationCode);
            parcel$$1.writeString(stationTable$$1.polygonType);
            parcel$$1.writeString(stationTable$$1.stationPolygon);
            parcel$$1.writeString(stationTable$$1.stationTel);
            parcel$$1.writeDouble(stationTable$$1.stationLatitude);
            parcel$$1.writeString(stationTable$$1.stationImage);
            parcel$$1.writeDouble(stationTable$$1.stationLongitude);
            parcel$$1.writeString(stationTable$$1.stationNameLowerCase);
            parcel$$1.writeString(stationTable$$1.ownerId);
            parcel$$1.writeString(stationTable$$1.userId);
            parcel$$1.writeString(stationTable$$1.stationAddress);
            parcel$$1.writeString(stationTable$$1.stationRemark);
            parcel$$1.writeString(stationTable$$1.stationTypeId);
            parcel$$1.writeString(stationTable$$1.stationTypeNameThai);
            parcel$$1.writeString(stationTable$$1.stationName);
            parcel$$1.writeString(stationTable$$1.stationTypeNameEnglish);
            // stationArea is a long in this class, so it uses writeLong, unlike StationResultData
            // where the area is a double.
            parcel$$1.writeLong(stationTable$$1.stationArea);
            parcel$$1.writeString(stationTable$$1.stationId);
            // The flag travels as an int: true writes 1 and false writes 0.
            parcel$$1.writeInt(stationTable$$1.enableArea ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Station.StationTable getParcel() {
        return stationTable$$0;
    }

    public static final Creator<Station$StationTable$$Parcelable> CREATOR = new Creator<Station$StationTable$$Parcelable>() {
        @Override
        public Station$StationTable$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Station$StationTable$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Station$StationTable$$Parcelable[] newArray(int size) {
            return new Station$StationTable$$Parcelable[size];
        }
    };

    /**
     * Resolves a known identity number to the stored StationTable, and throws if that key is only
     * reserved. Otherwise it builds a new StationTable, puts it under a reserved key before
     * reading its fields, and finally records it under the number from the parcel.
     */
    public static Station.StationTable read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station.StationTable) identityMap$$1.get(identity$$1);
        } else {
            int key$$0 = identityMap$$1.reserve();
            Station.StationTable stationTable$$3 = new Station.StationTable();
            identityMap$$1.put(key$$0, stationTable$$3);
            stationTable$$3.stationTypeIcon = parcel$$2.readString();
            stationTable$$3.stationPostcode = parcel$$2.readString();
            stationTable$$3.stationCode = parcel$$2.readString();
            stationTable$$3.polygonType = parcel$$2.readString();
            stationTable$$3.stationPolygon = parcel$$2.readString();
            stationTable$$3.stationTel = parcel$$2.readString();
            // Latitude and longitude are doubles at positions 7 and 9, separated by stationImage,
            // mirroring write.
            stationTable$$3.stationLatitude = parcel$$2.readDouble();
            stationTable$$3.stationImage = parcel$$2.readString();
            stationTable$$3.stationLongitude = parcel$$2.readDouble();
            stationTable$$3.stationNameLowerCase = parcel$$2.readString();
            stationTable$$3.ownerId = parcel$$2.readString();
            stationTable$$3.userId = parcel$$2.readString();
            stationTable$$3.stationAddress = parcel$$2.readString();
            stationTable$$3.stationRemark = parcel$$2.readString();
            stationTable$$3.stationTypeId = parcel$$2.readString();
            stationTable$$3.stationTypeNameThai = parcel$$2.readString();
            stationTable$$3.stationName = parcel$$2.readString();
            stationTable$$3.stationTypeNameEnglish = parcel$$2.readString();
            // readLong must pair with the writeLong for stationArea, or stationId and enableArea
            // after it come back wrong.
            stationTable$$3.stationArea = parcel$$2.readLong();
            stationTable$$3.stationId = parcel$$2.readString();
            // Only the exact value 1 maps to true: a stored 1 gives true, while 0 or any other int
            // gives false.
            stationTable$$3.enableArea = parcel$$2.readInt() == 1;
            identityMap$$1.put(identity$$1, stationTable$$3);
            return stationTable$$3;
        }
    }
}
