/*
 * Writes and reads a ReportHarshBreakEvent.ReportHarshBreakEventResult: two strings, a list of
 * ReportHarshBreakEventResultData records and a long rows count. The list is stored as a length
 * followed by one record per element. Each record is written by its own wrapper using the same
 * IdentityCollection, so a record that appears twice is stored once and read back as one shared
 * object.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventResult> {

    private th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventResult reportHarshBreakEventResult$$0;

    public ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventResult reportHarshBreakEventResult$$2) {
        reportHarshBreakEventResult$$0 = reportHarshBreakEventResult$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshBreakEventResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * On first sight, this writes the identity number, msg, response, the list and rows in that
     * order. A repeat reference writes only the number.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventResult reportHarshBreakEventResult$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(reportHarshBreakEventResult$$1);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0.put(reportHarshBreakEventResult$$1);
            parcel$$2.writeInt(identity$$0);
            parcel$$2.writeString(reportHarshBreakEventResult$$1.msg);
            parcel$$2.writeString(reportHarshBreakEventResult$$1.response);
            // -1 marks a null list. read treats any negative length as null, so null and empty
            // lists stay distinct: an empty list writes 0 and reads back as an empty ArrayList.
            if (reportHarshBreakEventResult$$1.reportHarshBreakEventResultDataList == null) {
                parcel$$2.writeInt(-1);
            } else {
                // The size comes before the elements so read knows how many records to consume.
                // For example, a list of 3 writes 3 and then three records.
                parcel$$2.writeInt(reportHarshBreakEventResult$$1.reportHarshBreakEventResultDataList.size());
                for (ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData reportHarshBreakEventResultData$$0 : reportHarshBreakEventResult$$1.reportHarshBreakEventResultDataList) {
                    // Each element shares the same identity map. If the same data object is at
                    // index 0 and index 2, the second write emits only its number, and read puts
                    // one instance in both positions.
                    ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable.write(reportHarshBreakEventResultData$$0, parcel$$2, flags, identityMap$$0);
                }
            }
            // rows follows the last list element, so read can reach it only after consuming every
            // record.
            parcel$$2.writeLong(reportHarshBreakEventResult$$1.rows);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventResult getParcel() {
        return reportHarshBreakEventResult$$0;
    }

    /**
     * Mirrors write exactly. A known, completed number returns the stored result; a reserved one
     * throws. Otherwise an empty result is registered and filled field by field.
     */
    public static th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent.ReportHarshBreakEventResult read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportHarshBreakEvent.ReportHarshBreakEventResult) identityMap$$1.get(identity$$1);
        }
        // Registering the empty result before reading the list means a record that refers back to
        // this result gets this instance instead of causing an error.
        int reportHarshBreakEventResult$$4$$3 = identityMap$$1.reserve();
        ReportHarshBreakEvent.ReportHarshBreakEventResult reportHarshBreakEventResult$$3 = new ReportHarshBreakEvent.ReportHarshBreakEventResult();
        identityMap$$1.put(reportHarshBreakEventResult$$4$$3, reportHarshBreakEventResult$$3);
        reportHarshBreakEventResult$$3.msg = parcel$$3.readString();
        reportHarshBreakEventResult$$3.response = parcel$$3.readString();
        // The length written by write, -1 for null or the element count otherwise.
        int reportHarshBreakEventResultDataList$$4$$3 = parcel$$3.readInt();
        java.util.ArrayList<ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData> reportHarshBreakEventResultDataList$$3;
        if (reportHarshBreakEventResultDataList$$4$$3 < 0) {
            reportHarshBreakEventResultDataList$$3 = null;
        } else {
            // The ArrayList is created with capacity equal to the count, and then exactly that
            // many records are read and appended in stored order.
            reportHarshBreakEventResultDataList$$3 = new java.util.ArrayList<ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData>(reportHarshBreakEventResultDataList$$4$$3);
            for (int i0 = 0;i0 < reportHarshBreakEventResultDataList$$4$$3; i0++) {
                reportHarshBreakEventResultDataList$$3.add(ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        // The list is assigned only after all its elements are read. Until then, a back-reference
        // to this result sees a null list.
        reportHarshBreakEventResult$$3.reportHarshBreakEventResultDataList = reportHarshBreakEventResultDataList$$3;
        reportHarshBreakEventResult$$3.rows = parcel$$3.readLong();
        // From here on, the stream's number for this result maps to the finished instance.
        identityMap$$1.put(identity$$1, reportHarshBreakEventResult$$3);
        return reportHarshBreakEventResult$$3;
    }

    public static final Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable>() {
        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A standalone result is read with a fresh IdentityCollection, matching the one
            // writeToParcel uses.
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent$ReportHarshBreakEventResult$$Parcelable[size];
        }
    };
}
