/*
 * Writes and reads one NotificationEventResultData record after the usual identity key, as a flat
 * run of strings, doubles and longs. Nineteen values go out in a fixed order that differs from the
 * model's declaration order, and read takes them back in that same order. The two method bodies
 * together are the record's layout. The result wrapper calls the static methods once per list
 * element with its shared IdentityCollection. writeToParcel and CREATOR let a record travel alone
 * with a new collection.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable implements Parcelable, ParcelWrapper<NotificationEvent.NotificationEventResult.NotificationEventResultData> {

    private NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData;

    public NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable(NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData) {
        this.notificationEventResultData = notificationEventResultData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationEventResultData, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData, Parcel parcel, int flags, IdentityCollection identityMap) {
        {
            // -1 means the record has not been written in this pass. Any other key means only that
            // key is emitted, so a record shared by two lists is not duplicated.
            int key = identityMap.getKey(notificationEventResultData);
            if (key != -1) {
                parcel.writeInt(key);
                return;
            }
            parcel.writeInt(identityMap.put(notificationEventResultData));
        }
        // Strings use writeString, which allows null. The numeric fields are primitives, so they
        // always carry a value, 0 when never set.
        parcel.writeString(notificationEventResultData.station_name);
        // Coordinates go out as doubles at separate spots: r_lat second and r_lon eighth. A value
        // moved on only one side would make every following read use the wrong type.
        parcel.writeDouble(notificationEventResultData.r_lat);
        parcel.writeString(notificationEventResultData.status_name_en);
        parcel.writeString(notificationEventResultData.tambol_name_en);
        parcel.writeString(notificationEventResultData.r_time);
        parcel.writeString(notificationEventResultData.r_timenow);
        parcel.writeString(notificationEventResultData.status_name);
        parcel.writeDouble(notificationEventResultData.r_lon);
        parcel.writeString(notificationEventResultData.amphur_name);
        parcel.writeString(notificationEventResultData.amphur_name_en);
        parcel.writeString(notificationEventResultData.province_name);
        // r_speed, id, headding and status are written as longs. Each needs a readLong at the same
        // position in read.
        parcel.writeLong(notificationEventResultData.r_speed);
        parcel.writeString(notificationEventResultData.tambol_name);
        parcel.writeString(notificationEventResultData.blackbox_id);
        parcel.writeLong(notificationEventResultData.id);
        parcel.writeLong(notificationEventResultData.headding);
        parcel.writeString(notificationEventResultData.truck_name);
        parcel.writeString(notificationEventResultData.province_name_en);
        // status is the last value of the record. A new field must be added to both write and read
        // at one matching position, or the next element of the list decodes from the wrong bytes.
        parcel.writeLong(notificationEventResultData.status);
    }

    @Override
    public NotificationEvent.NotificationEventResult.NotificationEventResultData getParcel() {
        return notificationEventResultData;
    }

    public static NotificationEvent.NotificationEventResult.NotificationEventResultData read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key means this record is still being filled further up the call chain.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationEvent.NotificationEventResult.NotificationEventResultData)identityMap.get(key);
        }
        // The empty record is registered before any field is read, matching the order used by the
        // other wrappers.
        int key1 = identityMap.reserve();
        NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData = new NotificationEvent.NotificationEventResult.NotificationEventResultData();
        identityMap.put(key1, notificationEventResultData);
        // Each read call must mirror its write. Here that means a string, a double, then strings,
        // following the sequence in write one for one.
        String station_name = parcel.readString();
        notificationEventResultData.station_name = station_name;
        double r_lat = parcel.readDouble();
        notificationEventResultData.r_lat = r_lat;
        String status_name_en = parcel.readString();
        notificationEventResultData.status_name_en = status_name_en;
        String tambol_name_en = parcel.readString();
        notificationEventResultData.tambol_name_en = tambol_name_en;
        String r_time = parcel.readString();
        notificationEventResultData.r_time = r_time;
        String r_timenow = parcel.readString();
        notificationEventResultData.r_timenow = r_timenow;
        String status_name = parcel.readString();
        notificationEventResultData.status_name = status_name;
        double r_lon = parcel.readDouble();
        notificationEventResultData.r_lon = r_lon;
        String amphur_name = parcel.readString();
        notificationEventResultData.amphur_name = amphur_name;
        String amphur_name_en = parcel.readString();
        notificationEventResultData.amphur_name_en = amphur_name_en;
        String province_name = parcel.readString();
        notificationEventResultData.province_name = province_name;
        // r_speed is the first long in the record. Reading it as any other type would misplace
        // every field after it.
        long r_speed = parcel.readLong();
        notificationEventResultData.r_speed = r_speed;
        String tambol_name = parcel.readString();
        notificationEventResultData.tambol_name = tambol_name;
        String blackbox_id = parcel.readString();
        notificationEventResultData.blackbox_id = blackbox_id;
        long id = parcel.readLong();
        notificationEventResultData.id = id;
        long headding = parcel.readLong();
        notificationEventResultData.headding = headding;
        String truck_name = parcel.readString();
        notificationEventResultData.truck_name = truck_name;
        String province_name_en = parcel.readString();
        notificationEventResultData.province_name_en = province_name_en;
        // The last read consumes status. After it the parcel position sits at the next list
        // element, or at the result's response string.
        long status = parcel.readLong();
        notificationEventResultData.status = status;
        // The finished record is also stored under the parcel key, so a repeated key later returns
        // this object.
        identityMap.put(key, notificationEventResultData);
        return notificationEventResultData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable>() {

        @Override
        public NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable[] newArray(int size) {
            return new NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable[size];
        }
    };
}
