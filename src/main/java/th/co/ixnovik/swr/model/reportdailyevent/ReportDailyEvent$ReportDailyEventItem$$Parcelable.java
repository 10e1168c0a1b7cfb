/*
 * Parcels a ReportDailyEventItem, whose single eventId string follows the identity key. read
 * either returns the instance already rebuilt for that key or creates a new item and fills in its
 * id.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportDailyEvent$ReportDailyEventItem$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem>{

public static final Parcelable.Creator<ReportDailyEvent$ReportDailyEventItem$$Parcelable> CREATOR
            = new Parcelable.Creator<ReportDailyEvent$ReportDailyEventItem$$Parcelable>() {
            @Override
            public ReportDailyEvent$ReportDailyEventItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ReportDailyEvent$ReportDailyEventItem$$Parcelable(ReportDailyEvent$ReportDailyEventItem$$Parcelable.read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public ReportDailyEvent$ReportDailyEventItem$$Parcelable[] newArray(int size) {
        return new ReportDailyEvent$ReportDailyEventItem$$Parcelable[size];
        }
        };
private th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem reportDailyEventItem$$0;

public ReportDailyEvent$ReportDailyEventItem$$Parcelable(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem item){
        this.reportDailyEventItem$$0=item;
        }

@Override
public int describeContents(){
        return 0;
        }

@Override
public void writeToParcel(android.os.Parcel parcel,int flags){
        // writeToParcel always opens its own identity scope. Nested use goes through the static
        // write with the caller's collection instead.
        write(reportDailyEventItem$$0,parcel,flags,new org.parceler.IdentityCollection());
        }

public static void write(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem element,android.os.Parcel parcel,int flags,org.parceler.IdentityCollection identity){
        int key=identity.getKey(element);
        if(key!=-1){
        parcel.writeInt(key);
        }else{
        // On a first sighting, the key is registered and written, and then the one field follows.
        parcel.writeInt(identity.put(element));
        // A null eventId is carried with Android's null-string marker and comes back as null from
        // readString.
        parcel.writeString(element.eventId);
        }
        }

@Override
public th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem getParcel(){
        return reportDailyEventItem$$0;
        }

public static th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem read(android.os.Parcel parcel,org.parceler.IdentityCollection identity){
        int key=parcel.readInt();
        if(identity.containsKey(key)){
        if(identity.isReserved(key)){
        // This is thrown when the key names an item still marked as reserved, meaning its
        // construction has not finished in this read.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
        return (th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem)identity.get(key);
        }
        }else{
        int reservedKey=identity.reserve();
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem element=new th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventItem();
        // The default constructor leaves eventId null until the next line sets it.
        identity.put(reservedKey,element);
        element.eventId=parcel.readString();
        // Storing the item under the stream's key lets any later occurrence of the same key
        // resolve to this item.
        identity.put(key,element);
        return element;
        }
        }

        }
