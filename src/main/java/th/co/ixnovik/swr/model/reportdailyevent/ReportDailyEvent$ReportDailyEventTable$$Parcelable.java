/*
 * Parcels a ReportDailyEventTable row by writing its 49 column fields after an identity key and
 * reading them back in the same order. The fields are assigned directly, not through the getters
 * and setters that the database mapping uses. Renaming a field therefore breaks this class, while
 * renaming an accessor does not. Like the other wrappers, it returns an already rebuilt instance
 * when a key repeats within one read.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportDailyEvent$ReportDailyEventTable$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable>{

public static final Parcelable.Creator<ReportDailyEvent$ReportDailyEventTable$$Parcelable> CREATOR
            = new Parcelable.Creator<ReportDailyEvent$ReportDailyEventTable$$Parcelable>() {
            @Override
            public ReportDailyEvent$ReportDailyEventTable$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportDailyEvent$ReportDailyEventTable$$Parcelable(ReportDailyEvent$ReportDailyEventTable$$Parcelable.read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public ReportDailyEvent$ReportDailyEventTable$$Parcelable[] newArray(int size) {
        return new ReportDailyEvent$ReportDailyEventTable$$Parcelable[size];
        }
        };
private th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable reportDailyEventTable$$0;

public ReportDailyEvent$ReportDailyEventTable$$Parcelable(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable table){
        this.reportDailyEventTable$$0=table;
        }

@Override
public int describeContents(){
        return 0;
        }

@Override
public void writeToParcel(android.os.Parcel parcel,int flags){
        // A separate parcel of a bare table row starts a new identity scope. Within a
        // ReportDailyEvent, the shared collection comes through the static write.
        write(reportDailyEventTable$$0,parcel,flags,new org.parceler.IdentityCollection());
        }

public static void write(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable element,android.os.Parcel parcel,int flags,org.parceler.IdentityCollection identity){
        int key=identity.getKey(element);
        if(key!=-1){
        parcel.writeInt(key);
        }else{
        // As in every wrapper here, the key written first is what read uses to choose the cached
        // path or the build path.
        parcel.writeInt(identity.put(element));
        // The sequence starts with endLocationName and follows neither the column declaration
        // order nor the accessor order. read mirrors it line for line.
        parcel.writeString(element.endLocationName);
        parcel.writeString(element.distanceIn);
        parcel.writeString(element.endDate);
        parcel.writeString(element.startDistrictNameEnglish);
        // timeValue is the first double. Each double, long and string must keep the same position
        // and type on both sides.
        parcel.writeDouble(element.timeValue);
        parcel.writeString(element.startSubDistrictNameEnglish);
        parcel.writeString(element.endDistrictNameThai);
        parcel.writeString(element.statusNameThai);
        parcel.writeString(element.endSubDistrictNameEnglish);
        parcel.writeString(element.startDateTimeFormatDefault);
        parcel.writeString(element.startLocationName);
        parcel.writeString(element.mileage);
        // eventId, the table's primary key, travels as an ordinary string in thirteenth position.
        // A null id is preserved as null and is not replaced.
        parcel.writeString(element.eventId);
        parcel.writeString(element.endStationName);
        // The two epoch longs and the formatted date-time strings beside them are carried as set.
        // Nothing in this round trip recomputes one form from the other.
        parcel.writeLong(element.startDateTimeUnixEpoch);
        parcel.writeString(element.endProvinceNameThai);
        parcel.writeString(element.totalTime);
        parcel.writeLong(element.endDateTimeUnixEpoch);
        parcel.writeString(element.startDistance);
        parcel.writeString(element.statusId);
        parcel.writeDouble(element.ecuFuelCollect);
        parcel.writeDouble(element.endLongitude);
        parcel.writeString(element.endDistrictNameEnglish);
        parcel.writeString(element.startDate);
        parcel.writeString(element.endSubDistrictNameThai);
        parcel.writeString(element.endDateTimeFormatDefault);
        parcel.writeString(element.blackBoxId);
        parcel.writeString(element.statusNameEnglish);
        parcel.writeString(element.startSubDistrictNameThai);
        parcel.writeDouble(element.fuelConsumption);
        parcel.writeString(element.endProvinceNameEnglish);
        parcel.writeString(element.endDateTimeFormatThai);
        parcel.writeDouble(element.startLatitude);
        parcel.writeString(element.startDateTimeFormatThai);
        parcel.writeString(element.startDateTimeFormatEnglish);
        parcel.writeString(element.startTime);
        parcel.writeString(element.map);
        parcel.writeString(element.startProvinceNameEnglish);
        parcel.writeString(element.startDistrictNameThai);
        parcel.writeString(element.startStationName);
        parcel.writeString(element.startProvinceNameThai);
        parcel.writeDouble(element.averageSpeed);
        parcel.writeString(element.fuelCollect);
        // maxSpeed is the only long apart from the two epoch values, and it is written with
        // writeLong to match readLong in read.
        parcel.writeLong(element.maxSpeed);
        parcel.writeDouble(element.endLatitude);
        parcel.writeString(element.endDateTimeFormatEnglish);
        parcel.writeDouble(element.distanceSummary);
        parcel.writeString(element.endTime);
        // startLongitude closes the sequence, so a new column must be appended after it in both
        // write and read.
        parcel.writeDouble(element.startLongitude);
        }
        }

@Override
public th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable getParcel(){
        return reportDailyEventTable$$0;
        }

public static th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable read(android.os.Parcel parcel,org.parceler.IdentityCollection identity){
        int key=parcel.readInt();
        if(identity.containsKey(key)){
        if(identity.isReserved(key)){
        // The key is still reserved, so this row is mid-construction further up the same read and
        // cannot be handed back.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
        return (th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable)identity.get(key);
        }
        }else{
        int reservedKey=identity.reserve();
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable element=new th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable();
        // The row is registered before its fields are filled. The assignments below then complete
        // this same registered instance.
        identity.put(reservedKey,element);
        element.endLocationName=parcel.readString();
        element.distanceIn=parcel.readString();
        element.endDate=parcel.readString();
        element.startDistrictNameEnglish=parcel.readString();
        element.timeValue=parcel.readDouble();
        element.startSubDistrictNameEnglish=parcel.readString();
        element.endDistrictNameThai=parcel.readString();
        element.statusNameThai=parcel.readString();
        element.endSubDistrictNameEnglish=parcel.readString();
        element.startDateTimeFormatDefault=parcel.readString();
        element.startLocationName=parcel.readString();
        element.mileage=parcel.readString();
        // eventId is read in thirteenth place, right after mileage, which is exactly where write
        // put it.
        element.eventId=parcel.readString();
        element.endStationName=parcel.readString();
        // readLong here matches the writeLong of startDateTimeUnixEpoch. Using readDouble instead
        // would return a number built from the wrong bytes without raising an error.
        element.startDateTimeUnixEpoch=parcel.readLong();
        element.endProvinceNameThai=parcel.readString();
        element.totalTime=parcel.readString();
        element.endDateTimeUnixEpoch=parcel.readLong();
        element.startDistance=parcel.readString();
        element.statusId=parcel.readString();
        element.ecuFuelCollect=parcel.readDouble();
        element.endLongitude=parcel.readDouble();
        element.endDistrictNameEnglish=parcel.readString();
        element.startDate=parcel.readString();
        element.endSubDistrictNameThai=parcel.readString();
        element.endDateTimeFormatDefault=parcel.readString();
        element.blackBoxId=parcel.readString();
        element.statusNameEnglish=parcel.readString();
        element.startSubDistrictNameThai=parcel.readString();
        element.fuelConsumption=parcel.readDouble();
        element.endProvinceNameEnglish=parcel.readString();
        element.endDateTimeFormatThai=parcel.readString();
        element.startLatitude=parcel.readDouble();
        element.startDateTimeFormatThai=parcel.readString();
        element.startDateTimeFormatEnglish=parcel.readString();
        element.startTime=parcel.readString();
        element.map=parcel.readString();
        element.startProvinceNameEnglish=parcel.readString();
        element.startDistrictNameThai=parcel.readString();
        element.startStationName=parcel.readString();
        element.startProvinceNameThai=parcel.readString();
        element.averageSpeed=parcel.readDouble();
        element.fuelCollect=parcel.readString();
        element.maxSpeed=parcel.readLong();
        element.endLatitude=parcel.readDouble();
        element.endDateTimeFormatEnglish=parcel.readString();
        element.distanceSummary=parcel.readDouble();
        element.endTime=parcel.readString();
        // This final read leaves the parcel positioned right after the table, where
        // ReportDailyEvent's read expects nothing more for this event.
        element.startLongitude=parcel.readDouble();
        // Registering under the stream key lets a table instance referenced twice in one parcel
        // come back as a single object.
        identity.put(key,element);
        return element;
        }
        }

        }
