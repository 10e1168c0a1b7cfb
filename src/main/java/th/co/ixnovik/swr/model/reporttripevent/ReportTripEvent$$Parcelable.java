/*
 * Moves a ReportTripEvent across an Android Parcel. The wrapper holds one instance: write emits it
 * and read rebuilds it, and each of its five nested parts goes through the static write or read of
 * that part's own Parcel helper in this package. writeToParcel and CREATOR.createFromParcel each
 * create a fresh IdentityCollection and pass it through every nested call. An instance met twice
 * in one pass is therefore sent once and afterwards referred to by its integer identity. read must
 * take the parts in the order write emits them: filter, request, result, item, table.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportTripEvent$$Parcelable
    implements Parcelable, ParcelWrapper<ReportTripEvent>
{

    private ReportTripEvent reportTripEvent$$0;
    /**
     * The Android Parcelable contract requires a public static field named exactly CREATOR, which
     * the platform reads reflectively to rebuild the wrapper; no code here refers to it, hence the
     * unused-declaration suppression.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ReportTripEvent$$Parcelable> CREATOR = new Creator<ReportTripEvent$$Parcelable>() {


        @Override
        public ReportTripEvent$$Parcelable createFromParcel(Parcel parcel) {
            // Each rebuild starts from an empty IdentityCollection, mirroring the fresh one
            // writeToParcel uses, so identities only have meaning within a single parcel.
            return new ReportTripEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportTripEvent$$Parcelable[] newArray(int size) {
            return new ReportTripEvent$$Parcelable[size] ;
        }

    }
    ;

    public ReportTripEvent$$Parcelable(ReportTripEvent reportTripEvent) {
        this.reportTripEvent$$0 = reportTripEvent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportTripEvent$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits an identity int first. For an instance already written in this pass that int is all
     * that goes out; getKey gives -1 for one not seen yet. A new instance is followed by its five
     * parts, each written with the same identityMap so that shared objects further down are also
     * written once.
     */
    public static void write(ReportTripEvent reportTripEvent, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(reportTripEvent);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put registers the instance and returns its new identity before any part is written,
            // so a part that points back to this object is written as a bare identity instead of
            // recursing.
            parcel .writeInt(identityMap .put(reportTripEvent));
            // The order filter, request, result, item, table is the wire format, and read consumes
            // the parts in exactly this order; reordering one side without the other shifts every
            // following value onto the wrong field.
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventFilter reportTripEventFilter = reportTripEvent .reportTripEventFilter;
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventFilter$$Parcelable.write(reportTripEventFilter, parcel, flags, identityMap);
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventRequest reportTripEventRequest = reportTripEvent .reportTripEventRequest;
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventRequest$$Parcelable.write(reportTripEventRequest, parcel, flags, identityMap);
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult reportTripEventResult = reportTripEvent .reportTripEventResult;
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventResult$$Parcelable.write(reportTripEventResult, parcel, flags, identityMap);
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventItem reportTripEventItem = reportTripEvent .reportTripEventItem;
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventItem$$Parcelable.write(reportTripEventItem, parcel, flags, identityMap);
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventTable reportTripEventTable = reportTripEvent .reportTripEventTable;
            th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventTable$$Parcelable.write(reportTripEventTable, parcel, flags, identityMap);
        }
    }

    @Override
    public ReportTripEvent getParcel() {
        return reportTripEvent$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportTripEvent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity without a finished instance means the read has come back to an
            // object whose construction has not completed, so deserialization stops with an
            // exception instead of returning a partial object.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportTripEvent) identityMap .get(identity));
        }
        // The new empty instance is registered under a reservation before any part is read, so a
        // nested part that refers back to this object can receive this same instance.
        int reservation = identityMap .reserve();
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent reportTripEvent = new th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent();
        identityMap .put(
            reservation,
            reportTripEvent);
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventFilter reportTripEventFilter = th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventFilter$$Parcelable.read(parcel, identityMap);
        reportTripEvent .reportTripEventFilter = reportTripEventFilter;
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventRequest reportTripEventRequest = th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventRequest$$Parcelable.read(parcel, identityMap);
        reportTripEvent .reportTripEventRequest = reportTripEventRequest;
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult reportTripEventResult = th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventResult$$Parcelable.read(parcel, identityMap);
        reportTripEvent .reportTripEventResult = reportTripEventResult;
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventItem reportTripEventItem = th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventItem$$Parcelable.read(parcel, identityMap);
        reportTripEvent .reportTripEventItem = reportTripEventItem;
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventTable reportTripEventTable = th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventTable$$Parcelable.read(parcel, identityMap);
        reportTripEvent .reportTripEventTable = reportTripEventTable;
        // Records the instance under the identity read from the parcel, so later references that
        // carry that identity in the same pass return it instead of building a copy.
        identityMap .put(identity, reportTripEvent);
        return reportTripEvent;
    }

}
