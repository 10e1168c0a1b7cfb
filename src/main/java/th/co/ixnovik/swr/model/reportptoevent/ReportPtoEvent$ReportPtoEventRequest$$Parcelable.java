/*
 * Parcels a ReportPtoEventRequest as an identity key followed by four strings: ssid, blackbox_id,
 * start_date and end_date. Unlike the filter and item wrappers, read builds the object through its
 * four-argument constructor. All four strings are therefore read before the instance exists, and
 * it is entered into the IdentityCollection only afterwards.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * @see ReportPtoEvent.ReportPtoEventRequest
 */
@SuppressWarnings("ALL")
public class ReportPtoEvent$ReportPtoEventRequest$$Parcelable implements Parcelable, ParcelWrapper<ReportPtoEvent.ReportPtoEventRequest> {

    public static final Creator<ReportPtoEvent$ReportPtoEventRequest$$Parcelable> CREATOR = new Creator<ReportPtoEvent$ReportPtoEventRequest$$Parcelable>() {
        @SuppressWarnings({"UnusedDeclaration", "Unchecked", "CloneDoesntCallSuperClone"})
        public ReportPtoEvent$ReportPtoEventRequest$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per unparcel keeps keys from other parcels out of this one.
            return new ReportPtoEvent$ReportPtoEventRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportPtoEvent$ReportPtoEventRequest$$Parcelable[] newArray(int size) {
            return new ReportPtoEvent$ReportPtoEventRequest$$Parcelable[size];
        }

    };
    private ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest$$0;

    public ReportPtoEvent$ReportPtoEventRequest$$Parcelable(ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest) {
        reportPtoEventRequest$$0 = reportPtoEventRequest;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(reportPtoEventRequest$$0, parcel, flag, new IdentityCollection());
    }

    public static void write(ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest, Parcel parcel, int flag, IdentityCollection identityCollection) {
        int hash = identityCollection.getKey(reportPtoEventRequest);
        // -1 means this request has not been written yet in this pass; otherwise only its earlier
        // key is written.
        if (hash != -1) {
            parcel.writeInt(hash);
        } else {
            parcel.writeInt(identityCollection.put(reportPtoEventRequest));
            // read passes these strings to the constructor by position. Swapping start_date and
            // end_date here alone would silently swap the two dates in the rebuilt request.
            parcel.writeString(reportPtoEventRequest.ssid);
            parcel.writeString(reportPtoEventRequest.blackbox_id);
            parcel.writeString(reportPtoEventRequest.start_date);
            parcel.writeString(reportPtoEventRequest.end_date);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReportPtoEvent.ReportPtoEventRequest getParcel() {
        return reportPtoEventRequest$$0;
    }

    public static ReportPtoEvent.ReportPtoEventRequest read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key seen before means the finished request is already stored and is returned without
        // reading any strings.
        if (identityCollection.containsKey(identity)) {
            // The request only exists after its strings are read, so a reserved key has no partial
            // instance to hand back and reading stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportPtoEvent.ReportPtoEventRequest) identityCollection.get(identity);
        } else {
            // Only a slot is reserved here; no object exists until the constructor runs below.
            int reserve = identityCollection.reserve();
            String ssid = parcel.readString();
            String blackboxId = parcel.readString();
            String startDate = parcel.readString();
            String endDate = parcel.readString();
            // The arguments follow parcel order: ssid, blackbox_id, start_date, end_date.
            ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest = new ReportPtoEvent.ReportPtoEventRequest(ssid, blackboxId, startDate, endDate);
            // The object is complete once constructed, so the reserved slot and the parcel key are
            // filled one after the other with no reads in between.
            identityCollection.put(reserve, reportPtoEventRequest);
            identityCollection.put(identity, reportPtoEventRequest);
            return reportPtoEventRequest;
        }
    }

}
