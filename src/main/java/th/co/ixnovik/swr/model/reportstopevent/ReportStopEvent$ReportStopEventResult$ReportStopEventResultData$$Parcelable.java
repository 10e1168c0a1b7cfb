/*
 * Lets a ReportStopEventResultData instance travel through an Android Parcel by copying its fields
 * one at a time. Android calls writeToParcel to write and the CREATOR's createFromParcel to read,
 * and each of these starts a new IdentityCollection and passes it to the static write or read
 * method. write emits an int identity and then the field values, and read consumes the identity
 * and then the fields in the same sequence and with the same types, so the two field lists must
 * always be edited together. The IdentityCollection lets an instance that occurs twice in one
 * parcel be written once and restored as one shared object.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable implements Parcelable, ParcelWrapper<ReportStopEvent.ReportStopEventResult.ReportStopEventResultData> {

    /**
     * The wrapped object, set only by the constructor; getParcel hands back this same reference.
     */
    private ReportStopEvent.ReportStopEventResult.ReportStopEventResultData reportStopEventResultData$$0;

    /**
     * Only the reference is stored, so changes made to the object afterwards show up in the next
     * writeToParcel.
     */
    public ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable(ReportStopEvent.ReportStopEventResult.ReportStopEventResultData data) {
        reportStopEventResultData$$0 = data;
    }

    @Override
    public ReportStopEvent.ReportStopEventResult.ReportStopEventResultData getParcel() {
        return reportStopEventResultData$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write means identity numbers only have meaning
        // within this one parcel, matching the fresh collection that createFromParcel starts.
        write(reportStopEventResultData$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Static, so a caller that is writing a larger object graph can pass in its own
     * IdentityCollection and keep instance sharing across nested values.
     */
    public static void write(ReportStopEvent.ReportStopEventResult.ReportStopEventResultData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written yet during this parcel
        // operation.
        int identity = identityMap.getKey(data);
        // Example: if the same instance is written twice, the first call registers it as, say, 0
        // and writes 0 plus every field, and the second call finds 0 and writes only that int,
        // which read turns back into the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        } else {
            // put registers the instance and returns its number, and that number is written before
            // the fields so read can tell a new object from a back-reference.
            parcel.writeInt(identityMap.put(data));
        }
        // From here on, the order and the Parcel method used for each field form the wire format:
        // read must take the same fields in this order with readString or readLong to match, or
        // every later value shifts. writeString accepts null, and readString gives null back.
        parcel.writeString(data.parking);
        parcel.writeString(data.driver_id);
        parcel.writeString(data.end_lat);
        parcel.writeString(data.truck_brand);
        parcel.writeString(data.stam_tname);
        parcel.writeString(data.textvalue);
        parcel.writeString(data.eprov_tname);
        parcel.writeString(data.status_color);
        // odospeedmax, id and speedmax are the only fields written as longs, and read uses
        // readLong at exactly these positions.
        parcel.writeLong(data.odospeedmax);
        parcel.writeString(data.samp_tname);
        parcel.writeString(data.driver_in);
        parcel.writeString(data.odospeedavr);
        parcel.writeString(data.analog_1max);
        parcel.writeString(data.eamp_ename);
        parcel.writeString(data.sprov_tname);
        parcel.writeString(data.truck_distance);
        parcel.writeString(data.driver_in_ename);
        parcel.writeString(data.fuel_consumption);
        parcel.writeString(data.distance_out);
        parcel.writeString(data.blackbox_id);
        parcel.writeLong(data.id);
        parcel.writeString(data.total_time);
        parcel.writeString(data.station_name);
        parcel.writeString(data.truck_id);
        parcel.writeString(data.prov_ename);
        parcel.writeString(data.trucktype_id);
        parcel.writeString(data.prov_tname);
        parcel.writeString(data.time_value);
        parcel.writeString(data.postcode);
        parcel.writeString(data.status_name_th);
        parcel.writeString(data.tam_ename);
        parcel.writeString(data.c_distance);
        parcel.writeString(data.tam_tname);
        parcel.writeString(data.start_time);
        parcel.writeString(data.user_id);
        parcel.writeString(data.sprov_ename);
        parcel.writeString(data.start_distance);
        parcel.writeString(data.admin_id);
        parcel.writeString(data.status);
        parcel.writeString(data.analog_2min);
        parcel.writeString(data.analog_2avg);
        parcel.writeLong(data.speedmax);
        parcel.writeString(data.driver_out);
        parcel.writeString(data.stam_ename);
        parcel.writeString(data.new_starttime);
        parcel.writeString(data.sum_distance);
        parcel.writeString(data.samp_ename);
        parcel.writeString(data.ecu_fule_collect);
        parcel.writeString(data.eprov_ename);
        parcel.writeString(data.eamp_tname);
        parcel.writeString(data.speedavr);
        parcel.writeString(data.amp_ename);
        parcel.writeString(data.new_endtime);
        parcel.writeString(data.start_lat);
        parcel.writeString(data.truck_name);
        parcel.writeString(data.etam_tname);
        parcel.writeString(data.value);
        parcel.writeString(data.end_lon);
        parcel.writeString(data.truck_license);
        parcel.writeString(data.distance_in);
        parcel.writeString(data.status_name_en);
        parcel.writeString(data.ecu_fule_litper_minuite);
        parcel.writeString(data.status_name);
        parcel.writeString(data.end_time);
        parcel.writeString(data.analog_2max);
        parcel.writeString(data.use_ecu);
        parcel.writeString(data.flag_insert);
        parcel.writeString(data.trucktype_name);
        parcel.writeString(data.truck_model);
        parcel.writeString(data.start_lon);
        parcel.writeString(data.driver_in_tname);
        parcel.writeString(data.ecu_fule_consumption);
        parcel.writeString(data.end_distance);
        parcel.writeString(data.etam_ename);
        parcel.writeString(data.analog_1min);
        parcel.writeString(data.analog_1avg);
        parcel.writeString(data.amp_tname);
    }

    @Override
    public int describeContents() {
        // Zero, because nothing written here is a file descriptor, which is the only case this
        // flag marks.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when it needs to rebuild the wrapper from a
     * Parcel.
     */
    public static final ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable.Creator<ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable> CREATOR = new ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable.Creator<ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable>() {
        @Override
        public ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            // The new IdentityCollection mirrors the one that writeToParcel starts, so the
            // identity numbers line up between writing and reading.
            return new ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable[] newArray(int size) {
            // Only allocates the array; each slot stays null until the caller fills it.
            return new ReportStopEvent$ReportStopEventResult$ReportStopEventResultData$$Parcelable[size];
        }
    }
    ;

    /**
     * Returns the object for the next identity in the parcel: either one already built earlier in
     * this read, or a new one filled from the values that follow.
     */
    public static ReportStopEvent.ReportStopEventResult.ReportStopEventResultData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means the writer emitted only a back-reference, so no field values
        // follow it and the stored object is returned as is.
        if (identityMap.containsKey(identity)) {
            // An id that is still only reserved has no finished object behind it, so reading stops
            // with ParcelerRuntimeException rather than handing out a partial instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportStopEvent.ReportStopEventResult.ReportStopEventResultData) identityMap.get(identity));
        }
        // Reserving an id before building the object marks it as in progress for any nested read
        // that happens before it is complete.
        int reservedIdentity = identityMap.reserve();
        ReportStopEvent.ReportStopEventResult.ReportStopEventResultData data = new ReportStopEvent.ReportStopEventResult.ReportStopEventResultData();
        // The empty object is stored before it is filled, so a back-reference to it met during
        // this same read gets this instance.
        identityMap.put(reservedIdentity, data);
        // Field order and types must match write exactly; for example, odospeedmax is the ninth
        // value and is read with readLong, just as it was written.
        data.parking = parcel.readString();
        data.driver_id = parcel.readString();
        data.end_lat = parcel.readString();
        data.truck_brand = parcel.readString();
        data.stam_tname = parcel.readString();
        data.textvalue = parcel.readString();
        data.eprov_tname = parcel.readString();
        data.status_color = parcel.readString();
        data.odospeedmax = parcel.readLong();
        data.samp_tname = parcel.readString();
        data.driver_in = parcel.readString();
        data.odospeedavr = parcel.readString();
        data.analog_1max = parcel.readString();
        data.eamp_ename = parcel.readString();
        data.sprov_tname = parcel.readString();
        data.truck_distance = parcel.readString();
        data.driver_in_ename = parcel.readString();
        data.fuel_consumption = parcel.readString();
        data.distance_out = parcel.readString();
        data.blackbox_id = parcel.readString();
        data.id = parcel.readLong();
        data.total_time = parcel.readString();
        data.station_name = parcel.readString();
        data.truck_id = parcel.readString();
        data.prov_ename = parcel.readString();
        data.trucktype_id = parcel.readString();
        data.prov_tname = parcel.readString();
        data.time_value = parcel.readString();
        data.postcode = parcel.readString();
        data.status_name_th = parcel.readString();
        data.tam_ename = parcel.readString();
        data.c_distance = parcel.readString();
        data.tam_tname = parcel.readString();
        data.start_time = parcel.readString();
        data.user_id = parcel.readString();
        data.sprov_ename = parcel.readString();
        data.start_distance = parcel.readString();
        data.admin_id = parcel.readString();
        data.status = parcel.readString();
        data.analog_2min = parcel.readString();
        data.analog_2avg = parcel.readString();
        data.speedmax = parcel.readLong();
        data.driver_out = parcel.readString();
        data.stam_ename = parcel.readString();
        data.new_starttime = parcel.readString();
        data.sum_distance = parcel.readString();
        data.samp_ename = parcel.readString();
        data.ecu_fule_collect = parcel.readString();
        data.eprov_ename = parcel.readString();
        data.eamp_tname = parcel.readString();
        data.speedavr = parcel.readString();
        data.amp_ename = parcel.readString();
        data.new_endtime = parcel.readString();
        data.start_lat = parcel.readString();
        data.truck_name = parcel.readString();
        data.etam_tname = parcel.readString();
        data.value = parcel.readString();
        data.end_lon = parcel.readString();
        data.truck_license = parcel.readString();
        data.distance_in = parcel.readString();
        data.status_name_en = parcel.readString();
        data.ecu_fule_litper_minuite = parcel.readString();
        data.status_name = parcel.readString();
        data.end_time = parcel.readString();
        data.analog_2max = parcel.readString();
        data.use_ecu = parcel.readString();
        data.flag_insert = parcel.readString();
        data.trucktype_name = parcel.readString();
        data.truck_model = parcel.readString();
        data.start_lon = parcel.readString();
        data.driver_in_tname = parcel.readString();
        data.ecu_fule_consumption = parcel.readString();
        data.end_distance = parcel.readString();
        data.etam_ename = parcel.readString();
        data.analog_1min = parcel.readString();
        data.analog_1avg = parcel.readString();
        data.amp_tname = parcel.readString();
        ReportStopEvent.ReportStopEventResult.ReportStopEventResultData result = data;
        // Records the finished object under the number read from the parcel, so a later
        // back-reference carrying that number, handled above, returns this instance.
        identityMap.put(identity, result);
        return result;
    }

}
