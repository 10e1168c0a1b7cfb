/*
 * Flattens a ReportFuelGraphEvent and its five parts into a Parcel and rebuilds it. The static
 * write and read methods share an IdentityCollection so an object met twice goes into the parcel
 * once and comes back as one shared instance. writeToParcel and the CREATOR each start a fresh
 * collection and then call write or read, which pass that same collection on to the part wrappers.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ReportFuelGraphEvent. Wrap an instance to put it into a Bundle or
 * Intent, and call getParcel() on the rebuilt wrapper to get the object back.
 */
public class ReportFuelGraphEvent$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent>
{

    /**
     * The wrapped object: given to the constructor when writing, or built by read when
     * unparcelling, and handed out by getParcel.
     */
    private ReportFuelGraphEvent reportFuelGraphEvent$$0;

    public ReportFuelGraphEvent$$Parcelable(ReportFuelGraphEvent reportFuelGraphEvent$$2) {
        reportFuelGraphEvent$$0 = reportFuelGraphEvent$$2;
    }

    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh collection per top-level write, so identity keys restart for each parcel.
        write(reportFuelGraphEvent$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportFuelGraphEvent reportFuelGraphEvent$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this object has not yet been written to this parcel.
        int identity$$1 = identityMap$$0 .getKey(reportFuelGraphEvent$$1);
        if (identity$$1 != -1) {
            // Already written: only its key goes out, as a back-reference for read to resolve.
            parcel$$1 .writeInt(identity$$1);
        } else {
            // First sight: the key that put assigns goes out, then the five parts, each through
            // its own wrapper with the same collection.
            parcel$$1 .writeInt(identityMap$$0 .put(reportFuelGraphEvent$$1));
            // read takes these parts back in this exact order; changing the order on one side only
            // would hand each part the wrong bytes.
            ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable.write(reportFuelGraphEvent$$1 .reportFuelGraphEventItem, parcel$$1 , flags, identityMap$$0);
            ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable.write(reportFuelGraphEvent$$1 .reportFuelGraphEventRequest, parcel$$1 , flags, identityMap$$0);
            ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable.write(reportFuelGraphEvent$$1 .reportFuelGraphEventFilter, parcel$$1 , flags, identityMap$$0);
            ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable.write(reportFuelGraphEvent$$1 .reportFuelGraphEventResult, parcel$$1 , flags, identityMap$$0);
            ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable.write(reportFuelGraphEvent$$1 .reportFuelGraphEventTable, parcel$$1 , flags, identityMap$$0);
        }
    }

    public ReportFuelGraphEvent getParcel() {
        return reportFuelGraphEvent$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportFuelGraphEvent read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The key written by write decides between a back-reference and a full object.
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A key that is only reserved points at an object still being built, so there is
            // nothing to return yet.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportFuelGraphEvent) identityMap$$1 .get(identity$$0));
        } else {
            // The new object is stored under a reserved key before its parts are read, so a part
            // that refers back to it gets this same instance.
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportFuelGraphEvent reportFuelGraphEvent$$3 = new ReportFuelGraphEvent();
            identityMap$$1 .put(realIdentity$$0, reportFuelGraphEvent$$3);
            reportFuelGraphEvent$$3 .reportFuelGraphEventItem = ((ReportFuelGraphEvent.ReportFuelGraphEventItem) ReportFuelGraphEvent$ReportFuelGraphEventItem$$Parcelable.read(parcel$$3, identityMap$$1));
            reportFuelGraphEvent$$3 .reportFuelGraphEventRequest = ((ReportFuelGraphEvent.ReportFuelGraphEventRequest) ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable.read(parcel$$3, identityMap$$1));
            reportFuelGraphEvent$$3 .reportFuelGraphEventFilter = ((ReportFuelGraphEvent.ReportFuelGraphEventFilter) ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable.read(parcel$$3, identityMap$$1));
            reportFuelGraphEvent$$3 .reportFuelGraphEventResult = ((ReportFuelGraphEvent.ReportFuelGraphEventResult) ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable.read(parcel$$3, identityMap$$1));
            reportFuelGraphEvent$$3 .reportFuelGraphEventTable = ((ReportFuelGraphEvent.ReportFuelGraphEventTable) ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable.read(parcel$$3, identityMap$$1));
            // Also stored under the key read from the parcel, so later back-references carrying
            // that key find it.
            identityMap$$1 .put(identity$$0, reportFuelGraphEvent$$3);
            return reportFuelGraphEvent$$3;
        }
    }

    public final static Parcelable.Creator<ReportFuelGraphEvent$$Parcelable> CREATOR = new Parcelable.Creator<ReportFuelGraphEvent$$Parcelable>() {

        @Override
        public ReportFuelGraphEvent$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read starts its own collection, matching the fresh one used by
            // writeToParcel.
            return new ReportFuelGraphEvent$$Parcelable(ReportFuelGraphEvent$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportFuelGraphEvent$$Parcelable[] newArray(int size) {
            return new ReportFuelGraphEvent$$Parcelable[size];
        }
    };

}
