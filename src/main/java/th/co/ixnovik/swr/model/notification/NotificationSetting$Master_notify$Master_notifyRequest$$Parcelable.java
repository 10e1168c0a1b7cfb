/*
 * Parcels a Master_notifyRequest, whose only state is its ssid string. Unlike the setter-based
 * wrappers, read gathers the value first and then calls the one-argument constructor. As
 * elsewhere, each object is preceded by an identity key, and a shared IdentityCollection lets a
 * repeated instance be written once and referenced afterwards.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.Master_notify.Master_notifyRequest> {

    /**
     * Used by Android to recreate the wrapper from a parcel, starting a new identity map for that
     * payload.
     */
    public static final Parcelable.Creator<NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable>() {
        public NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable(NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable[] newArray(int size) {
            return new NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable[size];
        }
    };
    /**
     * Wrapped request object, returned unchanged by getParcel.
     */
    private NotificationSetting.Master_notify.Master_notifyRequest master_notifyRequest$$0;

    public NotificationSetting$Master_notify$Master_notifyRequest$$Parcelable(NotificationSetting.Master_notify.Master_notifyRequest master_notifyRequest$$2) {
        this.master_notifyRequest$$0 = master_notifyRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each direct write gets its own IdentityCollection.
        write(this.master_notifyRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known key is written alone; a new object gets a fresh key followed by its ssid. A null
     * ssid is passed to writeString as-is.
     */
    public static void write(NotificationSetting.Master_notify.Master_notifyRequest master_notifyRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(master_notifyRequest$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(master_notifyRequest$$1));
            // The field is read directly, since the class exposes no getter for it.
            parcel$$1.writeString(master_notifyRequest$$1.ssid);
        }
    }

    public NotificationSetting.Master_notify.Master_notifyRequest getParcel() {
        return this.master_notifyRequest$$0;
    }

    /**
     * A filled key returns the cached instance; a reserved key throws the instance-loop exception.
     */
    public static NotificationSetting.Master_notify.Master_notifyRequest read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.Master_notify.Master_notifyRequest)identityMap$$1.get(int$$0);
            }
        } else {
            // Because the object is built through its constructor, the string must be read before
            // the instance exists. Its slot therefore stays reserved until construction finishes.
            int int$$1 = identityMap$$1.reserve();
            String string$$0 = parcel$$2.readString();
            NotificationSetting.Master_notify.Master_notifyRequest master_notifyRequest$$0 = new NotificationSetting.Master_notify.Master_notifyRequest(string$$0);
            // Both the reserved slot and the parcel's key point at the new instance, so later
            // references by either resolve to it.
            identityMap$$1.put(int$$1, master_notifyRequest$$0);
            identityMap$$1.put(int$$0, master_notifyRequest$$0);
            return master_notifyRequest$$0;
        }
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
