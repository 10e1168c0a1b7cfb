/*
 * Moves a ReportDailyEventFilter through a Parcel: nine plain fields, seven strings and two epoch
 * longs, written after an identity key and read back in identical order. The filter holds no
 * nested objects, so the identity bookkeeping only matters when the same filter instance is
 * written twice within one pass.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportDailyEvent$ReportDailyEventFilter$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter>{

public static final Parcelable.Creator<ReportDailyEvent$ReportDailyEventFilter$$Parcelable> CREATOR
            = new Parcelable.Creator<ReportDailyEvent$ReportDailyEventFilter$$Parcelable>() {
            @Override
            public ReportDailyEvent$ReportDailyEventFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportDailyEvent$ReportDailyEventFilter$$Parcelable(ReportDailyEvent$ReportDailyEventFilter$$Parcelable.read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public ReportDailyEvent$ReportDailyEventFilter$$Parcelable[] newArray(int size) {
        return new ReportDailyEvent$ReportDailyEventFilter$$Parcelable[size];
        }
        };
private th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter$$0;

public ReportDailyEvent$ReportDailyEventFilter$$Parcelable(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter filter){
        this.reportDailyEventFilter$$0=filter;
        }

@Override
public int describeContents(){
        return 0;
        }

@Override
public void writeToParcel(android.os.Parcel parcel,int flags){
        // This fresh collection means a filter parcelled on its own numbers its keys from scratch,
        // independently of any enclosing ReportDailyEvent write.
        write(reportDailyEventFilter$$0,parcel,flags,new org.parceler.IdentityCollection());
        }

public static void write(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter element,android.os.Parcel parcel,int flags,org.parceler.IdentityCollection identity){
        int key=identity.getKey(element);
        if(key!=-1){
        parcel.writeInt(key);
        }else{
        // The new key comes before the field values, because read takes it first to choose between
        // the cached path and the fresh path.
        parcel.writeInt(identity.put(element));
        // The order of these lines, not the declaration order, defines the format: groupName,
        // vehicleName, blackBoxId, the default and Thai dates, start epoch, English date, groupId,
        // end epoch. read mirrors it line for line.
        parcel.writeString(element.groupName);
        parcel.writeString(element.vehicleName);
        parcel.writeString(element.blackBoxId);
        parcel.writeString(element.selectDateFormatDefault);
        parcel.writeString(element.selectDateFormatThai);
        // The longs occupy fixed-width slots. Reading one of them back as a string would shift
        // every field that follows.
        parcel.writeLong(element.startDateTimeUnixEpoch);
        parcel.writeString(element.selectDateFormatEnglish);
        parcel.writeString(element.groupId);
        parcel.writeLong(element.endDateTimeUnixEpoch);
        }
        }

@Override
public th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter getParcel(){
        return reportDailyEventFilter$$0;
        }

public static th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter read(android.os.Parcel parcel,org.parceler.IdentityCollection identity){
        int key=parcel.readInt();
        if(identity.containsKey(key)){
        if(identity.isReserved(key)){
        // This is only reached when the key is reserved but not yet filled, that is, when the
        // filter is still under construction higher in the same read.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
        return (th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter)identity.get(key);
        }
        }else{
        int reservedKey=identity.reserve();
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter element=new th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventFilter();
        // The element is registered before its fields are filled. The assignments below modify
        // this same registered object.
        identity.put(reservedKey,element);
        element.groupName=parcel.readString();
        element.vehicleName=parcel.readString();
        element.blackBoxId=parcel.readString();
        element.selectDateFormatDefault=parcel.readString();
        element.selectDateFormatThai=parcel.readString();
        element.startDateTimeUnixEpoch=parcel.readLong();
        element.selectDateFormatEnglish=parcel.readString();
        element.groupId=parcel.readString();
        element.endDateTimeUnixEpoch=parcel.readLong();
        // A second registration under the parcel's own key makes a repeat of that key later in the
        // stream return this object.
        identity.put(key,element);
        return element;
        }
        }

        }
