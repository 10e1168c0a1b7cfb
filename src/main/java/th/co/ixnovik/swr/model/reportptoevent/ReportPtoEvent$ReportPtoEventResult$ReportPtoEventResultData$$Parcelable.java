/*
 * Converts a ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData to and from an Android
 * Parcel, so the object can travel through Intents, Bundles or across processes as a Parcelable.
 * The wrapper holds one instance. writeToParcel passes it to the static write, and
 * CREATOR.createFromParcel calls the static read, and each starts with its own fresh
 * IdentityCollection. Every record begins with an int identity key, and an instance already
 * recorded in that collection is written as the key alone. The field sequence in write and read
 * must match one for one, in order and in primitive type, or every later field is read from the
 * wrong place.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements ParcelWrapper so that callers can get the rebuilt object through getParcel without
 * knowing this wrapper type.
 */
public class ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable implements Parcelable, ParcelWrapper<ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData> {

    /**
     * The wrapped instance, set once by the constructor and returned unchanged by getParcel.
     */
    private ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData reportPtoEventResultData;

    /**
     * Takes the object to be written; CREATOR also uses this constructor to wrap the object that
     * read produced.
     */
    public ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable(ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData data) {
        this.reportPtoEventResultData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each call means repeats are detected only among objects
        // reached during this one write, which matches the fresh collection that createFromParcel
        // uses.
        ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable.write(reportPtoEventResultData, parcel, flags, new IdentityCollection());
    }

    /**
     * Static and takes the identityMap as a parameter, so a caller writing a larger object graph
     * can pass one collection through every nested write.
     */
    public static void write(ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when the instance has not yet been recorded in this collection.
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            // Instance already written: only its identity key is stored
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its new key, which is written ahead of the
            // fields so that read can register the rebuilt object under the same key.
            parcel.writeInt(identityMap.put(data));
            // Parcel.writeString accepts null and readString gives null back, so null string
            // fields survive the round trip.
            parcel.writeString(data.parking);
            parcel.writeString(data.date);
            parcel.writeString(data.driver_id);
            // Numeric fields use writeDouble or writeLong to match their declared type, and read
            // must call the matching readDouble or readLong at the same position.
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
            parcel.writeString(data.sprov_tname);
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
            parcel.writeDouble(data.ecu_fule_consumption);
            parcel.writeDouble(data.end_distance);
            parcel.writeString(data.etam_ename);
            parcel.writeDouble(data.analog_1min);
            parcel.writeDouble(data.analog_1avg);
            // This is the last field; a field added to the data class has to be written here and
            // read at the matching point in read, or it is dropped on the round trip.
            parcel.writeString(data.amp_tname);
        }
    }

    @Override
    public ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData getParcel() {
        // Returns the instance passed to the constructor, or, after createFromParcel, the instance
        // that read rebuilt.
        return reportPtoEventResultData;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it has to stay public,
     * static and final under that name.
     */
    public static final Parcelable.Creator<ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable> CREATOR = new Parcelable.Creator<ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable>() {
        @Override
        public ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            // Reads with a fresh IdentityCollection, the counterpart of the one made in
            // writeToParcel, and wraps the result.
            return new ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable(ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null, as
            // Parcelable.Creator requires.
            return new ReportPtoEvent$ReportPtoEventResult$ReportPtoEventResultData$$Parcelable[size];
        }
    };

    /**
     * Returns the instance already built when its key was read earlier in this collection;
     * otherwise it builds a new object and fills it from the parcel in write order.
     */
    public static ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData read(Parcel parcel, IdentityCollection identityMap) {
        // This is the key that write put ahead of the fields, or the only int written for a
        // repeated instance.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A key that is present but still only reserved means the same object is being
                // read again before its own read has finished, so the loop is reported instead of
                // returning a half-built object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Second and later references to one instance resolve to the object already built, so
            // references that were shared before parceling stay shared afterwards.
            return (ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData) identityMap.get(identity);
        }
        // Reserve a slot so that self-references during reading are detected
        int reservation = identityMap.reserve();
        // Needs an accessible no-argument constructor, because the fields are then assigned
        // directly.
        ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData data = new ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData();
        // Holds the half-built object in the reserved slot while its fields are read.
        identityMap.put(reservation, data);
        // Each read mirrors the write call at the same position: for example, the third value is
        // driver_id as a string and the fourth is end_lat as a double, exactly as written.
        data.parking = parcel.readString();
        data.date = parcel.readString();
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
        data.ecu_fule_consumption = parcel.readDouble();
        data.end_distance = parcel.readDouble();
        data.etam_ename = parcel.readString();
        data.analog_1min = parcel.readDouble();
        data.analog_1avg = parcel.readDouble();
        data.amp_tname = parcel.readString();
        // Stores the finished object under the key read from the parcel, so a later occurrence of
        // that key in this collection returns this instance.
        identityMap.put(identity, data);
        return data;
    }

    @Override
    public int describeContents() {
        // Zero means the written content holds no file descriptors.
        return 0;
    }
}
