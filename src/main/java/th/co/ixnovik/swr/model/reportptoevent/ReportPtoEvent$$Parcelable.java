/*
 * Carries a ReportPtoEvent through an Android Parcel by writing and reading its five parts in one
 * fixed order: request, filter, table, item, then result. Each part is handed to its own wrapper
 * class. The static write and read methods pass one IdentityCollection through the whole object
 * graph, so an instance met a second time is written only as its integer key and read back as the
 * same object. writeToParcel and CREATOR each start a pass with a fresh collection. The order of
 * the parts in write must match read exactly.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * @see ReportPtoEvent
 */
@SuppressWarnings("ALL")
public class ReportPtoEvent$$Parcelable implements Parcelable, ParcelWrapper<ReportPtoEvent> {

    public static final Creator<ReportPtoEvent$$Parcelable> CREATOR = new Creator<ReportPtoEvent$$Parcelable>() {
        @SuppressWarnings({"UnusedDeclaration", "Unchecked", "CloneDoesntCallSuperClone"})
        public ReportPtoEvent$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new IdentityCollection, so keys from one parcel are never
            // resolved against objects from another.
            return new ReportPtoEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportPtoEvent$$Parcelable[] newArray(int size) {
            return new ReportPtoEvent$$Parcelable[size];
        }

    };
    private ReportPtoEvent reportPtoEvent$$0;

    public ReportPtoEvent$$Parcelable(ReportPtoEvent reportPtoEvent) {
        reportPtoEvent$$0 = reportPtoEvent;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(reportPtoEvent$$0, parcel, flag, new IdentityCollection());
    }

    public static void write(ReportPtoEvent reportPtoEvent, Parcel parcel, int flag, IdentityCollection identityCollection) {
        // The code treats -1 as "not yet written in this pass"; any other value is the key this
        // instance was given earlier.
        int hash = identityCollection.getKey(reportPtoEvent);
        if (hash != -1) {
            parcel.writeInt(hash);
        } else {
            // put registers the instance and its key goes into the parcel before any fields. The
            // reader therefore sees the key first and can register the object before reading its
            // nested parts.
            parcel.writeInt(identityCollection.put(reportPtoEvent));
            // A Parcel has no field names, so read must take these five parts in exactly this
            // order; any mismatch shifts every later value.
            ReportPtoEvent$ReportPtoEventRequest$$Parcelable.write(reportPtoEvent.reportPtoEventRequest, parcel, flag, identityCollection);
            ReportPtoEvent$ReportPtoEventFilter$$Parcelable.write(reportPtoEvent.reportPtoEventFilter, parcel, flag, identityCollection);
            ReportPtoEvent$ReportPtoEventTable$$Parcelable.write(reportPtoEvent.reportPtoEventTable, parcel, flag, identityCollection);
            ReportPtoEvent$ReportPtoEventItem$$Parcelable.write(reportPtoEvent.reportPtoEventItem, parcel, flag, identityCollection);
            ReportPtoEvent$ReportPtoEventResult$$Parcelable.write(reportPtoEvent.reportPtoEventResult, parcel, flag, identityCollection);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReportPtoEvent getParcel() {
        return reportPtoEvent$$0;
    }

    public static ReportPtoEvent read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means this object was already rebuilt earlier in the same parcel, so that
        // instance is returned and no fields are read.
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object whose build has not finished, so there is no
            // usable instance to return and reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportPtoEvent) identityCollection.get(identity);
        } else {
            // The empty instance is stored under a reserved slot before its parts are read. It is
            // stored under the key taken from the parcel only once every part is set.
            int reserve = identityCollection.reserve();
            ReportPtoEvent reportPtoEvent = new ReportPtoEvent();
            identityCollection.put(reserve, reportPtoEvent);
            reportPtoEvent.reportPtoEventRequest = ReportPtoEvent$ReportPtoEventRequest$$Parcelable.read(parcel, identityCollection);
            reportPtoEvent.reportPtoEventFilter = ReportPtoEvent$ReportPtoEventFilter$$Parcelable.read(parcel, identityCollection);
            reportPtoEvent.reportPtoEventTable = ReportPtoEvent$ReportPtoEventTable$$Parcelable.read(parcel, identityCollection);
            reportPtoEvent.reportPtoEventItem = ReportPtoEvent$ReportPtoEventItem$$Parcelable.read(parcel, identityCollection);
            reportPtoEvent.reportPtoEventResult = ReportPtoEvent$ReportPtoEventResult$$Parcelable.read(parcel, identityCollection);
            // Registering under the parcel's key lets any later occurrence of the same key return
            // this finished object.
            identityCollection.put(identity, reportPtoEvent);
            return reportPtoEvent;
        }
    }

}
