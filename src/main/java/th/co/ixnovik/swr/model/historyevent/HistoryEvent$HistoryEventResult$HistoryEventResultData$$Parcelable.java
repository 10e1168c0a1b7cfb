/*
 * Copies one HistoryEvent.HistoryEventResult.HistoryEventResultData, a flat record of 64 long,
 * double and String fields, into an Android Parcel and rebuilds it from one. The
 * HistoryEventResult wrapper calls the static write and read directly for each list element and
 * shares its IdentityCollection with them. writeToParcel and CREATOR instead start a fresh
 * collection for a standalone record. The parcel carries no field names or tags, so read must take
 * the values in exactly the order, and with exactly the Parcel types, that write used. No field
 * holds another object, so identity tracking applies only to the record itself.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable implements Parcelable, ParcelWrapper<HistoryEvent.HistoryEventResult.HistoryEventResultData> {

	private HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData$$0;

	public HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable(HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData$$1) {
		historyEventResultData$$0 = historyEventResultData$$1;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A fresh collection makes this a self-contained parcel; keys from any other write are not
		// visible here.
		write(historyEventResultData$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
		// When the same record is written twice with one collection, for example at two positions
		// of a parent list, the second time becomes just its key. read then returns the object it
		// already built.
		int key = identityCollection$$0.getKey(historyEventResultData$$1);
		if (key != -1) {
			parcel$$1.writeInt(key);
		} else {
			// The key comes before the 64 field values, and the reader uses it to choose between
			// building a new record and returning a known one.
			parcel$$1.writeInt((identityCollection$$0).put(historyEventResultData$$1));
			// Field order here is the wire format. Each line has a partner at the same position in
			// read with the matching Parcel type. A field that is added, removed or moved must be
			// changed in both methods together, or every later value is shifted or misread.
			parcel$$1.writeLong(historyEventResultData$$1.fuel_pressure_ecu);
			parcel$$1.writeString(historyEventResultData$$1.eng_province);
			parcel$$1.writeDouble(historyEventResultData$$1.speed_ecu);
			parcel$$1.writeDouble(historyEventResultData$$1.fule_collect);
			parcel$$1.writeDouble(historyEventResultData$$1.fuel_litper_minuite_ecu);
			// Strings go through writeString, which also carries null. The long and double fields
			// always carry a number, because a primitive cannot be null.
			parcel$$1.writeString(historyEventResultData$$1.mticdriver_full_name);
			parcel$$1.writeLong(historyEventResultData$$1.engine_load_ecu);
			parcel$$1.writeDouble(historyEventResultData$$1.status_ecu);
			parcel$$1.writeString(historyEventResultData$$1.sim_number);
			parcel$$1.writeDouble(historyEventResultData$$1.throttle_position_ecu);
			parcel$$1.writeString(historyEventResultData$$1.thai_tambol);
			// batt_percent travels as a String, while battery_volt_ecu, written soon after, is a
			// long. Each keeps its own Parcel type on both sides.
			parcel$$1.writeString(historyEventResultData$$1.batt_percent);
			parcel$$1.writeLong(historyEventResultData$$1.battery_volt_ecu);
			parcel$$1.writeLong(historyEventResultData$$1.fuel_system_ecu);
			parcel$$1.writeString(historyEventResultData$$1.oli_station);
			parcel$$1.writeDouble(historyEventResultData$$1.hrpm_ecu);
			parcel$$1.writeDouble(historyEventResultData$$1.rpm_ecu);
			parcel$$1.writeString(historyEventResultData$$1.driver_in_ename);
			parcel$$1.writeString(historyEventResultData$$1.blackbox_id);
			// lat is written as a double here, but lon only much later at its own slot. The pair
			// is not adjacent on the wire, so moving one means moving its readDouble as well.
			parcel$$1.writeDouble(historyEventResultData$$1.lat);
			parcel$$1.writeString(historyEventResultData$$1.analog2config);
			parcel$$1.writeString(historyEventResultData$$1.use_amphur_name);
			parcel$$1.writeString(historyEventResultData$$1.use_province_name);
			// mileage travels as a String, whereas distance_count_ecu and distance_meter_ecu
			// further down are doubles.
			parcel$$1.writeString(historyEventResultData$$1.mileage);
			parcel$$1.writeString(historyEventResultData$$1.station_name);
			parcel$$1.writeLong(historyEventResultData$$1.air_intake_temp_ecu);
			parcel$$1.writeString(historyEventResultData$$1.io);
			parcel$$1.writeDouble(historyEventResultData$$1.chl_suddenly_ecu);
			parcel$$1.writeString(historyEventResultData$$1.thai_province);
			parcel$$1.writeString(historyEventResultData$$1.oil_config1);
			parcel$$1.writeDouble(historyEventResultData$$1.distance_count_ecu);
			parcel$$1.writeString(historyEventResultData$$1.use_tambol_name);
			parcel$$1.writeString(historyEventResultData$$1.thai_amphur);
			parcel$$1.writeDouble(historyEventResultData$$1.distance_meter_ecu);
			parcel$$1.writeDouble(historyEventResultData$$1.analog2);
			parcel$$1.writeDouble(historyEventResultData$$1.analog1);
			parcel$$1.writeString(historyEventResultData$$1.sim_serial);
			// status is a long, while status_ecu above is a double and status_name and
			// status_name_en below are Strings.
			parcel$$1.writeLong(historyEventResultData$$1.status);
			parcel$$1.writeDouble(historyEventResultData$$1.fuel_consumption_ecu);
			parcel$$1.writeDouble(historyEventResultData$$1.distance);
			parcel$$1.writeString(historyEventResultData$$1.timenow);
			parcel$$1.writeString(historyEventResultData$$1.eng_tambol);
			parcel$$1.writeLong(historyEventResultData$$1.car_volt);
			parcel$$1.writeLong(historyEventResultData$$1.air_flow_rate_ecu);
			parcel$$1.writeDouble(historyEventResultData$$1.lon);
			parcel$$1.writeDouble(historyEventResultData$$1.percent);
			parcel$$1.writeString(historyEventResultData$$1.count_distance);
			// speed is a long here, while speed_ecu near the top is a double; the two must not
			// swap types.
			parcel$$1.writeLong(historyEventResultData$$1.speed);
			parcel$$1.writeLong(historyEventResultData$$1.battery_volt);
			parcel$$1.writeDouble(historyEventResultData$$1.hahd_ecu);
			parcel$$1.writeDouble(historyEventResultData$$1.oil);
			parcel$$1.writeLong(historyEventResultData$$1.headding);
			parcel$$1.writeDouble(historyEventResultData$$1.fule_collect_ecu);
			parcel$$1.writeString(historyEventResultData$$1.mticdriver_no);
			parcel$$1.writeString(historyEventResultData$$1.truck_name);
			parcel$$1.writeString(historyEventResultData$$1.status_name_en);
			parcel$$1.writeString(historyEventResultData$$1.status_name);
			parcel$$1.writeString(historyEventResultData$$1.eng_amphur);
			parcel$$1.writeString(historyEventResultData$$1.oil_percent);
			parcel$$1.writeString(historyEventResultData$$1.batt_percent_car);
			parcel$$1.writeLong(historyEventResultData$$1.coolent_temp_ecu);
			parcel$$1.writeString(historyEventResultData$$1.driver_in_tname);
			parcel$$1.writeString(historyEventResultData$$1.analog1config);
			// time is the last value, and read also ends on it. A following read from the same
			// parcel, such as the next list element, therefore starts right after this record.
			parcel$$1.writeString(historyEventResultData$$1.time);
		}
	}

	@Override
	public int describeContents() {
		// Zero declares no special contents such as file descriptors; the record holds only
		// numbers and strings.
		return 0;
	}

	@Override
	public HistoryEvent.HistoryEventResult.HistoryEventResultData getParcel() {
		return historyEventResultData$$0;
	}

	public static final Parcelable.Creator<HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable> CREATOR = new Creator<HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable>() {
		@Override
		public HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable createFromParcel(Parcel parcel$$2) {
			// read is paired with a fresh collection, the mirror of writeToParcel, so keys restart
			// for a standalone record.
			return new HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable[] newArray(int size) {
			return new HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable[size];
		}
	};

	public static HistoryEvent.HistoryEventResult.HistoryEventResultData read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
		// The first int is either a key already seen in this parcel or the identity of a new
		// record.
		int identity = parcel$$3.readInt();
		if ((identityCollection$$1).containsKey(identity)) {
			// A reserved key means the record under it is still being filled. Returning it would
			// expose a partly read object, so the loop is reported as an error.
			if ((identityCollection$$1).isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((HistoryEvent.HistoryEventResult.HistoryEventResultData) (identityCollection$$1).get(identity));
		} else {
			// The record is registered under a reserved key before its fields are read, and under
			// the identity from the parcel only after the last field.
			int reservation = (identityCollection$$1).reserve();
			HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData$$2 = new HistoryEvent.HistoryEventResult.HistoryEventResultData();
			(identityCollection$$1).put(reservation, historyEventResultData$$2);
			// Reads mirror write line for line. fuel_pressure_ecu was the first value written
			// after the key, so it is the first read. Reading a String here instead would consume
			// the wrong bytes and shift every field after it.
			historyEventResultData$$2.fuel_pressure_ecu = (parcel$$3.readLong());
			historyEventResultData$$2.eng_province = (parcel$$3.readString());
			historyEventResultData$$2.speed_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.fule_collect = (parcel$$3.readDouble());
			historyEventResultData$$2.fuel_litper_minuite_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.mticdriver_full_name = (parcel$$3.readString());
			historyEventResultData$$2.engine_load_ecu = (parcel$$3.readLong());
			historyEventResultData$$2.status_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.sim_number = (parcel$$3.readString());
			historyEventResultData$$2.throttle_position_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.thai_tambol = (parcel$$3.readString());
			historyEventResultData$$2.batt_percent = (parcel$$3.readString());
			historyEventResultData$$2.battery_volt_ecu = (parcel$$3.readLong());
			historyEventResultData$$2.fuel_system_ecu = (parcel$$3.readLong());
			historyEventResultData$$2.oli_station = (parcel$$3.readString());
			historyEventResultData$$2.hrpm_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.rpm_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.driver_in_ename = (parcel$$3.readString());
			historyEventResultData$$2.blackbox_id = (parcel$$3.readString());
			// lat at this position pairs with writeDouble(lat) at the same position in write.
			historyEventResultData$$2.lat = (parcel$$3.readDouble());
			historyEventResultData$$2.analog2config = (parcel$$3.readString());
			historyEventResultData$$2.use_amphur_name = (parcel$$3.readString());
			historyEventResultData$$2.use_province_name = (parcel$$3.readString());
			historyEventResultData$$2.mileage = (parcel$$3.readString());
			historyEventResultData$$2.station_name = (parcel$$3.readString());
			historyEventResultData$$2.air_intake_temp_ecu = (parcel$$3.readLong());
			historyEventResultData$$2.io = (parcel$$3.readString());
			historyEventResultData$$2.chl_suddenly_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.thai_province = (parcel$$3.readString());
			historyEventResultData$$2.oil_config1 = (parcel$$3.readString());
			historyEventResultData$$2.distance_count_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.use_tambol_name = (parcel$$3.readString());
			historyEventResultData$$2.thai_amphur = (parcel$$3.readString());
			historyEventResultData$$2.distance_meter_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.analog2 = (parcel$$3.readDouble());
			historyEventResultData$$2.analog1 = (parcel$$3.readDouble());
			historyEventResultData$$2.sim_serial = (parcel$$3.readString());
			// status is read with readLong because write used writeLong for it.
			historyEventResultData$$2.status = (parcel$$3.readLong());
			historyEventResultData$$2.fuel_consumption_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.distance = (parcel$$3.readDouble());
			historyEventResultData$$2.timenow = (parcel$$3.readString());
			historyEventResultData$$2.eng_tambol = (parcel$$3.readString());
			historyEventResultData$$2.car_volt = (parcel$$3.readLong());
			historyEventResultData$$2.air_flow_rate_ecu = (parcel$$3.readLong());
			historyEventResultData$$2.lon = (parcel$$3.readDouble());
			historyEventResultData$$2.percent = (parcel$$3.readDouble());
			historyEventResultData$$2.count_distance = (parcel$$3.readString());
			// speed and battery_volt are read as longs, matching their writeLong calls.
			historyEventResultData$$2.speed = (parcel$$3.readLong());
			historyEventResultData$$2.battery_volt = (parcel$$3.readLong());
			historyEventResultData$$2.hahd_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.oil = (parcel$$3.readDouble());
			historyEventResultData$$2.headding = (parcel$$3.readLong());
			historyEventResultData$$2.fule_collect_ecu = (parcel$$3.readDouble());
			historyEventResultData$$2.mticdriver_no = (parcel$$3.readString());
			historyEventResultData$$2.truck_name = (parcel$$3.readString());
			historyEventResultData$$2.status_name_en = (parcel$$3.readString());
			historyEventResultData$$2.status_name = (parcel$$3.readString());
			historyEventResultData$$2.eng_amphur = (parcel$$3.readString());
			historyEventResultData$$2.oil_percent = (parcel$$3.readString());
			historyEventResultData$$2.batt_percent_car = (parcel$$3.readString());
			historyEventResultData$$2.coolent_temp_ecu = (parcel$$3.readLong());
			historyEventResultData$$2.driver_in_tname = (parcel$$3.readString());
			historyEventResultData$$2.analog1config = (parcel$$3.readString());
			// time is read last, matching write, so exactly the record's bytes have been consumed.
			historyEventResultData$$2.time = (parcel$$3.readString());
			(identityCollection$$1).put(identity, historyEventResultData$$2);
			// The returned record also stays in the collection, so a later key for the same
			// identity resolves to this very object.
			return historyEventResultData$$2;
		}
	}

}
