/*
 * Packs a Vehicle.VehicleTable into an Android Parcel and rebuilds it, using the Parceler
 * runtime's IdentityCollection so one instance appearing more than once in a parcel is written
 * once and referenced by an integer afterwards. The wrapper holds the table; writeToParcel hands
 * it to the static write, and the CREATOR calls the static read, which returns a new wrapper
 * around the rebuilt table. Both static methods can also be called directly with a shared
 * IdentityCollection when the table sits inside a larger object graph. Write and read must visit
 * the same 80 fields in the same order with matching Parcel types, because a Parcel carries no
 * field names.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Serves both as the Parcelable that Android moves through intents or bundles and as the
 * ParcelWrapper through which Parceler hands back the unwrapped table.
 */
public class Vehicle$VehicleTable$$Parcelable implements Parcelable, ParcelWrapper<Vehicle.VehicleTable> {

  /**
   * The wrapped instance; it is the value written on writeToParcel and the value getParcel returns
   * after unparcelling.
   */
  private Vehicle.VehicleTable vehicleTable;

  public Vehicle$VehicleTable$$Parcelable(Vehicle.VehicleTable table) {
    vehicleTable = table;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection scopes identity numbers to this one parcel, so numbering starts
    // over on every top-level write.
    write(vehicleTable, parcel, flags, new IdentityCollection());
  }

  /**
   * Puts an identity integer first, then the fields only on first sight; the matching read relies
   * on that leading integer to decide whether field data follows.
   */
  public static void write(Vehicle.VehicleTable table, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 when this exact instance has not yet been written through this collection.
    int identity = identityMap.getKey(table);

    // An instance already seen is written as its bare identity number, with no field data; for
    // example, writing the same table twice into one collection gives the full record the first
    // time and a single int the second.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }

    // Registers the instance before its fields go out, so any later reference to it within the
    // same write takes the short path above.
    identity = identityMap.put(table);
    parcel.writeInt(identity);

    // From here each line pairs one-to-one, in order, with an assignment in read; inserting,
    // removing or reordering a field on only one side shifts every value after it. Strings go
    // through writeString, which also accepts null.
    parcel.writeString(table.cameraUser);
    parcel.writeString(table.mticdriver_full_name);
    parcel.writeDouble(table.lastLongitude);
    parcel.writeString(table.mticdriver_full_name_en);
    parcel.writeString(table.mticDriverId);
    parcel.writeString(table.dltDriverData);
    parcel.writeString(table.subDistrictNameThai);
    parcel.writeString(table.batt_percent);
    parcel.writeString(table.statusNameThai);
    parcel.writeString(table.realtimeFormatEnglish);
    parcel.writeString(table.provinceNameEnglish);
    parcel.writeString(table.realtimeFormatDefault);
    parcel.writeLong(table.lastUpdateUnixEpoch);
    parcel.writeLong(table.realtimeUnixEpoch);
    parcel.writeString(table.lastUpdateFormatEnglish);
    parcel.writeDouble(table.eventLongitude);
    parcel.writeLong(table.timeStopUnixEpoch);
    parcel.writeDouble(table.mileage);
    parcel.writeString(table.truck_type);
    parcel.writeString(table.truck_id);
    parcel.writeString(table.truck_province);
    parcel.writeString(table.group_name);
    parcel.writeString(table.flag_delete);
    parcel.writeDouble(table.currentLongitude);
    parcel.writeString(table.tb_mileage);
    parcel.writeString(table.realtimeTerminalFormatDefault);
    parcel.writeString(table.districtNameThai);
    parcel.writeString(table.vehicleNameLowerCase);
    parcel.writeString(table.statusId);
    parcel.writeString(table.districtNameEnglish);
    parcel.writeString(table.analog2);
    parcel.writeString(table.analog1);
    parcel.writeString(table.provinceNameThai);
    parcel.writeDouble(table.lastLatitude);
    parcel.writeString(table.mticdriver_branch);
    parcel.writeString(table.truck_picture);
    parcel.writeString(table.timeStopFormatDefault);
    parcel.writeString(table.cameraServer);
    parcel.writeString(table.vehicleName);
    parcel.writeDouble(table.eventLatitude);
    parcel.writeString(table.mticdriver_prefix);
    parcel.writeString(table.delete_time);
    parcel.writeString(table.blackBoxId);
    parcel.writeString(table.lastUpdateFormatDefault);
    parcel.writeString(table.statusNameEnglish);
    parcel.writeString(table.cameraPwd);
    parcel.writeString(table.cameraPort);
    parcel.writeString(table.remark);
    parcel.writeString(table.mticdriver_full_name_th);
    parcel.writeLong(table.speed);
    parcel.writeString(table.realtimeTerminalFormatEnglish);
    parcel.writeString(table.countTimeStop);
    parcel.writeString(table.vehicleRadioId);
    parcel.writeString(table.oil);
    parcel.writeString(table.statusNameEnglishLowerCase);
    parcel.writeString(table.statusNameThaiLowerCase);
    parcel.writeString(table.temperature);
    parcel.writeString(table.stationName);
    parcel.writeString(table.decodePwd);
    parcel.writeString(table.realtimeTerminalFormatThai);
    parcel.writeString(table.mticdriver_no);
    parcel.writeString(table.dvrData);
    parcel.writeString(table.mticDriverSurname);
    parcel.writeString(table.simNumber);
    parcel.writeString(table.boxId);
    parcel.writeString(table.mticdriver_personalcard);
    parcel.writeString(table.truck_license);
    parcel.writeString(table.mticDriverName);
    parcel.writeString(table.adasData);
    parcel.writeString(table.timeStopFormatEnglish);
    parcel.writeLong(table.rotation);
    parcel.writeLong(table.realtimeTerminalUnixEpoch);
    parcel.writeString(table.camera_channel);
    parcel.writeLong(table.voltBattery);
    parcel.writeString(table.timeStopFormatThai);
    parcel.writeString(table.truckName);
    parcel.writeString(table.realtimeFormatThai);
    parcel.writeString(table.subDistrictNameEnglish);
    parcel.writeString(table.lastUpdateFormatThai);
    // Last of the 80 fields; read ends on the matching readDouble.
    parcel.writeDouble(table.currentLatitude);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public Vehicle.VehicleTable getParcel() {
    // Returns the held table, which after createFromParcel is the instance read built.
    return vehicleTable;
  }

  /**
   * Android looks up this public static field by the name CREATOR to rebuild the wrapper from a
   * Parcel.
   */
  public static final Parcelable.Creator<Vehicle$VehicleTable$$Parcelable> CREATOR = new Parcelable.Creator<Vehicle$VehicleTable$$Parcelable>() {
    @Override
    public Vehicle$VehicleTable$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own IdentityCollection, mirroring the fresh one made in
      // writeToParcel.
      return new Vehicle$VehicleTable$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Vehicle$VehicleTable$$Parcelable[] newArray(int size) {
      // Slots start as null; Android fills them when it unparcels arrays of this type.
      return new Vehicle$VehicleTable$$Parcelable[size];
    }
  };

  /**
   * Reads the leading identity integer and either returns an instance already built under that
   * number or builds a new table from the field data that follows.
   */
  public static Vehicle.VehicleTable read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the writer sent only the number, so no field data follows and the
    // stored object is returned.
    if (identityMap.containsKey(identity)) {
      // A number that is reserved but not yet filled would point at an instance still under
      // construction, which this path cannot return, so reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Vehicle.VehicleTable) identityMap.get(identity);
    }

    // Takes a new slot in this reader's own numbering, which can differ from the number the writer
    // put in the parcel.
    int key = identityMap.reserve();

    // The no-argument constructor is needed because the fields are assigned one by one afterwards.
    Vehicle.VehicleTable table = new Vehicle.VehicleTable();
    // Stores the empty table under the reserved key before its fields are read, so the slot holds
    // an object rather than staying reserved.
    identityMap.put(key, table);
    // Reads come in exactly the order and types write used; reading a long where a string was
    // written would misalign every later field.
    table.cameraUser = parcel.readString();
    table.mticdriver_full_name = parcel.readString();
    table.lastLongitude = parcel.readDouble();
    table.mticdriver_full_name_en = parcel.readString();
    table.mticDriverId = parcel.readString();
    table.dltDriverData = parcel.readString();
    table.subDistrictNameThai = parcel.readString();
    table.batt_percent = parcel.readString();
    table.statusNameThai = parcel.readString();
    table.realtimeFormatEnglish = parcel.readString();
    table.provinceNameEnglish = parcel.readString();
    table.realtimeFormatDefault = parcel.readString();
    table.lastUpdateUnixEpoch = parcel.readLong();
    table.realtimeUnixEpoch = parcel.readLong();
    table.lastUpdateFormatEnglish = parcel.readString();
    table.eventLongitude = parcel.readDouble();
    table.timeStopUnixEpoch = parcel.readLong();
    table.mileage = parcel.readDouble();
    table.truck_type = parcel.readString();
    table.truck_id = parcel.readString();
    table.truck_province = parcel.readString();
    table.group_name = parcel.readString();
    table.flag_delete = parcel.readString();
    table.currentLongitude = parcel.readDouble();
    table.tb_mileage = parcel.readString();
    table.realtimeTerminalFormatDefault = parcel.readString();
    table.districtNameThai = parcel.readString();
    table.vehicleNameLowerCase = parcel.readString();
    table.statusId = parcel.readString();
    table.districtNameEnglish = parcel.readString();
    table.analog2 = parcel.readString();
    table.analog1 = parcel.readString();
    table.provinceNameThai = parcel.readString();
    table.lastLatitude = parcel.readDouble();
    table.mticdriver_branch = parcel.readString();
    table.truck_picture = parcel.readString();
    table.timeStopFormatDefault = parcel.readString();
    table.cameraServer = parcel.readString();
    table.vehicleName = parcel.readString();
    table.eventLatitude = parcel.readDouble();
    table.mticdriver_prefix = parcel.readString();
    table.delete_time = parcel.readString();
    table.blackBoxId = parcel.readString();
    table.lastUpdateFormatDefault = parcel.readString();
    table.statusNameEnglish = parcel.readString();
    table.cameraPwd = parcel.readString();
    table.cameraPort = parcel.readString();
    table.remark = parcel.readString();
    table.mticdriver_full_name_th = parcel.readString();
    table.speed = parcel.readLong();
    table.realtimeTerminalFormatEnglish = parcel.readString();
    table.countTimeStop = parcel.readString();
    table.vehicleRadioId = parcel.readString();
    table.oil = parcel.readString();
    table.statusNameEnglishLowerCase = parcel.readString();
    table.statusNameThaiLowerCase = parcel.readString();
    table.temperature = parcel.readString();
    table.stationName = parcel.readString();
    table.decodePwd = parcel.readString();
    table.realtimeTerminalFormatThai = parcel.readString();
    table.mticdriver_no = parcel.readString();
    table.dvrData = parcel.readString();
    table.mticDriverSurname = parcel.readString();
    table.simNumber = parcel.readString();
    table.boxId = parcel.readString();
    table.mticdriver_personalcard = parcel.readString();
    table.truck_license = parcel.readString();
    table.mticDriverName = parcel.readString();
    table.adasData = parcel.readString();
    table.timeStopFormatEnglish = parcel.readString();
    table.rotation = parcel.readLong();
    table.realtimeTerminalUnixEpoch = parcel.readLong();
    table.camera_channel = parcel.readString();
    table.voltBattery = parcel.readLong();
    table.timeStopFormatThai = parcel.readString();
    table.truckName = parcel.readString();
    table.realtimeFormatThai = parcel.readString();
    table.subDistrictNameEnglish = parcel.readString();
    table.lastUpdateFormatThai = parcel.readString();
    table.currentLatitude = parcel.readDouble();
    // Also files the finished table under the number read from the parcel, so a later occurrence
    // of that number in the same parcel returns this instance.
    identityMap.put(identity, table);
    return table;
  }

}
