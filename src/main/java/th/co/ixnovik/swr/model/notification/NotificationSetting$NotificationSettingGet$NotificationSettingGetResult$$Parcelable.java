/*
 * Parcels a NotificationSettingGetResult as its identity key, then show_alert, response and the
 * status id list, in that order. The list is written as a count followed by that many strings,
 * with -1 standing for null so null and empty survive as distinct values. Read rebuilds the object
 * through its setters in the same sequence, and the shared IdentityCollection means a result
 * already written in this graph is emitted only as its key.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult> {

    /**
     * Android's entry point for rebuilding this wrapper, starting a fresh identity map each time.
     */
    public static final Parcelable.Creator<NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable>() {
        public NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable(NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable[] newArray(int size) {
            return new NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable[size];
        }
    };
    /**
     * Result object held by the wrapper and handed back by getParcel.
     */
    private NotificationSetting.NotificationSettingGet.NotificationSettingGetResult notificationSettingGetResult$$0;

    public NotificationSetting$NotificationSettingGet$NotificationSettingGetResult$$Parcelable(NotificationSetting.NotificationSettingGet.NotificationSettingGetResult notificationSettingGetResult$$2) {
        this.notificationSettingGetResult$$0 = notificationSettingGetResult$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Identity tracking starts anew for this write.
        write(this.notificationSettingGetResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Only the key is written for an object already in the map; otherwise a new key and all fields
     * follow.
     */
    public static void write(NotificationSetting.NotificationSettingGet.NotificationSettingGetResult notificationSettingGetResult$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSettingGetResult$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // show_alert precedes response; read restores them in this order, and since both are
            // strings, swapping one side alone would silently exchange their values.
            parcel$$1.writeInt(identityMap$$0.put(notificationSettingGetResult$$1));
            parcel$$1.writeString(notificationSettingGetResult$$1.getShow_alert());
            parcel$$1.writeString(notificationSettingGetResult$$1.getResponse());
            // Null list becomes -1 so read can tell it apart from an empty one, which writes 0.
            if(notificationSettingGetResult$$1.getStatusIdList() == null) {
                parcel$$1.writeInt(-1);
            } else {
                // Count and then the elements: a list of "a" and "b" writes 2, "a", "b".
                parcel$$1.writeInt(notificationSettingGetResult$$1.getStatusIdList().size());
                Iterator i$$0 = notificationSettingGetResult$$1.getStatusIdList().iterator();

                while(i$$0.hasNext()) {
                    String string$$0 = (String)i$$0.next();
                    parcel$$1.writeString(string$$0);
                }
            }

        }
    }

    public NotificationSetting.NotificationSettingGet.NotificationSettingGetResult getParcel() {
        return this.notificationSettingGetResult$$0;
    }

    /**
     * A filled key returns the cached result; a reserved key throws; an unseen key leads to a
     * fresh object filled through setters.
     */
    public static NotificationSetting.NotificationSettingGet.NotificationSettingGetResult read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.NotificationSettingGet.NotificationSettingGetResult)identityMap$$1.get(int$$0);
            }
        } else {
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.NotificationSettingGet.NotificationSettingGetResult notificationSettingGetResult$$0 = new NotificationSetting.NotificationSettingGet.NotificationSettingGetResult();
            // The empty result fills its reserved slot before any field is read.
            identityMap$$1.put(int$$1, notificationSettingGetResult$$0);
            notificationSettingGetResult$$0.setShow_alert(parcel$$2.readString());
            notificationSettingGetResult$$0.setResponse(parcel$$2.readString());
            ArrayList arrayList$$0;
            // A negative count restores null, zero gives an empty list, and a count of 2 reads two
            // strings.
            int int$$3 = parcel$$2.readInt();
            if(int$$3 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new ArrayList(int$$3);

                for(int int$$2 = 0; int$$2 < int$$3; ++int$$2) {
                    String string$$1 = parcel$$2.readString();
                    arrayList$$0.add(string$$1);
                }
            }

            // The rebuilt list, or null, replaces the field through the setter.
            notificationSettingGetResult$$0.setStatusIdList(arrayList$$0);
            // Registered under the parcel's key too.
            identityMap$$1.put(int$$0, notificationSettingGetResult$$0);
            return notificationSettingGetResult$$0;
        }
    }

    /**
     * Zero: no file descriptors in the payload.
     */
    public int describeContents() {
        return 0;
    }
}
