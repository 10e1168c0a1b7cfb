/*
 * Moves a Master_notify between an object and an Android Parcel. It writes the object's identity
 * key and then passes its request and result parts to their own wrappers, sharing one
 * IdentityCollection so a repeated instance is written once and later referenced by key. Read must
 * pull the request part before the result part, matching the order write emits them.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$Master_notify$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.Master_notify> {

    /**
     * The creator Android uses to unparcel this wrapper; it reads with a new IdentityCollection,
     * so keys from one parcel payload never mix with another's.
     */
    public static final Parcelable.Creator<NotificationSetting$Master_notify$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$Master_notify$$Parcelable>() {
        public NotificationSetting$Master_notify$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$Master_notify$$Parcelable(NotificationSetting$Master_notify$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$Master_notify$$Parcelable[] newArray(int size) {
            return new NotificationSetting$Master_notify$$Parcelable[size];
        }
    };
    /**
     * Object carried by this wrapper; getParcel returns it as stored.
     */
    private NotificationSetting.Master_notify master_notify$$0;

    public NotificationSetting$Master_notify$$Parcelable(NotificationSetting.Master_notify master_notify$$2) {
        this.master_notify$$0 = master_notify$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts identity tracking afresh for each top-level write.
        write(this.master_notify$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes only the existing key when this object has appeared earlier in the same graph;
     * otherwise writes a newly assigned key followed by both child parts.
     */
    public static void write(NotificationSetting.Master_notify master_notify$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(master_notify$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(master_notify$$1));
            // Request before result; reordering these two calls without changing read would make
            // each part decode the other's bytes.
            NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable.write(master_notify$$1.getMaster_notifyRequest(), parcel$$1, flags$$0, identityMap$$0);
            NotificationSetting$Master_notify$Master_notifyResult$$Parcelable.write(master_notify$$1.getMaster_notifyResult(), parcel$$1, flags$$0, identityMap$$0);
        }
    }

    public NotificationSetting.Master_notify getParcel() {
        return this.master_notify$$0;
    }

    /**
     * A filled key returns the shared instance, and a reserved key throws because that object is
     * still being built. Any other key leads to a reserved slot, an empty object, and child reads
     * in write's order.
     */
    public static NotificationSetting.Master_notify read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.Master_notify)identityMap$$1.get(int$$0);
            }
        } else {
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.Master_notify master_notify$$0 = new NotificationSetting.Master_notify();
            // Filling the reserved slot before the children are read keeps this instance
            // registered during nested reads.
            identityMap$$1.put(int$$1, master_notify$$0);
            master_notify$$0.setMaster_notifyRequest(NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable.read(parcel$$2, identityMap$$1));
            master_notify$$0.setMaster_notifyResult(NotificationSetting$Master_notify$Master_notifyResult$$Parcelable.read(parcel$$2, identityMap$$1));
            // Also stored under the parcel's key so later references to it resolve here.
            identityMap$$1.put(int$$0, master_notify$$0);
            return master_notify$$0;
        }
    }

    /**
     * Returns zero: no file descriptors or other special objects in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}
