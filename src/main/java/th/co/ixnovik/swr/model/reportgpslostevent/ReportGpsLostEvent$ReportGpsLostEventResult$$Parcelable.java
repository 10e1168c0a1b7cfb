/*
 * Writes a ReportGpsLostEventResult to a Parcel as an identity key, two strings, a length-prefixed
 * list of result data entries and a long, and rebuilds it in the same order. Each list element
 * goes through the ResultData wrapper with the same IdentityCollection, so one entry object listed
 * twice comes back as a single instance. The list's length prefix tells null apart from empty, and
 * read reproduces that difference.
 */
package th.co.ixnovik.swr.model.reportgpslostevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * This class can be used to add a layer of indirection when parceling
 * instances of {@link ReportGpsLostEvent.ReportGpsLostEventResult}.
 */
public class ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<ReportGpsLostEvent.ReportGpsLostEventResult>
{

    public final static Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable> CREATOR = new Creator<ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable>() {


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new IdentityCollection, so list entries share identity only within this
            // parcel.
            return new ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable(read(parcel, new IdentityCollection()));
        }


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable[] newArray(int size) {
            return new ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable[size] ;
        }

    }
    ;
    private ReportGpsLostEvent.ReportGpsLostEventResult reportGpsLostEventResult$$0;

    public ReportGpsLostEvent$ReportGpsLostEventResult$$Parcelable(ReportGpsLostEvent.ReportGpsLostEventResult reportGpsLostEventResult$$2) {
        reportGpsLostEventResult$$0 = reportGpsLostEventResult$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportGpsLostEventResult$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportGpsLostEvent.ReportGpsLostEventResult reportGpsLostEventResult$$1, Parcel parcel, int flags, IdentityCollection identity) {
        int index = identity.getKey(reportGpsLostEventResult$$1);
        if (index!= -1) {
            parcel.writeInt(index);
        } else {
            // The key comes first so that a later reference to this same result only needs to
            // write the key.
            parcel.writeInt(identity.put(reportGpsLostEventResult$$1));
            parcel.writeString(reportGpsLostEventResult$$1.msg);
            parcel.writeString(reportGpsLostEventResult$$1.response);
            // A null list is written as the single int -1 with no entries, e.g. msg, response, -1,
            // rows.
            if (reportGpsLostEventResult$$1.reportGpsLostEventResultDataList == null) {
                parcel.writeInt(-1);
            } else {
                // An empty list writes 0 and no entries, and read turns that back into an empty
                // ArrayList instead of null.
                parcel.writeInt(reportGpsLostEventResult$$1.reportGpsLostEventResultDataList.size());
                Iterator<ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData> iterator = reportGpsLostEventResult$$1.reportGpsLostEventResultDataList.iterator();
                while (iterator.hasNext()) {
                    ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData reportGpsLostEventResultData = iterator.next();
                    // Each entry is written inline after the size; if it was already written in
                    // this pass, only its key is written.
                    ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable.write(reportGpsLostEventResultData, parcel, flags, identity);
                }
            }
            // rows comes after the list entries, so read can only reach it once it has consumed
            // exactly size entries.
            parcel.writeLong(reportGpsLostEventResult$$1.rows);
        }
    }

    @Override
    public ReportGpsLostEvent.ReportGpsLostEventResult getParcel() {
        return reportGpsLostEventResult$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportGpsLostEvent.ReportGpsLostEventResult read(Parcel parcel, IdentityCollection identity) {
        ArrayList<ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData> list;
        int key;
        ReportGpsLostEvent.ReportGpsLostEventResult reportGpsLostEventResult$$3;
        int index = parcel.readInt();
        // A known finished key returns the earlier result; its list and fields are not in the
        // stream again.
        if (identity.containsKey(index)) {
            if (!identity.isReserved(index)) {
                return ((ReportGpsLostEvent.ReportGpsLostEventResult) identity.get(index));
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        key = identity.reserve();
        reportGpsLostEventResult$$3 = new ReportGpsLostEvent.ReportGpsLostEventResult();
        // Registered before the list is read, so an entry that refers back to this result finds a
        // finished entry.
        identity.put(key, reportGpsLostEventResult$$3);
        reportGpsLostEventResult$$3.msg = parcel.readString();
        reportGpsLostEventResult$$3.response = parcel.readString();
        // The size written by write: -1 for null, otherwise the count of entries that follow.
        int size = parcel.readInt();
        // A negative size marks a null list
        if (size < 0) {
            list = null;
        } else {
            // The ArrayList is created with room for the expected count, so adding the entries
            // needs no resize.
            list = new ArrayList<ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData>(size);
            // Post-decrement reads exactly size entries: with size 3 the test sees 3, 2, 1 and
            // stops at 0.
            while (size-- > 0) {
                ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData reportgpslosteventresultdata = ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable.read(parcel, identity);
                list.add(reportgpslosteventresultdata);
            }
        }
        reportGpsLostEventResult$$3.reportGpsLostEventResultDataList = list;
        // Read only after the list, matching the writeLong that follows the list's entries.
        reportGpsLostEventResult$$3.rows = parcel.readLong();
        // Also mapped under the parcel's key, which later back-references in the stream carry.
        identity.put(index, reportGpsLostEventResult$$3);
        return reportGpsLostEventResult$$3;
    }

}
