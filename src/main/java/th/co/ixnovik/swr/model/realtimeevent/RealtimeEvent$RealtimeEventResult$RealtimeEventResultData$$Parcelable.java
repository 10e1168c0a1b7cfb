/*
 * Parcels a RealtimeEventResultData record and restores it by assigning each field directly. This
 * works because the fields are package-private and this wrapper is in the same package. Fields are
 * written in a fixed order that differs from their declaration order, and read consumes them in
 * exactly the same sequence and types. r_lon and r_lat are doubles; r_speed, volt_battery, status,
 * speed, headding and r_oil are longs; the rest are strings, apart from the group_name array,
 * which is length-prefixed with -1 for null. Any field that is added or moved must change in both
 * methods at the same position. The static methods are called with the collection shared from
 * RealtimeEventResult's list handling.
 */
package th.co.ixnovik.swr.model.realtimeevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable implements Parcelable, ParcelWrapper<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> {

	private RealtimeEvent.RealtimeEventResult.RealtimeEventResultData realtimeEventResultData;

	public RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable(RealtimeEvent.RealtimeEventResult.RealtimeEventResultData data) {
		realtimeEventResultData = data;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(realtimeEventResultData, parcel, flags, new IdentityCollection());
	}

	public static void write(RealtimeEvent.RealtimeEventResult.RealtimeEventResultData data, Parcel parcel, int flags, IdentityCollection identityMap) {
		// For an object already seen, only its key is written, and the reader returns the instance
		// it already rebuilt for that key.
		int key = identityMap.getKey(data);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// The key comes before the body, so the reader can reserve the matching slot before it
			// reads the fields.
			parcel.writeInt(identityMap.put(data));
			parcel.writeString(data.box_id);
			parcel.writeString(data.r_time);
			parcel.writeString(data.mticdriver_full_name);
			parcel.writeString(data.tambol_name_en);
			parcel.writeString(data.mticdriver_full_name_en);
			parcel.writeString(data.sim_number);
			parcel.writeString(data.truck_radio_id);
			// Each write call's type must match its paired read. writeDouble here pairs with
			// readDouble below. Using readLong instead would give a different value and shift
			// nothing, but the field would be wrong with no error raised.
			parcel.writeDouble(data.r_lon);
			parcel.writeString(data.batt_percent);
			parcel.writeLong(data.r_speed);
			parcel.writeString(data.mticdriver_surname);
			parcel.writeLong(data.volt_battery);
			parcel.writeString(data.blackbox_id);
			parcel.writeString(data.amphur_name_th);
			parcel.writeString(data.time_stop);
			parcel.writeString(data.province_name_en);
			parcel.writeString(data.mileage);
			parcel.writeString(data.station_name);
			parcel.writeDouble(data.r_lat);
			// group_name is written as a length and then each string, with -1 meaning null. For
			// example, {"A","B"} writes 2, "A", "B". An empty array writes 0 and reads back as an
			// empty array, not null.
			if (data.group_name == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(data.group_name.length);
				for (String groupName : data.group_name) {
					parcel.writeString(groupName);
				}
			}
			parcel.writeString(data.flag_delete);
			parcel.writeString(data.province_name);
			parcel.writeString(data.mticdriver_name);
			parcel.writeString(data.dlt_driver_data);
			parcel.writeString(data.r_time_terminal);
			parcel.writeString(data.tambol_name_th);
			parcel.writeString(data.analog2);
			parcel.writeString(data.analog1);
			parcel.writeString(data.lastupdate);
			parcel.writeString(data.mticdriver_id);
			parcel.writeString(data.mticdriver_branch);
			parcel.writeLong(data.status);
			parcel.writeString(data.mticdriver_prefix);
			parcel.writeString(data.delete_time);
			parcel.writeString(data.count_time_stop);
			parcel.writeString(data.province_name_th);
			parcel.writeString(data.mticdriver_full_name_th);
			parcel.writeString(data.amphur_name);
			parcel.writeLong(data.speed);
			parcel.writeString(data.oil);
			parcel.writeLong(data.headding);
			parcel.writeString(data.mticdriver_no);
			parcel.writeString(data.r_status);
			parcel.writeString(data.truck_name);
			parcel.writeString(data.mticdriver_personalcard);
			parcel.writeString(data.status_name_en);
			parcel.writeString(data.temp);
			parcel.writeString(data.status_name);
			parcel.writeString(data.amphur_name_en);
			parcel.writeString(data.tambol_name);
			// r_oil is the last value. read must also end on readLong, or whatever the enclosing
			// writer wrote next would be read from the wrong place.
			parcel.writeLong(data.r_oil);
		}
	}

	@Override
	public RealtimeEvent.RealtimeEventResult.RealtimeEventResultData getParcel() {
		return realtimeEventResultData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable>() {
		@Override
		public RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable createFromParcel(Parcel parcel) {
			return new RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable[] newArray(int size) {
			return new RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable[size];
		}
	};

	public static RealtimeEvent.RealtimeEventResult.RealtimeEventResultData read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (!identityMap.containsKey(key)) {
			// The record is registered under the reserved slot before its fields are read, so a
			// back-reference resolves instead of tripping the loop check.
			int reservedKey = identityMap.reserve();
			RealtimeEvent.RealtimeEventResult.RealtimeEventResultData data = new RealtimeEvent.RealtimeEventResult.RealtimeEventResultData();
			identityMap.put(reservedKey, data);
			data.box_id = parcel.readString();
			data.r_time = parcel.readString();
			data.mticdriver_full_name = parcel.readString();
			data.tambol_name_en = parcel.readString();
			data.mticdriver_full_name_en = parcel.readString();
			data.sim_number = parcel.readString();
			data.truck_radio_id = parcel.readString();
			data.r_lon = parcel.readDouble();
			data.batt_percent = parcel.readString();
			data.r_speed = parcel.readLong();
			data.mticdriver_surname = parcel.readString();
			data.volt_battery = parcel.readLong();
			data.blackbox_id = parcel.readString();
			data.amphur_name_th = parcel.readString();
			data.time_stop = parcel.readString();
			data.province_name_en = parcel.readString();
			data.mileage = parcel.readString();
			data.station_name = parcel.readString();
			data.r_lat = parcel.readDouble();
			int size = parcel.readInt();
			String[] groupNames;
			// A negative length restores null and zero yields an empty array, so null and empty
			// stay distinct.
			if (size < 0) {
				groupNames = null;
			} else {
				groupNames = new String[size];
				for (int index = 0; index < size; index++) {
					groupNames[index] = parcel.readString();
				}
			}
			data.group_name = groupNames;
			data.flag_delete = parcel.readString();
			data.province_name = parcel.readString();
			data.mticdriver_name = parcel.readString();
			data.dlt_driver_data = parcel.readString();
			data.r_time_terminal = parcel.readString();
			data.tambol_name_th = parcel.readString();
			data.analog2 = parcel.readString();
			data.analog1 = parcel.readString();
			data.lastupdate = parcel.readString();
			data.mticdriver_id = parcel.readString();
			data.mticdriver_branch = parcel.readString();
			data.status = parcel.readLong();
			data.mticdriver_prefix = parcel.readString();
			data.delete_time = parcel.readString();
			data.count_time_stop = parcel.readString();
			data.province_name_th = parcel.readString();
			data.mticdriver_full_name_th = parcel.readString();
			data.amphur_name = parcel.readString();
			data.speed = parcel.readLong();
			data.oil = parcel.readString();
			data.headding = parcel.readLong();
			data.mticdriver_no = parcel.readString();
			data.r_status = parcel.readString();
			data.truck_name = parcel.readString();
			data.mticdriver_personalcard = parcel.readString();
			data.status_name_en = parcel.readString();
			data.temp = parcel.readString();
			data.status_name = parcel.readString();
			data.amphur_name_en = parcel.readString();
			data.tambol_name = parcel.readString();
			data.r_oil = parcel.readLong();
			// The record is also mapped under the key read from the parcel, so later occurrences
			// of this key in the same read return this instance.
			identityMap.put(key, data);
			return data;
		} else {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealtimeEvent.RealtimeEventResult.RealtimeEventResultData)identityMap.get(key);
		}
	}
}
