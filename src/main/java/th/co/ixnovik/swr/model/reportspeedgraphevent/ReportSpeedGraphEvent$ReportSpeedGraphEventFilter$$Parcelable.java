/*
 * Serializes a ReportSpeedGraphEventFilter into an Android Parcel and rebuilds it with the same
 * identity scheme as the other parts: an int identity first, then the six filter values for a
 * first sighting only. write and read must list the four strings and two longs in the same order,
 * because a Parcel has no field names and is read back purely by position. The static write and
 * read are called both by this wrapper and by the enclosing event's serializer, which passes in
 * its own shared IdentityCollection.
 */
package th.co.ixnovik.swr.model.reportspeedgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent.ReportSpeedGraphEventFilter>
{

    /**
     * The filter held by this wrapper and returned by getParcel.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter$$0;

    public ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable(ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter$$2) {
        reportSpeedGraphEventFilter$$0 = reportSpeedGraphEventFilter$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a new identity scope. When the filter is written as part of an event, the
        // caller's collection is used instead.
        write(reportSpeedGraphEventFilter$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the filter has not yet been written in this scope; any other value means it
        // appears again, so only its key goes out.
        int identity$$1 = identityMap$$0 .getKey(reportSpeedGraphEventFilter$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(reportSpeedGraphEventFilter$$1));
            // Order: groupName, vehicleName, blackBoxId, startDateTimeUnixEpoch, groupId,
            // endDateTimeUnixEpoch. This mix of strings and longs is part of the format, so moving
            // a line here without moving the matching line in read shifts every later value.
            // writeString accepts null and readString gives null back.
            parcel$$1 .writeString(reportSpeedGraphEventFilter$$1 .groupName);
            parcel$$1 .writeString(reportSpeedGraphEventFilter$$1 .vehicleName);
            parcel$$1 .writeString(reportSpeedGraphEventFilter$$1 .blackBoxId);
            parcel$$1 .writeLong(reportSpeedGraphEventFilter$$1 .startDateTimeUnixEpoch);
            parcel$$1 .writeString(reportSpeedGraphEventFilter$$1 .groupId);
            parcel$$1 .writeLong(reportSpeedGraphEventFilter$$1 .endDateTimeUnixEpoch);
        }
    }

    public ReportSpeedGraphEvent.ReportSpeedGraphEventFilter getParcel() {
        return reportSpeedGraphEventFilter$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportSpeedGraphEvent.ReportSpeedGraphEventFilter read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        // The filter was already built earlier in this parcel, so that instance is returned
        // instead of reading six values that were never written for it.
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A key that is still only reserved means the object is not built yet, so
            // deserialization stops.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportSpeedGraphEvent.ReportSpeedGraphEventFilter) identityMap$$1 .get(identity$$0));
        } else {
            // The empty filter is stored under a freshly reserved key before its values are read.
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter$$3 = new ReportSpeedGraphEvent.ReportSpeedGraphEventFilter();
            identityMap$$1 .put(realIdentity$$0, reportSpeedGraphEventFilter$$3);
            reportSpeedGraphEventFilter$$3 .groupName = parcel$$3 .readString();
            reportSpeedGraphEventFilter$$3 .vehicleName = parcel$$3 .readString();
            reportSpeedGraphEventFilter$$3 .blackBoxId = parcel$$3 .readString();
            // Longs come back exactly as written, so a filter whose epoch values were never set
            // round-trips as 0.
            reportSpeedGraphEventFilter$$3 .startDateTimeUnixEpoch = parcel$$3 .readLong();
            reportSpeedGraphEventFilter$$3 .groupId = parcel$$3 .readString();
            reportSpeedGraphEventFilter$$3 .endDateTimeUnixEpoch = parcel$$3 .readLong();
            // Also stored under the stream's identity so that repeats of this filter in the same
            // parcel resolve to this instance.
            identityMap$$1 .put(identity$$0, reportSpeedGraphEventFilter$$3);
            return reportSpeedGraphEventFilter$$3;
        }
    }

    public final static Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable> CREATOR = new Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable>() {

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Top-level reads begin with an empty IdentityCollection.
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable(ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable[] newArray(int size) {
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable[size];
        }
    };

}
