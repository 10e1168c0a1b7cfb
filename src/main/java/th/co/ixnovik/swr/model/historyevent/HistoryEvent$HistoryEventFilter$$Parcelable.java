/*
 * Moves a HistoryEventFilter through an Android Parcel as five strings, two longs and two booleans
 * encoded as ints, preceded by an identity key. write registers the filter in the shared
 * IdentityCollection and emits its fields. read either returns an instance already rebuilt under
 * the same key or creates one and fills it in the same field order. That write order is the only
 * contract between the two methods, so it must be changed in both at once.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$HistoryEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<HistoryEvent.HistoryEventFilter>
{

    /**
     * The wrapped filter handed in by the constructor and returned as is by getParcel.
     */
    private HistoryEvent.HistoryEventFilter historyEventFilter$$0;
    /**
     * A fresh identity map per createFromParcel call means keys from separate parcels never
     * collide.
     */
    public final static Parcelable.Creator<HistoryEvent$HistoryEventFilter$$Parcelable> CREATOR = new Creator<HistoryEvent$HistoryEventFilter$$Parcelable>() {


        public HistoryEvent$HistoryEventFilter$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new HistoryEvent$HistoryEventFilter$$Parcelable(th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventFilter$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public HistoryEvent$HistoryEventFilter$$Parcelable[] newArray(int size) {
            return new HistoryEvent$HistoryEventFilter$$Parcelable[size] ;
        }

    }
    ;

    public HistoryEvent$HistoryEventFilter$$Parcelable(HistoryEvent.HistoryEventFilter historyEventFilter$$2) {
        historyEventFilter$$0 = historyEventFilter$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(historyEventFilter$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Used both by writeToParcel and by the HistoryEvent wrapper, which passes its own map so a
     * filter shared within one event is written once.
     */
    public static void write(HistoryEvent.HistoryEventFilter historyEventFilter$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(historyEventFilter$$1);
        // A key of -1 means not yet written; anything else is a back-reference and is the only
        // value written.
        if ((identity$$0 != (- 1))) {
            parcel$$5 .writeInt(identity$$0);
        } else {
            parcel$$5 .writeInt(identityMap$$0 .put(historyEventFilter$$1));
            parcel$$5 .writeString(historyEventFilter$$1 .groupName);
            parcel$$5 .writeString(historyEventFilter$$1 .vehicleName);
            parcel$$5 .writeString(historyEventFilter$$1 .blackBoxId);
            parcel$$5 .writeLong(historyEventFilter$$1 .startDateTimeUnixEpoch);
            parcel$$5 .writeString(historyEventFilter$$1 .groupId);
            parcel$$5 .writeString(historyEventFilter$$1 .dayId);
            // Booleans go out as int 1 for true and 0 for false, since the fields are written
            // through writeInt here.
            parcel$$5 .writeInt((historyEventFilter$$1 .customPeriod? 1 : 0));
            parcel$$5 .writeLong(historyEventFilter$$1 .endDateTimeUnixEpoch);
            parcel$$5 .writeInt((historyEventFilter$$1 .enableStatusDuty? 1 : 0));
        }
    }

    public int describeContents() {
        return  0;
    }

    public HistoryEvent.HistoryEventFilter getParcel() {
        return historyEventFilter$$0;
    }

    /**
     * Reads the identity key, then returns an earlier instance or builds a new one from the next
     * nine values.
     */
    public static HistoryEvent.HistoryEventFilter read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key refers to a filter still under construction, so returning it would
            // hand out a half-filled object; reading stops instead.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((HistoryEvent.HistoryEventFilter) identityMap$$1 .get(identity$$1));
            }
        } else {
            int key$$0 = identityMap$$1 .reserve();
            HistoryEvent.HistoryEventFilter historyEventFilter$$3 = new HistoryEvent.HistoryEventFilter();
            identityMap$$1 .put(key$$0, historyEventFilter$$3);
            historyEventFilter$$3 .groupName = parcel$$6 .readString();
            historyEventFilter$$3 .vehicleName = parcel$$6 .readString();
            historyEventFilter$$3 .blackBoxId = parcel$$6 .readString();
            historyEventFilter$$3 .startDateTimeUnixEpoch = parcel$$6 .readLong();
            historyEventFilter$$3 .groupId = parcel$$6 .readString();
            historyEventFilter$$3 .dayId = parcel$$6 .readString();
            // Only an int equal to 1 becomes true; 0 or any other value reads as false.
            historyEventFilter$$3 .customPeriod = (parcel$$6 .readInt()== 1);
            historyEventFilter$$3 .endDateTimeUnixEpoch = parcel$$6 .readLong();
            historyEventFilter$$3 .enableStatusDuty = (parcel$$6 .readInt()== 1);
            // Stores the finished filter under the parcel's key as well as the reserved one, so
            // later back-references find it.
            identityMap$$1 .put(identity$$1, historyEventFilter$$3);
            return historyEventFilter$$3;
        }
    }

}
