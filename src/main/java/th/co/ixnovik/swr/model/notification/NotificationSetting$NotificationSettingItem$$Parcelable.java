/*
 * Parcels a NotificationSettingItem as its identity key followed by the select flag as an int, the
 * status id, the English name and the Thai name. Read restores the fields through setters in the
 * same sequence. The shared IdentityCollection means an item already written in the current graph
 * is emitted as its key alone, and read returns the same instance for it.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$NotificationSettingItem$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.NotificationSettingItem> {

    /**
     * Creator Android uses by name to rebuild the wrapper, beginning with a new identity map.
     */
    public static final Parcelable.Creator<NotificationSetting$NotificationSettingItem$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$NotificationSettingItem$$Parcelable>() {
        public NotificationSetting$NotificationSettingItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$NotificationSettingItem$$Parcelable(NotificationSetting$NotificationSettingItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$NotificationSettingItem$$Parcelable[] newArray(int size) {
            return new NotificationSetting$NotificationSettingItem$$Parcelable[size];
        }
    };
    /**
     * Item wrapped here, returned by getParcel.
     */
    private NotificationSetting.NotificationSettingItem notificationSettingItem$$0;

    public NotificationSetting$NotificationSettingItem$$Parcelable(NotificationSetting.NotificationSettingItem notificationSettingItem$$2) {
        this.notificationSettingItem$$0 = notificationSettingItem$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each direct write has its own IdentityCollection.
        write(this.notificationSettingItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known object writes its key only; a new one writes a fresh key and its four fields.
     */
    public static void write(NotificationSetting.NotificationSettingItem notificationSettingItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSettingItem$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(notificationSettingItem$$1));
            // The boolean travels as an int: false writes 0, true writes 1.
            parcel$$1.writeInt(!notificationSettingItem$$1.isSelect()?0:1);
            // Id, English name, then Thai name; all three are strings, so read must follow this
            // exact order.
            parcel$$1.writeString(notificationSettingItem$$1.getStatusId());
            parcel$$1.writeString(notificationSettingItem$$1.getStatusNameEnglish());
            parcel$$1.writeString(notificationSettingItem$$1.getStatusNameThai());
        }
    }

    public NotificationSetting.NotificationSettingItem getParcel() {
        return this.notificationSettingItem$$0;
    }

    /**
     * A filled key returns the cached item and a reserved key throws. Otherwise a new item is
     * created, placed in its reserved slot and filled.
     */
    public static NotificationSetting.NotificationSettingItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.NotificationSettingItem)identityMap$$1.get(int$$0);
            }
        } else {
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.NotificationSettingItem notificationSettingItem$$0 = new NotificationSetting.NotificationSettingItem();
            identityMap$$1.put(int$$1, notificationSettingItem$$0);
            // Only the value 1 restores true; 0 or any other int gives false.
            boolean flag$$0 = parcel$$2.readInt() == 1;
            notificationSettingItem$$0.setSelect(flag$$0);
            notificationSettingItem$$0.setStatusId(parcel$$2.readString());
            notificationSettingItem$$0.setStatusNameEnglish(parcel$$2.readString());
            notificationSettingItem$$0.setStatusNameThai(parcel$$2.readString());
            // Registered under the parcel's key for later references.
            identityMap$$1.put(int$$0, notificationSettingItem$$0);
            return notificationSettingItem$$0;
        }
    }

    /**
     * Zero, as no file descriptors are parcelled.
     */
    public int describeContents() {
        return 0;
    }
}
