/*
 * Writes and reads one NotificationEventTable row after the usual identity key, as twenty-six
 * values: strings, two doubles, several longs and the read flag as an int. write and read list the
 * fields in the same fixed order, which is not the column order in the model, and that shared
 * order is the format. The wrapper only copies field values and does not touch the database
 * mapping of the table class. The event wrapper calls the static methods with its
 * IdentityCollection. writeToParcel and CREATOR give the row a new collection when it travels
 * alone.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationEvent$NotificationEventTable$$Parcelable implements Parcelable, ParcelWrapper<NotificationEvent.NotificationEventTable> {

    private NotificationEvent.NotificationEventTable notificationEventTable;

    public NotificationEvent$NotificationEventTable$$Parcelable(NotificationEvent.NotificationEventTable notificationEventTable) {
        this.notificationEventTable = notificationEventTable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationEventTable, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationEvent.NotificationEventTable notificationEventTable, Parcel parcel, int flags, IdentityCollection identityMap) {
        {
            // -1 means the row has not been written in this pass. Any other value is its earlier
            // key, and only that is written.
            int key = identityMap.getKey(notificationEventTable);
            if (key != -1) {
                parcel.writeInt(key);
                return;
            }
            parcel.writeInt(identityMap.put(notificationEventTable));
        }
        // The order starting with vehicleName must match read exactly. Each string, double, long
        // and int is taken back with the same call type at the same position.
        parcel.writeString(notificationEventTable.vehicleName);
        // eventLatitude is written second and eventLongitude fifteenth, both as doubles. Moving
        // either on one side alone shifts every later field.
        parcel.writeDouble(notificationEventTable.eventLatitude);
        parcel.writeString(notificationEventTable.blackBoxId);
        parcel.writeString(notificationEventTable.statusNameEnglish);
        parcel.writeString(notificationEventTable.realtimeNowFormatEnglish);
        parcel.writeString(notificationEventTable.subDistrictNameThai);
        // speed and rotation travel as longs. So do the two epoch values, realtimeUnixEpoch and
        // realtimeNowUnixEpoch.
        parcel.writeLong(notificationEventTable.speed);
        parcel.writeString(notificationEventTable.realtimeNowFormatThai);
        parcel.writeString(notificationEventTable.statusNameThai);
        parcel.writeString(notificationEventTable.realtimeFormatEnglish);
        parcel.writeString(notificationEventTable.stationName);
        parcel.writeString(notificationEventTable.provinceNameEnglish);
        parcel.writeString(notificationEventTable.realtimeFormatDefault);
        parcel.writeLong(notificationEventTable.realtimeUnixEpoch);
        parcel.writeDouble(notificationEventTable.eventLongitude);
        // eventId, the row's database id column, is written mid-record like any other string. The
        // parcel gives it no special place.
        parcel.writeString(notificationEventTable.eventId);
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(notificationEventTable.read ? 1 : 0);
        parcel.writeLong(notificationEventTable.rotation);
        parcel.writeString(notificationEventTable.realtimeNowFormatDefault);
        parcel.writeString(notificationEventTable.districtNameThai);
        parcel.writeString(notificationEventTable.statusId);
        parcel.writeString(notificationEventTable.subDistrictNameEnglish);
        parcel.writeString(notificationEventTable.realtimeFormatThai);
        parcel.writeString(notificationEventTable.districtNameEnglish);
        parcel.writeLong(notificationEventTable.realtimeNowUnixEpoch);
        // provinceNameThai closes the row. A field added to the model must be added here and in
        // read at the same position.
        parcel.writeString(notificationEventTable.provinceNameThai);
    }

    @Override
    public NotificationEvent.NotificationEventTable getParcel() {
        return notificationEventTable;
    }

    public static NotificationEvent.NotificationEventTable read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                // A reserved key means this row is still under construction further up, so it
                // cannot be returned yet.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationEvent.NotificationEventTable)identityMap.get(key);
        }
        // The empty row is registered before its fields are read, the same reserve-then-fill order
        // as the other wrappers.
        int key1 = identityMap.reserve();
        NotificationEvent.NotificationEventTable notificationEventTable = new NotificationEvent.NotificationEventTable();
        identityMap.put(key1, notificationEventTable);
        // From here each read pairs with one write above, in the same order and with the same
        // type.
        String vehicleName = parcel.readString();
        notificationEventTable.vehicleName = vehicleName;
        double eventLatitude = parcel.readDouble();
        notificationEventTable.eventLatitude = eventLatitude;
        String blackBoxId = parcel.readString();
        notificationEventTable.blackBoxId = blackBoxId;
        String statusNameEnglish = parcel.readString();
        notificationEventTable.statusNameEnglish = statusNameEnglish;
        String realtimeNowFormatEnglish = parcel.readString();
        notificationEventTable.realtimeNowFormatEnglish = realtimeNowFormatEnglish;
        String subDistrictNameThai = parcel.readString();
        notificationEventTable.subDistrictNameThai = subDistrictNameThai;
        long speed = parcel.readLong();
        notificationEventTable.speed = speed;
        String realtimeNowFormatThai = parcel.readString();
        notificationEventTable.realtimeNowFormatThai = realtimeNowFormatThai;
        String statusNameThai = parcel.readString();
        notificationEventTable.statusNameThai = statusNameThai;
        String realtimeFormatEnglish = parcel.readString();
        notificationEventTable.realtimeFormatEnglish = realtimeFormatEnglish;
        String stationName = parcel.readString();
        notificationEventTable.stationName = stationName;
        String provinceNameEnglish = parcel.readString();
        notificationEventTable.provinceNameEnglish = provinceNameEnglish;
        String realtimeFormatDefault = parcel.readString();
        notificationEventTable.realtimeFormatDefault = realtimeFormatDefault;
        long realtimeUnixEpoch = parcel.readLong();
        notificationEventTable.realtimeUnixEpoch = realtimeUnixEpoch;
        double eventLongitude = parcel.readDouble();
        notificationEventTable.eventLongitude = eventLongitude;
        String eventId = parcel.readString();
        notificationEventTable.eventId = eventId;
        boolean read;
        // Only exactly 1 decodes as true. 0, or any other int, decodes as false.
        read = parcel.readInt() == 1;
        notificationEventTable.read = read;
        long rotation = parcel.readLong();
        notificationEventTable.rotation = rotation;
        String realtimeNowFormatDefault = parcel.readString();
        notificationEventTable.realtimeNowFormatDefault = realtimeNowFormatDefault;
        String districtNameThai = parcel.readString();
        notificationEventTable.districtNameThai = districtNameThai;
        String statusId = parcel.readString();
        notificationEventTable.statusId = statusId;
        String subDistrictNameEnglish = parcel.readString();
        notificationEventTable.subDistrictNameEnglish = subDistrictNameEnglish;
        String realtimeFormatThai = parcel.readString();
        notificationEventTable.realtimeFormatThai = realtimeFormatThai;
        String districtNameEnglish = parcel.readString();
        notificationEventTable.districtNameEnglish = districtNameEnglish;
        // realtimeNowUnixEpoch is read as a long to mirror writeLong. A readInt here would consume
        // only half of it.
        long realtimeNowUnixEpoch = parcel.readLong();
        notificationEventTable.realtimeNowUnixEpoch = realtimeNowUnixEpoch;
        String provinceNameThai = parcel.readString();
        notificationEventTable.provinceNameThai = provinceNameThai;
        // The finished row is also stored under the parcel key, so later back references return
        // it.
        identityMap.put(key, notificationEventTable);
        return notificationEventTable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationEvent$NotificationEventTable$$Parcelable> CREATOR = new Parcelable.Creator<NotificationEvent$NotificationEventTable$$Parcelable>() {

        @Override
        public NotificationEvent$NotificationEventTable$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationEvent$NotificationEventTable$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationEvent$NotificationEventTable$$Parcelable[] newArray(int size) {
            return new NotificationEvent$NotificationEventTable$$Parcelable[size];
        }
    };
}
