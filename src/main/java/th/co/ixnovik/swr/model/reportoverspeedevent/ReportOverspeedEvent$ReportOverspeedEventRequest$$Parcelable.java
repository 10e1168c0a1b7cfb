/*
 * Parcels a ReportOverspeedEventRequest made of five strings, ssid, blackbox_id, start_date,
 * end_date and time, preceded by an identity key. Unlike the other parts of the event, the request
 * is built by passing the five strings straight to its constructor rather than by setting fields
 * afterwards. The write order therefore has to match both the read order and the constructor's
 * parameter order, and the IdentityCollection shared with the enclosing event lets a repeated
 * request come back as one instance.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ConstantConditions")
public class ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable implements Parcelable, ParcelWrapper<ReportOverspeedEvent.ReportOverspeedEventRequest> {

    private ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEventRequest$$0;

    public static final Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable> CREATOR = new Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable>() {
        @Override
        public ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts an empty identity map, so keys are only meaningful within this
            // one parcel.
            return new ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable(ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable[] newArray(int size) {
            return new ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable[size];
        }
    };

    public ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable(ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEventRequest) {
        this.reportOverspeedEventRequest$$0 = reportOverspeedEventRequest;
    }

    public static ReportOverspeedEvent.ReportOverspeedEventRequest read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        // Only an unseen key is followed by the five strings; a known key was a back-reference
        // written alone.
        if (!identityMap.containsKey(i)) {
            // The slot stays merely reserved while the constructor's arguments are read, so a read
            // that met this key again in that window would raise the loop error below.
            int i2 = identityMap.reserve();
            // Java evaluates arguments left to right, so these five reads take ssid, blackbox_id,
            // start_date, end_date and time in the order write emits them; this lines up only if
            // the constructor's parameters follow that same order.
            ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEventRequest = new ReportOverspeedEvent.ReportOverspeedEventRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            identityMap.put(i2, reportOverspeedEventRequest);
            // Records the request under the writer's key too, which later back-references look up.
            identityMap.put(i, reportOverspeedEventRequest);
            return reportOverspeedEventRequest;
        }
        // The key is known yet still only reserved, meaning the request is mid-construction with
        // no instance to return, so reading fails.
        if (identityMap.isReserved(i)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (ReportOverspeedEvent.ReportOverspeedEventRequest) identityMap.get(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportOverspeedEventRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEventRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this request was already written in this pass, and only that
        // key is emitted.
        int i = identityMap.getKey(reportOverspeedEventRequest);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        // The key goes out before the strings so the reader can tell full data follows.
        parcel.writeInt(identityMap.put(reportOverspeedEventRequest));
        parcel.writeString(reportOverspeedEventRequest.ssid);
        parcel.writeString(reportOverspeedEventRequest.blackbox_id);
        parcel.writeString(reportOverspeedEventRequest.start_date);
        parcel.writeString(reportOverspeedEventRequest.end_date);
        parcel.writeString(reportOverspeedEventRequest.time);
    }

    @Override
    public ReportOverspeedEvent.ReportOverspeedEventRequest getParcel() {
        return reportOverspeedEventRequest$$0;
    }
}
