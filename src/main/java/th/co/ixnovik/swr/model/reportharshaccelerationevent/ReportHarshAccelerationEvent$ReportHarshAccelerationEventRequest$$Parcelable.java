/*
 * Moves a request of four strings (ssid, blackbox_id, start_date, end_date) through a Parcel.
 * Unlike the event, filter, item and result readers, read does not create an empty object first.
 * It reads all four strings, passes them to the four-argument constructor, and only then reserves
 * and fills an identity slot. write sends the identity prefix and then the four strings in the
 * same sequence, checking first-seen status against the shared IdentityCollection.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest>
{

    /**
     * The request held by this wrapper, handed back by getParcel.
     */
    private th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest$$0;

    public ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest$$2) {
        reportHarshAccelerationEventRequest$$0 = reportHarshAccelerationEventRequest$$2;
    }

    /**
     * Uses a fresh IdentityCollection, so reference sharing is tracked only within this write.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshAccelerationEventRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one request, or just its identity if it already appeared earlier in the same pass.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0;
        identity$$0 = identityMap$$0 .getKey(reportHarshAccelerationEventRequest$$1);
        // getKey returns -1 for a request not yet written. Any other identity is written alone as
        // a reference.
        if (identity$$0 != (-1))
        {
            parcel$$1 .writeInt(identity$$0);
        } else
        {
            identity$$0 = identityMap$$0 .put(reportHarshAccelerationEventRequest$$1);
            parcel$$1 .writeInt(identity$$0);
            // The four strings go out in constructor-argument order, and read collects them back
            // in that same order.
            parcel$$1 .writeString(reportHarshAccelerationEventRequest$$1 .ssid);
            parcel$$1 .writeString(reportHarshAccelerationEventRequest$$1 .blackbox_id);
            parcel$$1 .writeString(reportHarshAccelerationEventRequest$$1 .start_date);
            parcel$$1 .writeString(reportHarshAccelerationEventRequest$$1 .end_date);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest getParcel() {
        return reportHarshAccelerationEventRequest$$0;
    }

    /**
     * Rebuilds a request, returning the existing instance when the identity was already read in
     * this parcel.
     */
    public static th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int nextIdentity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(nextIdentity$$0)) {
            // A still-reserved identity signals a construction loop, so reading aborts with an
            // exception.
            if (identityMap$$1 .isReserved(nextIdentity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest) identityMap$$1 .get(nextIdentity$$0);
        }
        // All values are read into locals first because the constructor needs every one of them at
        // once. The order must match write exactly.
        String ssid$$0 = parcel$$3 .readString();
        String blackbox_id$$0 = parcel$$3 .readString();
        String start_date$$0 = parcel$$3 .readString();
        String end_date$$0 = parcel$$3 .readString();
        // The reservation comes after the reads. This object has no nested parts, so nothing can
        // refer back to it while its slot is only reserved.
        int reservation$$0 = identityMap$$1 .reserve();
        th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest$$3;
        // Because all four arguments are Strings, the compiler would not catch a swapped pair. The
        // order must match the constructor's parameters, and the write order above.
        reportHarshAccelerationEventRequest$$3 = new th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest(ssid$$0,blackbox_id$$0,start_date$$0,end_date$$0);
        identityMap$$1 .put(reservation$$0, reportHarshAccelerationEventRequest$$3);
        // Recorded under the stream identity as well, so later references in this parcel return
        // this instance.
        identityMap$$1 .put(nextIdentity$$0, reportHarshAccelerationEventRequest$$3);
        return reportHarshAccelerationEventRequest$$3;
    }

    /**
     * Static factory Android uses to rebuild the wrapper, with identity tracking reset per parcel.
     */
    public static final Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable> CREATOR = new Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable>() {


        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable(ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        // Lets Android create typed arrays of the wrapper.
        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable[] newArray(int size$$0) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable[size$$0];
        }

    }
    ;
}
