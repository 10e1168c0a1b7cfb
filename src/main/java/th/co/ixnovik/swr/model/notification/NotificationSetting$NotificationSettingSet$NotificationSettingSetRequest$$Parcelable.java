/*
 * Parcels a NotificationSettingSetRequest, which holds ssid, alert_setting and a status string
 * list, all fixed at construction. Write emits an identity key, the two strings, and the list as a
 * count followed by its elements, with -1 for null. Read gathers all three values first and only
 * then calls the three-argument constructor, since the class has no setters. The shared
 * IdentityCollection lets a request written earlier in a graph be sent as its key alone.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest> {

    /**
     * Android's hook for recreating the wrapper, using a new identity map per parcel.
     */
    public static final Parcelable.Creator<NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable>() {
        public NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable(NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable[] newArray(int size) {
            return new NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable[size];
        }
    };
    /**
     * Request object wrapped here and returned by getParcel.
     */
    private NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest notificationSettingSetRequest$$0;

    public NotificationSetting$NotificationSettingSet$NotificationSettingSetRequest$$Parcelable(NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest notificationSettingSetRequest$$2) {
        this.notificationSettingSetRequest$$0 = notificationSettingSetRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write tracks identities separately.
        write(this.notificationSettingSetRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known key is written alone; a new object gets a fresh key and its fields, read straight
     * from the package-visible fields because there are no getters.
     */
    public static void write(NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest notificationSettingSetRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(notificationSettingSetRequest$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(notificationSettingSetRequest$$1));
            // ssid precedes alert_setting, matching the first and second strings read later.
            parcel$$1.writeString(notificationSettingSetRequest$$1.ssid);
            parcel$$1.writeString(notificationSettingSetRequest$$1.alert_setting);
            // Null list is encoded as -1, distinct from an empty list, which writes 0.
            if(notificationSettingSetRequest$$1.status == null) {
                parcel$$1.writeInt(-1);
            } else {
                // Count first, so a list of three strings writes 3 followed by the three strings.
                parcel$$1.writeInt(notificationSettingSetRequest$$1.status.size());
                Iterator i$$0 = notificationSettingSetRequest$$1.status.iterator();

                while(i$$0.hasNext()) {
                    String string$$0 = (String)i$$0.next();
                    parcel$$1.writeString(string$$0);
                }
            }

        }
    }

    public NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest getParcel() {
        return this.notificationSettingSetRequest$$0;
    }

    /**
     * A filled key returns the cached request; a reserved key throws.
     */
    public static NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest)identityMap$$1.get(int$$0);
            }
        } else {
            // The slot stays reserved while all fields are read, because the object cannot exist
            // until the constructor receives every value.
            int int$$1 = identityMap$$1.reserve();
            String string$$0 = parcel$$2.readString();
            String string$$1 = parcel$$2.readString();
            ArrayList arrayList$$0;
            // A negative count gives null, 0 an empty list, and 2 two strings in order.
            int int$$3 = parcel$$2.readInt();
            if(int$$3 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new ArrayList(int$$3);

                for(int int$$2 = 0; int$$2 < int$$3; ++int$$2) {
                    String string$$2 = parcel$$2.readString();
                    arrayList$$0.add(string$$2);
                }
            }

            // Argument order must match the read order: ssid, alert_setting, then the list.
            NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest notificationSettingSetRequest$$0 = new NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest(string$$0, string$$1, arrayList$$0);
            // Fills the reserved slot and records the parcel's key, so both refer to this request.
            identityMap$$1.put(int$$1, notificationSettingSetRequest$$0);
            identityMap$$1.put(int$$0, notificationSettingSetRequest$$0);
            return notificationSettingSetRequest$$0;
        }
    }

    /**
     * Zero: no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
