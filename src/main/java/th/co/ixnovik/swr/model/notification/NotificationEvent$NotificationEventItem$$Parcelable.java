/*
 * Writes and reads a NotificationEventItem: one eventId string after the leading int identity key
 * that every wrapper in this package writes first. The static write and read work with the
 * caller's IdentityCollection. So when the item sits inside a NotificationEvent, a repeated
 * instance costs only a key. writeToParcel and CREATOR wrap the same two calls with a new
 * collection, for use on its own.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationEvent$NotificationEventItem$$Parcelable implements Parcelable, ParcelWrapper<NotificationEvent.NotificationEventItem> {

    private NotificationEvent.NotificationEventItem notificationEventItem;

    public NotificationEvent$NotificationEventItem$$Parcelable(NotificationEvent.NotificationEventItem notificationEventItem) {
        this.notificationEventItem = notificationEventItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationEventItem, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationEvent.NotificationEventItem notificationEventItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        {
            // -1 means this item has not been written in the current pass. Any other value is its
            // earlier key, and that key is all that is written.
            int key = identityMap.getKey(notificationEventItem);
            if (key != -1) {
                parcel.writeInt(key);
                return;
            }
            parcel.writeInt(identityMap.put(notificationEventItem));
        }
        // Parcel.writeString accepts null and readString gives null back, so an unset eventId
        // survives the round trip as null.
        parcel.writeString(notificationEventItem.eventId);
    }

    @Override
    public NotificationEvent.NotificationEventItem getParcel() {
        return notificationEventItem;
    }

    public static NotificationEvent.NotificationEventItem read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key means this item is still under construction higher up, so there is no
            // finished instance to return yet.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationEvent.NotificationEventItem)identityMap.get(key);
        }
        // The item is registered before its field is read, the same reserve-then-fill order the
        // event wrapper follows.
        int key1 = identityMap.reserve();
        NotificationEvent.NotificationEventItem notificationEventItem = new NotificationEvent.NotificationEventItem();
        identityMap.put(key1, notificationEventItem);
        String eventId = parcel.readString();
        notificationEventItem.eventId = eventId;
        // The finished item is also stored under the key from the parcel, so a later back
        // reference to that key returns this same object.
        identityMap.put(key, notificationEventItem);
        return notificationEventItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationEvent$NotificationEventItem$$Parcelable> CREATOR = new Parcelable.Creator<NotificationEvent$NotificationEventItem$$Parcelable>() {

        @Override
        public NotificationEvent$NotificationEventItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationEvent$NotificationEventItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationEvent$NotificationEventItem$$Parcelable[] newArray(int size) {
            return new NotificationEvent$NotificationEventItem$$Parcelable[size];
        }
    };
}
