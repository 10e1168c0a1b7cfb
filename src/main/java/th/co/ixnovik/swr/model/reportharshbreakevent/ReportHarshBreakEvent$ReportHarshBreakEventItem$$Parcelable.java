/*
 * Writes and reads a ReportHarshBreakEvent.ReportHarshBreakEventItem whose only serialized field
 * is the string eventId, placed after an identity number from the shared IdentityCollection. The
 * outer event wrapper calls the static write and read with its own collection. writeToParcel and
 * CREATOR create a new collection for a standalone item.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventItem> {

    private th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventItem reportHarshBreakEventItem$$0;

    public ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventItem reportHarshBreakEventItem$$2) {
        reportHarshBreakEventItem$$0 = reportHarshBreakEventItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshBreakEventItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The parcel receives either the identity number alone, for an item already written in this
     * operation, or the number followed by eventId.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventItem reportHarshBreakEventItem$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(reportHarshBreakEventItem$$1);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0.put(reportHarshBreakEventItem$$1);
            parcel$$2.writeInt(identity$$0);
            // eventId is the only field written, so any other field the item may have is not
            // restored by read.
            parcel$$2.writeString(reportHarshBreakEventItem$$1.eventId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventItem getParcel() {
        return reportHarshBreakEventItem$$0;
    }

    /**
     * Consumes one int and, for a new number, one string. A known number returns the earlier
     * instance; a number that is still only reserved throws ParcelerRuntimeException.
     */
    public static th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportHarshBreakEvent.ReportHarshBreakEventItem) identityMap$$1.get(identity$$1);
        }
        // The reserved slot receives the new instance before eventId is read, following the same
        // pattern as the other wrappers.
        int reportHarshBreakEventItem$$0$$3 = identityMap$$1.reserve();
        ReportHarshBreakEvent.ReportHarshBreakEventItem reportHarshBreakEventItem$$4 = new ReportHarshBreakEvent.ReportHarshBreakEventItem();
        identityMap$$1.put(reportHarshBreakEventItem$$0$$3, reportHarshBreakEventItem$$4);
        reportHarshBreakEventItem$$4.eventId = parcel$$3.readString();
        // Repeats of this number later in the same parcel return this item.
        identityMap$$1.put(identity$$1, reportHarshBreakEventItem$$4);
        return reportHarshBreakEventItem$$4;
    }

    public static final Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable>() {
        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A standalone item is read with a fresh identity map, matching writeToParcel.
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable[size];
        }
    };
}
