/*
 * Moves a ReportTripEvent.ReportTripEventItem, whose only state is one eventId string, across an
 * Android Parcel. Its static write and read are called through this wrapper's writeToParcel and
 * CREATOR, each with a new IdentityCollection, or by the ReportTripEvent helper with the
 * collection of the pass in progress.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportTripEvent$ReportTripEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<ReportTripEvent.ReportTripEventItem>
{

    private ReportTripEvent.ReportTripEventItem reportTripEventItem$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ReportTripEvent$ReportTripEventItem$$Parcelable> CREATOR = new Creator<ReportTripEvent$ReportTripEventItem$$Parcelable>() {


        @Override
        public ReportTripEvent$ReportTripEventItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportTripEvent$ReportTripEventItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportTripEvent$ReportTripEventItem$$Parcelable[] newArray(int size) {
            return new ReportTripEvent$ReportTripEventItem$$Parcelable[size] ;
        }

    }
    ;

    public ReportTripEvent$ReportTripEventItem$$Parcelable(ReportTripEvent.ReportTripEventItem reportTripEventItem) {
        this.reportTripEventItem$$0 = reportTripEventItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportTripEventItem$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An item already written in this pass costs a single identity int; a new one is followed by
     * its eventId, which may be null because Parcel.writeString accepts null.
     */
    public static void write(ReportTripEvent.ReportTripEventItem reportTripEventItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(reportTripEventItem);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(reportTripEventItem));
            parcel .writeString(reportTripEventItem .eventId);
        }
    }

    @Override
    public ReportTripEvent.ReportTripEventItem getParcel() {
        return reportTripEventItem$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The identity int comes before the eventId, mirroring write; a known identity returns the
     * existing item without reading any string, just as write sent none.
     */
    public static ReportTripEvent.ReportTripEventItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportTripEvent.ReportTripEventItem) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        // A new item comes from the no-argument constructor and is registered under a reservation
        // before its eventId is read.
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventItem reportTripEventItem = new th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventItem();
        identityMap .put(
            reservation,
            reportTripEventItem);
        reportTripEventItem .eventId = parcel .readString();
        identityMap .put(identity, reportTripEventItem);
        return reportTripEventItem;
    }

}
