/*
 * Parcels a ReportStopEventResult: two strings, an optional list of result data entries and a row
 * count. The list is written as a length prefix, with -1 for a null list, followed by each entry
 * through its own wrapper. Entries use the same IdentityCollection, so an entry shared elsewhere
 * in the stream is written only once. read rebuilds the list to the prefixed size and restores
 * null when the prefix is negative.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportStopEvent$ReportStopEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStopEvent.ReportStopEventResult>
{

    /**
     * Result held for writeToParcel and returned by getParcel.
     */
    private ReportStopEvent.ReportStopEventResult reportStopEventResult$$0;
    public final static Creator<ReportStopEvent$ReportStopEventResult$$Parcelable> CREATOR = new Creator<ReportStopEvent$ReportStopEventResult$$Parcelable>() {


        @Override
        public ReportStopEvent$ReportStopEventResult$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportStopEvent$ReportStopEventResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportStopEvent$ReportStopEventResult$$Parcelable[] newArray(int size) {
            return new ReportStopEvent$ReportStopEventResult$$Parcelable[size] ;
        }

    };

    public ReportStopEvent$ReportStopEventResult$$Parcelable(ReportStopEvent.ReportStopEventResult reportStopEventResult$$2) {
        reportStopEventResult$$0 = reportStopEventResult$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(reportStopEventResult$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ReportStopEvent.ReportStopEventResult reportStopEventResult$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(reportStopEventResult$$1);
        if (key != (-1)) {
            parcel$$2 .writeInt(key);
        } else {
            parcel$$2 .writeInt(identityCollection.put(reportStopEventResult$$1));
            parcel$$2 .writeString(reportStopEventResult$$1.msg);
            parcel$$2 .writeString(reportStopEventResult$$1.response);
            // Null and empty lists stay distinct: a null list writes -1, while an empty list
            // writes 0 and comes back as an empty ArrayList.
            if (reportStopEventResult$$1.reportStopEventResultDataList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                // Example: a list of three entries writes 3 and then three entry records. An entry
                // already written earlier in the pass takes up only its key.
                parcel$$2 .writeInt(reportStopEventResult$$1.reportStopEventResultDataList.size());
                for (ReportStopEvent.ReportStopEventResult.ReportStopEventResultData reportStopEventResultData : reportStopEventResult$$1.reportStopEventResultDataList) {
                    ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable.write(reportStopEventResultData, parcel$$2, flags, identityCollection);
                }
            }
            // rows is written after the list, so read reaches it only after consuming every entry;
            // a wrong entry count would misplace it.
            parcel$$2 .writeLong(reportStopEventResult$$1.rows);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReportStopEvent.ReportStopEventResult getParcel() {
        return reportStopEventResult$$0;
    }

    public static ReportStopEvent.ReportStopEventResult read(Parcel parcel$$4, IdentityCollection identityCollection) {
        ReportStopEvent.ReportStopEventResult reportStopEventResult$$3;
        int key = parcel$$4 .readInt();
        if (identityCollection .containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A result met again returns the first rebuilt instance directly.
            return (ReportStopEvent.ReportStopEventResult) identityCollection.get(key);
        } else {
            int key1 = identityCollection.reserve();
            reportStopEventResult$$3 = new ReportStopEvent.ReportStopEventResult();
            // The result is registered before its list is read, so a list entry that points back
            // to it gets this object.
            identityCollection.put(key1, reportStopEventResult$$3);
            reportStopEventResult$$3.msg = parcel$$4 .readString();
            reportStopEventResult$$3.response = parcel$$4 .readString();
            int size = parcel$$4 .readInt();
            ArrayList<ReportStopEvent.ReportStopEventResult.ReportStopEventResultData> arrayList;
            // a negative size marks a null list
            if (size < 0) {
                arrayList = null;
            } else {
                // The list is presized to the prefix, and entries are added in parcel order, which
                // keeps the written order.
                arrayList = new ArrayList<ReportStopEvent.ReportStopEventResult.ReportStopEventResultData>(size);
                for (int i = 0; i < size; i = i + 1) {
                    ReportStopEvent.ReportStopEventResult.ReportStopEventResultData reportStopEventResultData = ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable.read(parcel$$4, identityCollection);
                    arrayList .add(reportStopEventResultData);
                }
            }
            reportStopEventResult$$3.reportStopEventResultDataList = arrayList;
            // This readLong matches the writeLong of rows, which comes last in the body.
            reportStopEventResult$$3.rows = parcel$$4 .readLong();
            identityCollection.put(key, reportStopEventResult$$3);
        }
        return reportStopEventResult$$3;
    }

}
