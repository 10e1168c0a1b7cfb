/*
 * Converts a NotificationEvent to parcel data and back, so it can be carried as an Android
 * Parcelable. Each of its four parts is passed to the matching wrapper's static write and read,
 * always in the same order. One IdentityCollection is handed down through every nested call, so an
 * instance met twice is written once and after that only as its key. writeToParcel and CREATOR
 * each start with a new collection, while the static methods let an outer caller pass its own.
 * Fields are read and assigned directly, which works because this wrapper shares the model's
 * package.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationEvent$$Parcelable implements Parcelable, ParcelWrapper<NotificationEvent> {

    /**
     * The wrapped event: writeToParcel serializes it, getParcel returns it, and the constructor
     * used by CREATOR sets it to the rebuilt object.
     */
    private NotificationEvent notificationEvent;

    public NotificationEvent$$Parcelable(NotificationEvent notificationEvent) {
        this.notificationEvent = notificationEvent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationEvent, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationEvent notificationEvent, Parcel parcel, int flags, IdentityCollection identityMap) {
        {
            // getKey gives -1 for an instance not yet recorded in this pass, and the key it was
            // given otherwise.
            int key = identityMap.getKey(notificationEvent);
            if (key != -1) {
                // A repeat of an instance already written goes out as its bare key, with no fields
                // after it, so a shared reference stays shared after reading.
                parcel.writeInt(key);
                return;
            }
            // put records the instance and returns its new key, which goes into the parcel ahead
            // of the four parts.
            parcel.writeInt(identityMap.put(notificationEvent));
        }
        // The order request, result, table, item is the wire format. read takes the parts back in
        // exactly this order, so changing the order on one side only makes every later part decode
        // from the wrong bytes.
        NotificationEvent$NotificationEventRequest$$Parcelable.write(notificationEvent.notificationEventRequest, parcel, flags, identityMap);
        NotificationEvent$NotificationEventResult$$Parcelable.write(notificationEvent.notificationEventResult, parcel, flags, identityMap);
        NotificationEvent$NotificationEventTable$$Parcelable.write(notificationEvent.notificationEventTable, parcel, flags, identityMap);
        NotificationEvent$NotificationEventItem$$Parcelable.write(notificationEvent.notificationEventItem, parcel, flags, identityMap);
    }

    @Override
    public NotificationEvent getParcel() {
        return notificationEvent;
    }

    public static NotificationEvent read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A key already in the map is a back reference, so the earlier instance is returned in
        // place of a new one.
        if (identityMap.containsKey(key)) {
            // A reserved key belongs to an object that is still being built further up the call
            // chain. The read stops here rather than return it unfinished.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationEvent)identityMap.get(key);
        }
        // The empty event is registered under a reserved key before any part is read, so nested
        // reads that meet it do not build it a second time.
        int key1 = identityMap.reserve();
        NotificationEvent notificationEvent = new NotificationEvent();
        identityMap.put(key1, notificationEvent);
        NotificationEvent.NotificationEventRequest notificationEventRequest = NotificationEvent$NotificationEventRequest$$Parcelable.read(parcel, identityMap);
        notificationEvent.notificationEventRequest = notificationEventRequest;
        NotificationEvent.NotificationEventResult notificationEventResult = NotificationEvent$NotificationEventResult$$Parcelable.read(parcel, identityMap);
        notificationEvent.notificationEventResult = notificationEventResult;
        NotificationEvent.NotificationEventTable notificationEventTable = NotificationEvent$NotificationEventTable$$Parcelable.read(parcel, identityMap);
        notificationEvent.notificationEventTable = notificationEventTable;
        NotificationEvent.NotificationEventItem notificationEventItem = NotificationEvent$NotificationEventItem$$Parcelable.read(parcel, identityMap);
        notificationEvent.notificationEventItem = notificationEventItem;
        // Once every part is set, the event is also stored under the key read from the parcel, so
        // later back references to that key resolve to it.
        identityMap.put(key, notificationEvent);
        return notificationEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationEvent$$Parcelable> CREATOR = new Parcelable.Creator<NotificationEvent$$Parcelable>() {

        @Override
        public NotificationEvent$$Parcelable createFromParcel(Parcel parcel) {
            // A top-level read always starts with an empty collection, so keys never carry over
            // from another parcel.
            return new NotificationEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationEvent$$Parcelable[] newArray(int size) {
            return new NotificationEvent$$Parcelable[size];
        }
    };
}
