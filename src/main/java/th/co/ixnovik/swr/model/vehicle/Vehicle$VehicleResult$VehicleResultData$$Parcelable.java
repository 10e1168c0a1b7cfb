/*
 * Parcels one Vehicle.VehicleResult.VehicleResultData record, a flat object of mostly String
 * fields plus a few double, long and String-array values. write emits an identity number and then
 * every field in a fixed order. read creates an empty instance and assigns the fields back in that
 * same order, using the matching read call for each type. VehicleResult's wrapper calls the static
 * write and read for each list element with its own collection, while writeToParcel and CREATOR
 * use a fresh one. Adding, removing or reordering a field has to be done identically in both
 * methods.
 */
package th.co.ixnovik.swr.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Vehicle$VehicleResult$VehicleResultData$$Parcelable implements Parcelable, ParcelWrapper<Vehicle.VehicleResult.VehicleResultData> {

    /**
     * The wrapped record is set by the constructor and handed back unchanged by getParcel.
     */
    private Vehicle.VehicleResult.VehicleResultData vehicleResultData$$0;

    public Vehicle$VehicleResult$VehicleResultData$$Parcelable(Vehicle.VehicleResult.VehicleResultData vehicleResultData$$1) {
        vehicleResultData$$0 = vehicleResultData$$1;
    }

    /**
     * Rebuilds the wrapper from a parcel with an empty identity collection; newArray only supplies
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<Vehicle$VehicleResult$VehicleResultData$$Parcelable> CREATOR = new Creator<Vehicle$VehicleResult$VehicleResultData$$Parcelable>() {
        @Override
        public Vehicle$VehicleResult$VehicleResultData$$Parcelable createFromParcel(Parcel parcel) {
            return new Vehicle$VehicleResult$VehicleResultData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Vehicle$VehicleResult$VehicleResultData$$Parcelable[] newArray(int size) {
            return new Vehicle$VehicleResult$VehicleResultData$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection means a record parcelled on its own carries its full fields rather
        // than just an identity.
        write(vehicleResultData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Vehicle.VehicleResult.VehicleResultData vehicleResultData, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(vehicleResultData);
        // A record seen before in this collection is written as its identity alone; because
        // VehicleResult shares the collection, a record repeated in the list costs one int the
        // second time.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(vehicleResultData));
            parcel.writeString(vehicleResultData.box_id);
            parcel.writeString(vehicleResultData.r_time);
            parcel.writeString(vehicleResultData.mticdriver_full_name);
            parcel.writeString(vehicleResultData.tambol_name_en);
            parcel.writeString(vehicleResultData.mticdriver_full_name_en);
            parcel.writeString(vehicleResultData.sim_number);
            parcel.writeString(vehicleResultData.truck_radio_id);
            // r_lon is written as a double and must be read back with readDouble at the same
            // position, or every later value shifts.
            parcel.writeDouble(vehicleResultData.r_lon);
            parcel.writeString(vehicleResultData.batt_percent);
            // r_speed and volt_battery go out through writeLong and come back through readLong, so
            // changing either side alone would misalign the stream.
            parcel.writeLong(vehicleResultData.r_speed);
            parcel.writeString(vehicleResultData.mticdriver_surname);
            parcel.writeLong(vehicleResultData.volt_battery);
            parcel.writeString(vehicleResultData.blackbox_id);
            parcel.writeString(vehicleResultData.amphur_name_th);
            parcel.writeString(vehicleResultData.time_stop);
            parcel.writeString(vehicleResultData.province_name_en);
            parcel.writeString(vehicleResultData.mileage);
            parcel.writeString(vehicleResultData.station_name);
            parcel.writeDouble(vehicleResultData.r_lat);
            // group_name is an array: -1 marks null, otherwise its length precedes one string per
            // element, so an empty array and null stay distinct; for example, {"A","B"} writes 2,
            // "A", "B".
            if (vehicleResultData.group_name == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(vehicleResultData.group_name.length);
                for (String str : vehicleResultData.group_name) {
                    parcel.writeString(str);
                }
            }
            parcel.writeString(vehicleResultData.flag_delete);
            parcel.writeString(vehicleResultData.province_name);
            parcel.writeString(vehicleResultData.mticdriver_name);
            parcel.writeString(vehicleResultData.dlt_driver_data);
            parcel.writeString(vehicleResultData.r_time_terminal);
            parcel.writeString(vehicleResultData.tambol_name_th);
            parcel.writeString(vehicleResultData.analog2);
            parcel.writeString(vehicleResultData.analog1);
            parcel.writeString(vehicleResultData.lastupdate);
            parcel.writeString(vehicleResultData.mticdriver_id);
            parcel.writeString(vehicleResultData.mticdriver_branch);
            // status, speed, headding and r_oil are also written as longs interleaved with the
            // strings, and their positions must match read exactly.
            parcel.writeLong(vehicleResultData.status);
            parcel.writeString(vehicleResultData.mticdriver_prefix);
            parcel.writeString(vehicleResultData.delete_time);
            parcel.writeString(vehicleResultData.count_time_stop);
            parcel.writeString(vehicleResultData.province_name_th);
            parcel.writeString(vehicleResultData.mticdriver_full_name_th);
            parcel.writeString(vehicleResultData.amphur_name);
            parcel.writeLong(vehicleResultData.speed);
            parcel.writeString(vehicleResultData.oil);
            parcel.writeLong(vehicleResultData.headding);
            parcel.writeString(vehicleResultData.mticdriver_no);
            parcel.writeString(vehicleResultData.r_status);
            parcel.writeString(vehicleResultData.truck_name);
            parcel.writeString(vehicleResultData.mticdriver_personalcard);
            parcel.writeString(vehicleResultData.status_name_en);
            parcel.writeString(vehicleResultData.temp);
            parcel.writeString(vehicleResultData.status_name);
            parcel.writeString(vehicleResultData.amphur_name_en);
            parcel.writeString(vehicleResultData.tambol_name);
            parcel.writeLong(vehicleResultData.r_oil);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Vehicle.VehicleResult.VehicleResultData getParcel() {
        return vehicleResultData$$0;
    }

    public static Vehicle.VehicleResult.VehicleResultData read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A repeated identity returns the record already built in this pass; a reserved one
        // belongs to a record still being read and triggers an exception rather than yielding an
        // incomplete object.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Vehicle.VehicleResult.VehicleResultData) identityCollection.get(identity);
        }
        int key = identityCollection.reserve();
        // The record is created empty through its no-argument constructor and then filled by
        // direct field assignment.
        Vehicle.VehicleResult.VehicleResultData vehicleResultData = new Vehicle.VehicleResult.VehicleResultData();
        // Storing the fresh instance under its reserved key completes the reservation before any
        // field is read.
        identityCollection.put(key, vehicleResultData);
        vehicleResultData.box_id = parcel.readString();
        vehicleResultData.r_time = parcel.readString();
        vehicleResultData.mticdriver_full_name = parcel.readString();
        vehicleResultData.tambol_name_en = parcel.readString();
        vehicleResultData.mticdriver_full_name_en = parcel.readString();
        vehicleResultData.sim_number = parcel.readString();
        vehicleResultData.truck_radio_id = parcel.readString();
        // This readDouble pairs with the writeDouble of r_lon, which sits between truck_radio_id
        // and batt_percent.
        vehicleResultData.r_lon = parcel.readDouble();
        vehicleResultData.batt_percent = parcel.readString();
        vehicleResultData.r_speed = parcel.readLong();
        vehicleResultData.mticdriver_surname = parcel.readString();
        vehicleResultData.volt_battery = parcel.readLong();
        vehicleResultData.blackbox_id = parcel.readString();
        vehicleResultData.amphur_name_th = parcel.readString();
        vehicleResultData.time_stop = parcel.readString();
        vehicleResultData.province_name_en = parcel.readString();
        vehicleResultData.mileage = parcel.readString();
        vehicleResultData.station_name = parcel.readString();
        // r_lat is the second double and is read just before the group_name count, matching its
        // place in write.
        vehicleResultData.r_lat = parcel.readDouble();
        String[] groupName;
        // A size below zero restores null, zero gives an empty array, and, for example, 2 reads
        // the next two strings in order.
        int size = parcel.readInt();
        if (size < 0) {
            groupName = null;
        } else {
            groupName = new String[size];
            for (int i = 0; i < size; i++) {
                groupName[i] = parcel.readString();
            }
        }
        // The array is assigned only after the loop, so group_name is never left partly filled by
        // this method.
        vehicleResultData.group_name = groupName;
        vehicleResultData.flag_delete = parcel.readString();
        vehicleResultData.province_name = parcel.readString();
        vehicleResultData.mticdriver_name = parcel.readString();
        vehicleResultData.dlt_driver_data = parcel.readString();
        vehicleResultData.r_time_terminal = parcel.readString();
        vehicleResultData.tambol_name_th = parcel.readString();
        vehicleResultData.analog2 = parcel.readString();
        vehicleResultData.analog1 = parcel.readString();
        vehicleResultData.lastupdate = parcel.readString();
        vehicleResultData.mticdriver_id = parcel.readString();
        vehicleResultData.mticdriver_branch = parcel.readString();
        vehicleResultData.status = parcel.readLong();
        vehicleResultData.mticdriver_prefix = parcel.readString();
        vehicleResultData.delete_time = parcel.readString();
        vehicleResultData.count_time_stop = parcel.readString();
        vehicleResultData.province_name_th = parcel.readString();
        vehicleResultData.mticdriver_full_name_th = parcel.readString();
        vehicleResultData.amphur_name = parcel.readString();
        vehicleResultData.speed = parcel.readLong();
        vehicleResultData.oil = parcel.readString();
        vehicleResultData.headding = parcel.readLong();
        vehicleResultData.mticdriver_no = parcel.readString();
        vehicleResultData.r_status = parcel.readString();
        vehicleResultData.truck_name = parcel.readString();
        vehicleResultData.mticdriver_personalcard = parcel.readString();
        vehicleResultData.status_name_en = parcel.readString();
        vehicleResultData.temp = parcel.readString();
        vehicleResultData.status_name = parcel.readString();
        vehicleResultData.amphur_name_en = parcel.readString();
        vehicleResultData.tambol_name = parcel.readString();
        vehicleResultData.r_oil = parcel.readLong();
        // The stream identity is bound only once every field has been read, so later references in
        // the same parcel get the complete record.
        identityCollection.put(identity, vehicleResultData);
        return vehicleResultData;
    }
}
