/*
 * Turns a ReportHarshAccelerationEvent into a flat Parcel stream and back, so the object can be
 * passed through Android's Parcelable mechanism. The static write emits an integer identity. The
 * first time an event is met, it then hands each of the five nested parts to that part's own
 * helper in a fixed order, and read consumes the stream in that same order. One IdentityCollection
 * travels through every nested call, so an object reached twice is written once and rebuilt as a
 * single instance. The wrapper instance only holds the event for the Parcelable and ParcelWrapper
 * contracts.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshAccelerationEvent$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent>
{

    /**
     * The wrapped event, set by the constructor or by CREATOR after a read and returned unchanged
     * by getParcel.
     */
    private th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent reportHarshAccelerationEvent$$0;

    public ReportHarshAccelerationEvent$$Parcelable(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent reportHarshAccelerationEvent$$2) {
        reportHarshAccelerationEvent$$0 = reportHarshAccelerationEvent$$2;
    }

    /**
     * Each call starts a fresh IdentityCollection, so shared references are detected only within
     * this one write.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshAccelerationEvent$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Serialises one event, using identityMap$$0 so that objects already written in this pass go
     * out as a bare identity rather than in full.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent reportHarshAccelerationEvent$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0;
        // getKey yields -1 when this object has not yet been written in the current pass.
        identity$$0 = identityMap$$0 .getKey(reportHarshAccelerationEvent$$1);
        // Already seen: only the identity is written, and the reader maps it back to the instance
        // it already built.
        if (identity$$0 != (-1))
        {
            parcel$$1 .writeInt(identity$$0);
        } else
        {
            // First sighting: register the object to obtain a fresh identity, write that identity,
            // then write the body.
            identity$$0 = identityMap$$0 .put(reportHarshAccelerationEvent$$1);
            parcel$$1 .writeInt(identity$$0);
            // The five parts go out in exactly this order, and read pulls them back in the same
            // order. Reordering these lines without the matching lines in read makes each part
            // decode another part's bytes.
            th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable .write(reportHarshAccelerationEvent$$1 .reportHarshAccelerationEventItem, parcel$$1, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable .write(reportHarshAccelerationEvent$$1 .reportHarshAccelerationEventResult, parcel$$1, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable .write(reportHarshAccelerationEvent$$1 .reportHarshAccelerationEventRequest, parcel$$1, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable .write(reportHarshAccelerationEvent$$1 .reportHarshAccelerationEventFilter, parcel$$1, flags$$0, identityMap$$0);
            th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable .write(reportHarshAccelerationEvent$$1 .reportHarshAccelerationEventTable, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    /**
     * Zero declares that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent getParcel() {
        return reportHarshAccelerationEvent$$0;
    }

    /**
     * Rebuilds an event from the parcel, sharing identityMap$$1 with the nested readers so that
     * repeated identities yield the same instance.
     */
    public static th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent reportHarshAccelerationEvent$$3;
        int nextIdentity$$0 = parcel$$3 .readInt();
        // A known identity means the writer emitted only a reference here, so no body follows in
        // the stream.
        if (identityMap$$1 .containsKey(nextIdentity$$0)) {
            // A slot that is still only reserved belongs to an object whose construction has not
            // finished, so reading stops with an exception instead of returning it.
            if (identityMap$$1 .isReserved(nextIdentity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent) identityMap$$1 .get(nextIdentity$$0);
        }
        int reservation$$0 = identityMap$$1 .reserve();
        reportHarshAccelerationEvent$$3 = new th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent();
        // The new, empty event fills its reserved slot before any nested part is read, so a nested
        // part pointing back to it gets this instance rather than a reserved slot.
        identityMap$$1 .put(reservation$$0, reportHarshAccelerationEvent$$3);
        reportHarshAccelerationEvent$$3 .reportHarshAccelerationEventItem = th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshAccelerationEvent$$3 .reportHarshAccelerationEventResult = th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshAccelerationEvent$$3 .reportHarshAccelerationEventRequest = th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventRequest$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshAccelerationEvent$$3 .reportHarshAccelerationEventFilter = th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable.read(parcel$$3, identityMap$$1);
        reportHarshAccelerationEvent$$3 .reportHarshAccelerationEventTable = th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable.read(parcel$$3, identityMap$$1);
        // Also recorded under the identity read from the stream, the key that later references in
        // this parcel will use.
        identityMap$$1 .put(nextIdentity$$0, reportHarshAccelerationEvent$$3);
        return reportHarshAccelerationEvent$$3;
    }

    /**
     * Android looks up this static field to rebuild the wrapper. Each createFromParcel starts a
     * new IdentityCollection, so identities link objects only within one parcel.
     */
    public static final Creator<ReportHarshAccelerationEvent$$Parcelable> CREATOR = new Creator<ReportHarshAccelerationEvent$$Parcelable>() {


        @Override
        public ReportHarshAccelerationEvent$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ReportHarshAccelerationEvent$$Parcelable(ReportHarshAccelerationEvent$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        // Lets Android allocate typed arrays of the wrapper.
        @Override
        public ReportHarshAccelerationEvent$$Parcelable[] newArray(int size$$0) {
            return new ReportHarshAccelerationEvent$$Parcelable[size$$0];
        }

    }
    ;
}
