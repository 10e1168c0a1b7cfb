/*
 * Moves a ReportTripEvent.ReportTripEventTable record across an Android Parcel as a flat run of
 * longs, strings and two doubles; the same class also maps the report_trip_event database table.
 * The ReportTripEvent helper calls write and read with its shared IdentityCollection, while
 * writeToParcel and CREATOR start fresh ones. Values carry no tags, so read must repeat write's
 * sequence field for field. That sequence differs from the declaration and column order of the
 * model, and a field added to the model must be added at the same position on both sides here.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportTripEvent$ReportTripEventTable$$Parcelable
    implements Parcelable, ParcelWrapper<ReportTripEvent.ReportTripEventTable>
{

    private ReportTripEvent.ReportTripEventTable reportTripEventTable$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ReportTripEvent$ReportTripEventTable$$Parcelable> CREATOR = new Creator<ReportTripEvent$ReportTripEventTable$$Parcelable>() {


        @Override
        public ReportTripEvent$ReportTripEventTable$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportTripEvent$ReportTripEventTable$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportTripEvent$ReportTripEventTable$$Parcelable[] newArray(int size) {
            return new ReportTripEvent$ReportTripEventTable$$Parcelable[size] ;
        }

    }
    ;

    public ReportTripEvent$ReportTripEventTable$$Parcelable(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        this.reportTripEventTable$$0 = reportTripEventTable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportTripEventTable$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Sends only the identity int for a table record already written in this pass; a new record's
     * identity is followed by all fifty-two fields.
     */
    public static void write(ReportTripEvent.ReportTripEventTable table, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(table);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(table));
            // Fields are written directly, not through the model's getters, so nothing here
            // depends on the getter and setter pairs OrmLite uses.
            parcel .writeLong(table .parking);
            parcel .writeString(table .fuel);
            parcel .writeLong(table .registering);
            parcel .writeLong(table .overRpm);
            parcel .writeLong(table .overRpmTotalTime);
            parcel .writeString(table .tempKey);
            parcel .writeLong(table .driverOverTime);
            parcel .writeLong(table .limitSwitch2);
            parcel .writeLong(table .pto1);
            parcel .writeLong(table .pto100);
            parcel .writeLong(table .limitSwitch1);
            parcel .writeLong(table .pto2);
            parcel .writeLong(table .pto106);
            parcel .writeLong(table .useBattery);
            parcel .writeLong(table .pto3);
            parcel .writeLong(table .pto102);
            parcel .writeLong(table .pto104);
            // eventId, the database id column, is written mid-sequence like any other string and
            // may be null.
            parcel .writeString(table .eventId);
            parcel .writeString(table .realtime);
            parcel .writeLong(table .idleOverTime);
            parcel .writeLong(table .priority);
            parcel .writeString(table .dateTimeFormatThai);
            parcel .writeLong(table .overspeed);
            parcel .writeLong(table .overspeedTotalTime);
            parcel .writeString(table .vehicleNo);
            parcel .writeString(table .vehicleNameLowerCase);
            parcel .writeLong(table .stop);
            parcel .writeString(table .lastUpdate);
            parcel .writeString(table .ecuFuelCollect);
            parcel .writeLong(table .reset);
            parcel .writeLong(table .lbs);
            parcel .writeString(table .lastStatus);
            parcel .writeString(table .vehicleName);
            parcel .writeString(table .blackBoxId);
            // distance and fuelCollect are the only doubles in the sequence and must be read with
            // readDouble at these positions.
            parcel .writeDouble(table .distance);
            parcel .writeLong(table .idleOverTotalTime);
            parcel .writeLong(table .gpsLost);
            parcel .writeLong(table .temperature);
            parcel .writeLong(table .station);
            parcel .writeLong(table .ignition);
            parcel .writeString(table .key);
            parcel .writeString(table .boxId);
            parcel .writeString(table .dateTimeFormatDefault);
            parcel .writeLong(table .idle);
            parcel .writeDouble(table .fuelCollect);
            parcel .writeString(table .updateStatus);
            // dateTimeUnixEpoch is sent with writeLong, keeping its full 64-bit range.
            parcel .writeLong(table .dateTimeUnixEpoch);
            parcel .writeLong(table .ha);
            parcel .writeLong(table .noParkZone);
            parcel .writeLong(table .hd);
            parcel .writeLong(table .driverOverTotalTime);
            parcel .writeString(table .dateTimeFormatEnglish);
        }
    }

    @Override
    public ReportTripEvent.ReportTripEventTable getParcel() {
        return reportTripEventTable$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the existing record when the identity is already known; otherwise builds a fresh one
     * and assigns every field from the parcel.
     */
    public static ReportTripEvent.ReportTripEventTable read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportTripEvent.ReportTripEventTable) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        // Created with the no-argument constructor the model gets implicitly because it declares
        // none; adding a constructor with arguments to the model would remove that constructor and
        // this line would no longer compile.
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventTable table = new th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventTable();
        identityMap .put(
            reservation,
            table);
        // The reads mirror write one for one: parking as long, fuel as string, and so on through
        // dateTimeFormatEnglish.
        table .parking = parcel .readLong();
        table .fuel = parcel .readString();
        table .registering = parcel .readLong();
        table .overRpm = parcel .readLong();
        table .overRpmTotalTime = parcel .readLong();
        table .tempKey = parcel .readString();
        table .driverOverTime = parcel .readLong();
        table .limitSwitch2 = parcel .readLong();
        table .pto1 = parcel .readLong();
        table .pto100 = parcel .readLong();
        table .limitSwitch1 = parcel .readLong();
        table .pto2 = parcel .readLong();
        table .pto106 = parcel .readLong();
        table .useBattery = parcel .readLong();
        table .pto3 = parcel .readLong();
        table .pto102 = parcel .readLong();
        table .pto104 = parcel .readLong();
        table .eventId = parcel .readString();
        table .realtime = parcel .readString();
        table .idleOverTime = parcel .readLong();
        table .priority = parcel .readLong();
        table .dateTimeFormatThai = parcel .readString();
        table .overspeed = parcel .readLong();
        table .overspeedTotalTime = parcel .readLong();
        table .vehicleNo = parcel .readString();
        table .vehicleNameLowerCase = parcel .readString();
        table .stop = parcel .readLong();
        table .lastUpdate = parcel .readString();
        table .ecuFuelCollect = parcel .readString();
        table .reset = parcel .readLong();
        table .lbs = parcel .readLong();
        table .lastStatus = parcel .readString();
        table .vehicleName = parcel .readString();
        table .blackBoxId = parcel .readString();
        table .distance = parcel .readDouble();
        table .idleOverTotalTime = parcel .readLong();
        table .gpsLost = parcel .readLong();
        table .temperature = parcel .readLong();
        table .station = parcel .readLong();
        table .ignition = parcel .readLong();
        table .key = parcel .readString();
        table .boxId = parcel .readString();
        table .dateTimeFormatDefault = parcel .readString();
        table .idle = parcel .readLong();
        table .fuelCollect = parcel .readDouble();
        table .updateStatus = parcel .readString();
        table .dateTimeUnixEpoch = parcel .readLong();
        table .ha = parcel .readLong();
        table .noParkZone = parcel .readLong();
        table .hd = parcel .readLong();
        table .driverOverTotalTime = parcel .readLong();
        table .dateTimeFormatEnglish = parcel .readString();
        // Stored under the identity from the parcel so later references in the same pass resolve
        // to this record.
        identityMap .put(identity, table);
        return table;
    }

}
