/*
 * Moves a ReportTripEvent.ReportTripEventResult across an Android Parcel: msg, then the list of
 * ReportTripEventResultData, then response and rows. The list is sent as a length followed by each
 * element. Each element goes through the ResultData helper with the same IdentityCollection, so an
 * element that appears twice is sent once and rebuilt as one instance. A length below zero stands
 * for a null list, which keeps null distinct from an empty list across the round trip.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportTripEvent$ReportTripEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<ReportTripEvent.ReportTripEventResult>
{

    private ReportTripEvent.ReportTripEventResult reportTripEventResult$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ReportTripEvent$ReportTripEventResult$$Parcelable> CREATOR = new Creator<ReportTripEvent$ReportTripEventResult$$Parcelable>() {


        @Override
        public ReportTripEvent$ReportTripEventResult$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportTripEvent$ReportTripEventResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportTripEvent$ReportTripEventResult$$Parcelable[] newArray(int size) {
            return new ReportTripEvent$ReportTripEventResult$$Parcelable[size] ;
        }

    }
    ;

    public ReportTripEvent$ReportTripEventResult$$Parcelable(ReportTripEvent.ReportTripEventResult reportTripEventResult) {
        this.reportTripEventResult$$0 = reportTripEventResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportTripEventResult$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportTripEvent.ReportTripEventResult reportTripEventResult, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(reportTripEventResult);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(reportTripEventResult));
            // Wire order is msg, list, response, rows; read follows it exactly.
            parcel .writeString(reportTripEventResult .msg);
            // A size of -1 marks a null list
            if (reportTripEventResult .reportTripEventResultDataList == null) {
                parcel .writeInt(-1);
            } else {
                // The count goes first so read knows how many element records follow; an empty
                // list writes 0 and no elements.
                parcel .writeInt(reportTripEventResult .reportTripEventResultDataList.size());
                for (th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult.ReportTripEventResultData reportTripEventResultData : reportTripEventResult .reportTripEventResultDataList) {
                    // Each element carries its own identity int, so an element repeated in the
                    // list shrinks to that int on its second occurrence.
                    th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable.write(reportTripEventResultData, parcel, flags, identityMap);
                }
            }
            parcel .writeString(reportTripEventResult .response);
            parcel .writeLong(reportTripEventResult .rows);
        }
    }

    @Override
    public ReportTripEvent.ReportTripEventResult getParcel() {
        return reportTripEventResult$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportTripEvent.ReportTripEventResult read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportTripEvent.ReportTripEventResult) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult reportTripEventResult = new th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult();
        identityMap .put(
            reservation,
            reportTripEventResult);
        reportTripEventResult .msg = parcel .readString();
        // Any negative count is read as a null list, not only -1; a count of 3 reads three
        // ResultData records in turn.
        int size = parcel .readInt();
        ArrayList<th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult.ReportTripEventResultData> list;
        if (size < 0) {
            list = null;
        } else {
            // Capacity is set from the count, and exactly that many elements are added, so the
            // list never has to grow while filling.
            list = new ArrayList<th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult.ReportTripEventResultData>(size);
            for (int index = 0; index < size; index ++) {
                th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult.ReportTripEventResultData reportTripEventResultData = th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable.read(parcel, identityMap);
                list .add(reportTripEventResultData);
            }
        }
        // The list is assigned only after all its elements are read, which leaves the parcel
        // positioned right after the last element for response and rows.
        reportTripEventResult .reportTripEventResultDataList = list;
        reportTripEventResult .response = parcel .readString();
        reportTripEventResult .rows = parcel .readLong();
        identityMap .put(identity, reportTripEventResult);
        return reportTripEventResult;
    }

}
