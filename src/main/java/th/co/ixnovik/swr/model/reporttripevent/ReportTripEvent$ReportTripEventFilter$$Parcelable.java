/*
 * Moves a ReportTripEvent.ReportTripEventFilter across an Android Parcel as nine strings and two
 * longs. The static write and read are reached in two ways: through this wrapper's writeToParcel
 * and CREATOR, which each start a fresh IdentityCollection, or from the ReportTripEvent helper,
 * which passes its own collection so a filter shared within one pass is sent once. Both sides
 * depend on the same fixed field order.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportTripEvent$ReportTripEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<ReportTripEvent.ReportTripEventFilter>
{

    private ReportTripEvent.ReportTripEventFilter reportTripEventFilter$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ReportTripEvent$ReportTripEventFilter$$Parcelable> CREATOR = new Creator<ReportTripEvent$ReportTripEventFilter$$Parcelable>() {


        @Override
        public ReportTripEvent$ReportTripEventFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportTripEvent$ReportTripEventFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportTripEvent$ReportTripEventFilter$$Parcelable[] newArray(int size) {
            return new ReportTripEvent$ReportTripEventFilter$$Parcelable[size] ;
        }

    }
    ;

    public ReportTripEvent$ReportTripEventFilter$$Parcelable(ReportTripEvent.ReportTripEventFilter reportTripEventFilter) {
        this.reportTripEventFilter$$0 = reportTripEventFilter;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportTripEventFilter$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int and then, only for a filter not yet seen in this pass, its eleven
     * fields; a repeated filter goes out as the identity alone.
     */
    public static void write(ReportTripEvent.ReportTripEventFilter reportTripEventFilter, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(reportTripEventFilter);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(reportTripEventFilter));
            // The sequence here, not the declaration order in ReportTripEventFilter, is the wire
            // format, and read mirrors it line for line. Parcel.writeString accepts null, so unset
            // strings come back as null.
            parcel .writeString(reportTripEventFilter .groupName);
            parcel .writeString(reportTripEventFilter .truckNameOnFilter);
            parcel .writeString(reportTripEventFilter .selectDateFormatDefault);
            parcel .writeString(reportTripEventFilter .selectDateFormatThai);
            // Both epoch values go through writeLong and must be read with readLong; writing
            // either as an int would misalign every value after it.
            parcel .writeLong(reportTripEventFilter .startDateTimeUnixEpoch);
            parcel .writeString(reportTripEventFilter .selectDateFormatEnglish);
            parcel .writeString(reportTripEventFilter .blackBoxIdForRecord);
            parcel .writeString(reportTripEventFilter .groupId);
            parcel .writeLong(reportTripEventFilter .endDateTimeUnixEpoch);
            parcel .writeString(reportTripEventFilter .blackBoxIdForServiceRequest);
            parcel .writeString(reportTripEventFilter .truckNameOnDetail);
        }
    }

    @Override
    public ReportTripEvent.ReportTripEventFilter getParcel() {
        return reportTripEventFilter$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the earlier instance for a known identity; otherwise builds a filter with its
     * no-argument constructor and sets its package-visible fields straight from the parcel, in
     * write order.
     */
    public static ReportTripEvent.ReportTripEventFilter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportTripEvent.ReportTripEventFilter) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventFilter reportTripEventFilter = new th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventFilter();
        identityMap .put(
            reservation,
            reportTripEventFilter);
        reportTripEventFilter .groupName = parcel .readString();
        reportTripEventFilter .truckNameOnFilter = parcel .readString();
        reportTripEventFilter .selectDateFormatDefault = parcel .readString();
        reportTripEventFilter .selectDateFormatThai = parcel .readString();
        reportTripEventFilter .startDateTimeUnixEpoch = parcel .readLong();
        reportTripEventFilter .selectDateFormatEnglish = parcel .readString();
        reportTripEventFilter .blackBoxIdForRecord = parcel .readString();
        reportTripEventFilter .groupId = parcel .readString();
        reportTripEventFilter .endDateTimeUnixEpoch = parcel .readLong();
        reportTripEventFilter .blackBoxIdForServiceRequest = parcel .readString();
        reportTripEventFilter .truckNameOnDetail = parcel .readString();
        // Stored under the identity from the parcel so later references to it in the same pass
        // resolve to this object.
        identityMap .put(identity, reportTripEventFilter);
        return reportTripEventFilter;
    }

}
