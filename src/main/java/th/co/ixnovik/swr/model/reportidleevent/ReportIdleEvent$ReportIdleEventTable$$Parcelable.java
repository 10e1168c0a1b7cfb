/*
 * Writes a ReportIdleEventTable into an Android Parcel and reads it back, using Parceler's wrapper
 * and identity-key scheme. writeToParcel and CREATOR.createFromParcel are the entry points Android
 * uses. They delegate to the static write and read, each with its own new IdentityCollection.
 * write emits an int key and, for an instance not yet seen in that pass, 86 field values in a
 * fixed order. read checks the key first and then reads the values back in the same order into a
 * freshly constructed table, so the two methods must always change together.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportIdleEvent$ReportIdleEventTable$$Parcelable implements Parcelable, ParcelWrapper<ReportIdleEvent.ReportIdleEventTable> {

    /**
     * The single table this wrapper carries. The constructor sets it and it never changes
     * afterwards. writeToParcel serialises it and getParcel returns it.
     */
    private ReportIdleEvent.ReportIdleEventTable reportIdleEventTable$$0;

    /**
     * Stores the reference as given, without a copy. The object the caller holds is the one that
     * gets written and the one getParcel returns.
     */
    public ReportIdleEvent$ReportIdleEventTable$$Parcelable(ReportIdleEvent.ReportIdleEventTable table) {
        reportIdleEventTable$$0 = table;
    }

    /**
     * Starts a new IdentityCollection for this write alone. Repeated references to the same table
     * are shared only inside this call, and i is forwarded to write without being read here.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(reportIdleEventTable$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Writes a table at the parcel's current position. A getKey result other than -1 means this
     * collection already wrote the instance, so only that key is emitted. Otherwise put assigns
     * and returns a new key, which is written first, followed by all 86 fields. For example, with
     * one collection the first write of an instance emits the key and 86 values, and a second
     * write of the same instance emits only the key.
     */
    public static void write(ReportIdleEvent.ReportIdleEventTable table, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(table);
        if (key != -1) {
            // Already written: only the reference key is stored
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(table));
            // From here to the end of the branch, the order and types form the parcel layout that
            // read mirrors field by field. Moving, adding or dropping a line on one side only
            // makes every later value land in the wrong field, or read past the data. Any of the
            // strings may be null, since Parcel.writeString and readString carry null through.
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
            // odoMaxSpeed, startDateTimeUnixEpoch, endDateTimeUnixEpoch and maxSpeed are the only
            // long fields. Reading any of them with readDouble would not shift later values,
            // because both types take eight bytes, but it would yield a meaningless number.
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
    }

    /**
     * Returns 0 because the parcel carries no file descriptors, only strings and numbers.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Satisfies ParcelWrapper by returning the wrapped table unchanged. That is the constructor's
     * argument, or the instance rebuilt by createFromParcel.
     */
    @Override
    public ReportIdleEvent.ReportIdleEventTable getParcel() {
        return reportIdleEventTable$$0;
    }

    /**
     * Android requires this static field to recreate the wrapper. createFromParcel gives read a
     * new IdentityCollection, so keys resolve only against tables built during that same read.
     * newArray returns an array of the given size whose entries are all null.
     */
    public static final Parcelable.Creator<ReportIdleEvent$ReportIdleEventTable$$Parcelable> CREATOR = new Parcelable.Creator<ReportIdleEvent$ReportIdleEventTable$$Parcelable>() {
        @Override
        public ReportIdleEvent$ReportIdleEventTable$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportIdleEvent$ReportIdleEventTable$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportIdleEvent$ReportIdleEventTable$$Parcelable[] newArray(int size) {
            return new ReportIdleEvent$ReportIdleEventTable$$Parcelable[size];
        }
    };

    /**
     * Reads a table from the parcel's current position, starting with the key that write emitted.
     * A key the collection already holds returns the earlier instance and reads no fields,
     * matching a key-only write. A key that is held but still reserved means the table is still
     * under construction, so a ParcelerRuntimeException is thrown instead of returning a
     * half-built object.
     */
    public static ReportIdleEvent.ReportIdleEventTable read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportIdleEvent.ReportIdleEventTable) identityCollection.get(identity);
        } else {
            // Reserve a slot first so that instance loops can be detected
            int reservation = identityCollection.reserve();
            // A new table from the no-argument constructor goes into the reserved slot before its
            // fields are filled. Every value read here is a string, double or long, so filling it
            // triggers no nested read.
            ReportIdleEvent.ReportIdleEventTable table = new ReportIdleEvent.ReportIdleEventTable();
            identityCollection.put(reservation, table);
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
            // Records the finished table under the key read from the parcel. A later key-only
            // entry for the same instance in this pass returns this object rather than a new one.
            identityCollection.put(identity, table);
            return table;
        }
    }
}
