/*
 * Moves a NotificationSettingGet between an object and a Parcel. It writes an identity key and
 * then hands the result part and the request part, in that order, to their wrappers. One
 * IdentityCollection is passed through the whole graph, so an instance met again is written as its
 * key alone, and read returns the same object for that key. Read mirrors write's order exactly;
 * changing one side alone shifts every later value.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$NotificationSettingGet$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.NotificationSettingGet> {

    /**
     * Entry point Android uses to rebuild the wrapper from a parcel, each time with a fresh
     * identity map.
     */
    public static final Parcelable.Creator<NotificationSetting$NotificationSettingGet$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$NotificationSettingGet$$Parcelable>() {
        public NotificationSetting$NotificationSettingGet$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$NotificationSettingGet$$Parcelable(NotificationSetting$NotificationSettingGet$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$NotificationSettingGet$$Parcelable[] newArray(int size) {
            return new NotificationSetting$NotificationSettingGet$$Parcelable[size];
        }
    };
    /**
     * Held object, returned as-is by getParcel.
     */
    private NotificationSetting.NotificationSettingGet notificationSettingGet$$0;

    public NotificationSetting$NotificationSettingGet$$Parcelable(NotificationSetting.NotificationSettingGet notificationSettingGet$$2) {
        this.notificationSettingGet$$0 = notificationSettingGet$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Identity sharing is limited to the graph written by this call.
        write(this.notificationSettingGet$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The key is written either way. Only a newly seen object also gets its result and request
     * parts after it.
     */
    public static void write(NotificationSetting.NotificationSettingGet notificationSettingGet$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSettingGet$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(notificationSettingGet$$1));
            // Result first, then request; read depends on this order.
            NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable.write(notificationSettingGet$$1.getNotificationSettingGetResult(), parcel$$1, flags$$0, identityMap$$0);
            NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable.write(notificationSettingGet$$1.getNotificationSettingGetRequest(), parcel$$1, flags$$0, identityMap$$0);
        }
    }

    public NotificationSetting.NotificationSettingGet getParcel() {
        return this.notificationSettingGet$$0;
    }

    /**
     * A filled key yields the cached object; a reserved key signals an unfinished instance and
     * throws.
     */
    public static NotificationSetting.NotificationSettingGet read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.NotificationSettingGet)identityMap$$1.get(int$$0);
            }
        } else {
            // An unseen key reserves a slot; the empty object is placed there before the children
            // are read.
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.NotificationSettingGet notificationSettingGet$$0 = new NotificationSetting.NotificationSettingGet();
            identityMap$$1.put(int$$1, notificationSettingGet$$0);
            // Children are read in write's order: result, then request.
            notificationSettingGet$$0.setNotificationSettingGetResult(NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable.read(parcel$$2, identityMap$$1));
            notificationSettingGet$$0.setNotificationSettingGetRequest(NotificationSetting$NotificationSettingGet$NotificationSettingGetRequest$$Parcelable.read(parcel$$2, identityMap$$1));
            // Registered under the parcel's key for later references.
            identityMap$$1.put(int$$0, notificationSettingGet$$0);
            return notificationSettingGet$$0;
        }
    }

    /**
     * Zero, since no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }
}
