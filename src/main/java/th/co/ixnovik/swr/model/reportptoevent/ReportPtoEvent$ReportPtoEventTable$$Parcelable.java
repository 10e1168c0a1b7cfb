/*
 * Converts a ReportPtoEvent.ReportPtoEventTable to and from an Android Parcel, so the row can be
 * passed as a Parcelable. writeToParcel and CREATOR.createFromParcel each open a new
 * IdentityCollection and delegate to the static write and read, which share one record layout: an
 * int identity key followed by the fields. An instance already seen in the same collection is
 * written, and read back, as its key alone, so one object appears once per parcel. The two field
 * sequences must stay aligned in position and in primitive type, because the parcel carries no
 * field names.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements ParcelWrapper so that the unparceled table is reached through getParcel.
 */
public class ReportPtoEvent$ReportPtoEventTable$$Parcelable implements Parcelable, ParcelWrapper<ReportPtoEvent.ReportPtoEventTable> {

    /**
     * The single wrapped table, assigned by the constructor and handed back by getParcel.
     */
    private ReportPtoEvent.ReportPtoEventTable reportPtoEventTable;

    /**
     * Used both by callers about to parcel a table and by CREATOR to wrap the table that read
     * returns.
     */
    public ReportPtoEvent$ReportPtoEventTable$$Parcelable(ReportPtoEvent.ReportPtoEventTable table) {
        this.reportPtoEventTable = table;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The identity map starts empty for each top-level write, so repeated references are
        // collapsed only within this one call.
        ReportPtoEvent$ReportPtoEventTable$$Parcelable.write(reportPtoEventTable, parcel, flags, new IdentityCollection());
    }

    /**
     * Accepts an outside identityMap, so a caller that parcels a larger graph can pass one
     * collection through every nested write and reuse keys across it.
     */
    public static void write(ReportPtoEvent.ReportPtoEventTable table, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this table has not been recorded yet in the current collection.
        int identity = identityMap.getKey(table);
        if (identity != -1) {
            // Instance already written: only its identity key is stored
            parcel.writeInt(identity);
        } else {
            // Records the table and writes the key that put returns before the fields; read uses
            // this key to cache the rebuilt table.
            parcel.writeInt(identityMap.put(table));
            // Strings may be null, since Parcel.writeString and readString carry null through
            // unchanged.
            parcel.writeString(table.parking);
            // Doubles and longs keep their declared widths, and read has to use readDouble or
            // readLong at exactly the same position.
            parcel.writeDouble(table.distanceIn);
            parcel.writeString(table.endDate);
            parcel.writeString(table.driverOut);
            parcel.writeString(table.subDistrictNameThai);
            parcel.writeDouble(table.analog1Min);
            parcel.writeString(table.startDistrictNameEnglish);
            parcel.writeDouble(table.timeValue);
            parcel.writeString(table.startSubDistrictNameEnglish);
            parcel.writeString(table.endDistrictNameThai);
            parcel.writeLong(table.odoMaxSpeed);
            parcel.writeString(table.statusNameThai);
            parcel.writeString(table.endSubDistrictNameEnglish);
            parcel.writeString(table.driver_in_ename);
            parcel.writeDouble(table.analog2Max);
            parcel.writeString(table.provinceNameEnglish);
            parcel.writeString(table.startDateTimeFormatDefault);
            parcel.writeString(table.vehicleTypeName);
            parcel.writeString(table.eventId);
            parcel.writeDouble(table.odoAverageSpeed);
            // The start and end epoch values travel as longs and are read back with readLong, so
            // their values keep full long precision.
            parcel.writeLong(table.startDateTimeUnixEpoch);
            parcel.writeString(table.endProvinceNameThai);
            parcel.writeDouble(table.ecuFuelLiterMinute);
            parcel.writeString(table.totalTime);
            parcel.writeString(table.postcode);
            parcel.writeDouble(table.ecuFuelConsumption);
            parcel.writeLong(table.endDateTimeUnixEpoch);
            parcel.writeDouble(table.analog1Average);
            parcel.writeString(table.districtNameThai);
            parcel.writeString(table.flagInsert);
            parcel.writeDouble(table.startDistance);
            parcel.writeString(table.statusId);
            parcel.writeString(table.driverId);
            parcel.writeString(table.districtNameEnglish);
            parcel.writeString(table.newStartDateTime);
            parcel.writeDouble(table.analog1Max);
            parcel.writeDouble(table.endLongitude);
            parcel.writeDouble(table.ecuFuelCollect);
            parcel.writeString(table.driverIn);
            parcel.writeString(table.provinceNameThai);
            parcel.writeString(table.endDistrictNameEnglish);
            parcel.writeString(table.startDate);
            parcel.writeString(table.endSubDistrictNameThai);
            parcel.writeString(table.vehicleName);
            parcel.writeString(table.vehicleTypeId);
            parcel.writeString(table.endDateTimeFormatDefault);
            parcel.writeString(table.blackBoxId);
            parcel.writeString(table.statusNameEnglish);
            parcel.writeString(table.statusColor);
            parcel.writeString(table.startSubDistrictNameThai);
            parcel.writeString(table.fuelConsumption);
            parcel.writeString(table.endProvinceNameEnglish);
            parcel.writeString(table.endDateTimeFormatThai);
            parcel.writeDouble(table.startLatitude);
            parcel.writeString(table.vehicleBrand);
            parcel.writeString(table.startDateTimeFormatThai);
            parcel.writeDouble(table.distanceOut);
            parcel.writeString(table.startDateTimeFormatEnglish);
            parcel.writeString(table.adminId);
            parcel.writeString(table.vehicleModel);
            parcel.writeString(table.startTime);
            parcel.writeString(table.stationName);
            parcel.writeString(table.vehicleId);
            parcel.writeString(table.value);
            parcel.writeString(table.startProvinceNameEnglish);
            parcel.writeString(table.startDistrictNameThai);
            parcel.writeString(table.vehicleLicense);
            parcel.writeDouble(table.endDistance);
            parcel.writeString(table.startProvinceNameThai);
            parcel.writeString(table.newEndDateTime);
            parcel.writeString(table.textValue);
            parcel.writeDouble(table.analog2Average);
            parcel.writeDouble(table.averageSpeed);
            parcel.writeLong(table.maxSpeed);
            parcel.writeDouble(table.analog2Min);
            parcel.writeString(table.userId);
            parcel.writeDouble(table.endLatitude);
            parcel.writeString(table.endDateTimeFormatEnglish);
            parcel.writeString(table.subDistrictNameEnglish);
            parcel.writeString(table.driver_in_tname);
            parcel.writeDouble(table.distanceSummary);
            parcel.writeString(table.endTime);
            // This is the final field; any new table field must be added here and at the same
            // point in read, or it will not survive parceling.
            parcel.writeDouble(table.startLongitude);
        }
    }

    @Override
    public ReportPtoEvent.ReportPtoEventTable getParcel() {
        // Gives back the table from the constructor, or, after createFromParcel, the table that
        // read rebuilt.
        return reportPtoEventTable;
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it must remain public,
     * static and final.
     */
    public static final Creator<ReportPtoEvent$ReportPtoEventTable$$Parcelable> CREATOR = new Creator<ReportPtoEvent$ReportPtoEventTable$$Parcelable>() {
        @Override
        public ReportPtoEvent$ReportPtoEventTable$$Parcelable createFromParcel(Parcel parcel) {
            // Pairs a fresh IdentityCollection with the one that writeToParcel started, then wraps
            // the rebuilt table.
            return new ReportPtoEvent$ReportPtoEventTable$$Parcelable(ReportPtoEvent$ReportPtoEventTable$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportPtoEvent$ReportPtoEventTable$$Parcelable[] newArray(int size) {
            // Returns an array of the requested length whose entries are all null, as
            // Parcelable.Creator expects.
            return new ReportPtoEvent$ReportPtoEventTable$$Parcelable[size];
        }
    };

    /**
     * Either returns a table already cached under the key just read, or reads a full record and
     * caches it.
     */
    public static ReportPtoEvent.ReportPtoEventTable read(Parcel parcel, IdentityCollection identityMap) {
        // For a first occurrence this is the key that put produced during write; for a repeat it
        // is the only value written.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved key means the record refers back to a table whose read has not
                // completed, so reading stops rather than hand out a partly filled object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A later reference to the same table returns the cached instance, so references that
            // were shared stay shared after unparceling.
            return (ReportPtoEvent.ReportPtoEventTable) identityMap.get(identity);
        }
        // Reserve a slot so that self-references during reading are detected
        int reservation = identityMap.reserve();
        // Relies on a no-argument constructor and direct field assignment, so the fields have to
        // be reachable from this package.
        ReportPtoEvent.ReportPtoEventTable table = new ReportPtoEvent.ReportPtoEventTable();
        // Keeps the new table in the reserved slot while its fields are filled.
        identityMap.put(reservation, table);
        // Reads mirror the writes one to one: parking comes first as a string, distanceIn second
        // as a double and endDate third as a string, as in write.
        table.parking = parcel.readString();
        table.distanceIn = parcel.readDouble();
        table.endDate = parcel.readString();
        table.driverOut = parcel.readString();
        table.subDistrictNameThai = parcel.readString();
        table.analog1Min = parcel.readDouble();
        table.startDistrictNameEnglish = parcel.readString();
        table.timeValue = parcel.readDouble();
        table.startSubDistrictNameEnglish = parcel.readString();
        table.endDistrictNameThai = parcel.readString();
        table.odoMaxSpeed = parcel.readLong();
        table.statusNameThai = parcel.readString();
        table.endSubDistrictNameEnglish = parcel.readString();
        table.driver_in_ename = parcel.readString();
        table.analog2Max = parcel.readDouble();
        table.provinceNameEnglish = parcel.readString();
        table.startDateTimeFormatDefault = parcel.readString();
        table.vehicleTypeName = parcel.readString();
        table.eventId = parcel.readString();
        table.odoAverageSpeed = parcel.readDouble();
        // Read with readLong to match writeLong in write; a readDouble here would misread the
        // value at this position.
        table.startDateTimeUnixEpoch = parcel.readLong();
        table.endProvinceNameThai = parcel.readString();
        table.ecuFuelLiterMinute = parcel.readDouble();
        table.totalTime = parcel.readString();
        table.postcode = parcel.readString();
        table.ecuFuelConsumption = parcel.readDouble();
        table.endDateTimeUnixEpoch = parcel.readLong();
        table.analog1Average = parcel.readDouble();
        table.districtNameThai = parcel.readString();
        table.flagInsert = parcel.readString();
        table.startDistance = parcel.readDouble();
        table.statusId = parcel.readString();
        table.driverId = parcel.readString();
        table.districtNameEnglish = parcel.readString();
        table.newStartDateTime = parcel.readString();
        table.analog1Max = parcel.readDouble();
        table.endLongitude = parcel.readDouble();
        table.ecuFuelCollect = parcel.readDouble();
        table.driverIn = parcel.readString();
        table.provinceNameThai = parcel.readString();
        table.endDistrictNameEnglish = parcel.readString();
        table.startDate = parcel.readString();
        table.endSubDistrictNameThai = parcel.readString();
        table.vehicleName = parcel.readString();
        table.vehicleTypeId = parcel.readString();
        table.endDateTimeFormatDefault = parcel.readString();
        table.blackBoxId = parcel.readString();
        table.statusNameEnglish = parcel.readString();
        table.statusColor = parcel.readString();
        table.startSubDistrictNameThai = parcel.readString();
        table.fuelConsumption = parcel.readString();
        table.endProvinceNameEnglish = parcel.readString();
        table.endDateTimeFormatThai = parcel.readString();
        table.startLatitude = parcel.readDouble();
        table.vehicleBrand = parcel.readString();
        table.startDateTimeFormatThai = parcel.readString();
        table.distanceOut = parcel.readDouble();
        table.startDateTimeFormatEnglish = parcel.readString();
        table.adminId = parcel.readString();
        table.vehicleModel = parcel.readString();
        table.startTime = parcel.readString();
        table.stationName = parcel.readString();
        table.vehicleId = parcel.readString();
        table.value = parcel.readString();
        table.startProvinceNameEnglish = parcel.readString();
        table.startDistrictNameThai = parcel.readString();
        table.vehicleLicense = parcel.readString();
        table.endDistance = parcel.readDouble();
        table.startProvinceNameThai = parcel.readString();
        table.newEndDateTime = parcel.readString();
        table.textValue = parcel.readString();
        table.analog2Average = parcel.readDouble();
        table.averageSpeed = parcel.readDouble();
        table.maxSpeed = parcel.readLong();
        table.analog2Min = parcel.readDouble();
        table.userId = parcel.readString();
        table.endLatitude = parcel.readDouble();
        table.endDateTimeFormatEnglish = parcel.readString();
        table.subDistrictNameEnglish = parcel.readString();
        table.driver_in_tname = parcel.readString();
        table.distanceSummary = parcel.readDouble();
        table.endTime = parcel.readString();
        table.startLongitude = parcel.readDouble();
        // Caches the completed table under the key read from the parcel, so later repeats of that
        // key in this collection return it.
        identityMap.put(identity, table);
        return table;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }
}
