/*
 * Writes and reads a NotificationEventResult after the usual identity key: its msg, its list of
 * data records, its response string and its rows count. The list is sent as a count followed by
 * each element. Each element goes through the data-record wrapper with the same
 * IdentityCollection, so one record object that appears twice in the list is written once and then
 * as a key. A null list and an empty list are kept apart by a -1 count. writeToParcel and CREATOR
 * start a new collection, and the event wrapper calls the static methods with its own.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationEvent$NotificationEventResult$$Parcelable implements Parcelable, ParcelWrapper<NotificationEvent.NotificationEventResult> {

    private NotificationEvent.NotificationEventResult notificationEventResult;

    public NotificationEvent$NotificationEventResult$$Parcelable(NotificationEvent.NotificationEventResult notificationEventResult) {
        this.notificationEventResult = notificationEventResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationEventResult, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationEvent.NotificationEventResult notificationEventResult, Parcel parcel, int flags, IdentityCollection identityMap) {
        {
            // -1 marks a result not yet written in this pass. Any other value is its earlier key,
            // and only that key goes out.
            int key = identityMap.getKey(notificationEventResult);
            if (key != -1) {
                parcel.writeInt(key);
                return;
            }
            parcel.writeInt(identityMap.put(notificationEventResult));
        }
        // The order msg, list, response, rows is the format. read consumes the values in the same
        // sequence, and swapping any two would shift the types read after them.
        parcel.writeString(notificationEventResult.msg);
        if (notificationEventResult.notificationEventResultDataList == null) {
            // -1 stands for a null list, distinct from 0 for an empty one, so read can give back
            // null rather than an empty list.
            parcel.writeInt(-1);
        } else {
            // The count goes first so read knows how many elements follow. For example, two
            // records give 2 and then two full record encodings.
            parcel.writeInt(notificationEventResult.notificationEventResultDataList.size());
            for (NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData : notificationEventResult.notificationEventResultDataList) {
                // Passing the shared identityMap makes a record that is already written, here or
                // elsewhere in the event, come out as just its key.
                NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable.write(notificationEventResultData, parcel, flags, identityMap);
            }
        }
        parcel.writeString(notificationEventResult.response);
        // rows is written as a long by itself and is never compared with the list size.
        parcel.writeLong(notificationEventResult.rows);
    }

    @Override
    public NotificationEvent.NotificationEventResult getParcel() {
        return notificationEventResult;
    }

    public static NotificationEvent.NotificationEventResult read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                // A reserved key means this result is still being built further up, so returning
                // it now would expose it half filled.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationEvent.NotificationEventResult)identityMap.get(key);
        }
        // The new result is registered before its fields are read, in the same reserve-then-fill
        // order used for the whole event.
        int key$ = identityMap.reserve();
        NotificationEvent.NotificationEventResult notificationEventResult;
        notificationEventResult = new NotificationEvent.NotificationEventResult();
        identityMap.put(key$, notificationEventResult);
        notificationEventResult.msg = parcel.readString();
        {
            int size$ = parcel.readInt();
            List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultDataList$;
            // Any negative count gives null, not only -1. A count of 0 gives an empty ArrayList,
            // and 3 gives a list with three records.
            if (size$ < 0) {
                notificationEventResultDataList$ = null;
            } else {
                // Sized to the count read, which the loop below then fills exactly.
                notificationEventResultDataList$ = new ArrayList<NotificationEvent.NotificationEventResult.NotificationEventResultData>(size$);
                for (int i = 0; i < size$; i++) {
                    // Each record is read with the shared identityMap, so a key seen earlier
                    // returns the record already built instead of a copy.
                    NotificationEvent.NotificationEventResult.NotificationEventResultData item$ = NotificationEvent$NotificationEventResult$NotificationEventResultData$$Parcelable.read(parcel, identityMap);
                    notificationEventResultDataList$.add(item$);
                }
            }
            notificationEventResult.notificationEventResultDataList = notificationEventResultDataList$;
        }
        notificationEventResult.response = parcel.readString();
        notificationEventResult.rows = parcel.readLong();
        // The finished result is also stored under the key from the parcel, for any later back
        // reference.
        identityMap.put(key, notificationEventResult);
        return notificationEventResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationEvent$NotificationEventResult$$Parcelable> CREATOR = new Parcelable.Creator<NotificationEvent$NotificationEventResult$$Parcelable>() {

        @Override
        public NotificationEvent$NotificationEventResult$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationEvent$NotificationEventResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationEvent$NotificationEventResult$$Parcelable[] newArray(int size) {
            return new NotificationEvent$NotificationEventResult$$Parcelable[size];
        }
    };
}
