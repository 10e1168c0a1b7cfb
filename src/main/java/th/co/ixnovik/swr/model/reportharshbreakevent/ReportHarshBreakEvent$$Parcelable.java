/*
 * Converts a ReportHarshBreakEvent to and from an Android Parcel by writing its five nested parts
 * in a fixed order: Filter, Result, Request, Table and Item. Each part goes through its matching
 * wrapper class, and all of them share one IdentityCollection. writeToParcel and
 * CREATOR.createFromParcel each start a fresh collection, so identity numbers only mean something
 * within one parcel operation. The static write and read methods mirror each other step for step,
 * so an instance referenced twice comes back as one shared instance.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshBreakEvent$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent> {

    private th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent reportHarshBreakEvent$$0;

    public ReportHarshBreakEvent$$Parcelable(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent reportHarshBreakEvent$$2) {
        reportHarshBreakEvent$$0 = reportHarshBreakEvent$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshBreakEvent$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity number and then, only the first time this object is seen, its five parts.
     * The identity map is passed into every nested write, so an object reached twice anywhere in
     * the tree is stored once.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent reportHarshBreakEvent$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(reportHarshBreakEvent$$1);
        // getKey gives -1 for an object not yet in the map. Any other value means this instance
        // was already written in this parcel, so only its number is emitted.
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            // The object is registered before its children are written, so a child that refers
            // back to it writes just this number instead of recursing forever.
            identity$$0 = identityMap$$0.put(reportHarshBreakEvent$$1);
            parcel$$2.writeInt(identity$$0);
            // These calls fix the layout of the parcel. read must consume the parts in exactly
            // this order, or every later value is taken from the wrong position.
            ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable.write(reportHarshBreakEvent$$1.reportHarshBreakEventFilter, parcel$$2, flags, identityMap$$0);
            ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable.write(reportHarshBreakEvent$$1.reportHarshBreakEventResult, parcel$$2, flags, identityMap$$0);
            ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable.write(reportHarshBreakEvent$$1.reportHarshBreakEventRequest, parcel$$2, flags, identityMap$$0);
            ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable.write(reportHarshBreakEvent$$1.reportHarshBreakEventTable, parcel$$2, flags, identityMap$$0);
            ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable.write(reportHarshBreakEvent$$1.reportHarshBreakEventItem, parcel$$2, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent getParcel() {
        return reportHarshBreakEvent$$0;
    }

    /**
     * Rebuilds the object by consuming exactly what write produced. A number that is already
     * filled in the map returns the stored instance. A number whose slot is still only reserved
     * means the stream refers back to an object under construction, and reading stops with
     * ParcelerRuntimeException.
     */
    public static th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportHarshBreakEvent) identityMap$$1.get(identity$$1);
        }
        // The empty instance fills a reserved slot before any part is read, so a nested
        // back-reference to this event gets this partly filled object instead of an exception.
        int reportHarshBreakEventItem$$0$$3 = identityMap$$1.reserve();
        ReportHarshBreakEvent reportHarshBreakEvent$$4 = new ReportHarshBreakEvent();
        identityMap$$1.put(reportHarshBreakEventItem$$0$$3, reportHarshBreakEvent$$4);
        reportHarshBreakEvent$$4.reportHarshBreakEventFilter = ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshBreakEvent$$4.reportHarshBreakEventResult = ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshBreakEvent$$4.reportHarshBreakEventRequest = ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshBreakEvent$$4.reportHarshBreakEventTable = ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshBreakEvent$$4.reportHarshBreakEventItem = ReportHarshBreakEvent$ReportHarshBreakEventItem$$Parcelable.read(parcel$$3, identityMap$$1);
        // Storing the object under the number read from the stream makes later occurrences of that
        // number return this instance.
        identityMap$$1.put(identity$$1, reportHarshBreakEvent$$4);
        return reportHarshBreakEvent$$4;
    }

    public static final Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$$Parcelable>() {
        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$$Parcelable[size];
        }
    };
}
