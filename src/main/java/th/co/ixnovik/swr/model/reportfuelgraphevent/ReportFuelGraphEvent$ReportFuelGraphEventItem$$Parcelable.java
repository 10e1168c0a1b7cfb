/*
 * Copies a ReportFuelGraphEventItem into an Android Parcel and rebuilds it on the other side.
 * write first puts out an int identity key. The item's body follows only the first time this
 * IdentityCollection meets the instance. read mirrors this: a known key returns the instance
 * already rebuilt, while a new key creates an item, fills eventId and registers it. writeToParcel
 * and CREATOR each start a fresh IdentityCollection, so an instance is reused by key only within
 * one top-level write or read.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ReportFuelGraphEventItem. After the identity key, its whole body is one
 * string.
 */
public class ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent.ReportFuelGraphEventItem>
{

    /**
     * The item this wrapper carries, set once by the constructor and handed back unchanged by
     * getParcel.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventItem reportFuelGraphEventItem$$0;

    public ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable(ReportFuelGraphEvent.ReportFuelGraphEventItem reportFuelGraphEventItem$$2) {
        reportFuelGraphEventItem$$0 = reportFuelGraphEventItem$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportFuelGraphEventItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportFuelGraphEvent.ReportFuelGraphEventItem reportFuelGraphEventItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 when this collection has not yet met the item, which sends control to
        // the branch that writes its body.
        int identity$$1 = identityMap$$0 .getKey(reportFuelGraphEventItem$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the item, and the key it returns is written, so a later write of the
            // same instance in this pass emits only that key.
            parcel$$1 .writeInt(identityMap$$0 .put(reportFuelGraphEventItem$$1));
            parcel$$1 .writeString(reportFuelGraphEventItem$$1 .eventId);
        }
    }

    public ReportFuelGraphEvent.ReportFuelGraphEventItem getParcel() {
        return reportFuelGraphEventItem$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportFuelGraphEvent.ReportFuelGraphEventItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportFuelGraphEvent.ReportFuelGraphEventItem) identityMap$$1 .get(identity$$0));
        } else {
            // The key is claimed before eventId is read, matching the moment write called put, so
            // both sides assign keys in the same sequence.
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportFuelGraphEvent.ReportFuelGraphEventItem reportFuelGraphEventItem$$3 = new ReportFuelGraphEvent.ReportFuelGraphEventItem();
            // The bare item fills its reserved slot before its field is read.
            identityMap$$1 .put(realIdentity$$0, reportFuelGraphEventItem$$3);
            reportFuelGraphEventItem$$3 .eventId = parcel$$3 .readString();
            identityMap$$1 .put(identity$$0, reportFuelGraphEventItem$$3);
            return reportFuelGraphEventItem$$3;
        }
    }

    public final static Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable> CREATOR = new Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable>() {

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each call gets its own IdentityCollection, just as writeToParcel does, so the keys
            // read here start from the same point as the keys written.
            return new ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable(ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable[] newArray(int size) {
            return new ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable[size];
        }
    };

}
