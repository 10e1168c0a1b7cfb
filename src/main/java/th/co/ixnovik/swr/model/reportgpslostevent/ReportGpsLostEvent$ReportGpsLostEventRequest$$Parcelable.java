/*
 * Writes a ReportGpsLostEventRequest to a Parcel as an identity key and four strings, and rebuilds
 * it through its four-argument constructor, not through field assignment. Because of that, read
 * gathers every value into locals before it creates the object. The four strings are read in the
 * order they are written, and that order also matches the constructor's parameter order: ssid,
 * blackbox_id, start_date, end_date.
 */
package th.co.ixnovik.swr.model.reportgpslostevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * This class can be used to add a layer of indirection when parceling
 * instances of {@link ReportGpsLostEvent.ReportGpsLostEventRequest}.
 */
public class ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ReportGpsLostEvent.ReportGpsLostEventRequest>
{

    public final static Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable> CREATOR = new Creator<ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable>() {


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable createFromParcel(Parcel parcel) {
            // Reads with a fresh IdentityCollection, so only references inside this parcel
            // resolve.
            return new ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable[] newArray(int size) {
            return new ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable[size] ;
        }

    }
    ;
    private ReportGpsLostEvent.ReportGpsLostEventRequest reportGpsLostEventRequest$$0;

    public ReportGpsLostEvent$ReportGpsLostEventRequest$$Parcelable(ReportGpsLostEvent.ReportGpsLostEventRequest reportGpsLostEventRequest$$2) {
        reportGpsLostEventRequest$$0 = reportGpsLostEventRequest$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportGpsLostEventRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportGpsLostEvent.ReportGpsLostEventRequest reportGpsLostEventRequest$$1, Parcel parcel, int flags, IdentityCollection identity) {
        // A value other than -1 means this request was already written in the current pass.
        int index = identity.getKey(reportGpsLostEventRequest$$1);
        if (index!= -1) {
            // The reader returns the earlier instance for this key, so only the key is written
            // here.
            parcel.writeInt(index);
        } else {
            // Putting the request before its fields keeps the writer's keys in the same order as
            // the reader's reserve calls.
            parcel.writeInt(identity.put(reportGpsLostEventRequest$$1));
            parcel.writeString(reportGpsLostEventRequest$$1.ssid);
            parcel.writeString(reportGpsLostEventRequest$$1.blackbox_id);
            parcel.writeString(reportGpsLostEventRequest$$1.start_date);
            parcel.writeString(reportGpsLostEventRequest$$1.end_date);
        }
    }

    @Override
    public ReportGpsLostEvent.ReportGpsLostEventRequest getParcel() {
        return reportGpsLostEventRequest$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportGpsLostEvent.ReportGpsLostEventRequest read(Parcel parcel, IdentityCollection identity) {
        String ssid;
        String blackbox_id;
        String start_date;
        String end_date;
        ReportGpsLostEvent.ReportGpsLostEventRequest reportGpsLostEventRequest$$3;
        int key;
        int index = parcel.readInt();
        // A finished entry returns the shared request; nothing more follows its key in the stream.
        if (identity.containsKey(index)) {
            if (!identity.isReserved(index)) {
                return ((ReportGpsLostEvent.ReportGpsLostEventRequest) identity.get(index));
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The key is reserved first, but the object only exists once the four strings are in hand.
        key = identity.reserve();
        // Reading into locals lets the constructor get all four values at once; swapping any two
        // reads would pass strings to the wrong parameters.
        ssid = parcel.readString();
        blackbox_id = parcel.readString();
        start_date = parcel.readString();
        end_date = parcel.readString();
        reportGpsLostEventRequest$$3 = new ReportGpsLostEvent.ReportGpsLostEventRequest(ssid, blackbox_id, start_date, end_date);
        // The reserved key is filled only after construction, since until then there was no
        // instance to store.
        identity.put(key, reportGpsLostEventRequest$$3);
        // The key read from the parcel is mapped too, and later back-references in the stream use
        // that key.
        identity.put(index, reportGpsLostEventRequest$$3);
        return reportGpsLostEventRequest$$3;
    }

}
