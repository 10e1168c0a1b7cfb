/*
 * Writes a ReportStopEventFilter's ten fields to a Parcel and reads them back, with the same
 * key-then-body layout as the other wrappers in this package. The first time the filter is seen in
 * the shared IdentityCollection, write emits its key followed by eight strings and two longs; read
 * mirrors this value by value. The event wrapper calls these methods directly with its own
 * collection, while CREATOR and writeToParcel use them for a standalone filter.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportStopEvent$ReportStopEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStopEvent.ReportStopEventFilter>
{

    /**
     * Filter held for writeToParcel and returned by getParcel.
     */
    private ReportStopEvent.ReportStopEventFilter reportStopEventFilter$$0;
    public final static Creator<ReportStopEvent$ReportStopEventFilter$$Parcelable> CREATOR = new Creator<ReportStopEvent$ReportStopEventFilter$$Parcelable>() {


        @Override
        public ReportStopEvent$ReportStopEventFilter$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection here means a filter unparcelled on its own shares no
            // instances with other parcels.
            return new ReportStopEvent$ReportStopEventFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportStopEvent$ReportStopEventFilter$$Parcelable[] newArray(int size) {
            return new ReportStopEvent$ReportStopEventFilter$$Parcelable[size] ;
        }

    };

    public ReportStopEvent$ReportStopEventFilter$$Parcelable(ReportStopEvent.ReportStopEventFilter reportStopEventFilter$$2) {
        reportStopEventFilter$$0 = reportStopEventFilter$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(reportStopEventFilter$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ReportStopEvent.ReportStopEventFilter reportStopEventFilter$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(reportStopEventFilter$$1);
        // A known key means this filter was already written in the current pass, so only the key
        // goes out and the fields are not repeated.
        if (key != (-1)) {
            parcel$$2 .writeInt(key);
        } else {
            parcel$$2 .writeInt(identityCollection.put(reportStopEventFilter$$1));
            // The write order is fixed and read must match it: groupName, vehicleName, condition,
            // blackBoxId, two date format strings, the start long, the English format string,
            // groupId, then the end long. Swapping two strings would silently exchange their
            // values, and moving a long past a string would misread the bytes.
            parcel$$2 .writeString(reportStopEventFilter$$1.groupName);
            parcel$$2 .writeString(reportStopEventFilter$$1.vehicleName);
            parcel$$2 .writeString(reportStopEventFilter$$1.condition);
            parcel$$2 .writeString(reportStopEventFilter$$1.blackBoxId);
            parcel$$2 .writeString(reportStopEventFilter$$1.selectDateFormatDefault);
            parcel$$2 .writeString(reportStopEventFilter$$1.selectDateFormatThai);
            // The two epoch values are written as longs, not strings, so read must call readLong
            // at exactly these two positions.
            parcel$$2 .writeLong(reportStopEventFilter$$1.startDateTimeUnixEpoch);
            parcel$$2 .writeString(reportStopEventFilter$$1.selectDateFormatEnglish);
            parcel$$2 .writeString(reportStopEventFilter$$1.groupId);
            parcel$$2 .writeLong(reportStopEventFilter$$1.endDateTimeUnixEpoch);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReportStopEvent.ReportStopEventFilter getParcel() {
        return reportStopEventFilter$$0;
    }

    public static ReportStopEvent.ReportStopEventFilter read(Parcel parcel$$4, IdentityCollection identityCollection) {
        ReportStopEvent.ReportStopEventFilter reportStopEventFilter$$3;
        int key = parcel$$4 .readInt();
        if (identityCollection .containsKey(key)) {
            // A key that is present but still reserved means an object is referenced before it has
            // been built. That cannot be resolved, so reading stops with an exception.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            reportStopEventFilter$$3 = (ReportStopEvent.ReportStopEventFilter) identityCollection.get(key);
        } else {
            // Registering the empty filter before filling it lets any back reference to it during
            // reading resolve to this object.
            int key1 = identityCollection.reserve();
            reportStopEventFilter$$3 = new ReportStopEvent.ReportStopEventFilter();
            identityCollection.put(key1, reportStopEventFilter$$3);
            reportStopEventFilter$$3.groupName = parcel$$4 .readString();
            reportStopEventFilter$$3.vehicleName = parcel$$4 .readString();
            reportStopEventFilter$$3.condition = parcel$$4 .readString();
            reportStopEventFilter$$3.blackBoxId = parcel$$4 .readString();
            reportStopEventFilter$$3.selectDateFormatDefault = parcel$$4 .readString();
            reportStopEventFilter$$3.selectDateFormatThai = parcel$$4 .readString();
            reportStopEventFilter$$3.startDateTimeUnixEpoch = parcel$$4 .readLong();
            reportStopEventFilter$$3.selectDateFormatEnglish = parcel$$4 .readString();
            reportStopEventFilter$$3.groupId = parcel$$4 .readString();
            reportStopEventFilter$$3.endDateTimeUnixEpoch = parcel$$4 .readLong();
            identityCollection.put(key, reportStopEventFilter$$3);
        }
        return reportStopEventFilter$$3;
    }

}
