/*
 * Carries a ReportSpeedGraphEventItem, which holds only an eventId string, through an Android
 * Parcel. The first time an item is seen within one IdentityCollection, the wire form is an int
 * identity followed by the eventId; a repeat writes the identity alone. read mirrors this and
 * returns the earlier instance for a repeat. The static methods serve both this wrapper's
 * writeToParcel and CREATOR pair and the enclosing event's serializer.
 */
package th.co.ixnovik.swr.model.reportspeedgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent.ReportSpeedGraphEventItem>
{

    /**
     * The wrapped item, handed back by getParcel.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventItem reportSpeedGraphEventItem$$0;

    public ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable(ReportSpeedGraphEvent.ReportSpeedGraphEventItem reportSpeedGraphEventItem$$2) {
        reportSpeedGraphEventItem$$0 = reportSpeedGraphEventItem$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A standalone item gets its own identity scope; inside an event the event's collection is
        // passed in instead.
        write(reportSpeedGraphEventItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportSpeedGraphEvent.ReportSpeedGraphEventItem reportSpeedGraphEventItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 from getKey marks an item not yet written in this scope.
        int identity$$1 = identityMap$$0 .getKey(reportSpeedGraphEventItem$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put assigns and returns the new key, which is written ahead of the eventId. A null
            // eventId survives the trip because writeString and readString carry null.
            parcel$$1 .writeInt(identityMap$$0 .put(reportSpeedGraphEventItem$$1));
            parcel$$1 .writeString(reportSpeedGraphEventItem$$1 .eventId);
        }
    }

    public ReportSpeedGraphEvent.ReportSpeedGraphEventItem getParcel() {
        return reportSpeedGraphEventItem$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportSpeedGraphEvent.ReportSpeedGraphEventItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        // Example: an item written twice in one parcel appears as the key plus eventId, then as
        // the key alone. The second read lands here and returns the first instance.
        if (identityMap$$1 .containsKey(identity$$0)) {
            if (identityMap$$1 .isReserved(identity$$0)) {
                // Thrown when the key is only reserved, which means the item is not built yet.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportSpeedGraphEvent.ReportSpeedGraphEventItem) identityMap$$1 .get(identity$$0));
        } else {
            // The empty item fills the reserved key before eventId is read.
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportSpeedGraphEvent.ReportSpeedGraphEventItem reportSpeedGraphEventItem$$3 = new ReportSpeedGraphEvent.ReportSpeedGraphEventItem();
            identityMap$$1 .put(realIdentity$$0, reportSpeedGraphEventItem$$3);
            reportSpeedGraphEventItem$$3 .eventId = parcel$$3 .readString();
            // Also filed under the stream's identity so later repeats find it.
            identityMap$$1 .put(identity$$0, reportSpeedGraphEventItem$$3);
            return reportSpeedGraphEventItem$$3;
        }
    }

    public final static Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable> CREATOR = new Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable>() {

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read uses a fresh IdentityCollection.
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable(ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable[] newArray(int size) {
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable[size];
        }
    };

}
