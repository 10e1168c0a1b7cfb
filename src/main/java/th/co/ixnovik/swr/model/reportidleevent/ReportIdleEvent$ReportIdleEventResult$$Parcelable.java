/*
 * Moves a ReportIdleEvent.ReportIdleEventResult through an Android Parcel as an identity key, msg,
 * a count-prefixed list of ReportIdleEventResultData records, response, and then rows as a long.
 * Each list element goes through the ReportIdleEventResultData wrapper with the same
 * IdentityCollection, so the key scheme extends into the list. The count also marks a null list,
 * and read uses it to know how many element records to consume before response.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportIdleEvent$ReportIdleEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<ReportIdleEvent.ReportIdleEventResult>
{

    private ReportIdleEvent.ReportIdleEventResult reportIdleEventResult$$0;
    public static final android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventResult$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventResult$$Parcelable>() {


        public ReportIdleEvent$ReportIdleEventResult$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReportIdleEvent$ReportIdleEventResult$$Parcelable(ReportIdleEvent$ReportIdleEventResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReportIdleEvent$ReportIdleEventResult$$Parcelable[] newArray(int i)
        {
            return new ReportIdleEvent$ReportIdleEventResult$$Parcelable[i];
        }

    }
;

    public ReportIdleEvent$ReportIdleEventResult$$Parcelable(ReportIdleEvent.ReportIdleEventResult reportIdleEventResult)
    {
        reportIdleEventResult$$0 = reportIdleEventResult;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(reportIdleEventResult$$0, parcel, i, new IdentityCollection());
    }


    /**
     * Writes only the earlier key for a result already seen in this collection, otherwise a new
     * key and every field in wire order.
     */
    public static void write(ReportIdleEvent.ReportIdleEventResult reportIdleEventResult, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(reportIdleEventResult);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(reportIdleEventResult));
            parcel.writeString(reportIdleEventResult.msg);
            // A null list is written as count -1 and an empty list as 0, so the reader can restore
            // each case exactly: null versus a new empty ArrayList.
            if(reportIdleEventResult.reportIdleEventResultDataList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(reportIdleEventResult.reportIdleEventResultDataList.size());
                java.util.List list = reportIdleEventResult.reportIdleEventResultDataList;
                ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData reportidleeventresultdata;
                // The element is fetched in the loop body and written in the update step, so
                // elements go out one by one in iteration order after the count; for a list of 3,
                // this writes 3 and then three element records.
                for(Iterator iterator = list.iterator(); iterator.hasNext(); ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable.write(reportidleeventresultdata, parcel, i, identitycollection))
                {
                    reportidleeventresultdata = (ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData)iterator.next();
                }

            }
            parcel.writeString(reportIdleEventResult.response);
            parcel.writeLong(reportIdleEventResult.rows);
            return;
        }
    }

    public ReportIdleEvent.ReportIdleEventResult getParcel()
    {
        return reportIdleEventResult$$0;
    }

    /**
     * Reads fields back in write's order; the count must come before the elements and response
     * after them, or response would be taken from element data.
     */
    public static ReportIdleEvent.ReportIdleEventResult read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
            {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {

                return (ReportIdleEvent.ReportIdleEventResult)identitycollection.get(identity);
            }
        }
        int reserve = identitycollection.reserve();
        ReportIdleEvent.ReportIdleEventResult reportIdleEventResult = new ReportIdleEvent.ReportIdleEventResult();
        identitycollection.put(reserve, reportIdleEventResult);
        reportIdleEventResult.msg = parcel.readString();

        // a negative size marks a null list
        int size = parcel.readInt();
        ArrayList arraylist;
        if(size < 0) {
            arraylist = null;
        } else {
            // Pre-sized to the count; a count of 0 gives an empty list rather than null, matching
            // a written empty list.
            arraylist = new ArrayList(size);

            for(int index = 0; index < size; index++) {
                // Each element read consumes exactly what one element write produced, so after
                // size elements the parcel is positioned at response.
                arraylist.add(ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable.read(parcel, identitycollection));
            }

        }

        reportIdleEventResult.reportIdleEventResultDataList = ((java.util.List) (arraylist));
        reportIdleEventResult.response = parcel.readString();
        // rows was written with writeLong, so readLong keeps the parcel position in step.
        reportIdleEventResult.rows = parcel.readLong();

        // Stores the result under the writer's key so repeated references to it in this parcel
        // return this instance.
        identitycollection.put(identity, reportIdleEventResult);
        return reportIdleEventResult;
    }


}
