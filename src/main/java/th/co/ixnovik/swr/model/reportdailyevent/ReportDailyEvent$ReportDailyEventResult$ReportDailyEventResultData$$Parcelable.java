/*
 * Parcels one ReportDailyEventResultData row. After the identity key, write emits the row's fields
 * as a flat sequence of strings, doubles and longs, and read pulls them back in exactly the same
 * sequence into a new object. The order follows neither the class's declaration order nor any JSON
 * order; the two methods define it between themselves. A Parcel stores no field names or type
 * tags, so the two lists stay in step only through line-for-line correspondence.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData>{

public static final Parcelable.Creator<ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable> CREATOR
            = new Parcelable.Creator<ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable>() {
            @Override
            public ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable(ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable.read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable[] newArray(int size) {
        return new ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable[size];
        }
        };
private th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData reportDailyEventResultData$$0;

public ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData data){
        this.reportDailyEventResultData$$0=data;
        }

@Override
public int describeContents(){
        return 0;
        }

@Override
public void writeToParcel(android.os.Parcel parcel,int flags){
        // A standalone write gets its own key space. Inside a ReportDailyEventResult, this class
        // is reached through the static write with the result's collection.
        write(reportDailyEventResultData$$0,parcel,flags,new org.parceler.IdentityCollection());
        }

public static void write(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData element,android.os.Parcel parcel,int flags,org.parceler.IdentityCollection identity){
        int key=identity.getKey(element);
        if(key!=-1){
        parcel.writeInt(key);
        }else{
        // The key returned by put is written before the fields, and read relies on it being the
        // first int.
        parcel.writeInt(identity.put(element));
        // Fifty-one values follow, one for each field of the row, and each field of the class
        // appears here exactly once.
        parcel.writeString(element.date);
        // Doubles are written with writeDouble and read with readDouble. A number missing from the
        // JSON leaves 0.0, which travels as an ordinary value and not as a missing one.
        parcel.writeDouble(element.end_lat);
        parcel.writeString(element.station_start);
        parcel.writeString(element.end_place);
        parcel.writeString(element.eprov);
        parcel.writeString(element.eamp);
        parcel.writeString(element.samp_en);
        parcel.writeString(element.end_date_time);
        parcel.writeDouble(element.truck_distance);
        parcel.writeDouble(element.fuel_consumption);
        parcel.writeString(element.blackbox_id);
        // id, status and speedmax are longs. Changing any of them to int would need matching
        // writeInt and readInt changes on both sides, or every later value would be read from the
        // wrong position.
        parcel.writeLong(element.id);
        parcel.writeString(element.etam_en);
        parcel.writeString(element.total_time);
        parcel.writeString(element.samp_th);
        parcel.writeString(element.eamp_en);
        parcel.writeDouble(element.time_value);
        // The strings may be null. writeString preserves null, so after unparceling, the getters'
        // StringUtils.getNotNull calls receive the same null the original object held.
        parcel.writeString(element.status_name_th);
        parcel.writeString(element.c_distance);
        parcel.writeString(element.start_time);
        parcel.writeString(element.stam_en);
        parcel.writeString(element.etam);
        parcel.writeString(element.start_distance);
        parcel.writeLong(element.status);
        parcel.writeString(element.samp);
        parcel.writeLong(element.speedmax);
        parcel.writeDouble(element.sum_distance);
        parcel.writeDouble(element.ecu_fule_collect);
        parcel.writeString(element.etam_th);
        parcel.writeDouble(element.speedavr);
        parcel.writeString(element.stam_th);
        parcel.writeString(element.sprov_en);
        parcel.writeString(element.sprov);
        parcel.writeString(element.eprov_en);
        parcel.writeDouble(element.start_lat);
        parcel.writeString(element.station_end);
        parcel.writeString(element.map);
        parcel.writeDouble(element.end_lon);
        parcel.writeString(element.distance_in);
        parcel.writeString(element.status_name_en);
        parcel.writeString(element.status_name);
        parcel.writeString(element.end_time);
        parcel.writeString(element.start_place);
        parcel.writeString(element.eprov_th);
        parcel.writeString(element.fuel_collect);
        parcel.writeString(element.use_ecu);
        parcel.writeString(element.aprov_th);
        parcel.writeDouble(element.start_lon);
        parcel.writeString(element.stam);
        parcel.writeString(element.eamp_th);
        // start_date_time is the last value. A field added to the class must be appended on both
        // sides, or after a parcel round trip it is silently left at its default.
        parcel.writeString(element.start_date_time);
        }
        }

@Override
public th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData getParcel(){
        return reportDailyEventResultData$$0;
        }

public static th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData read(android.os.Parcel parcel,org.parceler.IdentityCollection identity){
        int key=parcel.readInt();
        if(identity.containsKey(key)){
        if(identity.isReserved(key)){
        // The key is reserved, meaning this row's construction is still in progress above this
        // point in the same read.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
        return (th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData)identity.get(key);
        }
        }else{
        int reservedKey=identity.reserve();
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData element=new th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData();
        // The row is registered before any field is read. It holds no object references, so
        // nothing nested can refer back to it before it is complete.
        identity.put(reservedKey,element);
        element.date=parcel.readString();
        // This mirrors the writeDouble for end_lat. If it became readString, the bytes of end_lat
        // would be decoded as a string, and every later field would be read from the wrong place.
        element.end_lat=parcel.readDouble();
        element.station_start=parcel.readString();
        element.end_place=parcel.readString();
        element.eprov=parcel.readString();
        element.eamp=parcel.readString();
        element.samp_en=parcel.readString();
        element.end_date_time=parcel.readString();
        element.truck_distance=parcel.readDouble();
        element.fuel_consumption=parcel.readDouble();
        element.blackbox_id=parcel.readString();
        // readLong pairs with the writeLong of id. The three long fields sit at the same positions
        // in both lists.
        element.id=parcel.readLong();
        element.etam_en=parcel.readString();
        element.total_time=parcel.readString();
        element.samp_th=parcel.readString();
        element.eamp_en=parcel.readString();
        element.time_value=parcel.readDouble();
        element.status_name_th=parcel.readString();
        element.c_distance=parcel.readString();
        element.start_time=parcel.readString();
        element.stam_en=parcel.readString();
        element.etam=parcel.readString();
        element.start_distance=parcel.readString();
        element.status=parcel.readLong();
        element.samp=parcel.readString();
        element.speedmax=parcel.readLong();
        element.sum_distance=parcel.readDouble();
        element.ecu_fule_collect=parcel.readDouble();
        element.etam_th=parcel.readString();
        element.speedavr=parcel.readDouble();
        element.stam_th=parcel.readString();
        element.sprov_en=parcel.readString();
        element.sprov=parcel.readString();
        element.eprov_en=parcel.readString();
        element.start_lat=parcel.readDouble();
        element.station_end=parcel.readString();
        element.map=parcel.readString();
        element.end_lon=parcel.readDouble();
        element.distance_in=parcel.readString();
        element.status_name_en=parcel.readString();
        element.status_name=parcel.readString();
        element.end_time=parcel.readString();
        element.start_place=parcel.readString();
        element.eprov_th=parcel.readString();
        element.fuel_collect=parcel.readString();
        element.use_ecu=parcel.readString();
        element.aprov_th=parcel.readString();
        element.start_lon=parcel.readDouble();
        element.stam=parcel.readString();
        element.eamp_th=parcel.readString();
        // This is the last read. The parcel position now sits just past this row, where the next
        // list entry or the enclosing result's rows value begins.
        element.start_date_time=parcel.readString();
        // The finished row is stored under the stream key, so a repeated key later in the list
        // returns this same object.
        identity.put(key,element);
        return element;
        }
        }

        }
