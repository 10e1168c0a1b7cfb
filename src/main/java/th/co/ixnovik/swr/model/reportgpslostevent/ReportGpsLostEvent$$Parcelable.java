/*
 * Converts a ReportGpsLostEvent to and from an Android Parcel, handing each of its five nested
 * parts to the static write and read of that part's own wrapper. Within one pass, writing and
 * reading share a single IdentityCollection, so an object that appears twice is written in full
 * once and afterwards only as its integer key. The five parts are read in the same order they are
 * written: result, table, item, filter, request.
 */
package th.co.ixnovik.swr.model.reportgpslostevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * This class can be used to add a layer of indirection when parceling
 * instances of {@link ReportGpsLostEvent}.
 */
public class ReportGpsLostEvent$$Parcelable
    implements Parcelable, ParcelWrapper<ReportGpsLostEvent>
{

    /**
     * Android finds this field by name when unmarshalling, and each createFromParcel starts a
     * fresh IdentityCollection, so keys never carry over from one parcel to another.
     */
    public final static Parcelable.Creator<ReportGpsLostEvent$$Parcelable> CREATOR = new Creator<ReportGpsLostEvent$$Parcelable>() {


        @Override
        public ReportGpsLostEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportGpsLostEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }


        @Override
        public ReportGpsLostEvent$$Parcelable[] newArray(int size) {
            return new ReportGpsLostEvent$$Parcelable[size] ;
        }

    }
    ;
    private ReportGpsLostEvent reportGpsLostEvent$$0;

    public ReportGpsLostEvent$$Parcelable(ReportGpsLostEvent reportGpsLostEvent$$2) {
        reportGpsLostEvent$$0 = reportGpsLostEvent$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means identity sharing covers only the objects
        // reachable from this one event.
        write(reportGpsLostEvent$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportGpsLostEvent reportGpsLostEvent$$1, Parcel parcel, int flags, IdentityCollection identity) {
        // Any result other than -1 means this exact instance was already written earlier in the
        // same pass.
        int index = identity.getKey(reportGpsLostEvent$$1);
        if (index!= -1) {
            parcel.writeInt(index);
        } else {
            // The key from put is written ahead of the fields so read can tell a new object from a
            // back-reference.
            parcel.writeInt(identity.put(reportGpsLostEvent$$1));
            // Every nested part uses the same identity collection, so a part that is shared
            // elsewhere in the graph is written in full only once.
            ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable.write(reportGpsLostEvent$$1.reportGpsLostEventResult, parcel, flags, identity);
            ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable.write(reportGpsLostEvent$$1.reportGpsLostEventTable, parcel, flags, identity);
            ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable.write(reportGpsLostEvent$$1.reportGpsLostEventItem, parcel, flags, identity);
            ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable.write(reportGpsLostEvent$$1.reportGpsLostEventFilter, parcel, flags, identity);
            ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable.write(reportGpsLostEvent$$1.reportGpsLostEventRequest, parcel, flags, identity);
        }
    }

    @Override
    public ReportGpsLostEvent getParcel() {
        return reportGpsLostEvent$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportGpsLostEvent read(Parcel parcel, IdentityCollection identity) {
        ReportGpsLostEvent reportGpsLostEvent$$3;
        int key;
        int index = parcel.readInt();
        if (identity.containsKey(index)) {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished, so the reference cannot be resolved and reading stops here.
            if (!identity.isReserved(index)) {
                return ((ReportGpsLostEvent) identity.get(index));
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        key = identity.reserve();
        reportGpsLostEvent$$3 = new ReportGpsLostEvent();
        // The empty event is registered before its parts are read, so a nested reference back to
        // it finds a finished entry instead of a reserved one.
        identity.put(key, reportGpsLostEvent$$3);
        reportGpsLostEvent$$3.reportGpsLostEventResult = ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable.read(parcel, identity);
        reportGpsLostEvent$$3.reportGpsLostEventTable = ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable.read(parcel, identity);
        reportGpsLostEvent$$3.reportGpsLostEventItem = ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable.read(parcel, identity);
        reportGpsLostEvent$$3.reportGpsLostEventFilter = ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable.read(parcel, identity);
        reportGpsLostEvent$$3.reportGpsLostEventRequest = ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable.read(parcel, identity);
        // Also stores the instance under the key taken from the parcel, which is the key later
        // back-references in the stream carry.
        identity.put(index, reportGpsLostEvent$$3);
        return reportGpsLostEvent$$3;
    }

}
