/*
 * Copies one ReportFuelGraphEventResultData row into a Parcel and back. write and read are static
 * so the result wrapper can call them for each row of its list with one shared IdentityCollection.
 * writeToParcel and CREATOR call them with a fresh collection when a row travels on its own. Each
 * row starts with an int identity key, followed on first sight by its fields as longs, doubles and
 * strings in a fixed order. read consumes the same sequence, so both field lists must stay in
 * lockstep: same order and the same type for each field.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for one ReportFuelGraphEventResultData row. The row has 57 fields and no
 * setters, so this class assigns them directly.
 */
public class ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData>
{

    /**
     * The row held by this wrapper, set once in the constructor and returned by getParcel.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData reportFuelGraphEventResultData$$0;

    public ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable(ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData reportFuelGraphEventResultData$$2) {
        reportFuelGraphEventResultData$$0 = reportFuelGraphEventResultData$$2;
    }

    /**
     * 0 reports that the parcel holds no file descriptors; only numbers and strings are written
     * here.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A new IdentityCollection means repeated references are collapsed only within this one call.
     * The result wrapper instead passes its own collection through the static write.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportFuelGraphEventResultData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData reportFuelGraphEventResultData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this collection has not met the row yet. Any other value is the key the row got
        // on its first write.
        int identity$$1 = identityMap$$0 .getKey(reportFuelGraphEventResultData$$1);
        if (identity$$1 != -1) {
            // Only the key goes out, so read hands back the instance it built the first time
            // instead of a copy.
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the row and returns its new key before any field is written, the same
            // point at which read reserves a key.
            parcel$$1 .writeInt(identityMap$$0 .put(reportFuelGraphEventResultData$$1));
            // From here on, field order is the wire format. No field names are written, only
            // values, so read cannot detect a mismatch. A readDouble where a long was written
            // reinterprets the same eight bytes. A misplaced string read throws every later field
            // out of step.
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .fuel_pressure_ecu);
            // writeString accepts null and readString returns null for it, so absent text fields
            // survive the round trip.
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .eng_province);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .speed_ecu);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .fule_collect);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .fuel_litper_minuite_ecu);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .engine_load_ecu);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .status_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .sim_number);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .throttle_position_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .thai_tambol);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .battery_volt_ecu);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .fuel_system_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .oli_station);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .hrpm_ecu);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .rpm_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .blackbox_id);
            // lat is written here but lon only much later. Position in the sequence, not the name,
            // decides which field a value lands in on read.
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .lat);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .analog2config);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .use_amphur_name);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .use_province_name);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .station_name);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .air_intake_temp_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .io);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .chl_suddenly_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .thai_province);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .oil_config1);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .distance_count_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .use_tambol_name);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .thai_amphur);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .distance_meter_ecu);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .analog2);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .analog1);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .sim_serial);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .status);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .fuel_consumption_ecu);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .distance);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .timenow);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .eng_tambol);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .car_volt);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .air_flow_rate_ecu);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .lon);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .percent);
            // count_distance is written as a string, unlike distance and distance_count_ecu, which
            // go out as doubles. The matching read must use readString.
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .count_distance);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .speed);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .battery_volt);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .hahd_ecu);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .oil);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .headding);
            parcel$$1 .writeDouble(reportFuelGraphEventResultData$$1 .fule_collect_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .truck_name);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .status_name_en);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .status_name);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .eng_amphur);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .oil_percent);
            parcel$$1 .writeLong(reportFuelGraphEventResultData$$1 .coolent_temp_ecu);
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .analog1config);
            // time is the last field. A field appended after it must also be read after time, at
            // the end of read.
            parcel$$1 .writeString(reportFuelGraphEventResultData$$1 .time);
        }
    }

    /**
     * Returns the wrapped row itself; ParcelWrapper callers use this to unwrap it.
     */
    public ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData getParcel() {
        return reportFuelGraphEventResultData$$0;
    }

    /**
     * Reverses write for one row. The result wrapper calls it once per list entry with its own
     * identity map.
     */
    @SuppressWarnings("unchecked")
    public static ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The key comes first, exactly as write put it, before any field.
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A key that was reserved but still has no instance points to a reference loop that
            // cannot be resolved, so reading stops with this exception.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Example: a result list holding rows A, B, A was written as A with its fields, B with
            // its fields, then only A's key. On reading, the third entry lands here and comes back
            // as the same A object, not a copy.
            return ((ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData) identityMap$$1 .get(identity$$0));
        } else {
            // Claims the next key before any field is read, matching the moment put ran in write,
            // so the keys on both sides follow one sequence.
            int realIdentity$$0 = identityMap$$1 .reserve();
            // Built with the no-argument constructor. Every field shown is then set from the
            // parcel, replacing any defaults the constructor sets.
            ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData reportFuelGraphEventResultData$$3 = new ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData();
            // The bare row fills the slot that reserve just claimed, before any field is read into
            // it.
            identityMap$$1 .put(realIdentity$$0, reportFuelGraphEventResultData$$3);
            // Reads follow write one for one: fuel_pressure_ecu as a long, then eng_province as a
            // string, then speed_ecu as a double, and on down the list.
            reportFuelGraphEventResultData$$3 .fuel_pressure_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .eng_province = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .speed_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .fule_collect = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .fuel_litper_minuite_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .engine_load_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .status_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .sim_number = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .throttle_position_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .thai_tambol = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .battery_volt_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .fuel_system_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .oli_station = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .hrpm_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .rpm_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .blackbox_id = parcel$$3 .readString();
            // lat here and lon further down occupy the same positions they had in write. Moving
            // one on only one side would put another field's value into it.
            reportFuelGraphEventResultData$$3 .lat = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .analog2config = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .use_amphur_name = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .use_province_name = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .station_name = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .air_intake_temp_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .io = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .chl_suddenly_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .thai_province = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .oil_config1 = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .distance_count_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .use_tambol_name = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .thai_amphur = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .distance_meter_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .analog2 = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .analog1 = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .sim_serial = parcel$$3 .readString();
            // status is read as a long and status_ecu earlier as a double, each matching its write
            // call. A read must use the same type as its write, or that value and every later one
            // come out wrong.
            reportFuelGraphEventResultData$$3 .status = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .fuel_consumption_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .distance = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .timenow = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .eng_tambol = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .car_volt = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .air_flow_rate_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .lon = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .percent = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .count_distance = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .speed = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .battery_volt = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .hahd_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .oil = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .headding = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .fule_collect_ecu = parcel$$3 .readDouble();
            reportFuelGraphEventResultData$$3 .truck_name = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .status_name_en = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .status_name = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .eng_amphur = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .oil_percent = parcel$$3 .readString();
            reportFuelGraphEventResultData$$3 .coolent_temp_ecu = parcel$$3 .readLong();
            reportFuelGraphEventResultData$$3 .analog1config = parcel$$3 .readString();
            // time is read last, as it was written last. After it, the parcel position sits at
            // whatever write put next, such as the following row in the result's list.
            reportFuelGraphEventResultData$$3 .time = parcel$$3 .readString();
            // Also maps the key from the parcel to the finished row, so a later bare key for this
            // row in the same read resolves to this instance.
            identityMap$$1 .put(identity$$0, reportFuelGraphEventResultData$$3);
            return reportFuelGraphEventResultData$$3;
        }
    }

    public final static Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable>() {

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each call gets a fresh IdentityCollection, matching writeToParcel, because a row
            // parcelled on its own starts its keys afresh.
            return new ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable(ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable[] newArray(int size) {
            // Only the array is created; every slot stays null until the caller fills it.
            return new ReportFuelGraphEvent$ReportFuelGraphEventResult$ReportFuelGraphEventResultData$$Parcelable[size];
        }
    };

}
