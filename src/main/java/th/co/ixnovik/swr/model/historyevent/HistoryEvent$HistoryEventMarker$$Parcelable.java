/*
 * Carries a HistoryEventMarker through an Android Parcel as an identity key followed by two
 * strings, the marker id and type. Unlike the field-filled wrappers, read collects both strings
 * first and only then calls the two-argument constructor, so the instance exists only after its
 * data is read.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$HistoryEventMarker$$Parcelable
    implements Parcelable, ParcelWrapper<HistoryEvent.HistoryEventMarker>
{

    /**
     * The wrapped marker, kept exactly as given to the constructor.
     */
    private HistoryEvent.HistoryEventMarker historyEventMarker$$0;
    /**
     * Each rebuild from a parcel starts with an empty identity map.
     */
    public final static Parcelable.Creator<HistoryEvent$HistoryEventMarker$$Parcelable> CREATOR = new Creator<HistoryEvent$HistoryEventMarker$$Parcelable>() {


        public HistoryEvent$HistoryEventMarker$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new HistoryEvent$HistoryEventMarker$$Parcelable(th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventMarker$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public HistoryEvent$HistoryEventMarker$$Parcelable[] newArray(int size) {
            return new HistoryEvent$HistoryEventMarker$$Parcelable[size] ;
        }

    }
    ;

    public HistoryEvent$HistoryEventMarker$$Parcelable(HistoryEvent.HistoryEventMarker historyEventMarker$$2) {
        historyEventMarker$$0 = historyEventMarker$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(historyEventMarker$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * The HistoryEvent wrapper calls this with its shared map, so one marker referenced twice in a
     * graph is written once.
     */
    public static void write(HistoryEvent.HistoryEventMarker historyEventMarker$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(historyEventMarker$$1);
        // A key other than -1 marks a repeat, and only that key is written.
        if ((identity$$0 != (- 1))) {
            parcel$$5 .writeInt(identity$$0);
        } else {
            parcel$$5 .writeInt(identityMap$$0 .put(historyEventMarker$$1));
            parcel$$5 .writeString(historyEventMarker$$1 .markerId);
            parcel$$5 .writeString(historyEventMarker$$1 .markerType);
        }
    }

    public int describeContents() {
        return  0;
    }

    public HistoryEvent.HistoryEventMarker getParcel() {
        return historyEventMarker$$0;
    }

    /**
     * Rebuilds a marker, reusing one already read under the same key when possible.
     */
    public static HistoryEvent.HistoryEventMarker read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key means the marker is still being built, so no instance can be returned
            // yet and reading fails.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((HistoryEvent.HistoryEventMarker) identityMap$$1 .get(identity$$1));
            }
        } else {
            // The key is reserved before the strings are read because no object exists to register
            // until the constructor runs.
            int key$$0 = identityMap$$1 .reserve();
            HistoryEvent.HistoryEventMarker historyEventMarker$$3;
            String markerId$$0 = parcel$$6 .readString();
            String markerType$$0 = parcel$$6 .readString();
            // Arguments follow write order, id then type; swapping either side would silently
            // exchange the two values.
            historyEventMarker$$3 = new HistoryEvent.HistoryEventMarker(markerId$$0, markerType$$0);
            // Registered under the reserved key and the parcel's key once constructed, so both
            // lookups return this one instance.
            identityMap$$1 .put(key$$0, historyEventMarker$$3);
            identityMap$$1 .put(identity$$1, historyEventMarker$$3);
            return historyEventMarker$$3;
        }
    }

}
