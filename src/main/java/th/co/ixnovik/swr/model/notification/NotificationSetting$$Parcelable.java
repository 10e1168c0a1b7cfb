/*
 * Converts a NotificationSetting to and from an Android Parcel. It writes an identity key and then
 * hands each of its three nested parts to the matching wrapper's static write and read. Both
 * directions share one IdentityCollection across the whole object graph, so an instance reached
 * twice is written once and afterwards only referenced by its key. Reads must consume values in
 * exactly the order writes emitted them: the get part, then the item part, then the set part. The
 * instance form wraps one object so Android can carry it through CREATOR and writeToParcel.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting> {

    /**
     * Android looks this field up by name to rebuild the wrapper; each rebuild starts a fresh
     * IdentityCollection, so key references resolve only within one parcelled graph.
     */
    public static final NotificationSetting$$Parcelable.Creator<NotificationSetting$$Parcelable> CREATOR = new NotificationSetting$$Parcelable.Creator<NotificationSetting$$Parcelable>() {
        public NotificationSetting$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$$Parcelable(NotificationSetting$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$$Parcelable[] newArray(int size) {
            return new NotificationSetting$$Parcelable[size];
        }
    };
    /**
     * The wrapped object, handed back unchanged by getParcel; writeToParcel serialises whatever it
     * points to.
     */
    private NotificationSetting notificationSetting$$0;

    public NotificationSetting$$Parcelable(NotificationSetting notificationSetting$$2) {
        this.notificationSetting$$0 = notificationSetting$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means sharing of repeated instances covers
        // only the graph written in this call.
        write(this.notificationSetting$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The object's key always goes out first. A known key means the object was already written in
     * this graph, so only the key is emitted and the fields are skipped. Otherwise put assigns a
     * new key, which is written, and the child wrappers append the get, item and set parts in the
     * order read expects.
     */
    public static void write(NotificationSetting notificationSetting$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSetting$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(notificationSetting$$1));
            NotificationSetting$NotificationSettingGet$$Parcelable.write(notificationSetting$$1.getNotificationSettingGet(), parcel$$1, flags$$0, identityMap$$0);

            NotificationSetting$NotificationSettingItem$$Parcelable.write(notificationSetting$$1.getNotificationSettingItem(), parcel$$1, flags$$0, identityMap$$0);

            NotificationSetting$NotificationSettingSet$$Parcelable.write(notificationSetting$$1.getNotificationSettingSet(), parcel$$1, flags$$0, identityMap$$0);
        }
    }

    public NotificationSetting getParcel() {
        return this.notificationSetting$$0;
    }

    /**
     * Reverses write. A filled key returns the shared instance; a key still reserved means that
     * object is mid-construction, so the loop cannot be closed and an exception is thrown. An
     * unseen key gets a reserved slot and a fresh object is built.
     */
    public static NotificationSetting read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting)identityMap$$1.get(int$$0);
            }
        } else {
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting notificationSetting$$0 = new NotificationSetting();
            // Storing the empty instance before the child reads fills the reserved slot, so it is
            // registered while the nested reads run.
            identityMap$$1.put(int$$1, notificationSetting$$0);
            notificationSetting$$0.setNotificationSettingGet(NotificationSetting$NotificationSettingGet$$Parcelable.read(parcel$$2, identityMap$$1));
            notificationSetting$$0.setNotificationSettingItem(NotificationSetting$NotificationSettingItem$$Parcelable.read(parcel$$2, identityMap$$1));
            notificationSetting$$0.setNotificationSettingSet(NotificationSetting$NotificationSettingSet$$Parcelable.read(parcel$$2, identityMap$$1));
            // Registering under the key read from the parcel lets later back-references to that
            // key return this same instance.
            identityMap$$1.put(int$$0, notificationSetting$$0);
            return notificationSetting$$0;
        }
    }

    /**
     * Zero signals that the parcel carries no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
