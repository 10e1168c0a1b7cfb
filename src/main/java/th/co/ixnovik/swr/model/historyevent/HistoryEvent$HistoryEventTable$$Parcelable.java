/*
 * Copies a HistoryEvent.HistoryEventTable, a flat record of 82 fields, into an Android Parcel and
 * rebuilds it from one. The fields are Strings, longs, doubles and a single boolean. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and call the static write and read. Those two
 * methods must handle the identity int and then the fields in exactly the same order and with the
 * same Parcel types, because the parcel holds values only and no names. No field refers to another
 * object, so identity tracking only decides whether the table itself is written in full or as a
 * key.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$HistoryEventTable$$Parcelable implements Parcelable, ParcelWrapper<HistoryEvent.HistoryEventTable> {

	private HistoryEvent.HistoryEventTable historyEventTable$$0;

	public HistoryEvent$HistoryEventTable$$Parcelable(HistoryEvent.HistoryEventTable historyEventTable$$1) {
		historyEventTable$$0 = historyEventTable$$1;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call limits back-references to this single parcel write.
		write(historyEventTable$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(HistoryEvent.HistoryEventTable historyEventTable$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
		// getKey gives -1 for a table not yet written with this collection. Otherwise only the key
		// is written, and read returns the table it already built for that key.
		int key = identityCollection$$0.getKey(historyEventTable$$1);
		if (key != -1) {
			parcel$$1.writeInt(key);
		} else {
			// put assigns the key that opens the record. Read uses it to tell a new table from a
			// repeat.
			parcel$$1.writeInt((identityCollection$$0).put(historyEventTable$$1));
			// This sequence is the wire format. Every line has a partner at the same position in
			// read with the matching type. Changing the order or type on one side only shifts or
			// misreads all values after it.
			parcel$$1.writeString(historyEventTable$$1.cameraUser);
			parcel$$1.writeString(historyEventTable$$1.mticdriver_full_name);
			// lastLongitude and lastLatitude are separate from eventLongitude and eventLatitude.
			// All four travel as doubles, each at its own slot rather than as adjacent pairs.
			parcel$$1.writeDouble(historyEventTable$$1.lastLongitude);
			parcel$$1.writeString(historyEventTable$$1.subDistrictNameThai);
			parcel$$1.writeLong(historyEventTable$$1.carVolt);
			parcel$$1.writeString(historyEventTable$$1.distance_between_old);
			parcel$$1.writeString(historyEventTable$$1.oilStation);
			parcel$$1.writeString(historyEventTable$$1.batt_percent);
			// Date and time values appear in two forms: formatted Strings such as
			// dateTimeNowFormatDefault, and longs such as dateTimeNowUnixEpoch written right after
			// statusNameThai and ecuStatus. Both forms are carried independently, and nothing here
			// derives one from the other.
			parcel$$1.writeString(historyEventTable$$1.dateTimeNowFormatDefault);
			parcel$$1.writeString(historyEventTable$$1.statusNameThai);
			parcel$$1.writeDouble(historyEventTable$$1.ecuStatus);
			parcel$$1.writeLong(historyEventTable$$1.dateTimeNowUnixEpoch);
			parcel$$1.writeString(historyEventTable$$1.driver_in_ename);
			parcel$$1.writeString(historyEventTable$$1.provinceNameEnglish);
			parcel$$1.writeLong(historyEventTable$$1.ecuAirIntakeTemp);
			parcel$$1.writeDouble(historyEventTable$$1.eventLongitude);
			// mileage, distance_between_old and countDistance travel as Strings, while distance
			// and lastdistance travel as doubles.
			parcel$$1.writeString(historyEventTable$$1.mileage);
			parcel$$1.writeString(historyEventTable$$1.eventId);
			parcel$$1.writeLong(historyEventTable$$1.ecuFuelPressure);
			parcel$$1.writeDouble(historyEventTable$$1.ecuDistanceCount);
			parcel$$1.writeString(historyEventTable$$1.io);
			parcel$$1.writeDouble(historyEventTable$$1.ecuFuelLiterMinute);
			parcel$$1.writeDouble(historyEventTable$$1.ecuFuelConsumption);
			parcel$$1.writeString(historyEventTable$$1.oilConfig1);
			parcel$$1.writeString(historyEventTable$$1.simSerial);
			parcel$$1.writeString(historyEventTable$$1.dateTimeFormatThai);
			parcel$$1.writeString(historyEventTable$$1.districtNameThai);
			parcel$$1.writeLong(historyEventTable$$1.ecuEngineLoad);
			parcel$$1.writeString(historyEventTable$$1.statusId);
			parcel$$1.writeLong(historyEventTable$$1.batteryVolt);
			parcel$$1.writeDouble(historyEventTable$$1.ecuHahd);
			parcel$$1.writeString(historyEventTable$$1.districtNameEnglish);
			// analog1 and analog2 are written as longs here. The HistoryEventResultData wrapper
			// writes its own analog1 and analog2 as doubles; each read matches its own write.
			parcel$$1.writeLong(historyEventTable$$1.analog2);
			parcel$$1.writeLong(historyEventTable$$1.lastRotation);
			parcel$$1.writeDouble(historyEventTable$$1.ecuFuelCollect);
			parcel$$1.writeDouble(historyEventTable$$1.oilPercent);
			parcel$$1.writeLong(historyEventTable$$1.analog1);
			parcel$$1.writeString(historyEventTable$$1.provinceNameThai);
			parcel$$1.writeDouble(historyEventTable$$1.ecuSpeed);
			parcel$$1.writeDouble(historyEventTable$$1.lastLatitude);
			parcel$$1.writeDouble(historyEventTable$$1.lastdistance);
			parcel$$1.writeString(historyEventTable$$1.cameraServer);
			parcel$$1.writeLong(historyEventTable$$1.ecuFuelSystem);
			parcel$$1.writeString(historyEventTable$$1.vehicleName);
			parcel$$1.writeDouble(historyEventTable$$1.eventLatitude);
			parcel$$1.writeString(historyEventTable$$1.blackBoxId);
			parcel$$1.writeDouble(historyEventTable$$1.distance);
			parcel$$1.writeString(historyEventTable$$1.statusNameEnglish);
			parcel$$1.writeString(historyEventTable$$1.cameraPwd);
			// Parcel is given the boolean as an int, 1 for true and 0 for false.
			parcel$$1.writeInt(historyEventTable$$1.click_item ? 1 : 0);
			parcel$$1.writeString(historyEventTable$$1.cameraPort);
			parcel$$1.writeLong(historyEventTable$$1.ecuThrottlePosition);
			parcel$$1.writeString(historyEventTable$$1.dateTimeNowFormatEnglish);
			parcel$$1.writeDouble(historyEventTable$$1.ecuDistanceMeter);
			// speed is a long, while ecuSpeed above is a double.
			parcel$$1.writeLong(historyEventTable$$1.speed);
			parcel$$1.writeString(historyEventTable$$1.oilRatio);
			parcel$$1.writeLong(historyEventTable$$1.ecuAirFlowRate);
			parcel$$1.writeLong(historyEventTable$$1.timeStopSummary);
			parcel$$1.writeString(historyEventTable$$1.stationName);
			parcel$$1.writeDouble(historyEventTable$$1.ecuRpm);
			parcel$$1.writeString(historyEventTable$$1.analog2Config);
			parcel$$1.writeString(historyEventTable$$1.mticdriver_no);
			parcel$$1.writeString(historyEventTable$$1.dvrData);
			parcel$$1.writeString(historyEventTable$$1.simNumber);
			parcel$$1.writeString(historyEventTable$$1.dateTimeFormatDefault);
			parcel$$1.writeString(historyEventTable$$1.adasData);
			parcel$$1.writeDouble(historyEventTable$$1.ecuHrpm);
			parcel$$1.writeDouble(historyEventTable$$1.lastOilPercent);
			// eventRotation and lastRotation are longs, unlike the coordinate fields, which are
			// doubles.
			parcel$$1.writeLong(historyEventTable$$1.eventRotation);
			parcel$$1.writeDouble(historyEventTable$$1.fuelCollect);
			parcel$$1.writeLong(historyEventTable$$1.ecuCoolantTemp);
			parcel$$1.writeString(historyEventTable$$1.batt_percent_car);
			parcel$$1.writeString(historyEventTable$$1.countDistance);
			parcel$$1.writeDouble(historyEventTable$$1.ecuChannelSuddenly);
			parcel$$1.writeString(historyEventTable$$1.truckName);
			parcel$$1.writeString(historyEventTable$$1.subDistrictNameEnglish);
			parcel$$1.writeString(historyEventTable$$1.driver_in_tname);
			parcel$$1.writeLong(historyEventTable$$1.dateTimeUnixEpoch);
			parcel$$1.writeLong(historyEventTable$$1.ecuBatteryVolt);
			parcel$$1.writeString(historyEventTable$$1.analog1Config);
			parcel$$1.writeString(historyEventTable$$1.dateTimeNowFormatThai);
			// dateTimeFormatEnglish is the last value, and read ends on the same field.
			parcel$$1.writeString(historyEventTable$$1.dateTimeFormatEnglish);
		}
	}

	@Override
	public int describeContents() {
		// Zero declares no special contents such as file descriptors; only numbers and strings are
		// stored.
		return 0;
	}

	@Override
	public HistoryEvent.HistoryEventTable getParcel() {
		return historyEventTable$$0;
	}

	public static final Parcelable.Creator<HistoryEvent$HistoryEventTable$$Parcelable> CREATOR = new Creator<HistoryEvent$HistoryEventTable$$Parcelable>() {
		@Override
		public HistoryEvent$HistoryEventTable$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A fresh collection pairs with the one writeToParcel creates, so keys restart from
			// the same state.
			return new HistoryEvent$HistoryEventTable$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public HistoryEvent$HistoryEventTable$$Parcelable[] newArray(int size) {
			return new HistoryEvent$HistoryEventTable$$Parcelable[size];
		}
	};

	public static HistoryEvent.HistoryEventTable read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
		// The int read first is either a known key from this parcel or the identity of a new
		// table.
		int identity = parcel$$3.readInt();
		if ((identityCollection$$1).containsKey(identity)) {
			// A key still reserved means its table is only partly read. Returning it would expose
			// an incomplete object, so deserialization stops with an exception.
			if ((identityCollection$$1).isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((HistoryEvent.HistoryEventTable) (identityCollection$$1).get(identity));
		} else {
			// The new table is registered under a reserved key before its fields are read, and
			// under the identity from the parcel only after the last one.
			int reservation = (identityCollection$$1).reserve();
			HistoryEvent.HistoryEventTable historyEventTable$$2 = new HistoryEvent.HistoryEventTable();
			(identityCollection$$1).put(reservation, historyEventTable$$2);
			// Reads follow write exactly, starting with cameraUser. A field added or moved in
			// write needs the same change here.
			historyEventTable$$2.cameraUser = (parcel$$3.readString());
			historyEventTable$$2.mticdriver_full_name = (parcel$$3.readString());
			historyEventTable$$2.lastLongitude = (parcel$$3.readDouble());
			historyEventTable$$2.subDistrictNameThai = (parcel$$3.readString());
			historyEventTable$$2.carVolt = (parcel$$3.readLong());
			historyEventTable$$2.distance_between_old = (parcel$$3.readString());
			historyEventTable$$2.oilStation = (parcel$$3.readString());
			historyEventTable$$2.batt_percent = (parcel$$3.readString());
			historyEventTable$$2.dateTimeNowFormatDefault = (parcel$$3.readString());
			historyEventTable$$2.statusNameThai = (parcel$$3.readString());
			historyEventTable$$2.ecuStatus = (parcel$$3.readDouble());
			// dateTimeNowUnixEpoch is read with readLong, matching writeLong at the same position
			// in write.
			historyEventTable$$2.dateTimeNowUnixEpoch = (parcel$$3.readLong());
			historyEventTable$$2.driver_in_ename = (parcel$$3.readString());
			historyEventTable$$2.provinceNameEnglish = (parcel$$3.readString());
			historyEventTable$$2.ecuAirIntakeTemp = (parcel$$3.readLong());
			historyEventTable$$2.eventLongitude = (parcel$$3.readDouble());
			historyEventTable$$2.mileage = (parcel$$3.readString());
			historyEventTable$$2.eventId = (parcel$$3.readString());
			historyEventTable$$2.ecuFuelPressure = (parcel$$3.readLong());
			historyEventTable$$2.ecuDistanceCount = (parcel$$3.readDouble());
			historyEventTable$$2.io = (parcel$$3.readString());
			historyEventTable$$2.ecuFuelLiterMinute = (parcel$$3.readDouble());
			historyEventTable$$2.ecuFuelConsumption = (parcel$$3.readDouble());
			historyEventTable$$2.oilConfig1 = (parcel$$3.readString());
			historyEventTable$$2.simSerial = (parcel$$3.readString());
			historyEventTable$$2.dateTimeFormatThai = (parcel$$3.readString());
			historyEventTable$$2.districtNameThai = (parcel$$3.readString());
			historyEventTable$$2.ecuEngineLoad = (parcel$$3.readLong());
			historyEventTable$$2.statusId = (parcel$$3.readString());
			historyEventTable$$2.batteryVolt = (parcel$$3.readLong());
			historyEventTable$$2.ecuHahd = (parcel$$3.readDouble());
			historyEventTable$$2.districtNameEnglish = (parcel$$3.readString());
			// analog2 and analog1 come back as longs, matching this class's writeLong calls.
			historyEventTable$$2.analog2 = (parcel$$3.readLong());
			historyEventTable$$2.lastRotation = (parcel$$3.readLong());
			historyEventTable$$2.ecuFuelCollect = (parcel$$3.readDouble());
			historyEventTable$$2.oilPercent = (parcel$$3.readDouble());
			historyEventTable$$2.analog1 = (parcel$$3.readLong());
			historyEventTable$$2.provinceNameThai = (parcel$$3.readString());
			historyEventTable$$2.ecuSpeed = (parcel$$3.readDouble());
			historyEventTable$$2.lastLatitude = (parcel$$3.readDouble());
			historyEventTable$$2.lastdistance = (parcel$$3.readDouble());
			historyEventTable$$2.cameraServer = (parcel$$3.readString());
			historyEventTable$$2.ecuFuelSystem = (parcel$$3.readLong());
			historyEventTable$$2.vehicleName = (parcel$$3.readString());
			historyEventTable$$2.eventLatitude = (parcel$$3.readDouble());
			historyEventTable$$2.blackBoxId = (parcel$$3.readString());
			historyEventTable$$2.distance = (parcel$$3.readDouble());
			historyEventTable$$2.statusNameEnglish = (parcel$$3.readString());
			historyEventTable$$2.cameraPwd = (parcel$$3.readString());
			// Only the value 1 becomes true; 0 or any other int becomes false.
			historyEventTable$$2.click_item = parcel$$3.readInt()==1;
			historyEventTable$$2.cameraPort = (parcel$$3.readString());
			historyEventTable$$2.ecuThrottlePosition = (parcel$$3.readLong());
			historyEventTable$$2.dateTimeNowFormatEnglish = (parcel$$3.readString());
			historyEventTable$$2.ecuDistanceMeter = (parcel$$3.readDouble());
			historyEventTable$$2.speed = (parcel$$3.readLong());
			historyEventTable$$2.oilRatio = (parcel$$3.readString());
			historyEventTable$$2.ecuAirFlowRate = (parcel$$3.readLong());
			// timeStopSummary is a long, read at the slot between ecuAirFlowRate and stationName,
			// just as write placed it.
			historyEventTable$$2.timeStopSummary = (parcel$$3.readLong());
			historyEventTable$$2.stationName = (parcel$$3.readString());
			historyEventTable$$2.ecuRpm = (parcel$$3.readDouble());
			historyEventTable$$2.analog2Config = (parcel$$3.readString());
			historyEventTable$$2.mticdriver_no = (parcel$$3.readString());
			historyEventTable$$2.dvrData = (parcel$$3.readString());
			historyEventTable$$2.simNumber = (parcel$$3.readString());
			historyEventTable$$2.dateTimeFormatDefault = (parcel$$3.readString());
			historyEventTable$$2.adasData = (parcel$$3.readString());
			historyEventTable$$2.ecuHrpm = (parcel$$3.readDouble());
			historyEventTable$$2.lastOilPercent = (parcel$$3.readDouble());
			historyEventTable$$2.eventRotation = (parcel$$3.readLong());
			historyEventTable$$2.fuelCollect = (parcel$$3.readDouble());
			historyEventTable$$2.ecuCoolantTemp = (parcel$$3.readLong());
			historyEventTable$$2.batt_percent_car = (parcel$$3.readString());
			historyEventTable$$2.countDistance = (parcel$$3.readString());
			historyEventTable$$2.ecuChannelSuddenly = (parcel$$3.readDouble());
			historyEventTable$$2.truckName = (parcel$$3.readString());
			historyEventTable$$2.subDistrictNameEnglish = (parcel$$3.readString());
			historyEventTable$$2.driver_in_tname = (parcel$$3.readString());
			// dateTimeUnixEpoch and ecuBatteryVolt are longs. They precede the three closing
			// Strings, which are read in the same order write used.
			historyEventTable$$2.dateTimeUnixEpoch = (parcel$$3.readLong());
			historyEventTable$$2.ecuBatteryVolt = (parcel$$3.readLong());
			historyEventTable$$2.analog1Config = (parcel$$3.readString());
			historyEventTable$$2.dateTimeNowFormatThai = (parcel$$3.readString());
			// This final read consumes the last value write produced, leaving the parcel
			// positioned just after the table.
			historyEventTable$$2.dateTimeFormatEnglish = (parcel$$3.readString());
			(identityCollection$$1).put(identity, historyEventTable$$2);
			// The table stays in the collection under its identity, so a later key for it resolves
			// to this object.
			return historyEventTable$$2;
		}
	}

}
