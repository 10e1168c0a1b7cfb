/*
 * Moves a ReportGpsLostEventTable row into an Android Parcel and back, so it can be passed
 * wherever a Parcelable is required, and ParcelWrapper gives access to the wrapped row. The public
 * entry points, writeToParcel and CREATOR, each create a new IdentityCollection and hand it to the
 * static write and read. Those two methods use the map to emit an object once under an int key and
 * reduce any repeat to that key, which read turns back into the same instance. A parcel holds the
 * key followed by 86 fields. Both methods follow the same fixed field order, and that order
 * defines the data format.
 */
package th.co.ixnovik.swr.model.reportgpslostevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps exactly one row and keeps no other state.
 */
public class ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable implements Parcelable, ParcelWrapper<ReportGpsLostEvent.ReportGpsLostEventTable> {
    /**
     * Holds the reference the constructor received. Serialization reads the row's fields when it
     * runs, so edits made to the row after wrapping are included.
     */
    private ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable;

    public ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable(ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable) {
        this.reportGpsLostEventTable = reportGpsLostEventTable;
    }

    /**
     * The row's data has no file descriptors, so the value reports none.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each call gets its own map, so keys start fresh for every parcel and repeats are detected
     * only among objects reached during this one write.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.reportGpsLostEventTable, parcel, flags, new IdentityCollection());
    }

    /**
     * The identity map is checked first. A result other than -1 means this row was already written
     * through the same map, so only its key goes out and the method returns. Example: if one row
     * is written twice through a shared map, it costs the full 86 fields once and then a single
     * int.
     */
    public static void write(ReportGpsLostEvent.ReportGpsLostEventTable table, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(table);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The row must be registered before its fields are written, because the key that put
        // returns is what read finds at the start of the row in the parcel.
        parcel.writeInt(identityMap.put(table));
        // The field order below is the data layout. read assigns fields in exactly this order and
        // must stay matched to it, or every field after a mismatch is read from the wrong
        // position.
        parcel.writeString(table.parking);
        parcel.writeDouble(table.distanceIn);
        parcel.writeString(table.endDate);
        parcel.writeString(table.driverOut);
        parcel.writeString(table.subDistrictNameThai);
        parcel.writeDouble(table.analog1Min);
        parcel.writeString(table.startDistrictNameEnglish);
        parcel.writeDouble(table.timeValue);
        parcel.writeString(table.startSubDistrictNameEnglish);
        parcel.writeString(table.endDistrictNameThai);
        // Four fields use writeLong: odoMaxSpeed, startDateTimeUnixEpoch, endDateTimeUnixEpoch and
        // maxSpeed. All the others are written as strings or doubles.
        parcel.writeLong(table.odoMaxSpeed);
        parcel.writeString(table.statusNameThai);
        parcel.writeString(table.endSubDistrictNameEnglish);
        parcel.writeString(table.driver_in_ename);
        parcel.writeDouble(table.analog2Max);
        parcel.writeString(table.provinceNameEnglish);
        parcel.writeString(table.startDateTimeFormatDefault);
        parcel.writeString(table.vehicleTypeName);
        parcel.writeString(table.mileage);
        parcel.writeString(table.eventId);
        parcel.writeDouble(table.odoAverageSpeed);
        // The epoch value travels as its own long alongside the formatted date strings. read
        // assigns it as stored and does not rebuild it from those strings.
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
        parcel.writeString(table.useEcu);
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
        parcel.writeDouble(table.truckDistance);
        parcel.writeDouble(table.distanceSummary);
        parcel.writeString(table.endTime);
        // This is the last field of the row. A field added after it must also be read after
        // startLongitude in read.
        parcel.writeDouble(table.startLongitude);
    }

    /**
     * Returns the wrapped row itself. After unparceling, that is the instance built by read.
     */
    public ReportGpsLostEvent.ReportGpsLostEventTable getParcel() {
        return this.reportGpsLostEventTable;
    }

    /**
     * The platform looks up this static CREATOR to rebuild the wrapper. It pairs read with a new
     * map, just as writeToParcel pairs write with one.
     */
    public static final Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable> CREATOR = new Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable>() {
        public ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable(ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested length with all entries null.
        public ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable[] newArray(int size) {
            return new ReportGpsLostEvent$ReportGpsLostEventTable$$Parcelable[size];
        }
    };

    /**
     * The leading int is read first. If this map already knows that key, the earlier instance is
     * returned without reading any field data, which matches the key-only form that write uses for
     * repeats.
     */
    public static ReportGpsLostEvent.ReportGpsLostEventTable read(Parcel parcel, IdentityCollection identityMap) {
        ReportGpsLostEvent.ReportGpsLostEventTable result;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that was reserved but never filled points to a row that is still being
            // assembled, so reading stops with an exception instead of returning a partial object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportGpsLostEvent.ReportGpsLostEventTable) identityMap.get(identity);
        }
        // Register the new instance before reading its fields so back-references resolve to it
        int reservedIdentity = identityMap.reserve();
        // A new row from the no-argument constructor. Each assignment below overwrites one of its
        // fields with the value from the parcel.
        ReportGpsLostEvent.ReportGpsLostEventTable table = new ReportGpsLostEvent.ReportGpsLostEventTable();
        identityMap.put(reservedIdentity, table);
        // Each read consumes the value that the matching write produced. readString gives null
        // where a null string was written.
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
        table.mileage = parcel.readString();
        table.eventId = parcel.readString();
        table.odoAverageSpeed = parcel.readDouble();
        // Matches writeLong in write. Both epoch values and both speed values use the long reads
        // and writes at these positions.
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
        table.useEcu = parcel.readString();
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
        table.truckDistance = parcel.readDouble();
        table.distanceSummary = parcel.readDouble();
        table.endTime = parcel.readString();
        // This is the last value of the row. Reading it moves the parcel position just past the
        // row, so an enclosing reader can continue from there.
        table.startLongitude = parcel.readDouble();
        result = table;
        // Stores the finished row under the key read from the parcel, so later key-only references
        // in the same parcel resolve to this instance.
        identityMap.put(identity, result);
        return result;
    }
}
