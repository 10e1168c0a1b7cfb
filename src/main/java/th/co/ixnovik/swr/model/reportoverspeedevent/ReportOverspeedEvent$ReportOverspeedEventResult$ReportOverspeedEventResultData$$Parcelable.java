/*
 * Converts one ReportOverspeedEventResultData record to and from an Android Parcel through the
 * Parceler runtime, so the record can be passed between components as a Parcelable. The wrapper
 * holds the record, and writeToParcel and the CREATOR each start a fresh IdentityCollection before
 * handing off to the static write and read methods. Those methods take a caller-supplied
 * collection, so the record can also sit inside a larger parcel. The stream is an int key followed
 * by the record's fields in a fixed order with no names or tags, so write and read must list the
 * same fields in the same sequence with matching Parcel types. The IdentityCollection maps each
 * instance to an int key, so a record met twice in one stream is written once and read back as one
 * shared instance.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable implements Parcelable, ParcelWrapper<ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData> {
    /**
     * Android finds this field by its exact name when unparceling, so it must stay public, static
     * and named CREATOR. createFromParcel gives each top-level parcel its own IdentityCollection,
     * so keys from one parcel never resolve against objects from another.
     */
    public static final Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable>() {
        public ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable(ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Returns an array of i null slots, as Parcelable.Creator requires for typed-array
        // unparceling; no records are created here.
        public ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable[] newArray(int i) {
            return new ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable[i];
        }
    };
    /**
     * The wrapped record is set once by the constructor and returned unchanged by getParcel, so
     * the wrapper holds the caller's reference, not a copy.
     */
    private ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData reportOverspeedEventResultData$$0;

    public ReportOverspeedEvent$ReportOverspeedEventResult$ReportOverspeedEventResultData$$Parcelable(ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData reportOverspeedEventResultData) {
        this.reportOverspeedEventResultData$$0 = reportOverspeedEventResultData;
    }

    /**
     * Returns 0 because the record carries only strings and numbers, so there are no file
     * descriptors to flag.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the wrapped record with a new IdentityCollection, so no keys from an earlier
     * parcel are reused; the flags value i is passed straight through to write.
     */
    public void writeToParcel(Parcel parcel, int i) {
        write(this.reportOverspeedEventResultData$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Writes either a back-reference or the full record. getKey returns -1 for an instance this
     * collection has not seen; any other value means the same instance was already written, so
     * only its int key goes out and read resolves it to that earlier object. The record's fields
     * are dereferenced without a null check, so the argument must not be null.
     */
    public static void write(ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData reportOverspeedEventResultData, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(reportOverspeedEventResultData);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put registers the instance and returns its new key, which is written first so read can
        // tell a first occurrence (unknown key) from a repeat. Every value after it is positional:
        // parking is the first string and driver_id the second, and read must take them in that
        // order, or driver_id's text lands in parking.
        parcel.writeInt(identityCollection.put(reportOverspeedEventResultData));
        // writeString accepts null and readString returns it as null, so an unset text field
        // survives the round trip as null rather than becoming an empty string.
        parcel.writeString(reportOverspeedEventResultData.parking);
        parcel.writeString(reportOverspeedEventResultData.driver_id);
        // end_lat goes out as a double and must come back through readDouble at the same position;
        // reading it as any other type shifts where every later value starts and scrambles the
        // rest of the record.
        parcel.writeDouble(reportOverspeedEventResultData.end_lat);
        parcel.writeString(reportOverspeedEventResultData.truck_brand);
        parcel.writeString(reportOverspeedEventResultData.stam_tname);
        parcel.writeString(reportOverspeedEventResultData.textvalue);
        parcel.writeString(reportOverspeedEventResultData.eprov_tname);
        parcel.writeString(reportOverspeedEventResultData.status_color);
        // odospeedmax is one of three longs in this layout, along with id and speedmax; each must
        // pair writeLong with readLong, since Parcel stores no type markers to catch a mismatch.
        parcel.writeLong(reportOverspeedEventResultData.odospeedmax);
        parcel.writeString(reportOverspeedEventResultData.samp_tname);
        parcel.writeString(reportOverspeedEventResultData.driver_in);
        parcel.writeDouble(reportOverspeedEventResultData.odospeedavr);
        parcel.writeDouble(reportOverspeedEventResultData.analog_1max);
        parcel.writeString(reportOverspeedEventResultData.eamp_ename);
        parcel.writeString(reportOverspeedEventResultData.sprov_tname);
        parcel.writeDouble(reportOverspeedEventResultData.truck_distance);
        parcel.writeString(reportOverspeedEventResultData.driver_in_ename);
        parcel.writeString(reportOverspeedEventResultData.fuel_consumption);
        parcel.writeDouble(reportOverspeedEventResultData.distance_out);
        parcel.writeString(reportOverspeedEventResultData.blackbox_id);
        // id sits in the middle of the stream, not at its head; what matters is only that read
        // takes it at the same point, straight after blackbox_id.
        parcel.writeLong(reportOverspeedEventResultData.id);
        parcel.writeString(reportOverspeedEventResultData.total_time);
        parcel.writeString(reportOverspeedEventResultData.station_name);
        parcel.writeString(reportOverspeedEventResultData.truck_id);
        parcel.writeString(reportOverspeedEventResultData.prov_ename);
        parcel.writeString(reportOverspeedEventResultData.trucktype_id);
        parcel.writeString(reportOverspeedEventResultData.prov_tname);
        parcel.writeDouble(reportOverspeedEventResultData.time_value);
        parcel.writeString(reportOverspeedEventResultData.postcode);
        parcel.writeString(reportOverspeedEventResultData.status_name_th);
        parcel.writeString(reportOverspeedEventResultData.tam_ename);
        parcel.writeString(reportOverspeedEventResultData.c_distance);
        parcel.writeString(reportOverspeedEventResultData.tam_tname);
        parcel.writeString(reportOverspeedEventResultData.start_time);
        parcel.writeString(reportOverspeedEventResultData.user_id);
        parcel.writeString(reportOverspeedEventResultData.sprov_ename);
        parcel.writeDouble(reportOverspeedEventResultData.start_distance);
        parcel.writeString(reportOverspeedEventResultData.admin_id);
        parcel.writeString(reportOverspeedEventResultData.status);
        parcel.writeDouble(reportOverspeedEventResultData.analog_2min);
        parcel.writeDouble(reportOverspeedEventResultData.analog_2avg);
        parcel.writeLong(reportOverspeedEventResultData.speedmax);
        parcel.writeString(reportOverspeedEventResultData.driver_out);
        parcel.writeString(reportOverspeedEventResultData.stam_ename);
        parcel.writeString(reportOverspeedEventResultData.new_starttime);
        parcel.writeDouble(reportOverspeedEventResultData.sum_distance);
        parcel.writeString(reportOverspeedEventResultData.samp_ename);
        parcel.writeDouble(reportOverspeedEventResultData.ecu_fule_collect);
        parcel.writeString(reportOverspeedEventResultData.eprov_ename);
        parcel.writeString(reportOverspeedEventResultData.eamp_tname);
        parcel.writeDouble(reportOverspeedEventResultData.speedavr);
        parcel.writeString(reportOverspeedEventResultData.amp_ename);
        parcel.writeString(reportOverspeedEventResultData.new_endtime);
        parcel.writeDouble(reportOverspeedEventResultData.start_lat);
        parcel.writeString(reportOverspeedEventResultData.truck_name);
        parcel.writeString(reportOverspeedEventResultData.etam_tname);
        parcel.writeString(reportOverspeedEventResultData.value);
        parcel.writeDouble(reportOverspeedEventResultData.end_lon);
        parcel.writeString(reportOverspeedEventResultData.truck_license);
        parcel.writeDouble(reportOverspeedEventResultData.distance_in);
        parcel.writeString(reportOverspeedEventResultData.status_name_en);
        parcel.writeDouble(reportOverspeedEventResultData.ecu_fule_litper_minuite);
        parcel.writeString(reportOverspeedEventResultData.status_name);
        parcel.writeString(reportOverspeedEventResultData.end_time);
        parcel.writeDouble(reportOverspeedEventResultData.analog_2max);
        parcel.writeString(reportOverspeedEventResultData.use_ecu);
        parcel.writeString(reportOverspeedEventResultData.flag_insert);
        parcel.writeString(reportOverspeedEventResultData.trucktype_name);
        parcel.writeString(reportOverspeedEventResultData.truck_model);
        parcel.writeDouble(reportOverspeedEventResultData.start_lon);
        parcel.writeString(reportOverspeedEventResultData.driver_in_tname);
        parcel.writeDouble(reportOverspeedEventResultData.ecu_fule_consumption);
        parcel.writeDouble(reportOverspeedEventResultData.end_distance);
        parcel.writeString(reportOverspeedEventResultData.etam_ename);
        parcel.writeDouble(reportOverspeedEventResultData.analog_1min);
        parcel.writeDouble(reportOverspeedEventResultData.analog_1avg);
        // amp_tname closes the record. A new field must be appended here and at the end of read,
        // or inserted at the same position in both lists.
        parcel.writeString(reportOverspeedEventResultData.amp_tname);
    }

    /**
     * Satisfies ParcelWrapper so Parceler can unwrap the record; it returns the same instance
     * passed to the constructor or built by createFromParcel.
     */
    public ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData getParcel() {
        return this.reportOverspeedEventResultData$$0;
    }

    /**
     * Rebuilds a record by mirroring write. The leading int is the writer's key. If the collection
     * already holds a finished object under it, that instance is returned and no fields are
     * consumed, matching write's back-reference case. If the key is present but only reserved, the
     * object it names is still being constructed, which means a reference loop, and decoding stops
     * with ParcelerRuntimeException.
     */
    public static ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // For an unseen key, a slot is reserved and filled at once with the new, empty record, so
        // the slot holds a real instance and isReserved no longer reports it as in progress while
        // the fields are read.
        int reserve = identityCollection.reserve();
        ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData reportOverspeedEventResultData = new ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData();
        identityCollection.put(reserve, reportOverspeedEventResultData);
        // Values are taken in exactly write's order and types: parking, then driver_id, then
        // end_lat as a double, and so on. The stream carries no names, so position alone decides
        // which field each value fills.
        reportOverspeedEventResultData.parking = parcel.readString();
        reportOverspeedEventResultData.driver_id = parcel.readString();
        reportOverspeedEventResultData.end_lat = parcel.readDouble();
        reportOverspeedEventResultData.truck_brand = parcel.readString();
        reportOverspeedEventResultData.stam_tname = parcel.readString();
        reportOverspeedEventResultData.textvalue = parcel.readString();
        reportOverspeedEventResultData.eprov_tname = parcel.readString();
        reportOverspeedEventResultData.status_color = parcel.readString();
        reportOverspeedEventResultData.odospeedmax = parcel.readLong();
        reportOverspeedEventResultData.samp_tname = parcel.readString();
        reportOverspeedEventResultData.driver_in = parcel.readString();
        reportOverspeedEventResultData.odospeedavr = parcel.readDouble();
        reportOverspeedEventResultData.analog_1max = parcel.readDouble();
        reportOverspeedEventResultData.eamp_ename = parcel.readString();
        reportOverspeedEventResultData.sprov_tname = parcel.readString();
        reportOverspeedEventResultData.truck_distance = parcel.readDouble();
        reportOverspeedEventResultData.driver_in_ename = parcel.readString();
        reportOverspeedEventResultData.fuel_consumption = parcel.readString();
        reportOverspeedEventResultData.distance_out = parcel.readDouble();
        reportOverspeedEventResultData.blackbox_id = parcel.readString();
        // id comes back as a long, read right after blackbox_id, exactly where write sent it.
        reportOverspeedEventResultData.id = parcel.readLong();
        reportOverspeedEventResultData.total_time = parcel.readString();
        reportOverspeedEventResultData.station_name = parcel.readString();
        reportOverspeedEventResultData.truck_id = parcel.readString();
        reportOverspeedEventResultData.prov_ename = parcel.readString();
        reportOverspeedEventResultData.trucktype_id = parcel.readString();
        reportOverspeedEventResultData.prov_tname = parcel.readString();
        reportOverspeedEventResultData.time_value = parcel.readDouble();
        reportOverspeedEventResultData.postcode = parcel.readString();
        reportOverspeedEventResultData.status_name_th = parcel.readString();
        reportOverspeedEventResultData.tam_ename = parcel.readString();
        reportOverspeedEventResultData.c_distance = parcel.readString();
        reportOverspeedEventResultData.tam_tname = parcel.readString();
        reportOverspeedEventResultData.start_time = parcel.readString();
        reportOverspeedEventResultData.user_id = parcel.readString();
        reportOverspeedEventResultData.sprov_ename = parcel.readString();
        reportOverspeedEventResultData.start_distance = parcel.readDouble();
        reportOverspeedEventResultData.admin_id = parcel.readString();
        reportOverspeedEventResultData.status = parcel.readString();
        reportOverspeedEventResultData.analog_2min = parcel.readDouble();
        reportOverspeedEventResultData.analog_2avg = parcel.readDouble();
        reportOverspeedEventResultData.speedmax = parcel.readLong();
        reportOverspeedEventResultData.driver_out = parcel.readString();
        reportOverspeedEventResultData.stam_ename = parcel.readString();
        reportOverspeedEventResultData.new_starttime = parcel.readString();
        reportOverspeedEventResultData.sum_distance = parcel.readDouble();
        reportOverspeedEventResultData.samp_ename = parcel.readString();
        reportOverspeedEventResultData.ecu_fule_collect = parcel.readDouble();
        reportOverspeedEventResultData.eprov_ename = parcel.readString();
        reportOverspeedEventResultData.eamp_tname = parcel.readString();
        reportOverspeedEventResultData.speedavr = parcel.readDouble();
        reportOverspeedEventResultData.amp_ename = parcel.readString();
        reportOverspeedEventResultData.new_endtime = parcel.readString();
        reportOverspeedEventResultData.start_lat = parcel.readDouble();
        reportOverspeedEventResultData.truck_name = parcel.readString();
        reportOverspeedEventResultData.etam_tname = parcel.readString();
        reportOverspeedEventResultData.value = parcel.readString();
        reportOverspeedEventResultData.end_lon = parcel.readDouble();
        reportOverspeedEventResultData.truck_license = parcel.readString();
        reportOverspeedEventResultData.distance_in = parcel.readDouble();
        reportOverspeedEventResultData.status_name_en = parcel.readString();
        reportOverspeedEventResultData.ecu_fule_litper_minuite = parcel.readDouble();
        reportOverspeedEventResultData.status_name = parcel.readString();
        reportOverspeedEventResultData.end_time = parcel.readString();
        reportOverspeedEventResultData.analog_2max = parcel.readDouble();
        reportOverspeedEventResultData.use_ecu = parcel.readString();
        reportOverspeedEventResultData.flag_insert = parcel.readString();
        reportOverspeedEventResultData.trucktype_name = parcel.readString();
        reportOverspeedEventResultData.truck_model = parcel.readString();
        reportOverspeedEventResultData.start_lon = parcel.readDouble();
        reportOverspeedEventResultData.driver_in_tname = parcel.readString();
        reportOverspeedEventResultData.ecu_fule_consumption = parcel.readDouble();
        reportOverspeedEventResultData.end_distance = parcel.readDouble();
        reportOverspeedEventResultData.etam_ename = parcel.readString();
        reportOverspeedEventResultData.analog_1min = parcel.readDouble();
        reportOverspeedEventResultData.analog_1avg = parcel.readDouble();
        reportOverspeedEventResultData.amp_tname = parcel.readString();
        // The finished record is stored under the key read from the stream, so a later
        // back-reference carrying that key in the same collection returns this same instance.
        identityCollection.put(readInt, reportOverspeedEventResultData);
        return reportOverspeedEventResultData;
    }
}
