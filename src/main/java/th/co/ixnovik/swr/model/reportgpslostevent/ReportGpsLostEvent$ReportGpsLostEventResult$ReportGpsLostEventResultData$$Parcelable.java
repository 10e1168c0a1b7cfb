/*
 * Turns one ReportGpsLostEventResultData record into data in an Android Parcel and rebuilds it
 * later, so the record can go wherever the platform expects a Parcelable. Parceler's ParcelWrapper
 * exposes the record that is wrapped. writeToParcel and the CREATOR each start a new
 * IdentityCollection and pass it to the static write and read methods, which handle the record one
 * field at a time. The identity map stores each object once under an int key, so an object seen
 * again is written as just its key and read back as the same instance. A record in the parcel is
 * an int key followed by 77 fields, and read must take them in the same order and with the same
 * types that write used.
 */
package th.co.ixnovik.swr.model.reportgpslostevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable implements Parcelable, ParcelWrapper<ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData> {
    /**
     * The record being wrapped. Only the constructor sets it, and getParcel returns it unchanged.
     * writeToParcel sends the record's field values as they are when it runs, so changes made
     * after wrapping are included.
     */
    private ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData reportGpsLostEventResultData;

    public ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable(ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData reportGpsLostEventResultData) {
        this.reportGpsLostEventResultData = reportGpsLostEventResultData;
    }

    /**
     * Zero means the data in the parcel has no file descriptors; every field is a string, a double
     * or a long.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each call uses a new identity map, so keys from earlier parcels never carry over. The flags
     * value is passed along, but none of the field writes use it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.reportGpsLostEventResultData, parcel, flags, new IdentityCollection());
    }

    /**
     * This method is public and static so that a serializer for an enclosing object can pass its
     * own map and share keys across nested objects. getKey returns -1 for an object not yet in the
     * map. Any other result means this map has already written the record, so only its key is
     * written. Example: if the same record is written twice through one map, the first write emits
     * the full record and the second emits a single int, and read turns both into one instance.
     */
    public static void write(ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the record and returns a new key, which becomes the record's leading int.
        // Because the record is registered before its fields are written, any later reference to
        // it in the same map comes out as that key alone.
        parcel.writeInt(identityMap.put(data));
        // From here on, the field order and the write method used for each field make up the data
        // format. read mirrors it line by line. Adding, removing or reordering a field, or
        // changing its write method, must be done in both methods, or later fields are read from
        // the wrong place.
        parcel.writeString(data.parking);
        parcel.writeString(data.driver_id);
        parcel.writeDouble(data.end_lat);
        parcel.writeString(data.truck_brand);
        parcel.writeString(data.stam_tname);
        parcel.writeString(data.textvalue);
        parcel.writeString(data.eprov_tname);
        parcel.writeString(data.status_color);
        // This is one of three fields written with writeLong, together with id and speedmax. read
        // uses readLong for each of them at the same position.
        parcel.writeLong(data.odospeedmax);
        parcel.writeString(data.samp_tname);
        parcel.writeString(data.driver_in);
        parcel.writeDouble(data.odospeedavr);
        parcel.writeDouble(data.analog_1max);
        parcel.writeString(data.eamp_ename);
        parcel.writeString(data.sprov_tname);
        parcel.writeDouble(data.truck_distance);
        parcel.writeString(data.driver_in_ename);
        parcel.writeString(data.fuel_consumption);
        parcel.writeDouble(data.distance_out);
        parcel.writeString(data.blackbox_id);
        parcel.writeLong(data.id);
        parcel.writeString(data.total_time);
        parcel.writeString(data.station_name);
        parcel.writeString(data.truck_id);
        parcel.writeString(data.prov_ename);
        parcel.writeString(data.trucktype_id);
        parcel.writeString(data.prov_tname);
        parcel.writeDouble(data.time_value);
        parcel.writeString(data.postcode);
        parcel.writeString(data.status_name_th);
        parcel.writeString(data.tam_ename);
        parcel.writeString(data.c_distance);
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
        parcel.writeString(data.use_ecu);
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
        parcel.writeString(data.amp_tname);
    }

    /**
     * Returns the same reference that was given to the constructor, or that CREATOR built through
     * read. No copy is made.
     */
    public ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData getParcel() {
        return this.reportGpsLostEventResultData;
    }

    /**
     * The platform rebuilds the wrapper through this static CREATOR field. createFromParcel reads
     * with a new identity map, the same way writeToParcel writes with one, and then wraps the
     * result.
     */
    public static final Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable>() {
        public ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable(ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested size with every slot set to null.
        public ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable[] newArray(int size) {
            return new ReportGpsLostEvent$ReportGpsLostEventResult$ReportGpsLostEventResultData$$Parcelable[size];
        }
    };

    /**
     * The int key is read first. If the map already holds that key, this record was read earlier
     * through the same map. The existing instance is returned and no field data is read, which
     * matches the key-only form that write produces.
     */
    public static ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData read(Parcel parcel, IdentityCollection identityMap) {
        ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData result;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is present but only reserved belongs to an object that is still being
            // built. Returning it would hand back a half-filled record, so the read stops with
            // ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData) identityMap.get(identity);
        }
        // Register the new instance before reading its fields so back-references resolve to it
        int reservedIdentity = identityMap.reserve();
        ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData data = new ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData();
        identityMap.put(reservedIdentity, data);
        // Each read must match the corresponding write in position and type. readString returns
        // null where write stored a null string.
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
        data.sprov_tname = parcel.readString();
        data.truck_distance = parcel.readDouble();
        data.driver_in_ename = parcel.readString();
        data.fuel_consumption = parcel.readString();
        data.distance_out = parcel.readDouble();
        data.blackbox_id = parcel.readString();
        data.id = parcel.readLong();
        data.total_time = parcel.readString();
        data.station_name = parcel.readString();
        data.truck_id = parcel.readString();
        data.prov_ename = parcel.readString();
        data.trucktype_id = parcel.readString();
        data.prov_tname = parcel.readString();
        data.time_value = parcel.readDouble();
        data.postcode = parcel.readString();
        data.status_name_th = parcel.readString();
        data.tam_ename = parcel.readString();
        data.c_distance = parcel.readString();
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
        data.use_ecu = parcel.readString();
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
        data.amp_tname = parcel.readString();
        // Once every field has been read, the record is also stored under the key taken from the
        // parcel. Later key-only references in the same parcel then resolve to this instance.
        result = data;
        identityMap.put(identity, result);
        return result;
    }
}
