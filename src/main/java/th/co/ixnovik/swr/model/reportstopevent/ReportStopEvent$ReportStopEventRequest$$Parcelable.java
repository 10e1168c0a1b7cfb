/*
 * Parcels a ReportStopEventRequest as five strings and rebuilds it through its five-argument
 * constructor instead of by setting fields. write follows the same key-then-body scheme as the
 * other wrappers. read differs in one way: it reads every string before constructing the object,
 * so the request enters the IdentityCollection only once it is complete.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportStopEvent$ReportStopEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStopEvent.ReportStopEventRequest>
{

    private ReportStopEvent.ReportStopEventRequest reportStopEventRequest$$0;
    public final static Creator<ReportStopEvent$ReportStopEventRequest$$Parcelable> CREATOR = new Creator<ReportStopEvent$ReportStopEventRequest$$Parcelable>() {


        @Override
        public ReportStopEvent$ReportStopEventRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportStopEvent$ReportStopEventRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportStopEvent$ReportStopEventRequest$$Parcelable[] newArray(int size) {
            return new ReportStopEvent$ReportStopEventRequest$$Parcelable[size] ;
        }

    };

    public ReportStopEvent$ReportStopEventRequest$$Parcelable(ReportStopEvent.ReportStopEventRequest reportStopEventRequest$$2) {
        reportStopEventRequest$$0 = reportStopEventRequest$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(reportStopEventRequest$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ReportStopEvent.ReportStopEventRequest reportStopEventRequest$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(reportStopEventRequest$$1);
        if (key != (-1)) {
            parcel$$2 .writeInt(key);
        } else {
            parcel$$2 .writeInt(identityCollection.put(reportStopEventRequest$$1));
            // Strings are written in constructor order (ssid, blackbox_id, start_date, end_date,
            // time). read depends on this order both for each value's position in the parcel and
            // for which constructor argument receives it.
            parcel$$2 .writeString(reportStopEventRequest$$1.ssid);
            parcel$$2 .writeString(reportStopEventRequest$$1.blackbox_id);
            parcel$$2 .writeString(reportStopEventRequest$$1.start_date);
            parcel$$2 .writeString(reportStopEventRequest$$1.end_date);
            parcel$$2 .writeString(reportStopEventRequest$$1.time);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReportStopEvent.ReportStopEventRequest getParcel() {
        return reportStopEventRequest$$0;
    }

    public static ReportStopEvent.ReportStopEventRequest read(Parcel parcel$$4, IdentityCollection identityCollection) {
        ReportStopEvent.ReportStopEventRequest reportStopEventRequest$$3;
        int key = parcel$$4 .readInt();
        if (identityCollection .containsKey(key)) {
            // A request is registered only after construction, so its reserved key stays unfilled
            // while its fields are read. Meeting such a key means a reference to an unbuilt
            // request, which this reader refuses with an exception.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returning the stored instance means a request reached twice in one stream is rebuilt
            // once and shared.
            return (ReportStopEvent.ReportStopEventRequest) identityCollection.get(key);
        } else {
            // The key is reserved here but filled only after construction, because the constructor
            // needs all five values first.
            int key1 = identityCollection.reserve();
            String ssid = parcel$$4 .readString();
            String blackboxId = parcel$$4 .readString();
            String startDate = parcel$$4 .readString();
            String endDate = parcel$$4 .readString();
            String time = parcel$$4 .readString();
            reportStopEventRequest$$3 = new ReportStopEvent.ReportStopEventRequest(ssid, blackboxId, startDate, endDate, time);
            identityCollection.put(key1, reportStopEventRequest$$3);
            // The request is stored under both the reserved key and the key from the parcel, so
            // later back references using either one resolve.
            identityCollection.put(key, reportStopEventRequest$$3);
            return reportStopEventRequest$$3;
        }
    }

}
