/*
 * Parcels a ReportStopEventItem, whose only state is the eventId string, and rebuilds it. The
 * first time the item appears in the shared IdentityCollection, write puts out a key followed by
 * the string; after that it writes only the key. Read turns a known key back into the item already
 * built, and otherwise creates a new item and reads its string.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportStopEvent$ReportStopEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStopEvent.ReportStopEventItem>
{

    /**
     * Item held for writeToParcel and returned by getParcel.
     */
    private ReportStopEvent.ReportStopEventItem reportStopEventItem$$0;
    public final static Creator<ReportStopEvent$ReportStopEventItem$$Parcelable> CREATOR = new Creator<ReportStopEvent$ReportStopEventItem$$Parcelable>() {


        @Override
        public ReportStopEvent$ReportStopEventItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportStopEvent$ReportStopEventItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportStopEvent$ReportStopEventItem$$Parcelable[] newArray(int size) {
            return new ReportStopEvent$ReportStopEventItem$$Parcelable[size] ;
        }

    };

    public ReportStopEvent$ReportStopEventItem$$Parcelable(ReportStopEvent.ReportStopEventItem reportStopEventItem$$2) {
        reportStopEventItem$$0 = reportStopEventItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(reportStopEventItem$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ReportStopEvent.ReportStopEventItem reportStopEventItem$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(reportStopEventItem$$1);
        // Example: if the same item is written twice in one pass, the second write emits only its
        // key. Read then hands back the first rebuilt item for that key rather than a copy.
        if (key != (-1)) {
            parcel$$2 .writeInt(key);
        } else {
            parcel$$2 .writeInt(identityCollection.put(reportStopEventItem$$1));
            // eventId may be null; Parcel's writeString and readString carry a null string
            // through.
            parcel$$2 .writeString(reportStopEventItem$$1.eventId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReportStopEvent.ReportStopEventItem getParcel() {
        return reportStopEventItem$$0;
    }

    public static ReportStopEvent.ReportStopEventItem read(Parcel parcel$$4, IdentityCollection identityCollection) {
        ReportStopEvent.ReportStopEventItem reportStopEventItem$$3;
        int key = parcel$$4 .readInt();
        if (identityCollection .containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            reportStopEventItem$$3 = (ReportStopEvent.ReportStopEventItem) identityCollection.get(key);
        } else {
            // The new item is stored under a reserved key before eventId is read, the same
            // register-then-fill order the other wrappers use.
            int key1 = identityCollection.reserve();
            reportStopEventItem$$3 = new ReportStopEvent.ReportStopEventItem();
            identityCollection.put(key1, reportStopEventItem$$3);
            reportStopEventItem$$3.eventId = parcel$$4 .readString();
            identityCollection.put(key, reportStopEventItem$$3);
        }
        return reportStopEventItem$$3;
    }

}
