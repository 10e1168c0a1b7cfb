/*
 * Parcels a ReportOverspeedEventResult: two strings, a long row count and a list of
 * ReportOverspeedEventResultData entries, all behind an identity key. The list is written as a
 * length followed by each entry, with -1 standing for a null list, and each entry is handed to its
 * own helper with the same IdentityCollection. Sharing that map means an entry that appears twice
 * in the list, or elsewhere in the same event, is written in full once and read back as one shared
 * instance. Field order must match exactly between read and write.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ConstantConditions")
public class ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable implements Parcelable, ParcelWrapper<ReportOverspeedEvent.ReportOverspeedEventResult> {

    private ReportOverspeedEvent.ReportOverspeedEventResult reportOverspeedEventResult$$0;

    public static final Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable> CREATOR = new Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable>() {
        @Override
        public ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable createFromParcel(Parcel parcel) {
            // An empty identity map per unparcel keeps keys local to this one parcel.
            return new ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable(ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable[] newArray(int size) {
            return new ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable[size];
        }
    };

    public ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable(ReportOverspeedEvent.ReportOverspeedEventResult reportOverspeedEventResult) {
        this.reportOverspeedEventResult$$0 = reportOverspeedEventResult;
    }

    public static ReportOverspeedEvent.ReportOverspeedEventResult read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        // Only an unseen key is followed by the result's data; a known one refers to a result
        // already built.
        if (!identityMap.containsKey(i)) {
            int i2 = identityMap.reserve();
            ReportOverspeedEvent.ReportOverspeedEventResult reportOverspeedEventResult = new ReportOverspeedEvent.ReportOverspeedEventResult();
            // Registering the result before its list is read lets entries that point back at it
            // resolve to this instance.
            identityMap.put(i2, reportOverspeedEventResult);
            reportOverspeedEventResult.msg = parcel.readString();
            reportOverspeedEventResult.response = parcel.readString();
            // rows is read as its own long and is not checked against the list length read next.
            reportOverspeedEventResult.rows = parcel.readLong();
            int i3 = parcel.readInt();
            // A negative count is the null marker written by write, so a null list stays null
            // instead of becoming empty.
            if (i3 < 0) {
                reportOverspeedEventResult.reportOverspeedEventResultDataList = null;
            } else {
                // An empty list is written as 0, so this branch returns an empty ArrayList, not
                // null. With 3 entries, 3 is read and the loop calls the entry reader three times
                // in write's order.
                ArrayList<ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData> arrayList = new ArrayList<>(i3);
                for (int i4 = 0; i4 < i3; i4++) {
                    // Entries share the identity map, so an entry sent earlier only as a key comes
                    // back as the same object.
                    arrayList.add(ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable.read(parcel, identityMap));
                }
                reportOverspeedEventResult.reportOverspeedEventResultDataList = arrayList;
            }
            identityMap.put(i, reportOverspeedEventResult);
            return reportOverspeedEventResult;
        }
        // A reserved key with no object yet means a construction loop, and reading stops with an
        // exception.
        if (identityMap.isReserved(i)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (ReportOverspeedEvent.ReportOverspeedEventResult) identityMap.get(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportOverspeedEventResult$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportOverspeedEvent.ReportOverspeedEventResult reportOverspeedEventResult, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this result is new in this pass; any other key is written alone and the data
        // below is skipped.
        int i = identityMap.getKey(reportOverspeedEventResult);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        parcel.writeInt(identityMap.put(reportOverspeedEventResult));
        parcel.writeString(reportOverspeedEventResult.msg);
        parcel.writeString(reportOverspeedEventResult.response);
        parcel.writeLong(reportOverspeedEventResult.rows);
        // Writes -1 for a null list so the reader can tell it apart from an empty list, which
        // writes 0.
        if (reportOverspeedEventResult.reportOverspeedEventResultDataList == null) {
            parcel.writeInt(-1);
        } else {
            // The size must come before the entries, since the reader uses it as the loop bound.
            parcel.writeInt(reportOverspeedEventResult.reportOverspeedEventResultDataList.size());
            for (ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData reportoverspeedeventresultdata : reportOverspeedEventResult.reportOverspeedEventResultDataList) {
                ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable.write(reportoverspeedeventresultdata, parcel, flags, identityMap);
            }
        }
    }

    @Override
    public ReportOverspeedEvent.ReportOverspeedEventResult getParcel() {
        return reportOverspeedEventResult$$0;
    }
}
