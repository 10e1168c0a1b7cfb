/*
 * Parcels a Master_notifyResult as its identity key followed by msg, the data list, response and
 * rows, in that order; read consumes them in the same sequence. Nullable containers get a leading
 * int: the list writes -1 for null or its size followed by each element through the
 * DataMaster_notify wrapper. The Integer writes -1 for null or 1 followed by its value. Element
 * writes reuse the same IdentityCollection, so a DataMaster_notify appearing twice in the list is
 * encoded once and then referenced by key.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$Master_notify$Master_notifyResult$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.Master_notify.Master_notifyResult> {

    /**
     * Android's entry point for rebuilding the wrapper; every call begins a new identity map.
     */
    public static final Parcelable.Creator<NotificationSetting$Master_notify$Master_notifyResult$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$Master_notify$Master_notifyResult$$Parcelable>() {
        public NotificationSetting$Master_notify$Master_notifyResult$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$Master_notify$Master_notifyResult$$Parcelable(NotificationSetting$Master_notify$Master_notifyResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$Master_notify$Master_notifyResult$$Parcelable[] newArray(int size) {
            return new NotificationSetting$Master_notify$Master_notifyResult$$Parcelable[size];
        }
    };
    /**
     * Result object held by this wrapper and returned by getParcel.
     */
    private NotificationSetting.Master_notify.Master_notifyResult master_notifyResult$$0;

    public NotificationSetting$Master_notify$Master_notifyResult$$Parcelable(NotificationSetting.Master_notify.Master_notifyResult master_notifyResult$$2) {
        this.master_notifyResult$$0 = master_notifyResult$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Fresh identity tracking for each top-level write.
        write(this.master_notifyResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Emits only the key for an object already seen in this graph; otherwise a new key and then
     * every field.
     */
    public static void write(NotificationSetting.Master_notify.Master_notifyResult master_notifyResult$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(master_notifyResult$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(master_notifyResult$$1));
            parcel$$1.writeString(master_notifyResult$$1.getMsg());
            // A null list is marked with -1 so read can restore null rather than an empty list; an
            // empty list writes 0.
            if(master_notifyResult$$1.getData() == null) {
                parcel$$1.writeInt(-1);
            } else {
                // Size first, so read knows how many elements follow; with two entries the parcel
                // holds 2 and then two element records.
                parcel$$1.writeInt(master_notifyResult$$1.getData().size());
                Iterator i$$0 = master_notifyResult$$1.getData().iterator();

                while(i$$0.hasNext()) {
                    NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify dataMaster_notify$$0 = (NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify)i$$0.next();
                    NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable.write(dataMaster_notify$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }

            parcel$$1.writeString(master_notifyResult$$1.getResponse());
            // Rows uses a presence flag. For null it writes -1; for 5 it writes 1 then 5.
            if(master_notifyResult$$1.getRows() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(master_notifyResult$$1.getRows().intValue());
            }
        }
    }

    public NotificationSetting.Master_notify.Master_notifyResult getParcel() {
        return this.master_notifyResult$$0;
    }

    /**
     * Rebuilds in write's order. A filled key returns the cached instance and a reserved key
     * throws; otherwise the object is created empty and filled through its setters.
     */
    public static NotificationSetting.Master_notify.Master_notifyResult read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.Master_notify.Master_notifyResult)identityMap$$1.get(int$$0);
            }
        } else {
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.Master_notify.Master_notifyResult master_notifyResult$$0 = new NotificationSetting.Master_notify.Master_notifyResult();
            // Filling the reserved slot before elements are read registers this instance during
            // the nested element reads.
            identityMap$$1.put(int$$1, master_notifyResult$$0);
            master_notifyResult$$0.setMsg(parcel$$2.readString());
            ArrayList arrayList$$0;
            // Any negative count restores null; 0 yields an empty ArrayList, and 3 reads three
            // elements in order.
            int int$$3 = parcel$$2.readInt();
            if(int$$3 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new ArrayList(int$$3);

                for(int int$$2 = 0; int$$2 < int$$3; ++int$$2) {
                    NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify dataMaster_notify$$0 = NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable.read(parcel$$2, identityMap$$1);
                    arrayList$$0.add(dataMaster_notify$$0);
                }
            }

            master_notifyResult$$0.setData(arrayList$$0);
            master_notifyResult$$0.setResponse(parcel$$2.readString());
            Integer integer$$0;
            // The flag int is consumed first. Any negative value gives null; otherwise the next
            // int is the value, so 1 followed by 5 becomes Integer 5.
            if(parcel$$2.readInt() < 0) {
                integer$$0 = null;
            } else {
                integer$$0 = Integer.valueOf(parcel$$2.readInt());
            }

            master_notifyResult$$0.setRows(integer$$0);
            // Also registered under the parcel's key for later references.
            identityMap$$1.put(int$$0, master_notifyResult$$0);
            return master_notifyResult$$0;
        }
    }

    /**
     * No file descriptors, so zero.
     */
    public int describeContents() {
        return 0;
    }
}
