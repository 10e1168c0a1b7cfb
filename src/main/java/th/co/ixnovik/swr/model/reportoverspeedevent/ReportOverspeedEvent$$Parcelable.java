/*
 * Moves a ReportOverspeedEvent across an Android Parcel by wrapping it and passing each of its
 * five nested parts to that part's own Parcelable helper. Reading and writing both thread one
 * IdentityCollection through every helper, so an object reached twice in one parcel is written in
 * full once and afterwards only as its integer key, and reading returns the same instance both
 * times. The parts go out as Result, Request, Filter, Table, Item and must be read back in that
 * order, since the parcel holds no field names.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ConstantConditions")
public class ReportOverspeedEvent$$Parcelable implements Parcelable, ParcelWrapper<ReportOverspeedEvent> {

    private ReportOverspeedEvent reportOverspeedEvent$$0;

    /**
     * Android finds this static field to rebuild the wrapper; each call starts an empty identity
     * map, so instances are matched only within one parcel.
     */
    public static final Parcelable.Creator<ReportOverspeedEvent$$Parcelable> CREATOR = new Parcelable.Creator<ReportOverspeedEvent$$Parcelable>() {
        @Override
        public ReportOverspeedEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportOverspeedEvent$$Parcelable(ReportOverspeedEvent$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportOverspeedEvent$$Parcelable[] newArray(int size) {
            return new ReportOverspeedEvent$$Parcelable[size];
        }
    };

    public ReportOverspeedEvent$$Parcelable(ReportOverspeedEvent reportOverspeedEvent) {
        this.reportOverspeedEvent$$0 = reportOverspeedEvent;
    }

    /**
     * The leading int is a key: an unseen key means a full object follows, a known one means the
     * writer only wrote a back-reference.
     */
    public static ReportOverspeedEvent read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (!identityMap.containsKey(i)) {
            // The empty event is registered before its parts are read, so a part that points back
            // at it resolves to this instance instead of recursing.
            int i2 = identityMap.reserve();
            ReportOverspeedEvent reportOverspeedEvent = new ReportOverspeedEvent();
            identityMap.put(i2, reportOverspeedEvent);
            reportOverspeedEvent.reportOverspeedEventResult = ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable.read(parcel, identityMap);
            reportOverspeedEvent.reportOverspeedEventRequest = ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable.read(parcel, identityMap);
            reportOverspeedEvent.reportOverspeedEventFilter = ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable.read(parcel, identityMap);
            reportOverspeedEvent.reportOverspeedEventTable = ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable.read(parcel, identityMap);
            reportOverspeedEvent.reportOverspeedEventItem = ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable.read(parcel, identityMap);
            // Records the event under the writer's key as well, which later back-references in the
            // same parcel look up.
            identityMap.put(i, reportOverspeedEvent);
            return reportOverspeedEvent;
        }
        // A known but merely reserved key means an object is still under construction with no
        // instance in place, so reading stops rather than return a placeholder.
        if (identityMap.isReserved(i)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (ReportOverspeedEvent) identityMap.get(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportOverspeedEvent$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportOverspeedEvent reportOverspeedEvent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; any other value is its
        // earlier key, and only that key goes out.
        int i = identityMap.getKey(reportOverspeedEvent);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        // put assigns the next key before the parts are written, so a part that refers back to
        // this event is written as just that key.
        parcel.writeInt(identityMap.put(reportOverspeedEvent));
        ReportOverspeedEvent$ReportOverspeedEventResult$$Parcelable.write(reportOverspeedEvent.reportOverspeedEventResult, parcel, flags, identityMap);
        ReportOverspeedEvent$ReportOverspeedEventRequest$$Parcelable.write(reportOverspeedEvent.reportOverspeedEventRequest, parcel, flags, identityMap);
        ReportOverspeedEvent$ReportOverspeedEventFilter$$Parcelable.write(reportOverspeedEvent.reportOverspeedEventFilter, parcel, flags, identityMap);
        ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable.write(reportOverspeedEvent.reportOverspeedEventTable, parcel, flags, identityMap);
        ReportOverspeedEvent$ReportOverspeedEventItem$$Parcelable.write(reportOverspeedEvent.reportOverspeedEventItem, parcel, flags, identityMap);
    }

    @Override
    public ReportOverspeedEvent getParcel() {
        return reportOverspeedEvent$$0;
    }
}
