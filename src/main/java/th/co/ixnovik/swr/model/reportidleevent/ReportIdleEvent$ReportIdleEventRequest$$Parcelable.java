/*
 * Moves a ReportIdleEvent.ReportIdleEventRequest through an Android Parcel as an identity key and
 * five strings: ssid, blackbox_id, start_date, end_date and time. Unlike the sibling wrappers,
 * read builds the object through a five-argument constructor, so every string is read before the
 * instance exists. write and read share the enclosing IdentityCollection to keep identity keys
 * consistent within one parcel.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportIdleEvent$ReportIdleEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ReportIdleEvent.ReportIdleEventRequest>
{

    private ReportIdleEvent.ReportIdleEventRequest reportIdleEventRequest$$0;
    public static final android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventRequest$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventRequest$$Parcelable>() {


        public ReportIdleEvent$ReportIdleEventRequest$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReportIdleEvent$ReportIdleEventRequest$$Parcelable(ReportIdleEvent$ReportIdleEventRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReportIdleEvent$ReportIdleEventRequest$$Parcelable[] newArray(int i)
        {
            return new ReportIdleEvent$ReportIdleEventRequest$$Parcelable[i];
        }

    }
;

    public ReportIdleEvent$ReportIdleEventRequest$$Parcelable(ReportIdleEvent.ReportIdleEventRequest reportIdleEventRequest)
    {
        reportIdleEventRequest$$0 = reportIdleEventRequest;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(reportIdleEventRequest$$0, parcel, i, new IdentityCollection());
    }


    /**
     * Writes the earlier key alone for a request already seen in this collection, otherwise a new
     * key from put followed by the five strings.
     */
    public static void write(ReportIdleEvent.ReportIdleEventRequest reportIdleEventRequest, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(reportIdleEventRequest);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(reportIdleEventRequest));
            // These strings go out in the order read passes them to the constructor; swapping two
            // here without changing read would silently put values into the wrong fields.
            parcel.writeString(reportIdleEventRequest.ssid);
            parcel.writeString(reportIdleEventRequest.blackbox_id);
            parcel.writeString(reportIdleEventRequest.start_date);
            parcel.writeString(reportIdleEventRequest.end_date);
            parcel.writeString(reportIdleEventRequest.time);
            return;
        }
    }

    public ReportIdleEvent.ReportIdleEventRequest getParcel()
    {
        return reportIdleEventRequest$$0;
    }

    public static ReportIdleEvent.ReportIdleEventRequest read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        // A known key either returns the cached request or, if it is still reserved, throws to
        // stop a reference loop.
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
            {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {

                return (ReportIdleEvent.ReportIdleEventRequest)identitycollection.get(identity);
            }
        }
        // The slot stays reserved while the strings are read, because the constructor needs all of
        // them first; only strings follow, so no nested key can reach the reserved slot here.
        int reserve = identitycollection.reserve();
        String s = parcel.readString();
        String s1 = parcel.readString();
        String s2 = parcel.readString();
        String s3 = parcel.readString();
        String s4 = parcel.readString();
        // The constructor receives the strings in the order write emitted them, so its parameter
        // order must match ssid, blackbox_id, start_date, end_date, time.
        ReportIdleEvent.ReportIdleEventRequest reportIdleEventRequest = new ReportIdleEvent.ReportIdleEventRequest(s, s1, s2, s3, s4);
        // The same instance is stored twice, first filling the reserved slot and then under the
        // key taken from the parcel.
        identitycollection.put(reserve, reportIdleEventRequest);

        identitycollection.put(identity, reportIdleEventRequest);
        return reportIdleEventRequest;
    }


}
