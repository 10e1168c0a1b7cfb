/*
 * Writes and reads a ReportHarshBreakEvent.ReportHarshBreakEventRequest as an identity number
 * followed by four strings: ssid, blackbox_id, start_date and end_date. Unlike the other parts,
 * read collects all four values first and then passes them to the four-argument constructor,
 * rather than setting fields on an empty instance. The shared IdentityCollection still turns
 * repeated instances into one.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventRequest> {

    private th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEventRequest$$0;

    public ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEventRequest$$2) {
        reportHarshBreakEventRequest$$0 = reportHarshBreakEventRequest$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshBreakEventRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes four strings for a new request, or just its identity number for one already written
     * in the same collection.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEventRequest$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(reportHarshBreakEventRequest$$1);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0.put(reportHarshBreakEventRequest$$1);
            parcel$$2.writeInt(identity$$0);
            // This order, ssid, blackbox_id, start_date, end_date, must match both the reads in
            // read and the constructor's parameter order.
            parcel$$2.writeString(reportHarshBreakEventRequest$$1.ssid);
            parcel$$2.writeString(reportHarshBreakEventRequest$$1.blackbox_id);
            parcel$$2.writeString(reportHarshBreakEventRequest$$1.start_date);
            parcel$$2.writeString(reportHarshBreakEventRequest$$1.end_date);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventRequest getParcel() {
        return reportHarshBreakEventRequest$$0;
    }

    /**
     * Rebuilds a request from one int and, when the number is new, four strings. A number whose
     * slot is only reserved throws ParcelerRuntimeException, since no instance exists yet to
     * return.
     */
    public static th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportHarshBreakEvent.ReportHarshBreakEventRequest) identityMap$$1.get(identity$$1);
        }
        // The slot stays merely reserved while the four strings are read, because the object
        // cannot exist before its constructor runs. Since only strings are read here, no
        // back-reference can reach the reserved slot.
        int reportHarshBreakEventRequest$$0$$3 = identityMap$$1.reserve();
        String ssid$$0 = parcel$$3.readString();
        String blackbox_id$$0 = parcel$$3.readString();
        String start_date$$0 = parcel$$3.readString();
        String end_date$$0 = parcel$$3.readString();
        // The arguments are passed positionally, so swapping start_date and end_date here would
        // silently exchange the two dates.
        ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEventRequest$$4 = new ReportHarshBreakEvent.ReportHarshBreakEventRequest(ssid$$0, blackbox_id$$0, start_date$$0, end_date$$0);
        // The reserved slot and the number from the stream both receive the new instance. Later
        // references to either key then resolve to it.
        identityMap$$1.put(reportHarshBreakEventRequest$$0$$3, reportHarshBreakEventRequest$$4);
        identityMap$$1.put(identity$$1, reportHarshBreakEventRequest$$4);
        return reportHarshBreakEventRequest$$4;
    }

    public static final Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable>() {
        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A standalone request is read with its own identity map.
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventRequest$$Parcelable[size];
        }
    };
}
