/*
 * Carries a ReportHarshAccelerationEventTable through an Android Parcel by way of the Parceler
 * runtime's ParcelWrapper contract. The instance methods only wrap the object and open a fresh
 * IdentityCollection, while the static write and read do the work and can share one collection
 * across many objects. write puts an identity number first and, only for an object not yet in the
 * collection, all of its fields in a fixed order. read takes the number back and either returns an
 * existing instance or constructs one and fills it in that same order, so any field change has to
 * be made at the same position in both methods.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable lets the platform store and restore the wrapper, and ParcelWrapper exposes the held
 * table to Parceler through getParcel.
 */
public class ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable implements Parcelable, ParcelWrapper<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> {
    /**
     * The single held table, assigned by the constructor and never replaced afterwards within this
     * class.
     */
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable reportHarshAccelerationEventTable$$0;
    /**
     * Android recreates Parcelable objects through this public static CREATOR, so the wrapper
     * cannot be read back from a Parcel without it.
     */
    public static final Parcelable.Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable> CREATOR = new Parcelable.Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable>() {
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per unmarshal keeps identity numbers scoped to this one
            // read, and the resulting table is wrapped so the caller can unwrap it through
            // getParcel.
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable(read(parcel, new IdentityCollection()));
        }
        
        // Used by the platform to allocate typed arrays of wrappers; entries start as null.
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable[] newArray(int size) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable[size];
        }
    };
    
    /**
     * Keeps the passed reference without copying, so the table's state at writeToParcel time is
     * what ends up in the parcel.
     */
    public ReportHarshAccelerationEvent$ReportHarshAccelerationEventTable$$Parcelable(ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable table) {
        reportHarshAccelerationEventTable$$0 = table;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts identity tracking from empty, so two separate writes of the same table
        // each carry its full field data.
        write(reportHarshAccelerationEventTable$$0, parcel, flags, new IdentityCollection());
    }
    
    /**
     * Encodes one table into the parcel, either in full or as a reference to an earlier occurrence
     * tracked in identityMap. With one shared map, writing the same table twice yields its key k
     * followed by all fields, then k alone; a different table gets its own key and full data.
     */
    public static void write(ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable table, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(table);
        // A result of -1 from getKey means this exact object has not yet been written under this
        // map.
        if (identity != -1) {
            // Only the identity goes out; read maps it back to the table it already built, which
            // keeps shared references shared after the round trip.
            parcel.writeInt(identity);
        } else {
            // Registering before the fields are written is what lets a later occurrence of this
            // same object in the stream be written as a back-reference.
            identity = identityMap.put(table);
            parcel.writeInt(identity);
            // The field layout starts here. Every writeString must meet a readString, every
            // writeDouble a readDouble and every writeLong a readLong at the same position in
            // read, or all later values come out shifted. Null strings are written and read back
            // as null.
            parcel.writeString(table.parking);
            parcel.writeString(table.endSpeed);
            parcel.writeDouble(table.distanceIn);
            parcel.writeString(table.endDate);
            parcel.writeString(table.driverOut);
            parcel.writeString(table.subDistrictNameThai);
            parcel.writeDouble(table.analog1Min);
            parcel.writeString(table.startDistrictNameEnglish);
            parcel.writeDouble(table.timeValue);
            parcel.writeString(table.startSubDistrictNameEnglish);
            parcel.writeString(table.endDistrictNameThai);
            parcel.writeString(table.gravitation);
            // odoMaxSpeed is one of the four long fields, together with startDateTimeUnixEpoch,
            // endDateTimeUnixEpoch and maxSpeed; the remaining numbers in this layout are doubles.
            parcel.writeLong(table.odoMaxSpeed);
            parcel.writeString(table.startSpeed);
            parcel.writeString(table.statusNameThai);
            parcel.writeString(table.endSubDistrictNameEnglish);
            parcel.writeString(table.driver_in_ename);
            parcel.writeDouble(table.analog2Max);
            parcel.writeString(table.provinceNameEnglish);
            parcel.writeString(table.startDateTimeFormatDefault);
            parcel.writeString(table.vehicleTypeName);
            parcel.writeString(table.eventId);
            parcel.writeDouble(table.odoAverageSpeed);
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
            // This is the last field written. A new field belongs after it here and after
            // startLongitude in read; otherwise it keeps its default value once the table is
            // rebuilt.
            parcel.writeDouble(table.startLongitude);
        }
    }
    
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors; only strings, doubles and
        // longs are written.
        return 0;
    }
    
    /**
     * Hands back the held table reference itself, whether it came from the constructor or from
     * createFromParcel.
     */
    public ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable getParcel() {
        return reportHarshAccelerationEventTable$$0;
    }
    
    /**
     * Decodes one table written by write and honours its back-references: the leading identity
     * number decides between returning an instance already built from this stream and reading a
     * new table's fields. Back-references from other objects resolve only when identityMap is
     * shared across those calls.
     */
    public static ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved slot means the instance is still being built, i.e. a reference loop
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The table was completed earlier in this stream, so no field data follows this
            // number, and the cached instance is returned.
            return (ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable)identityMap.get(identity);
        } else {
            // Takes the next key in the map; the key is filled right away with the empty table,
            // before any field is read.
            int key = identityMap.reserve();
            // The no-argument constructor gives a table whose fields are then set directly, one
            // per value in the parcel, so those fields must stay visible from this package.
            ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable table = new ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable();
            identityMap.put(key, table);
            // Field reads start right after the identity number, in write's order, with each read
            // type matching the write call at the same position.
            table.parking = parcel.readString();
            table.endSpeed = parcel.readString();
            table.distanceIn = parcel.readDouble();
            table.endDate = parcel.readString();
            table.driverOut = parcel.readString();
            table.subDistrictNameThai = parcel.readString();
            table.analog1Min = parcel.readDouble();
            table.startDistrictNameEnglish = parcel.readString();
            table.timeValue = parcel.readDouble();
            table.startSubDistrictNameEnglish = parcel.readString();
            table.endDistrictNameThai = parcel.readString();
            table.gravitation = parcel.readString();
            table.odoMaxSpeed = parcel.readLong();
            table.startSpeed = parcel.readString();
            table.statusNameThai = parcel.readString();
            table.endSubDistrictNameEnglish = parcel.readString();
            table.driver_in_ename = parcel.readString();
            table.analog2Max = parcel.readDouble();
            table.provinceNameEnglish = parcel.readString();
            table.startDateTimeFormatDefault = parcel.readString();
            table.vehicleTypeName = parcel.readString();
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
            // Records the finished table under the identity number read from the parcel.
            identityMap.put(identity, table);
            // The new table goes back to the caller: createFromParcel wraps it, and callers
            // sharing identityMap can now resolve later references to it.
            return table;
        }
    }
}
