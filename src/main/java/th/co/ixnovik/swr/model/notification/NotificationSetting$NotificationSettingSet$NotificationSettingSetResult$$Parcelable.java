/*
 * Parcels a NotificationSettingSetResult as its identity key, then show_alert, response and the
 * status id list, in that order. The list is written as a count followed by its strings, with -1
 * marking null so null and empty stay distinct after a round trip. Read fills a fresh object
 * through setters in the same sequence. The shared IdentityCollection means a result already
 * emitted in this graph is written as its key alone and restored as the same instance.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.NotificationSettingSet.NotificationSettingSetResult> {

    /**
     * Creator that Android finds by name; each rebuild starts a new identity map.
     */
    public static final Parcelable.Creator<NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable>() {
        public NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable(NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable[] newArray(int size) {
            return new NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable[size];
        }
    };
    /**
     * Wrapped result; getParcel returns it.
     */
    private NotificationSetting.NotificationSettingSet.NotificationSettingSetResult notificationSettingSetResult$$0;

    public NotificationSetting$NotificationSettingSet$NotificationSettingSetResult$$Parcelable(NotificationSetting.NotificationSettingSet.NotificationSettingSetResult notificationSettingSetResult$$2) {
        this.notificationSettingSetResult$$0 = notificationSettingSetResult$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // New identity tracking for this write.
        write(this.notificationSettingSetResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A previously seen object writes only its key; a new one writes a fresh key and then every
     * field.
     */
    public static void write(NotificationSetting.NotificationSettingSet.NotificationSettingSetResult notificationSettingSetResult$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSettingSetResult$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // show_alert first, response second; both are strings, so read relies on this order
            // alone to tell them apart.
            parcel$$1.writeInt(identityMap$$0.put(notificationSettingSetResult$$1));
            parcel$$1.writeString(notificationSettingSetResult$$1.getShow_alert());
            parcel$$1.writeString(notificationSettingSetResult$$1.getResponse());
            // -1 stands for a null list; an empty list writes 0.
            if(notificationSettingSetResult$$1.getStatusIdList() == null) {
                parcel$$1.writeInt(-1);
            } else {
                // The size precedes the strings: a list of "x" writes 1 then "x".
                parcel$$1.writeInt(notificationSettingSetResult$$1.getStatusIdList().size());
                Iterator i$$0 = notificationSettingSetResult$$1.getStatusIdList().iterator();

                while(i$$0.hasNext()) {
                    String string$$0 = (String)i$$0.next();
                    parcel$$1.writeString(string$$0);
                }
            }

        }
    }

    public NotificationSetting.NotificationSettingSet.NotificationSettingSetResult getParcel() {
        return this.notificationSettingSetResult$$0;
    }

    /**
     * A filled key returns the cached result, and a reserved key throws the loop exception.
     * Otherwise an empty object is created and its fields are read.
     */
    public static NotificationSetting.NotificationSettingSet.NotificationSettingSetResult read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.NotificationSettingSet.NotificationSettingSetResult)identityMap$$1.get(int$$0);
            }
        } else {
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.NotificationSettingSet.NotificationSettingSetResult notificationSettingSetResult$$0 = new NotificationSetting.NotificationSettingSet.NotificationSettingSetResult();
            // The empty instance fills its reserved slot before any field is read.
            identityMap$$1.put(int$$1, notificationSettingSetResult$$0);
            notificationSettingSetResult$$0.setShow_alert(parcel$$2.readString());
            notificationSettingSetResult$$0.setResponse(parcel$$2.readString());
            ArrayList arrayList$$0;
            // Negative means null, zero an empty list, and a positive count that many strings.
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

            // The setter receives the rebuilt list, or null when -1 was read.
            notificationSettingSetResult$$0.setStatusIdList(arrayList$$0);
            // Registered under the parcel's key as well.
            identityMap$$1.put(int$$0, notificationSettingSetResult$$0);
            return notificationSettingSetResult$$0;
        }
    }

    /**
     * Zero, as there are no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
