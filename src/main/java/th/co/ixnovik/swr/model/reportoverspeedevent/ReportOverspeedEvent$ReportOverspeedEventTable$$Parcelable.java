/*
 * Moves one ReportOverspeedEventTable record in and out of an Android Parcel via Parceler, so the
 * record can travel as a Parcelable. writeToParcel and CREATOR.createFromParcel each open a new
 * IdentityCollection and delegate to the static write and read. Those methods take a
 * caller-supplied collection, so the record can also be part of a larger parcel. The stream is an
 * int identity key followed by every field in one fixed order with no tags, so the write and read
 * lists must keep the same length, order and types. This field order differs from the
 * ReportOverspeedEventResultData layout, so each class can read only streams written by its own
 * write.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable implements Parcelable, ParcelWrapper<ReportOverspeedEvent.ReportOverspeedEventTable> {
    /**
     * The framework looks up this exact public static CREATOR field to rebuild the wrapper.
     * createFromParcel uses a fresh IdentityCollection per top-level parcel, so keys never carry
     * over between parcels.
     */
    public static final Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable> CREATOR = new Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable>() {
        public ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable(ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Allocates an array of i null slots for typed-array unparceling; it creates no records.
        public ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable[] newArray(int i) {
            return new ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable[i];
        }
    };
    /**
     * Holds the record by reference: the constructor stores the caller's object as is, and
     * getParcel hands back that same object.
     */
    private ReportOverspeedEvent.ReportOverspeedEventTable reportOverspeedEventTable$$0;

    public ReportOverspeedEvent$ReportOverspeedEventTable$$Parcelable(ReportOverspeedEvent.ReportOverspeedEventTable reportOverspeedEventTable) {
        this.reportOverspeedEventTable$$0 = reportOverspeedEventTable;
    }

    /**
     * Zero means there are no file descriptors to flag; every field is a string or a number.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each call starts a new IdentityCollection, so the wrapped record's key is assigned afresh
     * for this parcel; the flags value i is passed through unchanged.
     */
    public void writeToParcel(Parcel parcel, int i) {
        write(this.reportOverspeedEventTable$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Emits either only a back-reference key or the key plus the full record. getKey returns -1
     * when this collection has not yet written the instance. Any other number means it has, so
     * only that number is written, and read later returns the already built instance. Fields are
     * read with no null check, so callers must pass a non-null record.
     */
    public static void write(ReportOverspeedEvent.ReportOverspeedEventTable reportOverspeedEventTable, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(reportOverspeedEventTable);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns the new key, which leads the record so read can tell a first occurrence from
        // a repeat. From here on, position is the only link between written and read values:
        // parking is the first string, distanceIn the first double and endDate the second string,
        // and read must take them in that order.
        parcel.writeInt(identityCollection.put(reportOverspeedEventTable));
        // writeString and readString both carry null, so any string field left unset comes back as
        // null rather than as an empty string.
        parcel.writeString(reportOverspeedEventTable.parking);
        parcel.writeDouble(reportOverspeedEventTable.distanceIn);
        parcel.writeString(reportOverspeedEventTable.endDate);
        parcel.writeString(reportOverspeedEventTable.driverOut);
        parcel.writeString(reportOverspeedEventTable.subDistrictNameThai);
        parcel.writeDouble(reportOverspeedEventTable.analog1Min);
        parcel.writeString(reportOverspeedEventTable.startDistrictNameEnglish);
        parcel.writeDouble(reportOverspeedEventTable.timeValue);
        parcel.writeString(reportOverspeedEventTable.startSubDistrictNameEnglish);
        parcel.writeString(reportOverspeedEventTable.endDistrictNameThai);
        // odoMaxSpeed is one of four longs, along with startDateTimeUnixEpoch,
        // endDateTimeUnixEpoch and maxSpeed. Each must be read with readLong at the same position,
        // since a double or string read there would misalign every later field.
        parcel.writeLong(reportOverspeedEventTable.odoMaxSpeed);
        parcel.writeString(reportOverspeedEventTable.statusNameThai);
        parcel.writeString(reportOverspeedEventTable.endSubDistrictNameEnglish);
        parcel.writeString(reportOverspeedEventTable.driver_in_ename);
        parcel.writeDouble(reportOverspeedEventTable.analog2Max);
        parcel.writeString(reportOverspeedEventTable.provinceNameEnglish);
        parcel.writeString(reportOverspeedEventTable.startDateTimeFormatDefault);
        parcel.writeString(reportOverspeedEventTable.vehicleTypeName);
        parcel.writeString(reportOverspeedEventTable.mileage);
        parcel.writeString(reportOverspeedEventTable.eventId);
        parcel.writeDouble(reportOverspeedEventTable.odoAverageSpeed);
        // The epoch value is written as its own long beside the formatted start date strings;
        // nothing here derives one from the other, so each must be set on the record before
        // writing.
        parcel.writeLong(reportOverspeedEventTable.startDateTimeUnixEpoch);
        parcel.writeString(reportOverspeedEventTable.endProvinceNameThai);
        parcel.writeDouble(reportOverspeedEventTable.ecuFuelLiterMinute);
        parcel.writeString(reportOverspeedEventTable.totalTime);
        parcel.writeString(reportOverspeedEventTable.postcode);
        parcel.writeDouble(reportOverspeedEventTable.ecuFuelConsumption);
        parcel.writeLong(reportOverspeedEventTable.endDateTimeUnixEpoch);
        parcel.writeDouble(reportOverspeedEventTable.analog1Average);
        parcel.writeString(reportOverspeedEventTable.districtNameThai);
        parcel.writeString(reportOverspeedEventTable.flagInsert);
        parcel.writeDouble(reportOverspeedEventTable.startDistance);
        parcel.writeString(reportOverspeedEventTable.statusId);
        parcel.writeString(reportOverspeedEventTable.driverId);
        parcel.writeString(reportOverspeedEventTable.districtNameEnglish);
        parcel.writeString(reportOverspeedEventTable.newStartDateTime);
        parcel.writeDouble(reportOverspeedEventTable.analog1Max);
        parcel.writeDouble(reportOverspeedEventTable.endLongitude);
        parcel.writeDouble(reportOverspeedEventTable.ecuFuelCollect);
        parcel.writeString(reportOverspeedEventTable.driverIn);
        parcel.writeString(reportOverspeedEventTable.provinceNameThai);
        parcel.writeString(reportOverspeedEventTable.useEcu);
        parcel.writeString(reportOverspeedEventTable.endDistrictNameEnglish);
        parcel.writeString(reportOverspeedEventTable.startDate);
        parcel.writeString(reportOverspeedEventTable.endSubDistrictNameThai);
        parcel.writeString(reportOverspeedEventTable.vehicleName);
        parcel.writeString(reportOverspeedEventTable.vehicleTypeId);
        parcel.writeString(reportOverspeedEventTable.endDateTimeFormatDefault);
        parcel.writeString(reportOverspeedEventTable.blackBoxId);
        parcel.writeString(reportOverspeedEventTable.statusNameEnglish);
        parcel.writeString(reportOverspeedEventTable.statusColor);
        parcel.writeString(reportOverspeedEventTable.startSubDistrictNameThai);
        parcel.writeString(reportOverspeedEventTable.fuelConsumption);
        parcel.writeString(reportOverspeedEventTable.endProvinceNameEnglish);
        parcel.writeString(reportOverspeedEventTable.endDateTimeFormatThai);
        parcel.writeDouble(reportOverspeedEventTable.startLatitude);
        parcel.writeString(reportOverspeedEventTable.vehicleBrand);
        parcel.writeString(reportOverspeedEventTable.startDateTimeFormatThai);
        parcel.writeDouble(reportOverspeedEventTable.distanceOut);
        parcel.writeString(reportOverspeedEventTable.startDateTimeFormatEnglish);
        parcel.writeString(reportOverspeedEventTable.adminId);
        parcel.writeString(reportOverspeedEventTable.vehicleModel);
        parcel.writeString(reportOverspeedEventTable.startTime);
        parcel.writeString(reportOverspeedEventTable.stationName);
        parcel.writeString(reportOverspeedEventTable.vehicleId);
        parcel.writeString(reportOverspeedEventTable.value);
        parcel.writeString(reportOverspeedEventTable.startProvinceNameEnglish);
        parcel.writeString(reportOverspeedEventTable.startDistrictNameThai);
        parcel.writeString(reportOverspeedEventTable.vehicleLicense);
        parcel.writeDouble(reportOverspeedEventTable.endDistance);
        parcel.writeString(reportOverspeedEventTable.startProvinceNameThai);
        parcel.writeString(reportOverspeedEventTable.newEndDateTime);
        parcel.writeString(reportOverspeedEventTable.textValue);
        parcel.writeDouble(reportOverspeedEventTable.analog2Average);
        parcel.writeDouble(reportOverspeedEventTable.averageSpeed);
        parcel.writeLong(reportOverspeedEventTable.maxSpeed);
        parcel.writeDouble(reportOverspeedEventTable.analog2Min);
        parcel.writeString(reportOverspeedEventTable.userId);
        parcel.writeDouble(reportOverspeedEventTable.endLatitude);
        parcel.writeString(reportOverspeedEventTable.endDateTimeFormatEnglish);
        parcel.writeDouble(reportOverspeedEventTable.vehicleDistance);
        parcel.writeString(reportOverspeedEventTable.subDistrictNameEnglish);
        parcel.writeString(reportOverspeedEventTable.driver_in_tname);
        parcel.writeDouble(reportOverspeedEventTable.distanceSummary);
        parcel.writeString(reportOverspeedEventTable.endTime);
        // startLongitude closes the record. A new field must be written here and read at the end
        // of read, or placed at one shared position in both lists.
        parcel.writeDouble(reportOverspeedEventTable.startLongitude);
    }

    /**
     * Implements ParcelWrapper so Parceler can unwrap the record after unparceling; it returns the
     * instance given to the constructor or built by read.
     */
    public ReportOverspeedEvent.ReportOverspeedEventTable getParcel() {
        return this.reportOverspeedEventTable$$0;
    }

    /**
     * Reads the record back by mirroring write, and the first int is the writer's key. A key that
     * already holds a finished object means a repeat: that object is returned and nothing more is
     * consumed. A key that is present but still reserved means its object is mid-construction,
     * which is a reference loop, so ParcelerRuntimeException ends decoding.
     */
    public static ReportOverspeedEvent.ReportOverspeedEventTable read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (ReportOverspeedEvent.ReportOverspeedEventTable) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // A new key gets a reserved slot that is filled at once with the freshly constructed,
        // still empty record, so isReserved no longer reports it as in progress while the fields
        // are read.
        int reserve = identityCollection.reserve();
        ReportOverspeedEvent.ReportOverspeedEventTable reportOverspeedEventTable = new ReportOverspeedEvent.ReportOverspeedEventTable();
        identityCollection.put(reserve, reportOverspeedEventTable);
        // Each read matches write call for call: readString for parking, then readDouble for
        // distanceIn, then readString for endDate, and so on. Swapping two lines here but not in
        // write would, for example, feed the distanceIn double's bytes into a string field.
        reportOverspeedEventTable.parking = parcel.readString();
        reportOverspeedEventTable.distanceIn = parcel.readDouble();
        reportOverspeedEventTable.endDate = parcel.readString();
        reportOverspeedEventTable.driverOut = parcel.readString();
        reportOverspeedEventTable.subDistrictNameThai = parcel.readString();
        reportOverspeedEventTable.analog1Min = parcel.readDouble();
        reportOverspeedEventTable.startDistrictNameEnglish = parcel.readString();
        reportOverspeedEventTable.timeValue = parcel.readDouble();
        reportOverspeedEventTable.startSubDistrictNameEnglish = parcel.readString();
        reportOverspeedEventTable.endDistrictNameThai = parcel.readString();
        reportOverspeedEventTable.odoMaxSpeed = parcel.readLong();
        reportOverspeedEventTable.statusNameThai = parcel.readString();
        reportOverspeedEventTable.endSubDistrictNameEnglish = parcel.readString();
        reportOverspeedEventTable.driver_in_ename = parcel.readString();
        reportOverspeedEventTable.analog2Max = parcel.readDouble();
        reportOverspeedEventTable.provinceNameEnglish = parcel.readString();
        reportOverspeedEventTable.startDateTimeFormatDefault = parcel.readString();
        reportOverspeedEventTable.vehicleTypeName = parcel.readString();
        reportOverspeedEventTable.mileage = parcel.readString();
        reportOverspeedEventTable.eventId = parcel.readString();
        reportOverspeedEventTable.odoAverageSpeed = parcel.readDouble();
        // Read back as a long to match writeLong in write; the end epoch follows the same pairing
        // a few fields later.
        reportOverspeedEventTable.startDateTimeUnixEpoch = parcel.readLong();
        reportOverspeedEventTable.endProvinceNameThai = parcel.readString();
        reportOverspeedEventTable.ecuFuelLiterMinute = parcel.readDouble();
        reportOverspeedEventTable.totalTime = parcel.readString();
        reportOverspeedEventTable.postcode = parcel.readString();
        reportOverspeedEventTable.ecuFuelConsumption = parcel.readDouble();
        reportOverspeedEventTable.endDateTimeUnixEpoch = parcel.readLong();
        reportOverspeedEventTable.analog1Average = parcel.readDouble();
        reportOverspeedEventTable.districtNameThai = parcel.readString();
        reportOverspeedEventTable.flagInsert = parcel.readString();
        reportOverspeedEventTable.startDistance = parcel.readDouble();
        reportOverspeedEventTable.statusId = parcel.readString();
        reportOverspeedEventTable.driverId = parcel.readString();
        reportOverspeedEventTable.districtNameEnglish = parcel.readString();
        reportOverspeedEventTable.newStartDateTime = parcel.readString();
        reportOverspeedEventTable.analog1Max = parcel.readDouble();
        reportOverspeedEventTable.endLongitude = parcel.readDouble();
        reportOverspeedEventTable.ecuFuelCollect = parcel.readDouble();
        reportOverspeedEventTable.driverIn = parcel.readString();
        reportOverspeedEventTable.provinceNameThai = parcel.readString();
        reportOverspeedEventTable.useEcu = parcel.readString();
        reportOverspeedEventTable.endDistrictNameEnglish = parcel.readString();
        reportOverspeedEventTable.startDate = parcel.readString();
        reportOverspeedEventTable.endSubDistrictNameThai = parcel.readString();
        reportOverspeedEventTable.vehicleName = parcel.readString();
        reportOverspeedEventTable.vehicleTypeId = parcel.readString();
        reportOverspeedEventTable.endDateTimeFormatDefault = parcel.readString();
        reportOverspeedEventTable.blackBoxId = parcel.readString();
        reportOverspeedEventTable.statusNameEnglish = parcel.readString();
        reportOverspeedEventTable.statusColor = parcel.readString();
        reportOverspeedEventTable.startSubDistrictNameThai = parcel.readString();
        reportOverspeedEventTable.fuelConsumption = parcel.readString();
        reportOverspeedEventTable.endProvinceNameEnglish = parcel.readString();
        reportOverspeedEventTable.endDateTimeFormatThai = parcel.readString();
        reportOverspeedEventTable.startLatitude = parcel.readDouble();
        reportOverspeedEventTable.vehicleBrand = parcel.readString();
        reportOverspeedEventTable.startDateTimeFormatThai = parcel.readString();
        reportOverspeedEventTable.distanceOut = parcel.readDouble();
        reportOverspeedEventTable.startDateTimeFormatEnglish = parcel.readString();
        reportOverspeedEventTable.adminId = parcel.readString();
        reportOverspeedEventTable.vehicleModel = parcel.readString();
        reportOverspeedEventTable.startTime = parcel.readString();
        reportOverspeedEventTable.stationName = parcel.readString();
        reportOverspeedEventTable.vehicleId = parcel.readString();
        reportOverspeedEventTable.value = parcel.readString();
        reportOverspeedEventTable.startProvinceNameEnglish = parcel.readString();
        reportOverspeedEventTable.startDistrictNameThai = parcel.readString();
        reportOverspeedEventTable.vehicleLicense = parcel.readString();
        reportOverspeedEventTable.endDistance = parcel.readDouble();
        reportOverspeedEventTable.startProvinceNameThai = parcel.readString();
        reportOverspeedEventTable.newEndDateTime = parcel.readString();
        reportOverspeedEventTable.textValue = parcel.readString();
        reportOverspeedEventTable.analog2Average = parcel.readDouble();
        reportOverspeedEventTable.averageSpeed = parcel.readDouble();
        // maxSpeed is the last of the four longs and sits between two doubles, averageSpeed and
        // analog2Min, matching its place in write.
        reportOverspeedEventTable.maxSpeed = parcel.readLong();
        reportOverspeedEventTable.analog2Min = parcel.readDouble();
        reportOverspeedEventTable.userId = parcel.readString();
        reportOverspeedEventTable.endLatitude = parcel.readDouble();
        reportOverspeedEventTable.endDateTimeFormatEnglish = parcel.readString();
        reportOverspeedEventTable.vehicleDistance = parcel.readDouble();
        reportOverspeedEventTable.subDistrictNameEnglish = parcel.readString();
        reportOverspeedEventTable.driver_in_tname = parcel.readString();
        reportOverspeedEventTable.distanceSummary = parcel.readDouble();
        reportOverspeedEventTable.endTime = parcel.readString();
        reportOverspeedEventTable.startLongitude = parcel.readDouble();
        // The completed record is stored under the key taken from the stream, so later
        // back-references to that key within this collection resolve to this same object.
        identityCollection.put(readInt, reportOverspeedEventTable);
        return reportOverspeedEventTable;
    }
}
