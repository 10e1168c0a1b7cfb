/*
 * Moves a ReportIdleEvent.ReportIdleEventItem through an Android Parcel as an identity key
 * followed by its single eventId string. It uses the same key-then-fields scheme as the other
 * ReportIdleEvent wrappers, so an item that is met again within one parcel is written only once.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportIdleEvent$ReportIdleEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<ReportIdleEvent.ReportIdleEventItem>
{

    private ReportIdleEvent.ReportIdleEventItem reportIdleEventItem$$0;
    /**
     * createFromParcel reads with a new IdentityCollection, so keys seen in one parcel never match
     * objects from another.
     */
    public static final android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventItem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventItem$$Parcelable>() {


        public ReportIdleEvent$ReportIdleEventItem$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReportIdleEvent$ReportIdleEventItem$$Parcelable(ReportIdleEvent$ReportIdleEventItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReportIdleEvent$ReportIdleEventItem$$Parcelable[] newArray(int i)
        {
            return new ReportIdleEvent$ReportIdleEventItem$$Parcelable[i];
        }

    }
;

    public ReportIdleEvent$ReportIdleEventItem$$Parcelable(ReportIdleEvent.ReportIdleEventItem reportIdleEventItem)
    {
        reportIdleEventItem$$0 = reportIdleEventItem;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Standalone entry point: starting from an empty collection means the item is written in full
     * here.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(reportIdleEventItem$$0, parcel, i, new IdentityCollection());
    }


    /**
     * Writes either the earlier key alone or a new key plus eventId; the reader tells these apart
     * only by whether the key is already in its collection.
     */
    public static void write(ReportIdleEvent.ReportIdleEventItem reportIdleEventItem, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(reportIdleEventItem);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(reportIdleEventItem));
            parcel.writeString(reportIdleEventItem.eventId);
            return;
        }
    }

    public ReportIdleEvent.ReportIdleEventItem getParcel()
    {
        return reportIdleEventItem$$0;
    }

    public static ReportIdleEvent.ReportIdleEventItem read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A reserved key means the referenced item is still being constructed further up this
            // read; returning it would hand back an unfinished object, so reading stops with an
            // exception.
            if(identitycollection.isReserved(identity))
            {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {

                return (ReportIdleEvent.ReportIdleEventItem)identitycollection.get(identity);
            }
        }
        int reserve = identitycollection.reserve();
        ReportIdleEvent.ReportIdleEventItem reportIdleEventItem = new ReportIdleEvent.ReportIdleEventItem();
        // The reserved slot is filled with the new item before eventId is read, keeping the same
        // register-then-populate order as the other wrappers.
        identitycollection.put(reserve, reportIdleEventItem);

        // Parcel's readString gives null back when writeString was given null, so a null eventId
        // survives the round trip.
        reportIdleEventItem.eventId = parcel.readString();

        // Stores the item under the key read from the parcel so later references to it resolve to
        // this instance.
        identitycollection.put(identity, reportIdleEventItem);
        return reportIdleEventItem;
    }


}
