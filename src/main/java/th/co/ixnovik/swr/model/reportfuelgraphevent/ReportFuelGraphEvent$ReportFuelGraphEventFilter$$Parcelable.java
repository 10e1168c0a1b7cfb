/*
 * Flattens a ReportFuelGraphEventFilter (group, vehicle, black box id and a start and end time)
 * into a Parcel and rebuilds it. write sends a key and then the six fields, and read takes them
 * back in the same order. When the outer event is parcelled, that wrapper calls these static
 * methods with its own IdentityCollection, so a filter that is shared is written once.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ReportFuelGraphEventFilter. It uses the same identity scheme as the
 * outer wrapper.
 */
public class ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent.ReportFuelGraphEventFilter>
{

    private ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter$$0;

    public ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter$$2) {
        reportFuelGraphEventFilter$$0 = reportFuelGraphEventFilter$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection here means a filter parcelled on its own has no links to any
        // other object.
        write(reportFuelGraphEventFilter$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(reportFuelGraphEventFilter$$1);
        // getKey returns -1 for a filter not yet in this parcel. Otherwise only its key is written
        // and read returns the instance it has already built.
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // The key from put comes first, so read can tell a full record from a back-reference.
            parcel$$1 .writeInt(identityMap$$0 .put(reportFuelGraphEventFilter$$1));
            // Field order is the wire format: groupName, vehicleName, blackBoxId, start, groupId,
            // end. read must use the same order and types, or the strings and longs are read from
            // the wrong offsets.
            parcel$$1 .writeString(reportFuelGraphEventFilter$$1 .groupName);
            parcel$$1 .writeString(reportFuelGraphEventFilter$$1 .vehicleName);
            parcel$$1 .writeString(reportFuelGraphEventFilter$$1 .blackBoxId);
            parcel$$1 .writeLong(reportFuelGraphEventFilter$$1 .startDateTimeUnixEpoch);
            parcel$$1 .writeString(reportFuelGraphEventFilter$$1 .groupId);
            parcel$$1 .writeLong(reportFuelGraphEventFilter$$1 .endDateTimeUnixEpoch);
        }
    }

    public ReportFuelGraphEvent.ReportFuelGraphEventFilter getParcel() {
        return reportFuelGraphEventFilter$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportFuelGraphEvent.ReportFuelGraphEventFilter read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        // A known key means a back-reference. It is an error only while that key is reserved and
        // its object is not yet complete.
        if (identityMap$$1 .containsKey(identity$$0)) {
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportFuelGraphEvent.ReportFuelGraphEventFilter) identityMap$$1 .get(identity$$0));
        } else {
            // Reserve and store the empty filter before reading its fields, the same pattern the
            // outer wrapper uses.
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter$$3 = new ReportFuelGraphEvent.ReportFuelGraphEventFilter();
            identityMap$$1 .put(realIdentity$$0, reportFuelGraphEventFilter$$3);
            // Strings come back as written, null included, because Parcel keeps nulls for
            // writeString and readString.
            reportFuelGraphEventFilter$$3 .groupName = parcel$$3 .readString();
            reportFuelGraphEventFilter$$3 .vehicleName = parcel$$3 .readString();
            reportFuelGraphEventFilter$$3 .blackBoxId = parcel$$3 .readString();
            reportFuelGraphEventFilter$$3 .startDateTimeUnixEpoch = parcel$$3 .readLong();
            reportFuelGraphEventFilter$$3 .groupId = parcel$$3 .readString();
            reportFuelGraphEventFilter$$3 .endDateTimeUnixEpoch = parcel$$3 .readLong();
            // Registered under the key the writer chose, so later references in this parcel get
            // this same filter.
            identityMap$$1 .put(identity$$0, reportFuelGraphEventFilter$$3);
            return reportFuelGraphEventFilter$$3;
        }
    }

    public final static Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable> CREATOR = new Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable>() {

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable createFromParcel(Parcel parcel$$2) {
            // The CREATOR rebuilds the filter with a fresh collection and wraps it; getParcel then
            // returns the filter.
            return new ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable(ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable[] newArray(int size) {
            return new ReportFuelGraphEvent$ReportFuelGraphEventFilter$$Parcelable[size];
        }
    };

}
