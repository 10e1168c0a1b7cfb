/*
 * Parcels a RealtimeEventTable, the stored row form of an event, as an identity key followed by
 * every field in one fixed sequence. It restores the table by assigning those package-private
 * fields directly. The sequence follows neither the declaration order nor the column order. What
 * matters is that write and read list the same fields, with the same types, in the same order,
 * because a Parcel carries no field names. Coordinates and mileage are doubles; speed, rotation,
 * the epoch values and voltBattery are longs; group_name is a single string, like the other text
 * fields. RealtimeEvent's wrapper passes its IdentityCollection in, while writeToParcel and
 * CREATOR start a fresh one.
 */
package th.co.ixnovik.swr.model.realtimeevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealtimeEvent$RealtimeEventTable$$Parcelable implements Parcelable, ParcelWrapper<RealtimeEvent.RealtimeEventTable> {

	private RealtimeEvent.RealtimeEventTable realtimeEventTable;

	public RealtimeEvent$RealtimeEventTable$$Parcelable(RealtimeEvent.RealtimeEventTable table) {
		realtimeEventTable = table;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(realtimeEventTable, parcel, flags, new IdentityCollection());
	}

	/**
	 * For a repeated reference only the key is written, and the reader finds the already-built
	 * table under it.
	 */
	public static void write(RealtimeEvent.RealtimeEventTable table, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(table);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// Registration happens before any field is written, so the key comes first in the
			// parcel and read can reserve the matching slot before it reads the body.
			parcel.writeInt(identityMap.put(table));
			parcel.writeString(table.cameraUser);
			parcel.writeString(table.mticdriver_full_name);
			// Each position below has a twin in read. For example, the third value is
			// lastLongitude, written as a double and read back with readDouble into the same
			// field.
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
			// Two epoch longs are written back to back. Swapping them on one side only would store
			// each value in the other's field without any error.
			parcel.writeLong(table.lastUpdateUnixEpoch);
			parcel.writeLong(table.realtimeUnixEpoch);
			parcel.writeString(table.lastUpdateFormatEnglish);
			parcel.writeDouble(table.eventLongitude);
			parcel.writeLong(table.timeStopUnixEpoch);
			// mileage is a double here, unlike the text tb_mileage written a few values later.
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
			// currentLatitude closes the record, and read ends on it too. This leaves the parcel
			// positioned at whatever the enclosing writer wrote next.
			parcel.writeDouble(table.currentLatitude);
		}
	}

	@Override
	public RealtimeEvent.RealtimeEventTable getParcel() {
		return realtimeEventTable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RealtimeEvent$RealtimeEventTable$$Parcelable> CREATOR = new Parcelable.Creator<RealtimeEvent$RealtimeEventTable$$Parcelable>() {
		@Override
		public RealtimeEvent$RealtimeEventTable$$Parcelable createFromParcel(Parcel parcel) {
			// A fresh IdentityCollection, matching the one writeToParcel starts with, so the keys
			// on both sides line up from the first value.
			return new RealtimeEvent$RealtimeEventTable$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RealtimeEvent$RealtimeEventTable$$Parcelable[] newArray(int size) {
			return new RealtimeEvent$RealtimeEventTable$$Parcelable[size];
		}
	};

	public static RealtimeEvent.RealtimeEventTable read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (!identityMap.containsKey(key)) {
			// The table is created and registered under the reserved slot before its fields are
			// read. A back-reference to it would then resolve rather than trip the loop check.
			int reservedKey = identityMap.reserve();
			RealtimeEvent.RealtimeEventTable table = new RealtimeEvent.RealtimeEventTable();
			identityMap.put(reservedKey, table);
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
			// The key read from the parcel is also mapped to the finished table for later
			// references within the same read.
			identityMap.put(key, table);
			return table;
		} else {
			// A key that is still only reserved belongs to an object whose read is in progress.
			// The exception stops deserialization instead of returning a half-built table.
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealtimeEvent.RealtimeEventTable)identityMap.get(key);
		}
	}
}
