/*
 * Wraps a HistoryEvent so Android can pass it through a Parcel, flattening it into six nested
 * parts through each part's own wrapper class in a fixed order. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection. That map is threaded through every nested write or read, so an
 * object met twice in one graph is written once and afterwards referred to only by its integer
 * key. read must consume the parcel in exactly the order write produced it: marker, battery report
 * filter, result, filter, table, request.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$$Parcelable
    implements Parcelable, ParcelWrapper<HistoryEvent>
{

    /**
     * The wrapped instance, set only by the constructor and handed back unchanged by getParcel.
     */
    private HistoryEvent historyEvent$$0;
    /**
     * Rebuilds the wrapper from a parcel. Each call starts with an empty identity map, so shared
     * references are resolved only within one parcelled graph.
     */
    public final static Parcelable.Creator<HistoryEvent$$Parcelable> CREATOR = new Creator<HistoryEvent$$Parcelable>() {


        public HistoryEvent$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new HistoryEvent$$Parcelable(th.co.ixnovik.swr.model.historyevent.HistoryEvent$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public HistoryEvent$$Parcelable[] newArray(int size) {
            return new HistoryEvent$$Parcelable[size] ;
        }

    }
    ;

    public HistoryEvent$$Parcelable(HistoryEvent historyEvent$$2) {
        historyEvent$$0 = historyEvent$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(historyEvent$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first. When the same HistoryEvent appears a second time under one
     * identity map, only that int is written instead of all six parts again.
     */
    public static void write(HistoryEvent historyEvent$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(historyEvent$$1);
        // getKey yields -1 for an object not yet in the map, which selects the full write path.
        if ((identity$$0 != (- 1))) {
            parcel$$5 .writeInt(identity$$0);
        } else {
            // put registers the object and returns its new key. That key is written ahead of the
            // parts so read can register the instance before reading them.
            parcel$$5 .writeInt(identityMap$$0 .put(historyEvent$$1));
            // Each part is written by its own wrapper with the same identity map and flags.
            // Reordering these calls without changing read in step shifts every later value.
            th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventMarker$$Parcelable.write(historyEvent$$1 .historyEventMarker, parcel$$5, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.historyevent.HistoryEvent$BatteryReportFilter$$Parcelable.write(historyEvent$$1 .batteryReportFilter, parcel$$5, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventResult$$Parcelable.write(historyEvent$$1 .historyEventResult, parcel$$5, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventFilter$$Parcelable.write(historyEvent$$1 .historyEventFilter, parcel$$5, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventTable$$Parcelable.write(historyEvent$$1 .historyEventTable, parcel$$5, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventRequest$$Parcelable.write(historyEvent$$1 .historyEventRequest, parcel$$5, flags$$0, identityMap$$0);
        }
    }

    public int describeContents() {
        return  0;
    }

    public HistoryEvent getParcel() {
        return historyEvent$$0;
    }

    /**
     * Reverses write: reads the identity key, then either returns an instance already built from
     * this parcel or builds a new one from the following bytes.
     */
    public static HistoryEvent read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        // A known key means this object was already read from this parcel, so the existing
        // instance is returned and no further bytes are consumed for it.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to an object whose construction is still under way, so a
            // reference back to it cannot be handed out and reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((HistoryEvent) identityMap$$1 .get(identity$$1));
            }
        } else {
            // The no-argument constructor lets the instance be created and stored under the
            // reserved key before any of its parts are read.
            int key$$0 = identityMap$$1 .reserve();
            HistoryEvent historyEvent$$3 = new HistoryEvent();
            identityMap$$1 .put(key$$0, historyEvent$$3);
            // Parts are read in the same order write emitted them; each nested read consumes its
            // own identity key and fields from the shared parcel.
            historyEvent$$3 .historyEventMarker = th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventMarker$$Parcelable.read(parcel$$6, identityMap$$1);
            historyEvent$$3 .batteryReportFilter = th.co.ixnovik.swr.model.historyevent.HistoryEvent$BatteryReportFilter$$Parcelable.read(parcel$$6, identityMap$$1);
            historyEvent$$3 .historyEventResult = th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventResult$$Parcelable.read(parcel$$6, identityMap$$1);
            historyEvent$$3 .historyEventFilter = th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventFilter$$Parcelable.read(parcel$$6, identityMap$$1);
            historyEvent$$3 .historyEventTable = th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventTable$$Parcelable.read(parcel$$6, identityMap$$1);
            historyEvent$$3 .historyEventRequest = th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventRequest$$Parcelable.read(parcel$$6, identityMap$$1);
            // Also registers the instance under the key read from the parcel, so later references
            // carrying that key resolve to this same object.
            identityMap$$1 .put(identity$$1, historyEvent$$3);
            return historyEvent$$3;
        }
    }

}
