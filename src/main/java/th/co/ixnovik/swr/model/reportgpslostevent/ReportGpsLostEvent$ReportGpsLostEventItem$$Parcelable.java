/*
 * Writes a ReportGpsLostEventItem to a Parcel as an identity key followed by its single string,
 * and rebuilds it from those two values. The shared IdentityCollection lets an item referenced
 * more than once come back as one instance.
 */
package th.co.ixnovik.swr.model.reportgpslostevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * This class can be used to add a layer of indirection when parceling
 * instances of {@link ReportGpsLostEvent.ReportGpsLostEventItem}.
 */
public class ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<ReportGpsLostEvent.ReportGpsLostEventItem>
{

    public final static Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable> CREATOR = new Creator<ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable>() {


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable createFromParcel(Parcel parcel) {
            // The top-level entry point: it reads with a new IdentityCollection and wraps the item
            // that comes back.
            return new ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable(read(parcel, new IdentityCollection()));
        }


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable[] newArray(int size) {
            return new ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable[size] ;
        }

    }
    ;
    private ReportGpsLostEvent.ReportGpsLostEventItem reportGpsLostEventItem$$0;

    public ReportGpsLostEvent$ReportGpsLostEventItem$$Parcelable(ReportGpsLostEvent.ReportGpsLostEventItem reportGpsLostEventItem$$2) {
        reportGpsLostEventItem$$0 = reportGpsLostEventItem$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per call keeps keys from earlier parcels out of this one.
        write(reportGpsLostEventItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportGpsLostEvent.ReportGpsLostEventItem reportGpsLostEventItem$$1, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey returns -1 for an instance not yet written in this pass, which is the case that
        // writes the full body.
        int index = identity.getKey(reportGpsLostEventItem$$1);
        if (index!= -1) {
            parcel.writeInt(index);
        } else {
            // The new key goes first so the reader can decide between building an object and
            // looking one up.
            parcel.writeInt(identity.put(reportGpsLostEventItem$$1));
            // A null eventId is written as a null string and read back as null.
            parcel.writeString(reportGpsLostEventItem$$1.eventId);
        }
    }

    @Override
    public ReportGpsLostEvent.ReportGpsLostEventItem getParcel() {
        return reportGpsLostEventItem$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportGpsLostEvent.ReportGpsLostEventItem read(Parcel parcel, IdentityCollection identity) {
        ReportGpsLostEvent.ReportGpsLostEventItem reportGpsLostEventItem$$3;
        int key;
        int index = parcel.readInt();
        // A found, finished key returns the earlier item without reading anything more, since
        // nothing past the key was written for it.
        if (identity.containsKey(index)) {
            if (!identity.isReserved(index)) {
                return ((ReportGpsLostEvent.ReportGpsLostEventItem) identity.get(index));
            }
            // A reserved key points to an item still under construction, which cannot be handed
            // out yet.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        key = identity.reserve();
        reportGpsLostEventItem$$3 = new ReportGpsLostEvent.ReportGpsLostEventItem();
        // The new item is registered before its field is read, in the same reserve, put, fill
        // order as the other wrappers.
        identity.put(key, reportGpsLostEventItem$$3);
        reportGpsLostEventItem$$3.eventId = parcel.readString();
        // Storing it under the parcel's key as well lets later back-references to that key find
        // this instance.
        identity.put(index, reportGpsLostEventItem$$3);
        return reportGpsLostEventItem$$3;
    }

}
