/*
 * Parcels a ReportPtoEventResult as follows: the msg and response strings, a long row count, then
 * a length-prefixed list of ReportPtoEventResultData entries. Each entry is handed to that type's
 * own wrapper along with the same IdentityCollection. A length of -1 stands for a null list, so
 * read can tell a null list apart from an empty one. Entries repeated in the list, or shared with
 * other parts of the graph, are written once and restored as the same instance.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * @see ReportPtoEvent.ReportPtoEventResult
 */
@SuppressWarnings("ALL")
public class ReportPtoEvent$ReportPtoEventResult$$Parcelable implements Parcelable, ParcelWrapper<ReportPtoEvent.ReportPtoEventResult> {

    public static final Creator<ReportPtoEvent$ReportPtoEventResult$$Parcelable> CREATOR = new Creator<ReportPtoEvent$ReportPtoEventResult$$Parcelable>() {
        @SuppressWarnings({"UnusedDeclaration", "Unchecked", "CloneDoesntCallSuperClone"})
        public ReportPtoEvent$ReportPtoEventResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts from an empty IdentityCollection.
            return new ReportPtoEvent$ReportPtoEventResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportPtoEvent$ReportPtoEventResult$$Parcelable[] newArray(int size) {
            return new ReportPtoEvent$ReportPtoEventResult$$Parcelable[size];
        }

    };
    private ReportPtoEvent.ReportPtoEventResult reportPtoEventResult$$0;

    public ReportPtoEvent$ReportPtoEventResult$$Parcelable(ReportPtoEvent.ReportPtoEventResult reportPtoEventResult) {
        reportPtoEventResult$$0 = reportPtoEventResult;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(reportPtoEventResult$$0, parcel, flag, new IdentityCollection());
    }

    public static void write(ReportPtoEvent.ReportPtoEventResult reportPtoEventResult, Parcel parcel, int flag, IdentityCollection identityCollection) {
        int hash = identityCollection.getKey(reportPtoEventResult);
        // A non-negative key means this result was already written in this pass, so only the key
        // goes out.
        if (hash != -1) {
            parcel.writeInt(hash);
        } else {
            parcel.writeInt(identityCollection.put(reportPtoEventResult));
            parcel.writeString(reportPtoEventResult.msg);
            parcel.writeString(reportPtoEventResult.response);
            // rows is written as a long and read back with readLong at the same position, between
            // response and the list length.
            parcel.writeLong(reportPtoEventResult.rows);
            // A null list is written as -1 with no entries. An empty list is written as 0 and
            // comes back as an empty ArrayList rather than null.
            if (reportPtoEventResult.reportPtoEventResultDataList == null) {
                parcel.writeInt(-1);
            } else {
                // For example, a list of three writes 3 and then three entry records. Each record
                // is either full fields or just a key if that entry was written earlier.
                parcel.writeInt(reportPtoEventResult.reportPtoEventResultDataList.size());
                for (ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData reportPtoEventResultData : reportPtoEventResult.reportPtoEventResultDataList) {
                    // Passing the shared collection puts list entries in the same key space as the
                    // rest of the graph.
                    ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable.write(reportPtoEventResultData, parcel, flag, identityCollection);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReportPtoEvent.ReportPtoEventResult getParcel() {
        return reportPtoEventResult$$0;
    }

    public static ReportPtoEvent.ReportPtoEventResult read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key is a result still being built; reading stops because no finished
            // instance exists.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportPtoEvent.ReportPtoEventResult) identityCollection.get(identity);
        } else {
            int reserve = identityCollection.reserve();
            ReportPtoEvent.ReportPtoEventResult reportPtoEventResult = new ReportPtoEvent.ReportPtoEventResult();
            // The result is registered under a reserved slot before its fields and list are read.
            identityCollection.put(reserve, reportPtoEventResult);
            String msg = parcel.readString();
            reportPtoEventResult.msg = msg;
            String response = parcel.readString();
            reportPtoEventResult.response = response;
            long rows = parcel.readLong();
            reportPtoEventResult.rows = rows;
            ArrayList<ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData> dataList;
            int size = parcel.readInt();
            // a negative size marks a null list
            if (size < 0) {
                dataList = null;
            } else {
                // The capacity is preset to the read size. For example, a size of 2 runs the loop
                // twice and consumes exactly two entry records.
                dataList = new ArrayList<ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData>(size);
                for (int index = 0; index < size; index++) {
                    // The entry wrapper continues from the current parcel position. A repeated key
                    // returns an earlier instance, so the rebuilt list can hold the same object
                    // twice, just as it did when written.
                    ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData data = ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable.read(parcel, identityCollection);
                    dataList.add(data);
                }
            }
            // After reading, the field always holds an ArrayList or null, whatever list it held
            // before parcelling.
            reportPtoEventResult.reportPtoEventResultDataList = dataList;
            // The parcel key is stored only after the whole list is read, so later back-references
            // get the complete result.
            identityCollection.put(identity, reportPtoEventResult);
            return reportPtoEventResult;
        }
    }

}
