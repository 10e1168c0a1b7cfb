/*
 * Copies a ReportFuelGraphEventResult into a Parcel and back: two strings, a list of data rows and
 * a long called rows. Each row is handed to the ResultData wrapper's static write and read along
 * with this method's IdentityCollection. A row instance that appears twice in the list is
 * therefore written once and comes back as one shared object. After the key, the body is laid out
 * as msg, response, list count, each row, then rows. read consumes exactly that sequence.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ReportFuelGraphEventResult, including its list of data rows.
 */
public class ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent.ReportFuelGraphEventResult>
{

    /**
     * The result this wrapper carries; getParcel returns it as is.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventResult reportFuelGraphEventResult$$0;

    public ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable(ReportFuelGraphEvent.ReportFuelGraphEventResult reportFuelGraphEventResult$$2) {
        reportFuelGraphEventResult$$0 = reportFuelGraphEventResult$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportFuelGraphEventResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Shares identityMap$$0 with every nested row write, so keys are unique across the result and
     * all its rows.
     */
    public static void write(ReportFuelGraphEvent.ReportFuelGraphEventResult reportFuelGraphEventResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(reportFuelGraphEventResult$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // The result is registered before its rows, so it gets its key ahead of them. read
            // reserves its key at the same point to stay in step.
            parcel$$1 .writeInt(identityMap$$0 .put(reportFuelGraphEventResult$$1));
            parcel$$1 .writeString(reportFuelGraphEventResult$$1 .msg);
            parcel$$1 .writeString(reportFuelGraphEventResult$$1 .response);
            // A count of -1 marks a null list
            if (reportFuelGraphEventResult$$1 .reportFuelGraphEventResultDataList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // Example: a list of three rows writes 3, then each row as its key plus, on first
                // sight, its fields. An empty list writes 0, which read turns into an empty
                // ArrayList, not null.
                parcel$$1 .writeInt(reportFuelGraphEventResult$$1 .reportFuelGraphEventResultDataList.size());
                for (ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData reportFuelGraphEventResultData : reportFuelGraphEventResult$$1 .reportFuelGraphEventResultDataList) {
                    // If the same row object appears again in the list, this call writes only its
                    // key the second time.
                    ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable.write(reportFuelGraphEventResultData, parcel$$1 , flags, identityMap$$0);
                }
            }
            // rows is copied from its own field and is not computed from the list here, so it need
            // not equal the list size.
            parcel$$1 .writeLong(reportFuelGraphEventResult$$1 .rows);
        }
    }

    public ReportFuelGraphEvent.ReportFuelGraphEventResult getParcel() {
        return reportFuelGraphEventResult$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportFuelGraphEvent.ReportFuelGraphEventResult read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportFuelGraphEvent.ReportFuelGraphEventResult) identityMap$$1 .get(identity$$0));
        } else {
            int realIdentity$$0 = identityMap$$1 .reserve();
            // The empty result is stored in its reserved slot before any field or row is read.
            ReportFuelGraphEvent.ReportFuelGraphEventResult reportFuelGraphEventResult$$3 = new ReportFuelGraphEvent.ReportFuelGraphEventResult();
            identityMap$$1 .put(realIdentity$$0, reportFuelGraphEventResult$$3);
            reportFuelGraphEventResult$$3 .msg = parcel$$3 .readString();
            reportFuelGraphEventResult$$3 .response = parcel$$3 .readString();
            int count$$0 = parcel$$3 .readInt();
            List<ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData> list$$0;
            // Any negative count yields null, not only the -1 that write uses.
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                // Sized to the count read, so adding count rows needs no resizing.
                list$$0 = new ArrayList<ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0 += 1) {
                    ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData reportFuelGraphEventResultData$$2;
                    // The same identity map is passed down, so a row key seen earlier in this read
                    // returns the row already built instead of a copy.
                    reportFuelGraphEventResultData$$2 = ((ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData) ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable.read(parcel$$3, identityMap$$1));
                    list$$0 .add(reportFuelGraphEventResultData$$2);
                }
            }
            reportFuelGraphEventResult$$3 .reportFuelGraphEventResultDataList = list$$0;
            // Read last because write puts rows after the list; moving either side breaks every
            // later value.
            reportFuelGraphEventResult$$3 .rows = parcel$$3 .readLong();
            // Maps the key from the parcel to the finished result, so a later bare key for it
            // resolves to this instance.
            identityMap$$1 .put(identity$$0, reportFuelGraphEventResult$$3);
            return reportFuelGraphEventResult$$3;
        }
    }

    public final static Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable> CREATOR = new Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable>() {

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Starts a new IdentityCollection, matching writeToParcel, since a parcel from
            // writeToParcel begins its keys afresh.
            return new ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable(ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable[] newArray(int size) {
            return new ReportFuelGraphEvent$ReportFuelGraphEventResult$$Parcelable[size];
        }
    };

}
