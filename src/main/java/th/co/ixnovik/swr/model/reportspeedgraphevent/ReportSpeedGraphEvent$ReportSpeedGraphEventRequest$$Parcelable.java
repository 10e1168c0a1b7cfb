/*
 * Moves a ReportSpeedGraphEventRequest through an Android Parcel. Unlike the other parts, the
 * request is rebuilt through its four-argument constructor, so read gathers ssid, blackboxid,
 * start and end into locals first and only then creates and registers the instance. For a first
 * sighting in the shared IdentityCollection, write emits an int identity followed by the four
 * strings in that order, and read consumes them in the same order.
 */
package th.co.ixnovik.swr.model.reportspeedgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent.ReportSpeedGraphEventRequest>
{

    /**
     * The request held by this wrapper.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest$$0;

    public ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable(ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest$$2) {
        reportSpeedGraphEventRequest$$0 = reportSpeedGraphEventRequest$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own identity scope.
        write(reportSpeedGraphEventRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for a request not yet written; otherwise only the key is written again.
        int identity$$1 = identityMap$$0 .getKey(reportSpeedGraphEventRequest$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(reportSpeedGraphEventRequest$$1));
            // These four strings must stay in the order in which read passes its locals to the
            // constructor (ssid, blackboxid, start, end), or values land in the wrong parameters.
            parcel$$1 .writeString(reportSpeedGraphEventRequest$$1 .ssid);
            parcel$$1 .writeString(reportSpeedGraphEventRequest$$1 .blackboxid);
            parcel$$1 .writeString(reportSpeedGraphEventRequest$$1 .start);
            parcel$$1 .writeString(reportSpeedGraphEventRequest$$1 .end);
        }
    }

    public ReportSpeedGraphEvent.ReportSpeedGraphEventRequest getParcel() {
        return reportSpeedGraphEventRequest$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportSpeedGraphEvent.ReportSpeedGraphEventRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        // A known identity means the instance built earlier in this parcel is reused.
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A key found still reserved has no finished object behind it, so reading stops.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportSpeedGraphEvent.ReportSpeedGraphEventRequest) identityMap$$1 .get(identity$$0));
        } else {
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest$$3;
            // All four values are read before the constructor runs, because the constructor is the
            // only way this instance gets its fields here.
            String ssid$$0 = parcel$$3 .readString();
            String blackboxid$$0 = parcel$$3 .readString();
            String start$$0 = parcel$$3 .readString();
            String end$$0 = parcel$$3 .readString();
            reportSpeedGraphEventRequest$$3 = new ReportSpeedGraphEvent.ReportSpeedGraphEventRequest(ssid$$0, blackboxid$$0, start$$0, end$$0);
            // Registration happens only after construction, so the reserved key holds no object
            // while the strings are read. This does no harm here because strings carry no nested
            // references.
            identityMap$$1 .put(realIdentity$$0, reportSpeedGraphEventRequest$$3);
            // Also stored under the identity from the stream so repeats find this instance.
            identityMap$$1 .put(identity$$0, reportSpeedGraphEventRequest$$3);
            return reportSpeedGraphEventRequest$$3;
        }
    }

    public final static Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable> CREATOR = new Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable>() {

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Rebuilding starts with an empty IdentityCollection.
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable(ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable[] newArray(int size) {
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventRequest$$Parcelable[size];
        }
    };

}
