/*
 * Writes a NotificationMapOptionItem into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an object met twice is written once and afterwards referenced only by
 * its key. write and read must handle the fields in the same order: identity key, mapTypeNormal,
 * condition, nameThai, the event list, nameEnglish, bottomSheetExpand, displayStation, id,
 * cameraZoom. Each event in the list is handed to the event table's own wrapper, which shares the
 * same identity collection. CREATOR lets Android rebuild the wrapper from a parcel, and getParcel
 * returns the wrapped item.
 */
package th.co.ixnovik.swr.model.notificationmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationEvent$NotificationEventTable$$Parcelable;

public class NotificationMapOptionItem$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem> {

    /**
     * The wrapped item, set by the constructor or by CREATOR and returned as is by getParcel.
     */
    private th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem notificationMapOptionItem;

    public NotificationMapOptionItem$$Parcelable(th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem notificationMapOptionItem) {
        this.notificationMapOptionItem = notificationMapOptionItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so keys mean something only
        // within this one parcel; createFromParcel does the same on the reading side.
        write(notificationMapOptionItem, parcel, flags, new IdentityCollection());
    }

    public static void write(th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem notificationMapOptionItem, Parcel parcel, int flags, IdentityCollection identitySet) {
        // getKey returns -1 when the item has not yet been written to this parcel; otherwise only
        // its key is written, and read maps that key back to the earlier instance.
        int identity = identitySet.getKey(notificationMapOptionItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the item and returns its new key, which is written before the fields
            // so that read meets it first.
            parcel.writeInt(identitySet.put(notificationMapOptionItem));
            // Booleans travel as ints, 1 or 0; read treats only 1 as true.
            parcel.writeInt(notificationMapOptionItem.mapTypeNormal ? 1 : 0);
            parcel.writeString(notificationMapOptionItem.condition);
            parcel.writeString(notificationMapOptionItem.nameThai);
            // A null list is written as size -1 and an empty list as size 0, so read can tell the
            // two apart.
            if (notificationMapOptionItem.notificationEvenList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(notificationMapOptionItem.notificationEvenList.size());
                for (NotificationEvent.NotificationEventTable notificationEventTable : notificationMapOptionItem.notificationEvenList) {
                    NotificationEvent$NotificationEventTable$$Parcelable.write(notificationEventTable, parcel, flags, identitySet);
                }
            }
            parcel.writeString(notificationMapOptionItem.nameEnglish);
            parcel.writeInt(notificationMapOptionItem.bottomSheetExpand ? 1 : 0);
            parcel.writeInt(notificationMapOptionItem.displayStation ? 1 : 0);
            parcel.writeString(notificationMapOptionItem.id);
            // cameraZoom is the last value written, so read must finish with readDouble or every
            // later value in the parcel is misread.
            parcel.writeDouble(notificationMapOptionItem.cameraZoom);
        }
    }

    @Override
    public th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem getParcel() {
        return notificationMapOptionItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationMapOptionItem$$Parcelable> CREATOR = new Parcelable.Creator<NotificationMapOptionItem$$Parcelable>() {
        @Override
        public NotificationMapOptionItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationMapOptionItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationMapOptionItem$$Parcelable[] newArray(int size) {
            return new NotificationMapOptionItem$$Parcelable[size];
        }
    };

    public static th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A key already in the set means this item was read earlier in the same parcel. If that
        // key is still only reserved, the object's construction has not finished, so the parcel
        // contains a loop.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem) identitySet.get(identity);
        }

        // The new item is stored under a reserved key before any field or nested event is read.
        // Once all fields are set, it is stored again under the key read from the parcel.
        int reservation = identitySet.reserve();
        th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem notificationMapOptionItem = new th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem();
        identitySet.put(reservation, notificationMapOptionItem);
        notificationMapOptionItem.mapTypeNormal = parcel.readInt() == 1;
        notificationMapOptionItem.condition = parcel.readString();
        notificationMapOptionItem.nameThai = parcel.readString();
        List<NotificationEvent.NotificationEventTable> notificationEventTableList;

        // A size of -1 restores null. Any other size presizes the ArrayList, which is filled in
        // the order the events were written; for example, size 2 reads exactly two events.
        int size = parcel.readInt();
        if (size < 0) {
            notificationEventTableList = null;
        } else {
            notificationEventTableList = new ArrayList<>(size);
            for (int notificationEvenListIndex = 0; notificationEvenListIndex < size; notificationEvenListIndex++) {
                notificationEventTableList.add(NotificationEvent$NotificationEventTable$$Parcelable.read(parcel, identitySet));
            }
        }
        notificationMapOptionItem.notificationEvenList = notificationEventTableList;
        notificationMapOptionItem.nameEnglish = parcel.readString();
        notificationMapOptionItem.bottomSheetExpand = parcel.readInt() == 1;
        notificationMapOptionItem.displayStation = parcel.readInt() == 1;
        notificationMapOptionItem.id = parcel.readString();
        notificationMapOptionItem.cameraZoom = parcel.readDouble();
        identitySet.put(identity, notificationMapOptionItem);
        return notificationMapOptionItem;
    }

}
