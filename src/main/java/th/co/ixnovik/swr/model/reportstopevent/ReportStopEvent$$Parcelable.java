/*
 * Flattens a ReportStopEvent into an Android Parcel and rebuilds it from one, so the event can
 * travel as a Parcelable. The static write and read walk its five parts (result, table, item,
 * filter, request) in a fixed order. Each part goes to its own wrapper's write or read, and all of
 * them share one IdentityCollection. That collection gives each object an int key, so an instance
 * met twice is written once and referenced by key after that. Read then returns the same rebuilt
 * instance for each repeat. The wrapper instance only holds the object, and CREATOR and
 * writeToParcel each start a fresh collection for every top-level pass.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportStopEvent$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStopEvent>
{

    /**
     * The wrapped event; getParcel returns it as is and writeToParcel serialises it.
     */
    private ReportStopEvent reportStopEvent$$0;
    public final static Creator<ReportStopEvent$$Parcelable> CREATOR = new Creator<ReportStopEvent$$Parcelable>() {


        @Override
        public ReportStopEvent$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with an empty identity map, so keys from one parcel never
            // resolve against another.
            return new ReportStopEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportStopEvent$$Parcelable[] newArray(int size) {
            return new ReportStopEvent$$Parcelable[size] ;
        }

    };

    public ReportStopEvent$$Parcelable(ReportStopEvent reportStopEvent$$2) {
        reportStopEvent$$0 = reportStopEvent$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(reportStopEvent$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ReportStopEvent reportStopEvent$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written in this pass. Any other value means the
        // object was already emitted, so only its key goes out as a back reference.
        int key = identityCollection .getKey(reportStopEvent$$1);
        if (key != (-1)) {
            parcel$$2 .writeInt(key);
        } else {
            // A new object writes its freshly assigned key first and then its parts; read depends
            // on the key coming before the body.
            parcel$$2 .writeInt(identityCollection.put(reportStopEvent$$1));
            // The parts go out in the order result, table, item, filter, request, and read
            // consumes them in exactly this order. Reordering either side shifts every later
            // value.
            ReportStopEvent$ReportStopEventResult$$Parcelable.write(reportStopEvent$$1.reportStopEventResult, parcel$$2, flags, identityCollection);
            ReportStopEvent.ReportStopEventTable reportStopEventTable = reportStopEvent$$1.reportStopEventTable;
            ReportStopEvent$ReportStopEventTable$$Parcelable.write(reportStopEventTable, parcel$$2, flags, identityCollection);
            ReportStopEvent.ReportStopEventItem reportStopEventItem = reportStopEvent$$1.reportStopEventItem;
            ReportStopEvent$ReportStopEventItem$$Parcelable.write(reportStopEventItem, parcel$$2, flags, identityCollection);
            ReportStopEvent.ReportStopEventFilter reportStopEventFilter = reportStopEvent$$1.reportStopEventFilter;
            ReportStopEvent$ReportStopEventFilter$$Parcelable.write(reportStopEventFilter, parcel$$2, flags, identityCollection);
            ReportStopEvent.ReportStopEventRequest reportStopEventRequest = reportStopEvent$$1.reportStopEventRequest;
            ReportStopEvent$ReportStopEventRequest$$Parcelable.write(reportStopEventRequest, parcel$$2, flags, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReportStopEvent getParcel() {
        return reportStopEvent$$0;
    }

    public static ReportStopEvent read(Parcel parcel$$4, IdentityCollection identityCollection) {
        ReportStopEvent reportStopEvent$$3;
        int key = parcel$$4 .readInt();
        if (identityCollection .containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            reportStopEvent$$3 = (ReportStopEvent) identityCollection.get(key);
        } else {
            // The empty event is registered under a reserved key before its parts are read. A
            // nested part that points back to this event then gets this same object instead of
            // recursing.
            int key1 = identityCollection.reserve();
            reportStopEvent$$3 = new ReportStopEvent();
            identityCollection.put(key1, reportStopEvent$$3);
            ReportStopEvent.ReportStopEventResult reportStopEventResult = ReportStopEvent$ReportStopEventResult$$Parcelable.read(parcel$$4, identityCollection);
            ReportStopEvent.ReportStopEventTable reportStopEventTable = ReportStopEvent$ReportStopEventTable$$Parcelable.read(parcel$$4, identityCollection);
            ReportStopEvent.ReportStopEventItem reportStopEventItem = ReportStopEvent$ReportStopEventItem$$Parcelable.read(parcel$$4, identityCollection);
            ReportStopEvent.ReportStopEventFilter reportStopEventFilter = ReportStopEvent$ReportStopEventFilter$$Parcelable.read(parcel$$4, identityCollection);
            ReportStopEvent.ReportStopEventRequest reportStopEventRequest = ReportStopEvent$ReportStopEventRequest$$Parcelable.read(parcel$$4, identityCollection);
            reportStopEvent$$3.reportStopEventResult = reportStopEventResult;
            reportStopEvent$$3.reportStopEventTable = reportStopEventTable;
            reportStopEvent$$3.reportStopEventItem = reportStopEventItem;
            reportStopEvent$$3.reportStopEventFilter = reportStopEventFilter;
            reportStopEvent$$3.reportStopEventRequest = reportStopEventRequest;
            // The event is also stored under the key read from the parcel, which later back
            // references in the same stream use.
            identityCollection.put(key, reportStopEvent$$3);
        }
        return reportStopEvent$$3;
    }

}
