/*
 * Writes a ReportIdleEventResultData into an Android Parcel and rebuilds it, using the Parceler
 * wrapper pattern. The wrapper holds one instance. writeToParcel passes it to the static write,
 * and CREATOR.createFromParcel calls the static read. Each starts a fresh IdentityCollection, so
 * an instance that appears twice in one pass is written once and then referred to by its integer
 * key. write emits the key and then every field as a string, double or long in one fixed sequence.
 * read must consume them in exactly that sequence, because a Parcel is read by position and
 * carries no field names.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable implements Parcelable, ParcelWrapper<ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData> {

    /**
     * The wrapped instance. It is set only by the constructor, written by writeToParcel and handed
     * back by getParcel.
     */
    private ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData reportIdleEventResultData$$0;

    /**
     * Keeps a reference to the given object without copying it. Changes the caller makes to that
     * object before writeToParcel are what end up in the parcel.
     */
    public ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable(ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData data) {
        reportIdleEventResultData$$0 = data;
    }

    /**
     * Android calls this when the wrapper is parcelled. Because each call creates a new
     * IdentityCollection, shared references are collapsed only within this one write, never across
     * separate writeToParcel calls. The flags value i is passed on to write unchanged.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(reportIdleEventResultData$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Writes one instance at the parcel's current position. getKey returns -1 for an instance this
     * collection has not seen yet. In that case put registers it and returns a new key, which is
     * written before the 77 field values. For example, writing the same object twice with one
     * collection produces the key, then 77 values, then the key alone. read turns that second key
     * back into the same object.
     */
    public static void write(ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData data, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(data);
        if (key != -1) {
            // Already written: only the reference key is stored
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(data));
            // The sequence below is the wire format. Each write has a read at the same position in
            // read, and the types must agree: writeString with readString, writeDouble with
            // readDouble, writeLong with readLong. Adding, removing or reordering a field on only
            // one side shifts every later value, which mixes up the data silently or breaks the
            // read. Null strings are allowed, since Parcel.writeString accepts null and readString
            // returns it.
            parcel.writeString(data.parking);
            parcel.writeString(data.driver_id);
            parcel.writeDouble(data.end_lat);
            parcel.writeString(data.truck_brand);
            parcel.writeString(data.stam_tname);
            parcel.writeString(data.textvalue);
            parcel.writeString(data.eprov_tname);
            parcel.writeString(data.status_color);
            // odospeedmax, id and speedmax are the only long fields in this sequence. A long and a
            // double both take eight bytes, so a type mismatch here would not shift later fields,
            // but it would reinterpret the bits as a wrong value.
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
    }

    /**
     * Returns 0 because the parcel holds only strings and numbers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Part of the ParcelWrapper contract. It returns the wrapped instance as is: the object given
     * to the constructor, or the one built by createFromParcel.
     */
    @Override
    public ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData getParcel() {
        return reportIdleEventResultData$$0;
    }

    /**
     * Android looks up this static field to rebuild the wrapper from a Parcel. createFromParcel
     * starts a fresh IdentityCollection, so keys read in this pass resolve only against instances
     * built in the same pass. newArray allocates an array of the requested size with every entry
     * null.
     */
    public static final Parcelable.Creator<ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable>() {
        @Override
        public ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable[] newArray(int size) {
            return new ReportIdleEvent$ReportIdleEventResult$ReportIdleEventResultData$$Parcelable[size];
        }
    };

    /**
     * Reads one instance at the parcel's current position. The leading int is the key that write
     * stored. If the collection already maps that key, the earlier instance is returned and no
     * fields are read, which matches write's key-only branch. If the key is found but still only
     * reserved, the instance is still being built, and a ParcelerRuntimeException stops the read.
     */
    public static ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData) identityCollection.get(identity);
        } else {
            // Reserve a slot first so that instance loops can be detected
            int reservation = identityCollection.reserve();
            // The instance is created with the no-argument constructor and placed in the reserved
            // slot before any field is read. Every field is a string, double or long, so no nested
            // read happens while it is being filled.
            ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData data = new ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData();
            identityCollection.put(reservation, data);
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
            // Maps the key read from the parcel to the finished instance. A later key-only entry
            // for the same object in this pass then resolves to it instead of building a copy.
            identityCollection.put(identity, data);
            return data;
        }
    }
}
