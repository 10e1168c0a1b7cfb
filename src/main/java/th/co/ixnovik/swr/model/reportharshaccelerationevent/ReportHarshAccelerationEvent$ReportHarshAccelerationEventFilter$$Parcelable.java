/*
 * Moves a report filter, made of seven strings and two long epoch times, between a Parcel and an
 * object. write records an identity and, for a filter not yet seen, the nine values in a fixed
 * sequence. read checks the identity against the shared IdentityCollection; for a new identity, it
 * creates a filter with the no-argument constructor and assigns the values back in the same
 * sequence. The static methods are what the parent event's helper calls, while the instance side
 * wraps one filter for Android's Parcelable contract.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter>
{

    /**
     * The filter held by this wrapper, returned by getParcel.
     */
    private th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter$$0;

    public ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter$$2) {
        reportHarshAccelerationEventFilter$$0 = reportHarshAccelerationEventFilter$$2;
    }

    /**
     * A fresh IdentityCollection per call limits reference sharing to this single write.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshAccelerationEventFilter$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one filter, or only its identity if identityMap$$0 already holds it from earlier in
     * the same pass.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0;
        identity$$0 = identityMap$$0 .getKey(reportHarshAccelerationEventFilter$$1);
        // -1 from getKey means the filter is new to this pass. Any other value is a back
        // reference, and no fields follow it.
        if (identity$$0 != (-1))
        {
            parcel$$1 .writeInt(identity$$0);
        } else
        {
            identity$$0 = identityMap$$0 .put(reportHarshAccelerationEventFilter$$1);
            parcel$$1 .writeInt(identity$$0);
            // This sequence is the wire format. Strings and longs interleave, with
            // startDateTimeUnixEpoch sixth and endDateTimeUnixEpoch last, and read mirrors each
            // position, so a new field must be added at the same position in both methods.
            parcel$$1 .writeString(reportHarshAccelerationEventFilter$$1 .groupName);
            parcel$$1 .writeString(reportHarshAccelerationEventFilter$$1 .vehicleName);
            parcel$$1 .writeString(reportHarshAccelerationEventFilter$$1 .blackBoxId);
            parcel$$1 .writeString(reportHarshAccelerationEventFilter$$1 .selectDateFormatDefault);
            parcel$$1 .writeString(reportHarshAccelerationEventFilter$$1 .selectDateFormatThai);
            // Written as a full 64-bit long, so epoch values outside int range survive the round
            // trip.
            parcel$$1 .writeLong(reportHarshAccelerationEventFilter$$1 .startDateTimeUnixEpoch);
            parcel$$1 .writeString(reportHarshAccelerationEventFilter$$1 .selectDateFormatEnglish);
            parcel$$1 .writeString(reportHarshAccelerationEventFilter$$1 .groupId);
            parcel$$1 .writeLong(reportHarshAccelerationEventFilter$$1 .endDateTimeUnixEpoch);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter getParcel() {
        return reportHarshAccelerationEventFilter$$0;
    }

    /**
     * Reads a filter or, for an identity already rebuilt in this parcel, returns that existing
     * instance.
     */
    public static th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int nextIdentity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(nextIdentity$$0)) {
            // Still reserved means the object is mid-construction, which is a reference loop that
            // cannot be resolved, so reading aborts.
            if (identityMap$$1 .isReserved(nextIdentity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter) identityMap$$1 .get(nextIdentity$$0);
        }
        int reservation$$0 = identityMap$$1 .reserve();
        th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter$$3 = new th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter();
        // The empty filter takes its reserved slot before its fields are read.
        identityMap$$1 .put(reservation$$0, reportHarshAccelerationEventFilter$$3);
        reportHarshAccelerationEventFilter$$3 .groupName = parcel$$3 .readString();
        reportHarshAccelerationEventFilter$$3 .vehicleName = parcel$$3 .readString();
        reportHarshAccelerationEventFilter$$3 .blackBoxId = parcel$$3 .readString();
        reportHarshAccelerationEventFilter$$3 .selectDateFormatDefault = parcel$$3 .readString();
        reportHarshAccelerationEventFilter$$3 .selectDateFormatThai = parcel$$3 .readString();
        // readLong must line up with the writeLong at the same position. Reading any other type
        // here would shift every later value.
        reportHarshAccelerationEventFilter$$3 .startDateTimeUnixEpoch = parcel$$3 .readLong();
        reportHarshAccelerationEventFilter$$3 .selectDateFormatEnglish = parcel$$3 .readString();
        reportHarshAccelerationEventFilter$$3 .groupId = parcel$$3 .readString();
        reportHarshAccelerationEventFilter$$3 .endDateTimeUnixEpoch = parcel$$3 .readLong();
        // Registered under the stream's identity so that later references to it return this same
        // object.
        identityMap$$1 .put(nextIdentity$$0, reportHarshAccelerationEventFilter$$3);
        return reportHarshAccelerationEventFilter$$3;
    }

    /**
     * Static factory that Android requires to recreate the wrapper, starting identity tracking
     * afresh for each parcel.
     */
    public static final Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable> CREATOR = new Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable>() {


        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable(ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        // Supplies typed arrays of the wrapper to Android.
        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable[] newArray(int size$$0) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventFilter$$Parcelable[size$$0];
        }

    }
    ;
}
