/*
 * Copies a ReportStopEventTable field by field into an Android Parcel and rebuilds it from one,
 * mixing string, double and long values. writeToParcel and the CREATOR's createFromParcel are the
 * entry points; each makes a new IdentityCollection and delegates to the static write or read.
 * Every object is preceded by an int identity: the first time an instance appears, its fields
 * follow, and later appearances write only the number, which read maps back to the same instance.
 * Because a Parcel is read strictly in sequence with no field names, read must call readString,
 * readDouble or readLong in exactly the order and of exactly the kind that write used.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportStopEvent$ReportStopEventTable$$Parcelable implements Parcelable, ParcelWrapper<ReportStopEvent.ReportStopEventTable> {

    /**
     * The table being wrapped; it is assigned once in the constructor and getParcel returns it
     * unchanged.
     */
    private ReportStopEvent.ReportStopEventTable reportStopEventTable$$0;

    /**
     * Keeps the caller's reference rather than a copy, so the written values reflect the object's
     * state at the moment writeToParcel runs.
     */
    public ReportStopEvent$ReportStopEventTable$$Parcelable(ReportStopEvent.ReportStopEventTable table) {
        reportStopEventTable$$0 = table;
    }

    @Override
    public ReportStopEvent.ReportStopEventTable getParcel() {
        return reportStopEventTable$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The IdentityCollection starts empty for each top-level write, so numbering begins anew
        // in every parcel and matches the empty collection used by createFromParcel.
        write(reportStopEventTable$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Static and taking an IdentityCollection, so one collection can be threaded through several
     * nested writes and a shared instance is written only once.
     */
    public static void write(ReportStopEvent.ReportStopEventTable table, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 signals that the table has not been written yet with this collection; any other value
        // is the number it got the first time.
        int identity = identityMap.getKey(table);
        if (identity != -1) {
            // Back-reference case: only the int is written and the method returns, so no field
            // values follow in the parcel for this occurrence.
            parcel.writeInt(identity);
            return;
        } else {
            // put assigns the next number to this instance and returns it; writing that number
            // first tells read to build a new object from the fields that follow.
            parcel.writeInt(identityMap.put(table));
        }
        // The sequence below is the wire format. Doubles and longs each take eight bytes, strings
        // carry their own length, and read has to follow the same kinds in the same order;
        // swapping two writes here without changing read would make each later value read the
        // wrong bytes.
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
        // odoMaxSpeed, startDateTimeUnixEpoch, endDateTimeUnixEpoch and maxSpeed are the four long
        // fields; the others are strings or doubles.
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
        // Example of the positions read must keep: this is the twenty-second value, after
        // odoAverageSpeed as a double, and it is read back with readLong at the same place.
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
        parcel.writeDouble(table.vehicleDistance);
        parcel.writeString(table.subDistrictNameEnglish);
        parcel.writeString(table.driver_in_tname);
        parcel.writeDouble(table.distanceSummary);
        parcel.writeString(table.endTime);
        parcel.writeDouble(table.startLongitude);
    }

    @Override
    public int describeContents() {
        // Returns 0, since none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name to turn a Parcel back into this wrapper.
     */
    public static final ReportStopEvent$ReportStopEventTable$$Parcelable.Creator<ReportStopEvent$ReportStopEventTable$$Parcelable> CREATOR = new ReportStopEvent$ReportStopEventTable$$Parcelable.Creator<ReportStopEvent$ReportStopEventTable$$Parcelable>() {
        @Override
        public ReportStopEvent$ReportStopEventTable$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read, mirroring writeToParcel, so the
            // numbers in the parcel resolve against this read alone.
            return new ReportStopEvent$ReportStopEventTable$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportStopEvent$ReportStopEventTable$$Parcelable[] newArray(int size) {
            // Allocates a typed array whose slots are null until the caller fills them.
            return new ReportStopEvent$ReportStopEventTable$$Parcelable[size];
        }
    }
    ;

    /**
     * Reads one identity and then returns either an instance already rebuilt under that number
     * during this read, or a new table filled from the fields that follow.
     */
    public static ReportStopEvent.ReportStopEventTable read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A number already in the map means write stored only a back-reference here, so there are
        // no field values to consume and the existing instance is returned.
        if (identityMap.containsKey(identity)) {
            // A number that is still only reserved points at an object whose build has not
            // finished, so deserialization stops with ParcelerRuntimeException instead of
            // returning it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportStopEvent.ReportStopEventTable) identityMap.get(identity));
        }
        // The id is reserved before construction so the map records that this object is being
        // built.
        int reservedIdentity = identityMap.reserve();
        ReportStopEvent.ReportStopEventTable table = new ReportStopEvent.ReportStopEventTable();
        // Storing the new, still empty table before its fields are read lets any back-reference
        // met during this read resolve to this same instance.
        identityMap.put(reservedIdentity, table);
        // Reads mirror write one for one: parking is the first value as a string, distanceIn the
        // second as a double, and so on to startLongitude as the last double.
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
        table.vehicleDistance = parcel.readDouble();
        table.subDistrictNameEnglish = parcel.readString();
        table.driver_in_tname = parcel.readString();
        table.distanceSummary = parcel.readDouble();
        table.endTime = parcel.readString();
        table.startLongitude = parcel.readDouble();
        ReportStopEvent.ReportStopEventTable result = table;
        // Registers the completed table under the number taken from the parcel, so later
        // back-references with that number, handled at the top of this method, return this object.
        identityMap.put(identity, result);
        return result;
    }

}
