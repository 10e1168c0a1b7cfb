/*
 * Carries one ReportHarshBreakEventResultData record across an Android Parcel by writing its 77
 * fields as strings, doubles and longs and reading them back in the same order. The constructor
 * wraps an existing record for sending, while CREATOR rebuilds a record through the static read
 * and wraps the result. Both directions use an IdentityCollection that tags each record with an
 * integer key. A record already seen in the same pass is written as that key alone and is resolved
 * back to the same object on read. The write and read sequences must stay in lockstep, field by
 * field and type by type.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable for the Android framework and ParcelWrapper so that Parceler-aware callers
 * can unwrap the record through getParcel.
 */
public class ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable implements Parcelable, ParcelWrapper<ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData> {

    /**
     * The wrapped record, assigned only in the constructor and handed out unchanged by getParcel.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData reportHarshBreakEventResultData$$0;

    /**
     * Android finds this public static field by its name when unmarshalling, so it must stay named
     * CREATOR.
     */
    public static final Parcelable.Creator<ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable> CREATOR = new Creator<ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable>() {


        @Override
        public ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh IdentityCollection, so keys in this parcel are only
            // resolved against records decoded from this same parcel.
            return new ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable(ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable[] newArray(int size) {
            // Returns an array of nulls, and the framework fills the slots when it reads a
            // Parcelable array.
            return new ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable[size];
        }

    } ;

    /**
     * Keeps the reference without copying it, so any edits made to the record before writeToParcel
     * runs appear in the written data.
     */
    public ReportHarshBreakEvent$ReportHarshBreakEventResult$ReportHarshBreakEventResultData$$Parcelable(ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData data) {
        this.reportHarshBreakEventResultData$$0 = data;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the flattened contents, which holds because
        // only strings and numbers are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new IdentityCollection, as createFromParcel does, so CREATOR can read back a
        // parcel produced here on its own.
        write(reportHarshBreakEventResultData$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Public and static with the collection passed in, so a caller flattening a larger object
     * graph can share one collection and get back-references across objects; flags is accepted but
     * not used here.
     */
    public static void write(ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData data, Parcel parcel, int flags, IdentityCollection collection) {
        int identity = collection.getKey(data);
        // A key other than -1 means this exact instance was already written in this pass. Emitting
        // only the key (for example 3) lets read return the instance it stored under 3 instead of
        // building a second copy.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registers the record and writes its new key before any field, because read consumes
            // an int before it decides whether fields follow; data must be non-null here since its
            // fields are read directly.
            parcel.writeInt(collection.put(data));
            // From here each field is written in a fixed order that read repeats line for line.
            // Inserting, removing or reordering a field on only one side shifts every later value
            // onto the wrong field.
            parcel.writeString(data.parking);
            parcel.writeString(data.driver_id);
            parcel.writeDouble(data.end_lat);
            parcel.writeString(data.truck_brand);
            parcel.writeString(data.stam_tname);
            parcel.writeString(data.textvalue);
            parcel.writeString(data.eprov_tname);
            parcel.writeString(data.status_color);
            // Long and double slots are not interchangeable: odospeedmax, id and speedmax use
            // writeLong and must be read with readLong, or the values that follow are misread.
            parcel.writeLong(data.odospeedmax);
            parcel.writeString(data.samp_tname);
            parcel.writeString(data.driver_in);
            parcel.writeDouble(data.odospeedavr);
            parcel.writeDouble(data.analog_1max);
            parcel.writeString(data.eamp_ename);
            parcel.writeString(data.gravitation);
            parcel.writeString(data.sprov_tname);
            parcel.writeString(data.driver_in_ename);
            parcel.writeString(data.fuel_consumption);
            parcel.writeDouble(data.distance_out);
            parcel.writeString(data.blackbox_id);
            parcel.writeLong(data.id);
            parcel.writeString(data.total_time);
            parcel.writeString(data.speed_start);
            parcel.writeString(data.station_name);
            parcel.writeString(data.truck_id);
            parcel.writeString(data.prov_ename);
            parcel.writeString(data.trucktype_id);
            parcel.writeString(data.prov_tname);
            parcel.writeDouble(data.time_value);
            parcel.writeString(data.postcode);
            parcel.writeString(data.status_name_th);
            parcel.writeString(data.tam_ename);
            parcel.writeString(data.tam_tname);
            parcel.writeString(data.start_time);
            parcel.writeString(data.user_id);
            parcel.writeString(data.sprov_ename);
            parcel.writeDouble(data.start_distance);
            parcel.writeString(data.admin_id);
            parcel.writeString(data.status);
            parcel.writeDouble(data.analog_2min);
            parcel.writeDouble(data.analog_2avg);
            parcel.writeLong(data.speedmax);
            parcel.writeString(data.driver_out);
            parcel.writeString(data.stam_ename);
            parcel.writeString(data.new_starttime);
            parcel.writeDouble(data.sum_distance);
            parcel.writeString(data.samp_ename);
            parcel.writeDouble(data.ecu_fule_collect);
            parcel.writeString(data.eprov_ename);
            parcel.writeString(data.eamp_tname);
            parcel.writeDouble(data.speedavr);
            parcel.writeString(data.amp_ename);
            parcel.writeString(data.new_endtime);
            parcel.writeDouble(data.start_lat);
            parcel.writeString(data.truck_name);
            parcel.writeString(data.etam_tname);
            parcel.writeString(data.value);
            parcel.writeDouble(data.end_lon);
            parcel.writeString(data.truck_license);
            parcel.writeDouble(data.distance_in);
            parcel.writeString(data.status_name_en);
            parcel.writeDouble(data.ecu_fule_litper_minuite);
            parcel.writeString(data.status_name);
            parcel.writeString(data.end_time);
            parcel.writeDouble(data.analog_2max);
            parcel.writeString(data.flag_insert);
            parcel.writeString(data.trucktype_name);
            parcel.writeString(data.truck_model);
            parcel.writeDouble(data.start_lon);
            parcel.writeString(data.driver_in_tname);
            parcel.writeDouble(data.ecu_fule_consumption);
            parcel.writeDouble(data.end_distance);
            parcel.writeString(data.etam_ename);
            parcel.writeDouble(data.analog_1min);
            parcel.writeDouble(data.analog_1avg);
            parcel.writeString(data.speed_end);
            // amp_tname is the last value, and read stops right after it, so a new field must be
            // added to both methods at matching positions.
            parcel.writeString(data.amp_tname);
        }
    }

    @Override
    public ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData getParcel() {
        // Returns the record given to the constructor, or the one rebuilt by read when the wrapper
        // came from CREATOR.
        return reportHarshBreakEventResultData$$0;
    }

    /**
     * Reads the leading key, then either returns an instance already built under that key or
     * builds a new record from the 77 values that follow.
     */
    public static ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            // A reserved key belongs to a record whose fields are still being read. Reaching it
            // again means the parcel points back into an unfinished instance, so reading stops
            // with an exception.
            if (collection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // On this back-reference path no field values follow the key in the parcel, so nothing
            // more is consumed.
            return (ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData) collection.get(identity);
        } else {
            ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData data;
            // Reserves a slot and stores the empty record under it before any field is read, so
            // the instance is registered while it is still being filled in.
            int localReserve = collection.reserve();
            data = new ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData();
            collection.put(localReserve, data);
            // Field reads follow exactly the order and types of write, and readString returns null
            // wherever write stored a null string.
            data.parking = parcel.readString();
            data.driver_id = parcel.readString();
            data.end_lat = parcel.readDouble();
            data.truck_brand = parcel.readString();
            data.stam_tname = parcel.readString();
            data.textvalue = parcel.readString();
            data.eprov_tname = parcel.readString();
            data.status_color = parcel.readString();
            data.odospeedmax = parcel.readLong();
            data.samp_tname = parcel.readString();
            data.driver_in = parcel.readString();
            data.odospeedavr = parcel.readDouble();
            data.analog_1max = parcel.readDouble();
            data.eamp_ename = parcel.readString();
            data.gravitation = parcel.readString();
            data.sprov_tname = parcel.readString();
            data.driver_in_ename = parcel.readString();
            data.fuel_consumption = parcel.readString();
            data.distance_out = parcel.readDouble();
            data.blackbox_id = parcel.readString();
            data.id = parcel.readLong();
            data.total_time = parcel.readString();
            data.speed_start = parcel.readString();
            data.station_name = parcel.readString();
            data.truck_id = parcel.readString();
            data.prov_ename = parcel.readString();
            data.trucktype_id = parcel.readString();
            data.prov_tname = parcel.readString();
            data.time_value = parcel.readDouble();
            data.postcode = parcel.readString();
            data.status_name_th = parcel.readString();
            data.tam_ename = parcel.readString();
            data.tam_tname = parcel.readString();
            data.start_time = parcel.readString();
            data.user_id = parcel.readString();
            data.sprov_ename = parcel.readString();
            data.start_distance = parcel.readDouble();
            data.admin_id = parcel.readString();
            data.status = parcel.readString();
            data.analog_2min = parcel.readDouble();
            data.analog_2avg = parcel.readDouble();
            data.speedmax = parcel.readLong();
            data.driver_out = parcel.readString();
            data.stam_ename = parcel.readString();
            data.new_starttime = parcel.readString();
            data.sum_distance = parcel.readDouble();
            data.samp_ename = parcel.readString();
            data.ecu_fule_collect = parcel.readDouble();
            data.eprov_ename = parcel.readString();
            data.eamp_tname = parcel.readString();
            data.speedavr = parcel.readDouble();
            data.amp_ename = parcel.readString();
            data.new_endtime = parcel.readString();
            data.start_lat = parcel.readDouble();
            data.truck_name = parcel.readString();
            data.etam_tname = parcel.readString();
            data.value = parcel.readString();
            data.end_lon = parcel.readDouble();
            data.truck_license = parcel.readString();
            data.distance_in = parcel.readDouble();
            data.status_name_en = parcel.readString();
            data.ecu_fule_litper_minuite = parcel.readDouble();
            data.status_name = parcel.readString();
            data.end_time = parcel.readString();
            data.analog_2max = parcel.readDouble();
            data.flag_insert = parcel.readString();
            data.trucktype_name = parcel.readString();
            data.truck_model = parcel.readString();
            data.start_lon = parcel.readDouble();
            data.driver_in_tname = parcel.readString();
            data.ecu_fule_consumption = parcel.readDouble();
            data.end_distance = parcel.readDouble();
            data.etam_ename = parcel.readString();
            data.analog_1min = parcel.readDouble();
            data.analog_1avg = parcel.readDouble();
            data.speed_end = parcel.readString();
            data.amp_tname = parcel.readString();
            // Maps the key read from the parcel to the finished record, so a later occurrence of
            // that key in this parcel resolves to this object.
            collection.put(identity, data);
            return data;
        }
    }

}
