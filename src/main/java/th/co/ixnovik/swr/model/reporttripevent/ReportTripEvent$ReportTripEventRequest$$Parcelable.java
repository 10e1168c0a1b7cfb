/*
 * Moves a ReportTripEvent.ReportTripEventRequest across an Android Parcel as four strings: ssid,
 * blackbox_id, start_date and end_date. The other helpers create an empty object first, but this
 * one cannot, because the type is built only through its four-argument constructor. read therefore
 * collects the strings into locals and constructs the object afterwards. The ReportTripEvent
 * helper calls write and read with its shared IdentityCollection; this wrapper's own entry points
 * start a fresh one.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportTripEvent$ReportTripEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ReportTripEvent.ReportTripEventRequest>
{

    private ReportTripEvent.ReportTripEventRequest reportTripEventRequest$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ReportTripEvent$ReportTripEventRequest$$Parcelable> CREATOR = new Creator<ReportTripEvent$ReportTripEventRequest$$Parcelable>() {


        @Override
        public ReportTripEvent$ReportTripEventRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportTripEvent$ReportTripEventRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportTripEvent$ReportTripEventRequest$$Parcelable[] newArray(int size) {
            return new ReportTripEvent$ReportTripEventRequest$$Parcelable[size] ;
        }

    }
    ;

    public ReportTripEvent$ReportTripEventRequest$$Parcelable(ReportTripEvent.ReportTripEventRequest reportTripEventRequest) {
        this.reportTripEventRequest$$0 = reportTripEventRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportTripEventRequest$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int, then, for a request not seen before in this pass, the four strings
     * in constructor parameter order.
     */
    public static void write(ReportTripEvent.ReportTripEventRequest reportTripEventRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(reportTripEventRequest);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(reportTripEventRequest));
            parcel .writeString(reportTripEventRequest .ssid);
            parcel .writeString(reportTripEventRequest .blackbox_id);
            parcel .writeString(reportTripEventRequest .start_date);
            parcel .writeString(reportTripEventRequest .end_date);
        }
    }

    @Override
    public ReportTripEvent.ReportTripEventRequest getParcel() {
        return reportTripEventRequest$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportTripEvent.ReportTripEventRequest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportTripEvent.ReportTripEventRequest) identityMap .get(identity));
        }
        // The reservation is taken before the strings are read; until the constructor runs, this
        // identity has no instance behind it.
        int reservation = identityMap .reserve();
        // Reads the four strings in the exact order write emitted them; the constructor call below
        // takes them by position, so reordering either step swaps values between fields.
        String ssid = parcel .readString();
        String blackboxId = parcel .readString();
        String startDate = parcel .readString();
        String endDate = parcel .readString();
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventRequest reportTripEventRequest = new th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventRequest(ssid, blackboxId, startDate, endDate);
        identityMap .put(
            reservation,
            reportTripEventRequest);
        // Also stored under the identity from the parcel, so later references in the same pass
        // return this instance.
        identityMap .put(identity, reportTripEventRequest);
        return reportTripEventRequest;
    }

}
