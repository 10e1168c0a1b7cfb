/*
 * Lets a ReportIdleEvent cross an Android Parcel by writing an identity key and then its five
 * nested parts, each through the static write and read of that part's own wrapper. One
 * IdentityCollection is threaded through a whole top-level write or read, so an object met twice
 * is stored once and later referenced only by its key. read must consume the parts in exactly the
 * order write emits them: item, table, result, filter, request.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportIdleEvent$$Parcelable
    implements Parcelable, ParcelWrapper<ReportIdleEvent>
{

    private ReportIdleEvent reportIdleEvent$$0;
    /**
     * Android uses this to rebuild the wrapper on the receiving side; each createFromParcel starts
     * a new IdentityCollection, so identity keys only match within one parcel.
     */
    public static final android.os.Parcelable.Creator<ReportIdleEvent$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ReportIdleEvent$$Parcelable>() {


        public ReportIdleEvent$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReportIdleEvent$$Parcelable(ReportIdleEvent$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReportIdleEvent$$Parcelable[] newArray(int i)
        {
            return new ReportIdleEvent$$Parcelable[i];
        }

    }
;

    public ReportIdleEvent$$Parcelable(ReportIdleEvent reportIdleEvent)
    {
        reportIdleEvent$$0 = reportIdleEvent;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(reportIdleEvent$$0, parcel, i, new IdentityCollection());
    }


    /**
     * Emits the event's identity key and, only on first sight, the five nested parts, passing the
     * same collection down so keys stay consistent across the whole object tree.
     */
    public static void write(ReportIdleEvent reportIdleEvent, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(reportIdleEvent);
        // Already written in this pass: a lone key lets read hand back the existing instance
        // instead of building a second copy.
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(reportIdleEvent));
            ReportIdleEvent$ReportIdleEventItem$$Parcelable.write(reportIdleEvent.reportIdleEventItem, parcel, i, identitycollection);
            ReportIdleEvent$ReportIdleEventTable$$Parcelable.write(reportIdleEvent.reportIdleEventTable, parcel, i, identitycollection);
            ReportIdleEvent$ReportIdleEventResult$$Parcelable.write(reportIdleEvent.reportIdleEventResult, parcel, i, identitycollection);
            ReportIdleEvent$ReportIdleEventFilter$$Parcelable.write(reportIdleEvent.reportIdleEventFilter, parcel, i, identitycollection);
            ReportIdleEvent$ReportIdleEventRequest$$Parcelable.write(reportIdleEvent.reportIdleEventRequest, parcel, i, identitycollection);
            return;
        }
    }

    public ReportIdleEvent getParcel()
    {
        return reportIdleEvent$$0;
    }

    /**
     * Mirrors write: a known key returns the cached instance, a reserved key means that object is
     * still being built and aborts, otherwise a new event is created and filled.
     */
    public static ReportIdleEvent read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
            {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {

                return (ReportIdleEvent)identitycollection.get(identity);
            }
        }
        int reserve = identitycollection.reserve();
        ReportIdleEvent reportIdleEvent = new ReportIdleEvent();
        // Registered before the nested reads, so a reference back to this event among them
        // resolves to this instance rather than to a reserved slot.
        identitycollection.put(reserve, reportIdleEvent);
        reportIdleEvent.reportIdleEventItem = ReportIdleEvent$ReportIdleEventItem$$Parcelable.read(parcel, identitycollection);
        reportIdleEvent.reportIdleEventTable = ReportIdleEvent$ReportIdleEventTable$$Parcelable.read(parcel, identitycollection);
        reportIdleEvent.reportIdleEventResult = ReportIdleEvent$ReportIdleEventResult$$Parcelable.read(parcel, identitycollection);
        reportIdleEvent.reportIdleEventFilter = ReportIdleEvent$ReportIdleEventFilter$$Parcelable.read(parcel, identitycollection);
        reportIdleEvent.reportIdleEventRequest = ReportIdleEvent$ReportIdleEventRequest$$Parcelable.read(parcel, identitycollection);
        // Files the finished event under the key the writer assigned, so a repeat of that key
        // later in the parcel returns it.
        identitycollection.put(identity, reportIdleEvent);
        return reportIdleEvent;
    }


}
