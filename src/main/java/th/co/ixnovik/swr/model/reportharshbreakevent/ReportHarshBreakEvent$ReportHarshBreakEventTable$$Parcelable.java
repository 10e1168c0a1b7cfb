/*
 * Flattens a ReportHarshBreakEventTable into an Android Parcel and restores it, covering 86 fields
 * of strings, doubles and longs. Sending code wraps a table with the constructor and lets
 * writeToParcel call the static write. Receiving code goes through CREATOR, which calls the static
 * read and wraps what it returns. Each pass carries an IdentityCollection that maps integer keys
 * to table instances, so a table met twice in one pass is emitted as a key and restored as the
 * same object. The parcel holds no field names, so write and read agree only by position and value
 * type.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Exposes the table to Android as a Parcelable and to Parceler through ParcelWrapper, whose
 * getParcel returns the table inside.
 */
public class ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable implements Parcelable, ParcelWrapper<ReportHarshBreakEvent.ReportHarshBreakEventTable> {

    /**
     * The one table this wrapper carries, never reassigned after construction.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventTable reportHarshBreakEventTable$$0;

    /**
     * Android requires a public static field with exactly this name and finds it by that name
     * during unmarshalling.
     */
    public static final Parcelable.Creator<ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable> CREATOR = new Creator<ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable>() {


        @Override
        public ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable createFromParcel(Parcel parcel) {
            // Each call begins with an empty IdentityCollection, so keys only refer to tables
            // decoded from this same parcel.
            return new ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable(ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable[] newArray(int size) {
            // Only allocates slots; each element stays null until the framework stores a decoded
            // wrapper there.
            return new ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable[size];
        }

    } ;

    /**
     * Stores the given table reference as it is, with no copy, so the table's state at the time of
     * writeToParcel is what gets written.
     */
    public ReportHarshBreakEvent$ReportHarshBreakEventTable$$Parcelable(ReportHarshBreakEvent.ReportHarshBreakEventTable table) {
        this.reportHarshBreakEventTable$$0 = table;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a new IdentityCollection so the output stands alone and matches the empty
        // collection that createFromParcel starts from.
        write(reportHarshBreakEventTable$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Takes the collection from the caller, so an enclosing writer can share identities across
     * several objects; the flags argument goes unused inside.
     */
    public static void write(ReportHarshBreakEvent.ReportHarshBreakEventTable table, Parcel parcel, int flags, IdentityCollection collection) {
        int identity = collection.getKey(table);
        // getKey returning -1 is the only case treated as not yet seen. Any other key means this
        // table was already flattened in this pass, so the key alone stands in for it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written before the fields so read can tell a full record from a
            // back-reference by the first int alone; table must be non-null here because its
            // fields are read directly.
            parcel.writeInt(collection.put(table));
            // The 86 field writes below fix the layout. Read consumes them in this order with the
            // same types, and any mismatch shifts all later values.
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
            // One of four long slots, with startDateTimeUnixEpoch, endDateTimeUnixEpoch and
            // maxSpeed. Each pairs with readLong, while similar-looking numbers such as timeValue
            // and averageSpeed travel as doubles.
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
            // startLongitude closes the record, so a new field belongs at matching positions in
            // both methods: after this write and after the last read.
            parcel.writeDouble(table.startLongitude);
        }
    }

    @Override
    public ReportHarshBreakEvent.ReportHarshBreakEventTable getParcel() {
        // Gives back the wrapped table: either the constructor argument or the instance produced
        // by read through CREATOR.
        return reportHarshBreakEventTable$$0;
    }

    /**
     * First consumes the key int, then returns a table already known for that key or builds a new
     * one from the next 86 values.
     */
    public static ReportHarshBreakEvent.ReportHarshBreakEventTable read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            // The key points at a table whose construction has not finished, which is a loop
            // through an instance under construction. Decoding aborts with
            // ParcelerRuntimeException rather than returning a half-filled object.
            if (collection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // For a known, finished table the parcel holds only the key, so the stored instance is
            // returned and nothing more is read.
            return (ReportHarshBreakEvent.ReportHarshBreakEventTable) collection.get(identity);
        } else {
            ReportHarshBreakEvent.ReportHarshBreakEventTable table;
            // The empty table is created and stored under a freshly reserved slot before its
            // fields are read, which registers it with the collection while it is under
            // construction.
            int localReserve = collection.reserve();
            table = new ReportHarshBreakEvent.ReportHarshBreakEventTable();
            collection.put(localReserve, table);
            // These assignments follow write position by position, and a null string written on
            // the other side comes back as null from readString.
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
            // The longs read here and at endDateTimeUnixEpoch, odoMaxSpeed and maxSpeed must line
            // up with writeLong calls at the same positions.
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
            // Binds the parcel's key to the completed table, so any later back-reference with that
            // key in the same collection returns this instance.
            collection.put(identity, table);
            return table;
        }
    }

}
