/*
 * Writes a ReportGpsLostEventFilter to a Parcel as an identity key followed by seven strings and
 * two longs, and read rebuilds it from the same sequence. Parcel fields carry no names, so the
 * read order has to match the write order exactly. If one long is moved relative to the strings,
 * every field after it is misread.
 */
package th.co.ixnovik.swr.model.reportgpslostevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * This class can be used to add a layer of indirection when parceling
 * instances of {@link ReportGpsLostEvent.ReportGpsLostEventFilter}.
 */
public class ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<ReportGpsLostEvent.ReportGpsLostEventFilter>
{

    /**
     * Used by Android when this wrapper arrives on its own; read gets an empty IdentityCollection,
     * so back-references only resolve within this parcel.
     */
    public final static Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable> CREATOR = new Creator<ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable>() {


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }


        @Override
        public ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable[] newArray(int size) {
            return new ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable[size] ;
        }

    }
    ;
    private ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter$$0;

    public ReportGpsLostEvent$ReportGpsLostEventFilter$$Parcelable(ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter$$2) {
        reportGpsLostEventFilter$$0 = reportGpsLostEventFilter$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialising through the static write lets the enclosing event wrapper reuse the same
        // logic with its shared identity collection.
        write(reportGpsLostEventFilter$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter$$1, Parcel parcel, int flags, IdentityCollection identity) {
        // A -1 here means the filter has not been seen in this pass; any other value is the key it
        // was first written under.
        int index = identity.getKey(reportGpsLostEventFilter$$1);
        if (index!= -1) {
            // Only the earlier key is written, so a filter referenced twice costs four bytes the
            // second time and reads back as the same object.
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identity.put(reportGpsLostEventFilter$$1));
            // Strings may be null; Parcel.writeString encodes null, and readString returns it as
            // null.
            parcel.writeString(reportGpsLostEventFilter$$1.groupName);
            parcel.writeString(reportGpsLostEventFilter$$1.vehicleName);
            parcel.writeString(reportGpsLostEventFilter$$1.blackBoxId);
            parcel.writeString(reportGpsLostEventFilter$$1.selectDateFormatDefault);
            parcel.writeString(reportGpsLostEventFilter$$1.selectDateFormatThai);
            // The epoch values are written as raw longs in the middle of the string sequence, and
            // read mirrors that exact position.
            parcel.writeLong(reportGpsLostEventFilter$$1.startDateTimeUnixEpoch);
            parcel.writeString(reportGpsLostEventFilter$$1.selectDateFormatEnglish);
            parcel.writeString(reportGpsLostEventFilter$$1.groupId);
            parcel.writeLong(reportGpsLostEventFilter$$1.endDateTimeUnixEpoch);
        }
    }

    @Override
    public ReportGpsLostEvent.ReportGpsLostEventFilter getParcel() {
        return reportGpsLostEventFilter$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static ReportGpsLostEvent.ReportGpsLostEventFilter read(Parcel parcel, IdentityCollection identity) {
        ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter$$3;
        int key;
        int index = parcel.readInt();
        // A key already present and finished means this filter was rebuilt earlier in the pass, so
        // that instance is returned and shared.
        if (identity.containsKey(index)) {
            if (!identity.isReserved(index)) {
                return ((ReportGpsLostEvent.ReportGpsLostEventFilter) identity.get(index));
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        key = identity.reserve();
        reportGpsLostEventFilter$$3 = new ReportGpsLostEvent.ReportGpsLostEventFilter();
        // Registering before the fields are filled keeps the key from staying reserved, so the
        // loop check does not fire for it.
        identity.put(key, reportGpsLostEventFilter$$3);
        reportGpsLostEventFilter$$3.groupName = parcel.readString();
        reportGpsLostEventFilter$$3.vehicleName = parcel.readString();
        reportGpsLostEventFilter$$3.blackBoxId = parcel.readString();
        reportGpsLostEventFilter$$3.selectDateFormatDefault = parcel.readString();
        reportGpsLostEventFilter$$3.selectDateFormatThai = parcel.readString();
        // Matches the writeLong for the start time: the fifth string is read before this long, and
        // the sixth string after it.
        reportGpsLostEventFilter$$3.startDateTimeUnixEpoch = parcel.readLong();
        reportGpsLostEventFilter$$3.selectDateFormatEnglish = parcel.readString();
        reportGpsLostEventFilter$$3.groupId = parcel.readString();
        reportGpsLostEventFilter$$3.endDateTimeUnixEpoch = parcel.readLong();
        // The instance is also put under the key read from the parcel, because that is the key
        // later references in this stream use.
        identity.put(index, reportGpsLostEventFilter$$3);
        return reportGpsLostEventFilter$$3;
    }

}
