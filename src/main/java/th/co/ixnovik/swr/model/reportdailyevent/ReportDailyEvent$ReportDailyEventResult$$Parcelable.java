/*
 * Parcels a ReportDailyEventResult: the msg and response strings, then its data list, then rows.
 * The list is written as a count followed by each entry through the ResultData wrapper. That
 * wrapper shares this call's IdentityCollection, so a data object already seen in the pass is
 * written by key alone. read restores the same structure and keeps the difference between a null
 * list and an empty one.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportDailyEvent$ReportDailyEventResult$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult>{

public static final Parcelable.Creator<ReportDailyEvent$ReportDailyEventResult$$Parcelable> CREATOR
            = new Parcelable.Creator<ReportDailyEvent$ReportDailyEventResult$$Parcelable>() {
            @Override
            public ReportDailyEvent$ReportDailyEventResult$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportDailyEvent$ReportDailyEventResult$$Parcelable(ReportDailyEvent$ReportDailyEventResult$$Parcelable.read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public ReportDailyEvent$ReportDailyEventResult$$Parcelable[] newArray(int size) {
        return new ReportDailyEvent$ReportDailyEventResult$$Parcelable[size];
        }
        };
private th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult reportDailyEventResult$$0;

public ReportDailyEvent$ReportDailyEventResult$$Parcelable(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult result){
        this.reportDailyEventResult$$0=result;
        }

@Override
public int describeContents(){
        return 0;
        }

@Override
public void writeToParcel(android.os.Parcel parcel,int flags){
        write(reportDailyEventResult$$0,parcel,flags,new org.parceler.IdentityCollection());
        }

public static void write(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult element,android.os.Parcel parcel,int flags,org.parceler.IdentityCollection identity){
        int key=identity.getKey(element);
        if(key!=-1){
        parcel.writeInt(key);
        }else{
        // The key comes first. msg is then written before response, which is the reverse of their
        // declaration order, and read keeps that reversal.
        parcel.writeInt(identity.put(element));
        parcel.writeString(element.msg);
        parcel.writeString(element.response);
        // -1 stands for a null list, so read can return null rather than an empty list.
        if(element.reportDailyEventResultDataList == null){
        parcel.writeInt(-1);
        }else{
        // For example, a list of two entries writes 2 and then each entry's key and fields. An
        // empty list writes 0 and nothing else.
        parcel.writeInt(element.reportDailyEventResultDataList.size());
        for(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData data:element.reportDailyEventResultDataList){
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable.write(data,parcel,flags,identity);
        }
        }
        // rows follows the list, so it can only be read after every list entry has been consumed.
        parcel.writeLong(element.rows);
        }
        }

@Override
public th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult getParcel(){
        return reportDailyEventResult$$0;
        }

public static th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult read(android.os.Parcel parcel,org.parceler.IdentityCollection identity){
        int key=parcel.readInt();
        if(identity.containsKey(key)){
        if(identity.isReserved(key)){
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
        return (th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult)identity.get(key);
        }
        }else{
        int reservedKey=identity.reserve();
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult element=new th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult();
        // The result is registered before the list is read, so entries rebuilt below cannot be
        // confused with it in the shared collection.
        identity.put(reservedKey,element);
        element.msg=parcel.readString();
        element.response=parcel.readString();
        java.util.List<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData> list;
        int size=parcel.readInt();
        // Any negative count, not only -1, produces a null list.
        if(size < 0){
        list=null;
        }else{
        // The list is sized up front. A count of 0 gives an empty ArrayList, which is distinct
        // from the null produced above.
        list=new java.util.ArrayList<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData>(size);
        for(int index=0;index < size;index++){
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData data;
        // The same identity collection is passed down, so an entry that was written by key
        // resolves to the object built earlier in the list.
        data=th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventResult$ReportDailyEventResultData$$Parcelable.read(parcel,identity);
        list.add(data);
        }
        }
        element.reportDailyEventResultDataList=list;
        // rows is read only after all size entries, matching its position in write.
        element.rows=parcel.readLong();
        identity.put(key,element);
        return element;
        }
        }

        }
