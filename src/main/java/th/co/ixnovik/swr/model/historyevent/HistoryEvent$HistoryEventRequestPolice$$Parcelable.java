/*
 * Carries a HistoryEventRequestPolice through an Android Parcel as an identity key plus six
 * strings: ssid, blackboxid, start, end, user and password. It follows the same identity scheme as
 * the other wrappers, a full record on first sight and only the key on a repeat. On reading, all
 * six strings are collected before the six-argument constructor runs, so the instance exists only
 * after its data is consumed. The order of the writes, of the reads and of the constructor
 * parameters must all agree.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$HistoryEventRequestPolice$$Parcelable
    implements Parcelable, ParcelWrapper<HistoryEvent.HistoryEventRequestPolice>
{

    /**
     * The wrapped request, returned as is by getParcel.
     */
    private HistoryEvent.HistoryEventRequestPolice historyEventRequestPolice$$0;
    /**
     * Each createFromParcel call starts its own identity map, so no instance is shared across
     * separate parcels.
     */
    public final static Parcelable.Creator<HistoryEvent$HistoryEventRequestPolice$$Parcelable> CREATOR = new Creator<HistoryEvent$HistoryEventRequestPolice$$Parcelable>() {


        public HistoryEvent$HistoryEventRequestPolice$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new HistoryEvent$HistoryEventRequestPolice$$Parcelable(th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventRequestPolice$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public HistoryEvent$HistoryEventRequestPolice$$Parcelable[] newArray(int size) {
            return new HistoryEvent$HistoryEventRequestPolice$$Parcelable[size] ;
        }

    }
    ;

    public HistoryEvent$HistoryEventRequestPolice$$Parcelable(HistoryEvent.HistoryEventRequestPolice historyEventRequestPolice$$2) {
        historyEventRequestPolice$$0 = historyEventRequestPolice$$2;
    }

    /**
     * Starts a new identity map for this top-level write; nested callers use write directly with
     * their own map.
     */
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(historyEventRequestPolice$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key, then the six strings on a first sighting only.
     */
    public static void write(HistoryEvent.HistoryEventRequestPolice historyEventRequestPolice$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(historyEventRequestPolice$$1);
        // A key other than -1 means this instance was already written with this map, so only the
        // key is emitted.
        if ((identity$$0 != (- 1))) {
            parcel$$5 .writeInt(identity$$0);
        } else {
            parcel$$5 .writeInt(identityMap$$0 .put(historyEventRequestPolice$$1));
            // The first four strings match the plain request wrapper's layout, with user and
            // password appended after them.
            parcel$$5 .writeString(historyEventRequestPolice$$1 .ssid);
            parcel$$5 .writeString(historyEventRequestPolice$$1 .blackboxid);
            parcel$$5 .writeString(historyEventRequestPolice$$1 .start);
            parcel$$5 .writeString(historyEventRequestPolice$$1 .end);
            parcel$$5 .writeString(historyEventRequestPolice$$1 .user);
            parcel$$5 .writeString(historyEventRequestPolice$$1 .password);
        }
    }

    public int describeContents() {
        return  0;
    }

    public HistoryEvent.HistoryEventRequestPolice getParcel() {
        return historyEventRequestPolice$$0;
    }

    /**
     * Returns a request already rebuilt under the same key, or constructs a new one from the next
     * six strings.
     */
    public static HistoryEvent.HistoryEventRequestPolice read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to a request whose strings are still being read, so it cannot
            // be handed out and reading stops.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((HistoryEvent.HistoryEventRequestPolice) identityMap$$1 .get(identity$$1));
            }
        } else {
            // Reserved before reading because no instance exists until the constructor runs.
            int key$$0 = identityMap$$1 .reserve();
            HistoryEvent.HistoryEventRequestPolice historyEventRequestPolice$$3;
            String ssid$$0 = parcel$$6 .readString();
            String blackboxid$$0 = parcel$$6 .readString();
            String start$$0 = parcel$$6 .readString();
            String end$$0 = parcel$$6 .readString();
            String user$$0 = parcel$$6 .readString();
            String password$$0 = parcel$$6 .readString();
            // The constructor takes the six values in the order they were read; moving any read
            // shifts values into the wrong parameter.
            historyEventRequestPolice$$3 = new HistoryEvent.HistoryEventRequestPolice(ssid$$0, blackboxid$$0, start$$0, end$$0, user$$0, password$$0);
            // Stored under both the reserved key and the parcel's key, so either lookup yields
            // this instance.
            identityMap$$1 .put(key$$0, historyEventRequestPolice$$3);
            identityMap$$1 .put(identity$$1, historyEventRequestPolice$$3);
            return historyEventRequestPolice$$3;
        }
    }

}
