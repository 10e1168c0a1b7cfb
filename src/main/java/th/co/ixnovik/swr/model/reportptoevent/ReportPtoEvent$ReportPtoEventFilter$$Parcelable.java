/*
 * Moves a ReportPtoEventFilter in and out of a Parcel as nine values: seven strings and two long
 * epoch values. They are written in one fixed sequence and read back in that same sequence. As
 * with the other wrappers, the static write and read share an IdentityCollection. A filter
 * referenced twice within one parcel is therefore written once and restored as a single instance.
 * writeToParcel and CREATOR begin each pass with an empty collection.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * @see ReportPtoEvent.ReportPtoEventFilter
 */
@SuppressWarnings("ALL")
public class ReportPtoEvent$ReportPtoEventFilter$$Parcelable implements Parcelable, ParcelWrapper<ReportPtoEvent.ReportPtoEventFilter> {

    public static final Creator<ReportPtoEvent$ReportPtoEventFilter$$Parcelable> CREATOR = new Creator<ReportPtoEvent$ReportPtoEventFilter$$Parcelable>() {
        @SuppressWarnings({"UnusedDeclaration", "Unchecked", "CloneDoesntCallSuperClone"})
        public ReportPtoEvent$ReportPtoEventFilter$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per unparcel keeps keys local to this one parcel.
            return new ReportPtoEvent$ReportPtoEventFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportPtoEvent$ReportPtoEventFilter$$Parcelable[] newArray(int size) {
            return new ReportPtoEvent$ReportPtoEventFilter$$Parcelable[size];
        }

    };
    private ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter$$0;

    public ReportPtoEvent$ReportPtoEventFilter$$Parcelable(ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter) {
        reportPtoEventFilter$$0 = reportPtoEventFilter;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(reportPtoEventFilter$$0, parcel, flag, new IdentityCollection());
    }

    public static void write(ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter, Parcel parcel, int flag, IdentityCollection identityCollection) {
        // -1 means this filter has not been written yet in the current pass, so its fields must
        // follow.
        int hash = identityCollection.getKey(reportPtoEventFilter);
        if (hash != -1) {
            parcel.writeInt(hash);
        } else {
            // The key goes first so that read can tell a full record from a back-reference by
            // looking at this int alone.
            parcel.writeInt(identityCollection.put(reportPtoEventFilter));
            // The sequence is groupName, vehicleName, blackBoxId, the default and Thai date
            // formats, the start epoch, the English date format, groupId, then the end epoch. read
            // mirrors it value for value. Moving the start long after selectDateFormatEnglish on
            // one side only would make readLong consume string data.
            parcel.writeString(reportPtoEventFilter.groupName);
            parcel.writeString(reportPtoEventFilter.vehicleName);
            parcel.writeString(reportPtoEventFilter.blackBoxId);
            parcel.writeString(reportPtoEventFilter.selectDateFormatDefault);
            parcel.writeString(reportPtoEventFilter.selectDateFormatThai);
            parcel.writeLong(reportPtoEventFilter.startDateTimeUnixEpoch);
            parcel.writeString(reportPtoEventFilter.selectDateFormatEnglish);
            parcel.writeString(reportPtoEventFilter.groupId);
            parcel.writeLong(reportPtoEventFilter.endDateTimeUnixEpoch);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReportPtoEvent.ReportPtoEventFilter getParcel() {
        return reportPtoEventFilter$$0;
    }

    public static ReportPtoEvent.ReportPtoEventFilter read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key seen before means this filter was already rebuilt in this parcel, so the existing
        // instance is returned.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportPtoEvent.ReportPtoEventFilter) identityCollection.get(identity);
        } else {
            int reserve = identityCollection.reserve();
            ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = new ReportPtoEvent.ReportPtoEventFilter();
            // The instance is registered under a reserved slot before its fields are read. It is
            // stored under the parcel key at the end.
            identityCollection.put(reserve, reportPtoEventFilter);
            String groupName = parcel.readString();
            reportPtoEventFilter.groupName = groupName;
            String vehicleName = parcel.readString();
            reportPtoEventFilter.vehicleName = vehicleName;
            String blackBoxId = parcel.readString();
            reportPtoEventFilter.blackBoxId = blackBoxId;
            String selectDateFormatDefault = parcel.readString();
            reportPtoEventFilter.selectDateFormatDefault = selectDateFormatDefault;
            String selectDateFormatThai = parcel.readString();
            reportPtoEventFilter.selectDateFormatThai = selectDateFormatThai;
            // This long is read at the same position it was written: after selectDateFormatThai
            // and before selectDateFormatEnglish.
            reportPtoEventFilter.startDateTimeUnixEpoch = parcel.readLong();
            String selectDateFormatEnglish = parcel.readString();
            reportPtoEventFilter.selectDateFormatEnglish = selectDateFormatEnglish;
            String groupId = parcel.readString();
            reportPtoEventFilter.groupId = groupId;
            // The end epoch is the last value of the record, so the next read on the parcel starts
            // at whatever the caller wrote after this filter.
            reportPtoEventFilter.endDateTimeUnixEpoch = parcel.readLong();
            // Storing under the parcel key makes later back-references to this filter resolve to
            // this instance.
            identityCollection.put(identity, reportPtoEventFilter);
            return reportPtoEventFilter;
        }
    }

}
