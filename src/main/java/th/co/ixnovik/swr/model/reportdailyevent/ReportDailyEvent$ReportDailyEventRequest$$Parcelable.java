/*
 * Parcels a ReportDailyEventRequest, which this class builds only through its four-argument
 * constructor. write emits the identity key and the four strings. read reads all four into locals
 * first and then calls the constructor, so the new request exists only after its data has been
 * consumed.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportDailyEvent$ReportDailyEventRequest$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest>{

public static final Parcelable.Creator<ReportDailyEvent$ReportDailyEventRequest$$Parcelable> CREATOR
            = new Parcelable.Creator<ReportDailyEvent$ReportDailyEventRequest$$Parcelable>() {
            @Override
            public ReportDailyEvent$ReportDailyEventRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportDailyEvent$ReportDailyEventRequest$$Parcelable(ReportDailyEvent$ReportDailyEventRequest$$Parcelable.read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public ReportDailyEvent$ReportDailyEventRequest$$Parcelable[] newArray(int size) {
        return new ReportDailyEvent$ReportDailyEventRequest$$Parcelable[size];
        }
        };
private th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest reportDailyEventRequest$$0;

public ReportDailyEvent$ReportDailyEventRequest$$Parcelable(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest request){
        this.reportDailyEventRequest$$0=request;
        }

@Override
public int describeContents(){
        return 0;
        }

@Override
public void writeToParcel(android.os.Parcel parcel,int flags){
        write(reportDailyEventRequest$$0,parcel,flags,new org.parceler.IdentityCollection());
        }

public static void write(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest element,android.os.Parcel parcel,int flags,org.parceler.IdentityCollection identity){
        int key=identity.getKey(element);
        if(key!=-1){
        parcel.writeInt(key);
        }else{
        // The key precedes the four strings so read can detect a request it has already rebuilt
        // and skip them.
        parcel.writeInt(identity.put(element));
        // The order ssid, blackbox_id, start_date, end_date must match both the four readString
        // calls in read and the constructor's parameter order.
        parcel.writeString(element.ssid);
        parcel.writeString(element.blackbox_id);
        parcel.writeString(element.start_date);
        parcel.writeString(element.end_date);
        }
        }

@Override
public th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest getParcel(){
        return reportDailyEventRequest$$0;
        }

public static th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest read(android.os.Parcel parcel,org.parceler.IdentityCollection identity){
        int key=parcel.readInt();
        if(identity.containsKey(key)){
        if(identity.isReserved(key)){
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
        return (th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest)identity.get(key);
        }
        }else{
        // The reserved slot stands for the request while its strings are read. Any lookup of this
        // key during that time would hit the loop exception above.
        int reservedKey=identity.reserve();
        // Locals are needed because the constructor takes every value at once, so there is no
        // empty instance to assign into.
        java.lang.String ssid=parcel.readString();
        java.lang.String blackboxId=parcel.readString();
        java.lang.String startDate=parcel.readString();
        java.lang.String endDate=parcel.readString();
        // The arguments are positional. Swapping startDate and endDate here would still compile
        // and would silently exchange the two dates.
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest element=new th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventRequest(ssid,blackboxId,startDate,endDate);
        // Filling the reserved slot first and then the stream key makes both lookups return this
        // request.
        identity.put(reservedKey,element);
        identity.put(key,element);
        return element;
        }
        }

        }
