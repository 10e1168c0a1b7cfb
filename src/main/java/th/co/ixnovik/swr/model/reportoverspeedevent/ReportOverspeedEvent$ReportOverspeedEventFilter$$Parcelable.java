/*
 * Writes and reads a ReportOverspeedEventFilter as a flat sequence of eight strings and two longs
 * behind an identity key, so the same filter object reached twice in one parcel is restored as one
 * shared instance. read and write must list the fields in exactly the same order and with the same
 * types: a Parcel is read by position, and a mismatch silently shifts every later value. The
 * static read and write take an IdentityCollection from the caller, which lets the event-level
 * helper share one map across all parts of an event.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable here says it writes no file descriptors.
 */
@SuppressWarnings("ConstantConditions")
public class ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable implements Parcelable, ParcelWrapper<ReportOverspeedEvent.ReportOverspeedEventFilter> {
    private ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter$$0;

    public static final Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable> CREATOR = new Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable>() {
        @Override
        public ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets an empty identity map, so keys from another parcel
            // never leak in.
            return new ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable(ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable[] newArray(int size) {
            return new ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable[size];
        }
    };

    public ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable(ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter) {
        this.reportOverspeedEventFilter$$0 = reportOverspeedEventFilter;
    }

    public static ReportOverspeedEvent.ReportOverspeedEventFilter read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        // Only an unseen key is followed by field data; a seen key was written alone, as a
        // back-reference.
        if (!identityMap.containsKey(i)) {
            // Registering the empty filter before its fields are read keeps the reserved slot from
            // looking like an unfinished object if the key is met again.
            int i2 = identityMap.reserve();
            ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = new ReportOverspeedEvent.ReportOverspeedEventFilter();
            identityMap.put(i2, reportOverspeedEventFilter);
            reportOverspeedEventFilter.groupName = parcel.readString();
            reportOverspeedEventFilter.vehicleName = parcel.readString();
            reportOverspeedEventFilter.condition = parcel.readString();
            reportOverspeedEventFilter.blackBoxId = parcel.readString();
            reportOverspeedEventFilter.selectDateFormatDefault = parcel.readString();
            reportOverspeedEventFilter.selectDateFormatThai = parcel.readString();
            // This long sits seventh in the sequence, between the Thai and English date strings;
            // the write side puts it in the same place, and moving either one breaks every later
            // read.
            reportOverspeedEventFilter.startDateTimeUnixEpoch = parcel.readLong();
            reportOverspeedEventFilter.selectDateFormatEnglish = parcel.readString();
            reportOverspeedEventFilter.groupId = parcel.readString();
            // The end time is the last value for a filter, so whatever follows in the parcel
            // belongs to the next part of the enclosing object.
            reportOverspeedEventFilter.endDateTimeUnixEpoch = parcel.readLong();
            identityMap.put(i, reportOverspeedEventFilter);
            return reportOverspeedEventFilter;
        }
        // A reserved-only key means an instance loop with no object to hand back, so the whole
        // read is abandoned with an exception.
        if (identityMap.isReserved(i)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (ReportOverspeedEvent.ReportOverspeedEventFilter) identityMap.get(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportOverspeedEventFilter$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value other than -1 means this filter was already written in this pass, so only its
        // key is emitted and no fields follow.
        int i = identityMap.getKey(reportOverspeedEventFilter);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        // The key returned by put is written first so the reader knows full data follows and can
        // register the object under it.
        parcel.writeInt(identityMap.put(reportOverspeedEventFilter));
        parcel.writeString(reportOverspeedEventFilter.groupName);
        parcel.writeString(reportOverspeedEventFilter.vehicleName);
        parcel.writeString(reportOverspeedEventFilter.condition);
        parcel.writeString(reportOverspeedEventFilter.blackBoxId);
        parcel.writeString(reportOverspeedEventFilter.selectDateFormatDefault);
        parcel.writeString(reportOverspeedEventFilter.selectDateFormatThai);
        // Written as a long, not a string, and must be read with readLong at the same position.
        parcel.writeLong(reportOverspeedEventFilter.startDateTimeUnixEpoch);
        parcel.writeString(reportOverspeedEventFilter.selectDateFormatEnglish);
        parcel.writeString(reportOverspeedEventFilter.groupId);
        parcel.writeLong(reportOverspeedEventFilter.endDateTimeUnixEpoch);
    }

    @Override
    public ReportOverspeedEvent.ReportOverspeedEventFilter getParcel() {
        return reportOverspeedEventFilter$$0;
    }
}
