/*
 * Copies a ReportFuelGraphEventRequest into a Parcel and back. The request is carried as four
 * strings: ssid, blackboxid, start and end. It uses the same identity-key scheme as the other
 * wrappers in this package: a key first, then the body only on first sight. Unlike the item and
 * result wrappers, read collects all four strings before it builds the request through its
 * four-argument constructor. The instance therefore exists only after its whole body has been
 * read.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent.ReportFuelGraphEventRequest>
{

    /**
     * The wrapped request, returned by getParcel.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest$$0;

    public ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable(ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest$$2) {
        reportFuelGraphEventRequest$$0 = reportFuelGraphEventRequest$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportFuelGraphEventRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Body layout after the key is ssid, blackboxid, start, end. All four are strings, so swapping
     * two lines on one side would not fail. It would silently put each value in the other field
     * after reading.
     */
    public static void write(ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(reportFuelGraphEventRequest$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(reportFuelGraphEventRequest$$1));
            // writeString accepts null and readString gives null back, so a missing value survives
            // the round trip.
            parcel$$1 .writeString(reportFuelGraphEventRequest$$1 .ssid);
            parcel$$1 .writeString(reportFuelGraphEventRequest$$1 .blackboxid);
            parcel$$1 .writeString(reportFuelGraphEventRequest$$1 .start);
            parcel$$1 .writeString(reportFuelGraphEventRequest$$1 .end);
        }
    }

    public ReportFuelGraphEvent.ReportFuelGraphEventRequest getParcel() {
        return reportFuelGraphEventRequest$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportFuelGraphEvent.ReportFuelGraphEventRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A key that was reserved but has no instance yet means the request refers to itself
            // while being read. Because the constructor runs only after all fields are read, there
            // is nothing to return, and reading stops.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportFuelGraphEvent.ReportFuelGraphEventRequest) identityMap$$1 .get(identity$$0));
        } else {
            // The key is claimed before the fields are read, in step with the put that write did
            // before writing them.
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest$$3;
            String ssid$$0 = parcel$$3 .readString();
            String blackboxid$$0 = parcel$$3 .readString();
            String start$$0 = parcel$$3 .readString();
            String end$$0 = parcel$$3 .readString();
            // Arguments go in parcel order. They must also match the constructor's parameter
            // order, which the compiler cannot check here because every parameter is a String.
            reportFuelGraphEventRequest$$3 = new ReportFuelGraphEvent.ReportFuelGraphEventRequest(ssid$$0, blackboxid$$0, start$$0, end$$0);
            identityMap$$1 .put(realIdentity$$0, reportFuelGraphEventRequest$$3);
            identityMap$$1 .put(identity$$0, reportFuelGraphEventRequest$$3);
            return reportFuelGraphEventRequest$$3;
        }
    }

    public final static Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable> CREATOR = new Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable>() {

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh IdentityCollection per parcel, matching the one writeToParcel starts with.
            return new ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable(ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable[] newArray(int size) {
            return new ReportFuelGraphEvent$ReportFuelGraphEventRequest$$Parcelable[size];
        }
    };

}
