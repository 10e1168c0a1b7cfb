/*
 * Writes and reads a ReportHarshBreakEvent.ReportHarshBreakEventFilter as a flat run of seven
 * strings and two longs, preceded by an identity number from the shared IdentityCollection. The
 * static write and read are called directly by the outer event wrapper with that wrapper's
 * collection. writeToParcel and CREATOR start their own collection when a filter is parcelled on
 * its own.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventFilter> {

    private th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter$$0;

    public ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter$$2) {
        reportHarshBreakEventFilter$$0 = reportHarshBreakEventFilter$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshBreakEventFilter$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The first sighting of a filter writes its number followed by all nine fields. A later
     * sighting within the same IdentityCollection writes only the number, which read maps back to
     * the same instance.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(reportHarshBreakEventFilter$$1);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0.put(reportHarshBreakEventFilter$$1);
            parcel$$2.writeInt(identity$$0);
            // Strings and longs are interleaved rather than grouped by type. For example,
            // startDateTimeUnixEpoch sits between selectDateFormatThai and
            // selectDateFormatEnglish. read has to follow this exact sequence, because a Parcel
            // stores no field names.
            parcel$$2.writeString(reportHarshBreakEventFilter$$1.groupName);
            parcel$$2.writeString(reportHarshBreakEventFilter$$1.vehicleName);
            parcel$$2.writeString(reportHarshBreakEventFilter$$1.blackBoxId);
            parcel$$2.writeString(reportHarshBreakEventFilter$$1.selectDateFormatDefault);
            parcel$$2.writeString(reportHarshBreakEventFilter$$1.selectDateFormatThai);
            // The two epoch fields are written as 64-bit values, so read must use readLong at the
            // same positions. Reading them as strings would misalign all later fields.
            parcel$$2.writeLong(reportHarshBreakEventFilter$$1.startDateTimeUnixEpoch);
            parcel$$2.writeString(reportHarshBreakEventFilter$$1.selectDateFormatEnglish);
            parcel$$2.writeString(reportHarshBreakEventFilter$$1.groupId);
            parcel$$2.writeLong(reportHarshBreakEventFilter$$1.endDateTimeUnixEpoch);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventFilter getParcel() {
        return reportHarshBreakEventFilter$$0;
    }

    /**
     * Returns the stored instance for a number already seen, and throws if that number's slot is
     * still reserved. Otherwise it builds a new filter and reads the nine fields in write's order.
     */
    public static th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventFilter read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportHarshBreakEvent.ReportHarshBreakEventFilter) identityMap$$1.get(identity$$1);
        }
        // The instance enters the map under a reserved key before its fields are filled. Because
        // the fields are all strings and longs, nothing read here can refer back to it.
        int reportHarshBreakEventFilter$$0$$3 = identityMap$$1.reserve();
        ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter$$4 = new ReportHarshBreakEvent.ReportHarshBreakEventFilter();
        identityMap$$1.put(reportHarshBreakEventFilter$$0$$3, reportHarshBreakEventFilter$$4);
        // readString yields null where writeString was given null, so null names and dates survive
        // the round trip.
        reportHarshBreakEventFilter$$4.groupName = parcel$$3.readString();
        reportHarshBreakEventFilter$$4.vehicleName = parcel$$3.readString();
        reportHarshBreakEventFilter$$4.blackBoxId = parcel$$3.readString();
        reportHarshBreakEventFilter$$4.selectDateFormatDefault = parcel$$3.readString();
        reportHarshBreakEventFilter$$4.selectDateFormatThai = parcel$$3.readString();
        reportHarshBreakEventFilter$$4.startDateTimeUnixEpoch = parcel$$3.readLong();
        reportHarshBreakEventFilter$$4.selectDateFormatEnglish = parcel$$3.readString();
        reportHarshBreakEventFilter$$4.groupId = parcel$$3.readString();
        reportHarshBreakEventFilter$$4.endDateTimeUnixEpoch = parcel$$3.readLong();
        // Registers the finished filter under the number read from the stream, so repeated
        // references to it resolve to this object.
        identityMap$$1.put(identity$$1, reportHarshBreakEventFilter$$4);
        return reportHarshBreakEventFilter$$4;
    }

    public static final Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable>() {
        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable createFromParcel(Parcel parcel$$5) {
            // This path reads a filter that was parcelled alone, starting with an empty identity
            // map.
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventFilter$$Parcelable[size];
        }
    };
}
