/*
 * Wraps a ReportHarshAccelerationEventResultData record so it can be flattened into an Android
 * Parcel and rebuilt from one, using the Parceler runtime's ParcelWrapper contract. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and pass it to the static write and read,
 * which hold the actual field layout. write emits an identity number and then, the first time an
 * object is seen, all of its fields in one fixed order. read consumes that number and either
 * returns an instance already rebuilt in this stream or builds a new one by reading the fields
 * back in exactly that order, so the two field lists form a wire format and must be edited
 * together.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable so the platform can store and restore the wrapper, and ParcelWrapper so
 * Parceler code can unwrap the held record through getParcel.
 */
public class ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable implements Parcelable, ParcelWrapper<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData> {
    /**
     * The record being carried; it is set once by the constructor, returned unchanged by
     * getParcel, and is the object serialized when writeToParcel runs.
     */
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData reportHarshAccelerationEventResultData$$0;
    /**
     * Android recreates a Parcelable through this public static CREATOR field, so the wrapper
     * cannot be read back from a Parcel without it.
     */
    public static final Parcelable.Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable>() {
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, so identity numbers are matched
            // only within this one parcel's contents; the rebuilt record is then wrapped again for
            // the caller.
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable(read(parcel, new IdentityCollection()));
        }
        
        // Supplies typed arrays when the platform reads an array of these wrappers; the slots
        // start out null.
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable[] newArray(int size) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable[size];
        }
    };
    
    /**
     * Stores the given reference as is, without copying, so the record's state at the moment
     * writeToParcel runs is what gets written.
     */
    public ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable(ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData data) {
        reportHarshAccelerationEventResultData$$0 = data;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means object identity is tracked only within this
        // single write, so two separate writes of the same record each carry its full data.
        write(reportHarshAccelerationEventResultData$$0, parcel, flags, new IdentityCollection());
    }
    
    /**
     * Static so callers can share one IdentityCollection across several objects. An object already
     * registered in that map is written as its identity number alone, and a new one as its number
     * followed by every field. For example, writing the same record twice with one map gives key k
     * plus all fields, then k by itself.
     */
    public static void write(ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this exact object has not yet been registered in identityMap.
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            // Back-reference: only the number is written, and read resolves it to the instance it
            // already built, so shared references stay shared after the round trip.
            parcel.writeInt(identity);
        } else {
            // The object is registered before its fields are written, so any later occurrence of
            // it in the same stream becomes a back-reference.
            identity = identityMap.put(data);
            parcel.writeInt(identity);
            // From here on, both the order and the write method used for each field define the
            // layout. read must call readString, readDouble or readLong in exactly this sequence,
            // because a single mismatch shifts every following value. Null strings are allowed and
            // come back as null.
            parcel.writeString(data.parking);
            parcel.writeString(data.driver_id);
            // Doubles here pair with readDouble, and the long fields odospeedmax, id and speedmax
            // pair with readLong; swapping either type breaks the alignment of everything after
            // it.
            parcel.writeDouble(data.end_lat);
            parcel.writeString(data.truck_brand);
            parcel.writeString(data.stam_tname);
            parcel.writeString(data.textvalue);
            parcel.writeString(data.eprov_tname);
            parcel.writeString(data.status_color);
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
            // This is the last field. A field added to the record must be appended here and read
            // at the same position in read; otherwise it keeps its default value after a round
            // trip.
            parcel.writeString(data.amp_tname);
        }
    }
    
    public int describeContents() {
        // Zero declares that the written data holds no file descriptors, which fits because only
        // strings, doubles and longs are written.
        return 0;
    }
    
    /**
     * Returns the held record itself: the same reference passed to the constructor or produced by
     * createFromParcel.
     */
    public ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData getParcel() {
        return reportHarshAccelerationEventResultData$$0;
    }
    
    /**
     * Mirror of write: it reads the identity number first, then either resolves it from
     * identityMap or builds a new record, reading fields in write's order. Within one shared map,
     * every occurrence of an identity yields the same instance.
     */
    public static ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved slot means the instance is still being built, i.e. a reference loop
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The record was already fully rebuilt earlier in this stream, so the cached instance
            // is returned, and no field data follows this number in the parcel.
            return (ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData)identityMap.get(identity);
        } else {
            // Allocates the next key in this map; the key is filled with the empty instance at
            // once, before any field is read.
            int key = identityMap.reserve();
            // Uses the no-argument constructor and then assigns every field directly, so the
            // record's fields must stay visible from this package.
            ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData data = new ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData();
            identityMap.put(key, data);
            // Reads begin right after the identity number and follow write's field order one for
            // one.
            data.parking = parcel.readString();
            data.driver_id = parcel.readString();
            data.end_lat = parcel.readDouble();
            data.truck_brand = parcel.readString();
            data.stam_tname = parcel.readString();
            data.textvalue = parcel.readString();
            data.eprov_tname = parcel.readString();
            data.status_color = parcel.readString();
            // odospeedmax, id and speedmax are the only long fields; the other numeric fields are
            // doubles, matching the write calls.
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
            // Stores the completed record under the identity number read from the parcel before
            // returning it.
            identityMap.put(identity, data);
            // The new record goes back to the caller: createFromParcel wraps it, and a caller
            // sharing identityMap can resolve later back-references to it.
            return data;
        }
    }
}
