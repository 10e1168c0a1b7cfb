/*
 * Wraps a ReportSpeedGraphEvent so it can travel in an Android Parcel, and rebuilds one from a
 * parcel. write emits an identity number and, the first time an event is seen, hands each of the
 * five nested parts to that part's own static write in a fixed order. read consumes the same
 * sequence and calls each part's static read in that same order. One IdentityCollection is passed
 * through every nested call, so an object reached twice in the same graph is written once and read
 * back as one shared instance. CREATOR is the entry point Android uses to rebuild the wrapper.
 */
package th.co.ixnovik.swr.model.reportspeedgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportSpeedGraphEvent$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent>
{

    /**
     * The wrapped event, returned by getParcel and serialized by writeToParcel.
     */
    private ReportSpeedGraphEvent reportSpeedGraphEvent$$0;

    public ReportSpeedGraphEvent$$Parcelable(ReportSpeedGraphEvent reportSpeedGraphEvent$$2) {
        reportSpeedGraphEvent$$0 = reportSpeedGraphEvent$$2;
    }

    /**
     * 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets a fresh IdentityCollection, so identity numbers start over for
        // every parcel; the nested part writes below all share this one collection.
        write(reportSpeedGraphEvent$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportSpeedGraphEvent reportSpeedGraphEvent$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written in this collection; any other value is
        // the key assigned at its first write, and in that case only the number is written again.
        int identity$$1 = identityMap$$0 .getKey(reportSpeedGraphEvent$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the event and returns its new key. The key is written first so read
            // can tell a first sighting from a repeat before any part data.
            parcel$$1 .writeInt(identityMap$$0 .put(reportSpeedGraphEvent$$1));
            // The parts go out in the order Item, Request, Filter, Result, Table. read must
            // consume them in exactly this order or every later value is misread.
            ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable.write(reportSpeedGraphEvent$$1 .reportSpeedGraphEventItem, parcel$$1 , flags, identityMap$$0);
            ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable.write(reportSpeedGraphEvent$$1 .reportSpeedGraphEventRequest, parcel$$1 , flags, identityMap$$0);
            ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable.write(reportSpeedGraphEvent$$1 .reportSpeedGraphEventFilter, parcel$$1 , flags, identityMap$$0);
            ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable.write(reportSpeedGraphEvent$$1 .reportSpeedGraphEventResult, parcel$$1 , flags, identityMap$$0);
            ReportSpeedGraphEvent$ReportSpeedGraphEventTable$$Parcelable.write(reportSpeedGraphEvent$$1 .reportSpeedGraphEventTable, parcel$$1 , flags, identityMap$$0);
        }
    }

    public ReportSpeedGraphEvent getParcel() {
        return reportSpeedGraphEvent$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportSpeedGraphEvent read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        // A known identity means this event was already built earlier in the same parcel, so the
        // existing instance is returned and no part data is read for it.
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A key that is still only reserved has no finished object behind it, so the stream
            // refers back to something still being built and reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportSpeedGraphEvent) identityMap$$1 .get(identity$$0));
        } else {
            // reserve obtains a key and the next put fills it with the empty event at once, before
            // any part is read, so the key is not left bare while the nested reads run.
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportSpeedGraphEvent reportSpeedGraphEvent$$3 = new ReportSpeedGraphEvent();
            identityMap$$1 .put(realIdentity$$0, reportSpeedGraphEvent$$3);
            reportSpeedGraphEvent$$3 .reportSpeedGraphEventItem = ((ReportSpeedGraphEvent.ReportSpeedGraphEventItem) ReportSpeedGraphEvent$ReportSpeedGraphEventItem$$Parcelable.read(parcel$$3, identityMap$$1));
            reportSpeedGraphEvent$$3 .reportSpeedGraphEventRequest = ((ReportSpeedGraphEvent.ReportSpeedGraphEventRequest) ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable.read(parcel$$3, identityMap$$1));
            reportSpeedGraphEvent$$3 .reportSpeedGraphEventFilter = ((ReportSpeedGraphEvent.ReportSpeedGraphEventFilter) ReportSpeedGraphEvent$ReportSpeedGraphEventFilter$$Parcelable.read(parcel$$3, identityMap$$1));
            reportSpeedGraphEvent$$3 .reportSpeedGraphEventResult = ((ReportSpeedGraphEvent.ReportSpeedGraphEventResult) ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable.read(parcel$$3, identityMap$$1));
            reportSpeedGraphEvent$$3 .reportSpeedGraphEventTable = ((ReportSpeedGraphEvent.ReportSpeedGraphEventTable) ReportSpeedGraphEvent$ReportSpeedGraphEventTable$$Parcelable.read(parcel$$3, identityMap$$1));
            // The finished event is also stored under the identity number read from the stream,
            // which is the number any later repeat in the same parcel will carry.
            identityMap$$1 .put(identity$$0, reportSpeedGraphEvent$$3);
            return reportSpeedGraphEvent$$3;
        }
    }

    public final static Parcelable.Creator<ReportSpeedGraphEvent$$Parcelable> CREATOR = new Parcelable.Creator<ReportSpeedGraphEvent$$Parcelable>() {

        @Override
        public ReportSpeedGraphEvent$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each rebuild starts with an empty IdentityCollection, matching the fresh one
            // writeToParcel uses.
            return new ReportSpeedGraphEvent$$Parcelable(ReportSpeedGraphEvent$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportSpeedGraphEvent$$Parcelable[] newArray(int size) {
            // newArray only allocates the array; its slots stay null until Android fills them.
            return new ReportSpeedGraphEvent$$Parcelable[size];
        }
    };

}
