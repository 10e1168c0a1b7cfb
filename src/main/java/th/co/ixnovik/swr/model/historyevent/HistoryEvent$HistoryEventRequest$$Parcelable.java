/*
 * Carries a HistoryEventRequest through an Android Parcel as an identity key plus four strings:
 * ssid, blackboxid, start and end. write emits a full record only the first time an instance is
 * seen in the given IdentityCollection and writes just its key on repeats. read reserves a key,
 * reads the four strings, and only then builds the request through its four-argument constructor,
 * so the read order must match both write and the constructor's parameter order.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$HistoryEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<HistoryEvent.HistoryEventRequest>
{

    /**
     * The wrapped request, as passed to the constructor.
     */
    private HistoryEvent.HistoryEventRequest historyEventRequest$$0;
    /**
     * A new identity map per createFromParcel keeps keys scoped to one parcel.
     */
    public final static Parcelable.Creator<HistoryEvent$HistoryEventRequest$$Parcelable> CREATOR = new Creator<HistoryEvent$HistoryEventRequest$$Parcelable>() {


        public HistoryEvent$HistoryEventRequest$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new HistoryEvent$HistoryEventRequest$$Parcelable(th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventRequest$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public HistoryEvent$HistoryEventRequest$$Parcelable[] newArray(int size) {
            return new HistoryEvent$HistoryEventRequest$$Parcelable[size] ;
        }

    }
    ;

    public HistoryEvent$HistoryEventRequest$$Parcelable(HistoryEvent.HistoryEventRequest historyEventRequest$$2) {
        historyEventRequest$$0 = historyEventRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(historyEventRequest$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Shared-map entry point used by the HistoryEvent wrapper as well as writeToParcel here.
     */
    public static void write(HistoryEvent.HistoryEventRequest historyEventRequest$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(historyEventRequest$$1);
        // getKey returns -1 for an unseen instance; any other value is written alone as a
        // back-reference.
        if ((identity$$0 != (- 1))) {
            parcel$$5 .writeInt(identity$$0);
        } else {
            parcel$$5 .writeInt(identityMap$$0 .put(historyEventRequest$$1));
            // Start and end are written as strings, not longs, so whatever text the request holds
            // is carried unchanged.
            parcel$$5 .writeString(historyEventRequest$$1 .ssid);
            parcel$$5 .writeString(historyEventRequest$$1 .blackboxid);
            parcel$$5 .writeString(historyEventRequest$$1 .start);
            parcel$$5 .writeString(historyEventRequest$$1 .end);
        }
    }

    public int describeContents() {
        return  0;
    }

    public HistoryEvent.HistoryEventRequest getParcel() {
        return historyEventRequest$$0;
    }

    /**
     * Returns an instance already rebuilt under the same key, or constructs a new one from four
     * strings.
     */
    public static HistoryEvent.HistoryEventRequest read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key marks a request still being constructed; it cannot be shared yet, so
            // reading stops.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((HistoryEvent.HistoryEventRequest) identityMap$$1 .get(identity$$1));
            }
        } else {
            // Reserved up front because the request cannot be created until all four strings have
            // been read.
            int key$$0 = identityMap$$1 .reserve();
            HistoryEvent.HistoryEventRequest historyEventRequest$$3;
            String ssid$$0 = parcel$$6 .readString();
            String blackboxid$$0 = parcel$$6 .readString();
            String start$$0 = parcel$$6 .readString();
            String end$$0 = parcel$$6 .readString();
            // Argument order ssid, blackboxid, start, end must stay aligned with the reads above
            // and with write.
            historyEventRequest$$3 = new HistoryEvent.HistoryEventRequest(ssid$$0, blackboxid$$0, start$$0, end$$0);
            // Registered under both the reserved key and the parcel's key once built, so later
            // references resolve to this instance.
            identityMap$$1 .put(key$$0, historyEventRequest$$3);
            identityMap$$1 .put(identity$$1, historyEventRequest$$3);
            return historyEventRequest$$3;
        }
    }

}
