/*
 * Parcels a NotificationSettingGetRequest, whose state is the single ssid string. Write emits an
 * identity key and, for a new object, the string. Read collects the string first and only then
 * constructs the object through its one-argument constructor, because the class offers no setter.
 * Identity keys and the shared IdentityCollection let a repeated request be written once in a
 * graph and resolved to the same instance on read.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest> {

    /**
     * Android calls this to recreate the wrapper from a parcel; each call starts a new
     * IdentityCollection.
     */
    public static final Parcelable.Creator<NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable>() {
        public NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable(NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable[] newArray(int size) {
            return new NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable[size];
        }
    };
    /**
     * Request object wrapped here and returned by getParcel.
     */
    private NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest$$0;

    public NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable(NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest$$2) {
        this.notificationSettingGetRequest$$0 = notificationSettingGetRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity map for each top-level write.
        write(this.notificationSettingGetRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Known objects emit only their key. New ones get a fresh key followed by ssid, which is read
     * from the field directly since no getter exists.
     */
    public static void write(NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSettingGetRequest$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(notificationSettingGetRequest$$1));
            parcel$$1.writeString(notificationSettingGetRequest$$1.ssid);
        }
    }

    public NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest getParcel() {
        return this.notificationSettingGetRequest$$0;
    }

    /**
     * Keys already filled return the shared request, and reserved keys throw the loop exception.
     * An unseen key goes on to construction.
     */
    public static NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest)identityMap$$1.get(int$$0);
            }
        } else {
            // The slot is reserved before the string is read and stays reserved until the
            // constructor returns, so a reference back to this key while it is being read would
            // throw.
            int int$$1 = identityMap$$1.reserve();
            String string$$0 = parcel$$2.readString();
            NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest$$0 = new NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest(string$$0);
            // Fills the reserved slot and records the parcel's key, so both map to the constructed
            // request.
            identityMap$$1.put(int$$1, notificationSettingGetRequest$$0);
            identityMap$$1.put(int$$0, notificationSettingGetRequest$$0);
            return notificationSettingGetRequest$$0;
        }
    }

    /**
     * Returns zero: no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
