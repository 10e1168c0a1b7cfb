/*
 * Carries a BatteryReportFilter through an Android Parcel as a flat run of seven strings and two
 * longs, preceded by an identity key. write and read share the identity scheme of the other
 * wrappers in this package: a first sighting writes the key followed by every field, and a repeat
 * writes only the key. Both methods visit the fields in one fixed order. That order is not
 * alphabetical or grouped by type, so it must stay identical on both sides, or each following
 * value lands in the wrong field or is read with the wrong width.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$BatteryReportFilter$$Parcelable
    implements Parcelable, ParcelWrapper<HistoryEvent.BatteryReportFilter>
{

    /**
     * The wrapped filter, returned by getParcel; it can be null if null was passed in.
     */
    private HistoryEvent.BatteryReportFilter batteryReportFilter$$0;
    /**
     * Each createFromParcel starts a new identity map, so this wrapper's filter is rebuilt
     * independently of any other parcelled object.
     */
    public final static Parcelable.Creator<HistoryEvent$BatteryReportFilter$$Parcelable> CREATOR = new Creator<HistoryEvent$BatteryReportFilter$$Parcelable>() {


        public HistoryEvent$BatteryReportFilter$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new HistoryEvent$BatteryReportFilter$$Parcelable(th.co.ixnovik.swr.model.historyevent.HistoryEvent$BatteryReportFilter$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public HistoryEvent$BatteryReportFilter$$Parcelable[] newArray(int size) {
            return new HistoryEvent$BatteryReportFilter$$Parcelable[size] ;
        }

    }
    ;

    public HistoryEvent$BatteryReportFilter$$Parcelable(HistoryEvent.BatteryReportFilter batteryReportFilter$$2) {
        batteryReportFilter$$0 = batteryReportFilter$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(batteryReportFilter$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Called directly by the HistoryEvent wrapper with its own identity map, so a filter shared
     * inside one event graph is written once.
     */
    public static void write(HistoryEvent.BatteryReportFilter batteryReportFilter$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(batteryReportFilter$$1);
        // Any key other than -1 means this exact instance was already written with this map, so
        // only the key goes out.
        if ((identity$$0 != (- 1))) {
            parcel$$5 .writeInt(identity$$0);
        } else {
            parcel$$5 .writeInt(identityMap$$0 .put(batteryReportFilter$$1));
            // Parcel strings accept null and read back as null, so unset names and ids survive the
            // round trip.
            parcel$$5 .writeString(batteryReportFilter$$1 .groupName);
            parcel$$5 .writeString(batteryReportFilter$$1 .vehicleName);
            parcel$$5 .writeString(batteryReportFilter$$1 .blackBoxId);
            parcel$$5 .writeString(batteryReportFilter$$1 .selectDateFormatDefault);
            parcel$$5 .writeString(batteryReportFilter$$1 .selectDateFormatThai);
            // The start time sits between two strings as a long; read must use readLong at the
            // same position, or the string reads after it go wrong.
            parcel$$5 .writeLong(batteryReportFilter$$1 .startDateTimeUnixEpoch);
            parcel$$5 .writeString(batteryReportFilter$$1 .selectDateFormatEnglish);
            parcel$$5 .writeString(batteryReportFilter$$1 .groupId);
            parcel$$5 .writeLong(batteryReportFilter$$1 .endDateTimeUnixEpoch);
        }
    }

    public int describeContents() {
        return  0;
    }

    public HistoryEvent.BatteryReportFilter getParcel() {
        return batteryReportFilter$$0;
    }

    /**
     * Rebuilds a filter field by field onto a no-argument instance that is registered before any
     * field is read.
     */
    public static HistoryEvent.BatteryReportFilter read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        // A key seen before returns the earlier instance, unless it is only reserved, which means
        // it is still being built and cannot be shared.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((HistoryEvent.BatteryReportFilter) identityMap$$1 .get(identity$$1));
            }
        } else {
            int key$$0 = identityMap$$1 .reserve();
            HistoryEvent.BatteryReportFilter batteryReportFilter$$3 = new HistoryEvent.BatteryReportFilter();
            identityMap$$1 .put(key$$0, batteryReportFilter$$3);
            batteryReportFilter$$3 .groupName = parcel$$6 .readString();
            batteryReportFilter$$3 .vehicleName = parcel$$6 .readString();
            batteryReportFilter$$3 .blackBoxId = parcel$$6 .readString();
            batteryReportFilter$$3 .selectDateFormatDefault = parcel$$6 .readString();
            batteryReportFilter$$3 .selectDateFormatThai = parcel$$6 .readString();
            // Mirrors the write: sixth value as a long, then the English format string, the group
            // id, and the end time as the final long.
            batteryReportFilter$$3 .startDateTimeUnixEpoch = parcel$$6 .readLong();
            batteryReportFilter$$3 .selectDateFormatEnglish = parcel$$6 .readString();
            batteryReportFilter$$3 .groupId = parcel$$6 .readString();
            batteryReportFilter$$3 .endDateTimeUnixEpoch = parcel$$6 .readLong();
            // Registers the finished filter under the key from the parcel, so later references
            // with that key reuse it.
            identityMap$$1 .put(identity$$1, batteryReportFilter$$3);
            return batteryReportFilter$$3;
        }
    }

}
