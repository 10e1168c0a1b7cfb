/*
 * Carries a ReportOverspeedEventItem through a Parcel, whose only content is a single eventId
 * string written after an identity key. write emits the key and then the string, and read consumes
 * them in that order, so a change to one side must be matched on the other. The IdentityCollection
 * passed in is shared with the enclosing event's helper, which lets a repeated item be restored as
 * one instance.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ConstantConditions")
public class ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable implements Parcelable, ParcelWrapper<ReportOverspeedEvent.ReportOverspeedEventItem> {

    private ReportOverspeedEvent.ReportOverspeedEventItem reportOverspeedEventItem$$0;

    public static final Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable> CREATOR = new Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable>() {
        @Override
        public ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable createFromParcel(Parcel parcel) {
            // Android calls this to rebuild the wrapper, starting with an empty identity map for
            // the parcel.
            return new ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable(ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable[] newArray(int size) {
            return new ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable[size];
        }
    };

    public ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable(ReportOverspeedEvent.ReportOverspeedEventItem reportOverspeedEventItem) {
        this.reportOverspeedEventItem$$0 = reportOverspeedEventItem;
    }

    public static ReportOverspeedEvent.ReportOverspeedEventItem read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        // An unseen key means the eventId string follows; a known key was written alone and maps
        // to an item already built.
        if (!identityMap.containsKey(i)) {
            int i2 = identityMap.reserve();
            ReportOverspeedEvent.ReportOverspeedEventItem reportOverspeedEventItem = new ReportOverspeedEvent.ReportOverspeedEventItem();
            // The item is put into its reserved slot before the string is read, matching the way
            // the other helpers register objects.
            identityMap.put(i2, reportOverspeedEventItem);
            // A null eventId round-trips as null, since writeString and readString both handle it.
            reportOverspeedEventItem.eventId = parcel.readString();
            identityMap.put(i, reportOverspeedEventItem);
            return reportOverspeedEventItem;
        }
        // The key exists but has no object yet, which signals a construction loop; reading cannot
        // go on.
        if (identityMap.isReserved(i)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (ReportOverspeedEvent.ReportOverspeedEventItem) identityMap.get(i);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that this content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportOverspeedEventItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportOverspeedEvent.ReportOverspeedEventItem reportOverspeedEventItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this pass; otherwise the earlier key alone is written and
        // the string is skipped.
        int i = identityMap.getKey(reportOverspeedEventItem);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        parcel.writeInt(identityMap.put(reportOverspeedEventItem));
        parcel.writeString(reportOverspeedEventItem.eventId);
    }

    @Override
    public ReportOverspeedEvent.ReportOverspeedEventItem getParcel() {
        return reportOverspeedEventItem$$0;
    }
}
