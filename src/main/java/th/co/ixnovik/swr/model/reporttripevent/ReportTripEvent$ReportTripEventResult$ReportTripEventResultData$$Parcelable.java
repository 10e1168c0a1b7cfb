/*
 * Moves one ReportTripEvent.ReportTripEventResult.ReportTripEventResultData record across an
 * Android Parcel as a flat sequence of strings, longs and two doubles. The ReportTripEventResult
 * helper calls write and read once per list element and shares its IdentityCollection, so a record
 * that appears twice comes back as one object. Nothing tags the values on the wire. read must
 * therefore take each field back with the same Parcel method and at the same position write used,
 * and that sequence, not the declaration order in the model, is the format.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable
    implements Parcelable, ParcelWrapper<ReportTripEvent.ReportTripEventResult.ReportTripEventResultData>
{

    private ReportTripEvent.ReportTripEventResult.ReportTripEventResultData reportTripEventResultData$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable> CREATOR = new Creator<ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable>() {


        @Override
        public ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable[] newArray(int size) {
            return new ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable[size] ;
        }

    }
    ;

    public ReportTripEvent$ReportTripEventResult$ReportTripEventResultData$$Parcelable(ReportTripEvent.ReportTripEventResult.ReportTripEventResultData reportTripEventResultData) {
        this.reportTripEventResultData$$0 = reportTripEventResultData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reportTripEventResultData$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * For a record already written in this pass only its identity int goes out; otherwise the new
     * identity is followed by all forty-five fields.
     */
    public static void write(ReportTripEvent.ReportTripEventResult.ReportTripEventResultData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(data);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(data));
            // Strings go through writeString, which accepts null, so unset string fields arrive as
            // null; the model's string getters then pass them through StringUtils.getNotNull.
            parcel .writeString(data .box_id);
            parcel .writeLong(data .parking);
            parcel .writeString(data .temp_key);
            parcel .writeString(data .r_time);
            // distance and, further down, fuel_collect are the only doubles. Each must be matched
            // by readDouble at the same position: a long and a double both take eight bytes, so a
            // swapped method would not shift the stream but would corrupt that one value silently.
            parcel .writeDouble(data .distance);
            parcel .writeString(data .fuel);
            parcel .writeLong(data .registering);
            parcel .writeLong(data .limit_switch1);
            parcel .writeLong(data .over_rpm);
            parcel .writeLong(data .driver_over_total_time);
            parcel .writeLong(data .limit_switch2);
            parcel .writeLong(data .over_rpm_total_time);
            parcel .writeLong(data .pto1);
            parcel .writeLong(data .pto100);
            parcel .writeLong(data .pto2);
            parcel .writeString(data .last_update);
            parcel .writeLong(data .temperature);
            parcel .writeLong(data .station);
            parcel .writeLong(data .pto106);
            parcel .writeString(data .blackbox_id);
            parcel .writeString(data .truck_name);
            parcel .writeLong(data .pto3);
            parcel .writeLong(data .pto102);
            parcel .writeLong(data .ignition);
            parcel .writeLong(data .pto104);
            parcel .writeString(data .key);
            parcel .writeLong(data .gps_lost);
            parcel .writeString(data .vehicle_no);
            parcel .writeString(data .last_status);
            parcel .writeLong(data .idel_over_times);
            parcel .writeDouble(data .fuel_collect);
            parcel .writeLong(data .use_batt);
            parcel .writeLong(data .idel_over_total_time);
            parcel .writeLong(data .nopark_zone);
            parcel .writeString(data .update_status);
            parcel .writeLong(data .idel);
            parcel .writeLong(data .stop);
            parcel .writeLong(data .driver_over_times);
            parcel .writeLong(data .over_speed);
            parcel .writeLong(data .over_speed_total_time);
            parcel .writeLong(data .ha);
            parcel .writeString(data .ecu_fuel_collect);
            parcel .writeLong(data .reset);
            parcel .writeLong(data .hd);
            parcel .writeLong(data .lbs);
        }
    }

    @Override
    public ReportTripEvent.ReportTripEventResult.ReportTripEventResultData getParcel() {
        return reportTripEventResultData$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the existing record for a known identity; otherwise builds one with the no-argument
     * constructor and assigns its package-visible fields directly, in the write sequence.
     */
    public static ReportTripEvent.ReportTripEventResult.ReportTripEventResultData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportTripEvent.ReportTripEventResult.ReportTripEventResultData) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        // Registered under a reservation before any field is read, as the other helpers here do,
        // so a back-reference can resolve to this record.
        th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult.ReportTripEventResultData data = new th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent.ReportTripEventResult.ReportTripEventResultData();
        identityMap .put(
            reservation,
            data);
        // Each assignment reads with the method that matches the write at the same position:
        // readString for box_id, readLong for parking, and so on through lbs.
        data .box_id = parcel .readString();
        data .parking = parcel .readLong();
        data .temp_key = parcel .readString();
        data .r_time = parcel .readString();
        data .distance = parcel .readDouble();
        data .fuel = parcel .readString();
        data .registering = parcel .readLong();
        data .limit_switch1 = parcel .readLong();
        data .over_rpm = parcel .readLong();
        data .driver_over_total_time = parcel .readLong();
        data .limit_switch2 = parcel .readLong();
        data .over_rpm_total_time = parcel .readLong();
        data .pto1 = parcel .readLong();
        data .pto100 = parcel .readLong();
        data .pto2 = parcel .readLong();
        data .last_update = parcel .readString();
        data .temperature = parcel .readLong();
        data .station = parcel .readLong();
        data .pto106 = parcel .readLong();
        data .blackbox_id = parcel .readString();
        data .truck_name = parcel .readString();
        data .pto3 = parcel .readLong();
        data .pto102 = parcel .readLong();
        data .ignition = parcel .readLong();
        data .pto104 = parcel .readLong();
        data .key = parcel .readString();
        data .gps_lost = parcel .readLong();
        data .vehicle_no = parcel .readString();
        data .last_status = parcel .readString();
        data .idel_over_times = parcel .readLong();
        // The second and last readDouble, matching writeDouble of fuel_collect.
        data .fuel_collect = parcel .readDouble();
        data .use_batt = parcel .readLong();
        data .idel_over_total_time = parcel .readLong();
        data .nopark_zone = parcel .readLong();
        data .update_status = parcel .readString();
        data .idel = parcel .readLong();
        data .stop = parcel .readLong();
        data .driver_over_times = parcel .readLong();
        data .over_speed = parcel .readLong();
        data .over_speed_total_time = parcel .readLong();
        data .ha = parcel .readLong();
        data .ecu_fuel_collect = parcel .readString();
        data .reset = parcel .readLong();
        data .hd = parcel .readLong();
        // lbs is the last value of the record; the caller's next read starts the following list
        // element or, after the last one, the result's response string.
        data .lbs = parcel .readLong();
        // Stored under the identity from the parcel, so a repeated occurrence in the same pass
        // returns this instance.
        identityMap .put(identity, data);
        return data;
    }

}
