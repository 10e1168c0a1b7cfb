/*
 * Moves a NotificationSettingSet to and from a Parcel. It writes the object's identity key and
 * then passes the request part and the result part, in that order, to their wrappers. One
 * IdentityCollection flows through all nested calls, so an instance reached twice is written once
 * and afterwards referenced by key. Read follows the same order: request first, then result.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$NotificationSettingSet$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.NotificationSettingSet> {

    /**
     * Android rebuilds the wrapper through this creator, each time with a new identity map.
     */
    public static final Parcelable.Creator<NotificationSetting$NotificationSettingSet$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$NotificationSettingSet$$Parcelable>() {
        public NotificationSetting$NotificationSettingSet$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$NotificationSettingSet$$Parcelable(NotificationSetting$NotificationSettingSet$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$NotificationSettingSet$$Parcelable[] newArray(int size) {
            return new NotificationSetting$NotificationSettingSet$$Parcelable[size];
        }
    };
    /**
     * The wrapped object; getParcel returns it.
     */
    private NotificationSetting.NotificationSettingSet notificationSettingSet$$0;

    public NotificationSetting$NotificationSettingSet$$Parcelable(NotificationSetting.NotificationSettingSet notificationSettingSet$$2) {
        this.notificationSettingSet$$0 = notificationSettingSet$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Fresh identity tracking for each top-level write.
        write(this.notificationSettingSet$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The key is always written. Only when the object is new do the request and result parts
     * follow.
     */
    public static void write(NotificationSetting.NotificationSettingSet notificationSettingSet$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSettingSet$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(notificationSettingSet$$1));
            // Request before result, which is the reverse of the get wrapper's order; read must
            // match this file's own order.
            NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable.write(notificationSettingSet$$1.getNotificationSettingSetRequest(), parcel$$1, flags$$0, identityMap$$0);
            NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable.write(notificationSettingSet$$1.getNotificationSettingSetResult(), parcel$$1, flags$$0, identityMap$$0);
        }
    }

    public NotificationSetting.NotificationSettingSet getParcel() {
        return this.notificationSettingSet$$0;
    }

    /**
     * A filled key returns the shared instance; a reserved key throws because that object is still
     * under construction.
     */
    public static NotificationSetting.NotificationSettingSet read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.NotificationSettingSet)identityMap$$1.get(int$$0);
            }
        } else {
            // For an unseen key a slot is reserved and filled with the empty object before the
            // children are read.
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.NotificationSettingSet notificationSettingSet$$0 = new NotificationSetting.NotificationSettingSet();
            identityMap$$1.put(int$$1, notificationSettingSet$$0);
            // Children are read request first, then result, as written.
            notificationSettingSet$$0.setNotificationSettingSetRequest(NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable.read(parcel$$2, identityMap$$1));
            notificationSettingSet$$0.setNotificationSettingSetResult(NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable.read(parcel$$2, identityMap$$1));
            // Also stored under the parcel's key.
            identityMap$$1.put(int$$0, notificationSettingSet$$0);
            return notificationSettingSet$$0;
        }
    }

    /**
     * Zero: nothing such as file descriptors is included.
     */
    public int describeContents() {
        return 0;
    }
}
