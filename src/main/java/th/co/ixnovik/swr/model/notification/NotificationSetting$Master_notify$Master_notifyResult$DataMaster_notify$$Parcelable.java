/*
 * Parcels a DataMaster_notify as its identity key followed by three strings: the English status
 * name, the status name and the status. Read restores them through setters in that same order. The
 * shared IdentityCollection means an element already written in the current graph, for example one
 * appearing twice in a parent's list, is emitted only as its key.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable implements Parcelable, ParcelWrapper<NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify> {

    /**
     * Lets Android rebuild the wrapper from a parcel using a new identity map.
     */
    public static final Parcelable.Creator<NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable>() {
        public NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable(NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable[] newArray(int size) {
            return new NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable[size];
        }
    };
    /**
     * Element object held by this wrapper; getParcel returns it.
     */
    private NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify dataMaster_notify$$0;

    public NotificationSetting$Master_notify$Master_notifyResult$DataMaster_notify$$Parcelable(NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify dataMaster_notify$$2) {
        this.dataMaster_notify$$0 = dataMaster_notify$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each direct write begins its own identity tracking.
        write(this.dataMaster_notify$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When called from the parent result's list loop, the parent's IdentityCollection is passed
     * in, so repeated elements across the list share keys.
     */
    public static void write(NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify dataMaster_notify$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(dataMaster_notify$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // A new key precedes the three strings. Swapping any two writes without matching read
            // would put values into the wrong fields, because all three are plain strings and
            // nothing in the parcel tells them apart.
            parcel$$1.writeInt(identityMap$$0.put(dataMaster_notify$$1));
            parcel$$1.writeString(dataMaster_notify$$1.getStatus_name_en());
            parcel$$1.writeString(dataMaster_notify$$1.getStatus_name());
            parcel$$1.writeString(dataMaster_notify$$1.getStatus());
        }
    }

    public NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify getParcel() {
        return this.dataMaster_notify$$0;
    }

    /**
     * A filled key returns the shared element; a reserved key throws the instance-loop exception;
     * otherwise a new element is built and filled.
     */
    public static NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(int$$0)) {
            if(identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify)identityMap$$1.get(int$$0);
            }
        } else {
            int int$$1 = identityMap$$1.reserve();
            NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify dataMaster_notify$$0 = new NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify();
            // The reserved slot receives the empty element before its strings are read.
            identityMap$$1.put(int$$1, dataMaster_notify$$0);
            // Same sequence as write: English name, name, status.
            dataMaster_notify$$0.setStatus_name_en(parcel$$2.readString());
            dataMaster_notify$$0.setStatus_name(parcel$$2.readString());
            dataMaster_notify$$0.setStatus(parcel$$2.readString());
            // Mapped under the parcel's key too, so later references land on this element.
            identityMap$$1.put(int$$0, dataMaster_notify$$0);
            return dataMaster_notify$$0;
        }
    }

    /**
     * Zero: nothing special in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}
