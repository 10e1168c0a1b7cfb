/*
 * Carries the single eventId string of an event item through a Parcel. write prefixes an identity
 * taken from the shared IdentityCollection and writes the string only the first time an item is
 * met in a pass. read returns an already built item for a known identity, or else creates a new
 * one and reads the string back into it.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem>
{

    /**
     * The item held by this wrapper, exposed by getParcel.
     */
    private th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem reportHarshAccelerationEventItem$$0;

    public ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem reportHarshAccelerationEventItem$$2) {
        reportHarshAccelerationEventItem$$0 = reportHarshAccelerationEventItem$$2;
    }

    /**
     * Starts a new IdentityCollection, so duplicate detection covers only this write.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshAccelerationEventItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Static entry point that the parent event's writer calls with its own IdentityCollection, so
     * identities stay consistent across the whole object graph.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem reportHarshAccelerationEventItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0;
        identity$$0 = identityMap$$0 .getKey(reportHarshAccelerationEventItem$$1);
        // A value other than -1 means the item was already written in this pass, and only its
        // identity is needed.
        if (identity$$0 != (-1))
        {
            parcel$$1 .writeInt(identity$$0);
        } else
        {
            identity$$0 = identityMap$$0 .put(reportHarshAccelerationEventItem$$1);
            parcel$$1 .writeInt(identity$$0);
            // The whole body is this one string. Parcel.writeString accepts null, and readString
            // returns null for it, so a missing eventId round-trips as null.
            parcel$$1 .writeString(reportHarshAccelerationEventItem$$1 .eventId);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem getParcel() {
        return reportHarshAccelerationEventItem$$0;
    }

    /**
     * Reads one item. The leading int is either a new identity followed by the eventId or a
     * reference to an item rebuilt earlier.
     */
    public static th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int nextIdentity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(nextIdentity$$0)) {
            // A reserved slot marks an object still under construction; reaching it again is
            // treated as an instance loop and stops deserialisation.
            if (identityMap$$1 .isReserved(nextIdentity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem) identityMap$$1 .get(nextIdentity$$0);
        }
        int reservation$$0 = identityMap$$1 .reserve();
        th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem reportHarshAccelerationEventItem$$3 = new th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventItem();
        // Fills the reserved slot before reading the body, which keeps the same reserve-then-fill
        // order as the other readers.
        identityMap$$1 .put(reservation$$0, reportHarshAccelerationEventItem$$3);
        reportHarshAccelerationEventItem$$3 .eventId = parcel$$3 .readString();
        // Stored under the identity from the stream so that a later reference to that identity
        // resolves to this object.
        identityMap$$1 .put(nextIdentity$$0, reportHarshAccelerationEventItem$$3);
        return reportHarshAccelerationEventItem$$3;
    }

    /**
     * Android reads this static field to unparcel the wrapper, and each call gets its own
     * IdentityCollection.
     */
    public static final Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable> CREATOR = new Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable>() {


        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable(ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        // Creates typed arrays of the wrapper when Android needs them.
        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable[] newArray(int size$$0) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventItem$$Parcelable[size$$0];
        }

    }
    ;
}
