/*
 * Moves a ReportIdleEvent.ReportIdleEventFilter through an Android Parcel as an identity key
 * followed by ten flat values: eight strings and two long epoch values. write and read use the
 * IdentityCollection passed in from the enclosing ReportIdleEvent wrapper, or a fresh one when
 * this wrapper is parcelled on its own through writeToParcel or CREATOR. The value order in write
 * and read is the wire format and must stay identical in both.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportIdleEvent$ReportIdleEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<ReportIdleEvent.ReportIdleEventFilter>
{

    private ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter$$0;
    public static final android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventFilter$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ReportIdleEvent$ReportIdleEventFilter$$Parcelable>() {


        public ReportIdleEvent$ReportIdleEventFilter$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReportIdleEvent$ReportIdleEventFilter$$Parcelable(ReportIdleEvent$ReportIdleEventFilter$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReportIdleEvent$ReportIdleEventFilter$$Parcelable[] newArray(int i)
        {
            return new ReportIdleEvent$ReportIdleEventFilter$$Parcelable[i];
        }

    }
;

    public ReportIdleEvent$ReportIdleEventFilter$$Parcelable(ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter)
    {
        reportIdleEventFilter$$0 = reportIdleEventFilter;
    }

    /**
     * Returns 0 because the filter carries only strings and longs and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(reportIdleEventFilter$$0, parcel, i, new IdentityCollection());
    }


    /**
     * On first sight writes a new key from put and then the fields; a repeat within the same
     * collection writes only the earlier key.
     */
    public static void write(ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(reportIdleEventFilter);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(reportIdleEventFilter));

            // The start epoch sits between the Thai and English format strings, so any added or
            // moved field must take the same position in both write and read.
            parcel.writeString(reportIdleEventFilter.groupName);
            parcel.writeString(reportIdleEventFilter.vehicleName);
            parcel.writeString(reportIdleEventFilter.condition);
            parcel.writeString(reportIdleEventFilter.blackBoxId);
            parcel.writeString(reportIdleEventFilter.selectDateFormatDefault);
            parcel.writeString(reportIdleEventFilter.selectDateFormatThai);
            // Written with writeLong, so read must call readLong at this exact position; reading
            // it with another width would shift every later value.
            parcel.writeLong(reportIdleEventFilter.startDateTimeUnixEpoch);
            parcel.writeString(reportIdleEventFilter.selectDateFormatEnglish);
            parcel.writeString(reportIdleEventFilter.groupId);
            parcel.writeLong(reportIdleEventFilter.endDateTimeUnixEpoch);

            return;
        }
    }

    public ReportIdleEvent.ReportIdleEventFilter getParcel()
    {
        return reportIdleEventFilter$$0;
    }

    /**
     * Returns the cached filter for a known key, throws when the key is reserved but not yet
     * filled, and otherwise builds a new filter from the values that follow.
     */
    public static ReportIdleEvent.ReportIdleEventFilter read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
            {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {

                return (ReportIdleEvent.ReportIdleEventFilter)identitycollection.get(identity);
            }
        }
        int reserve = identitycollection.reserve();

        ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = new ReportIdleEvent.ReportIdleEventFilter();
        // Filling the reserved slot before the fields are read keeps the filter reachable by key
        // while it is populated.
        identitycollection.put(reserve, reportIdleEventFilter);

        reportIdleEventFilter.groupName = parcel.readString();
        reportIdleEventFilter.vehicleName = parcel.readString();
        reportIdleEventFilter.condition = parcel.readString();
        reportIdleEventFilter.blackBoxId = parcel.readString();
        reportIdleEventFilter.selectDateFormatDefault = parcel.readString();
        reportIdleEventFilter.selectDateFormatThai = parcel.readString();
        reportIdleEventFilter.startDateTimeUnixEpoch = parcel.readLong();
        reportIdleEventFilter.selectDateFormatEnglish = parcel.readString();
        reportIdleEventFilter.groupId = parcel.readString();
        reportIdleEventFilter.endDateTimeUnixEpoch = parcel.readLong();

        // Stores the filter under the writer's key so a repeated key later in this parcel yields
        // this same instance.
        identitycollection.put(identity, reportIdleEventFilter);
        return reportIdleEventFilter;
    }


}
