/*
 * Carries a ReportDailyEvent through an Android Parcel and rebuilds it on the receiving side.
 * write emits an identity key and, only the first time it meets an instance, passes each of the
 * five nested models to its own wrapper's static write. read consumes that key and calls the
 * nested static read methods in the same order. One IdentityCollection is shared by every nested
 * call of a single write or read, so an object reached twice is written in full once and
 * afterwards only by key.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportDailyEvent$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent>{

public static final Parcelable.Creator<ReportDailyEvent$$Parcelable> CREATOR
            = new Parcelable.Creator<ReportDailyEvent$$Parcelable>() {
            @Override
            public ReportDailyEvent$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty IdentityCollection, so keys from one
            // parcel never resolve to objects built from another.
            return new ReportDailyEvent$$Parcelable(ReportDailyEvent$$Parcelable.read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public ReportDailyEvent$$Parcelable[] newArray(int size) {
        return new ReportDailyEvent$$Parcelable[size];
        }
        };
private th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent reportDailyEvent$$0;

public ReportDailyEvent$$Parcelable(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent event){
        // The instance is kept as given. getParcel returns this same reference, and writeToParcel
        // serialises whatever it holds at that moment.
        this.reportDailyEvent$$0=event;
        }

@Override
public int describeContents(){
        return 0;
        }

@Override
public void writeToParcel(android.os.Parcel parcel,int flags){
        write(reportDailyEvent$$0,parcel,flags,new org.parceler.IdentityCollection());
        }

public static void write(th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent element,android.os.Parcel parcel,int flags,org.parceler.IdentityCollection identity){
        // getKey yields -1 for an instance that has not yet been registered in this write pass.
        int key=identity.getKey(element);
        if(key!=-1){
        // This is a repeat sighting, so only the key is written, and read maps it back to the
        // instance it has already rebuilt.
        parcel.writeInt(key);
        }else{
        // put registers the instance and returns its new key. The key goes out ahead of the fields
        // so read can tell a first sighting from a repeat.
        parcel.writeInt(identity.put(element));
        // The nested order is result, request, filter, item, table, and read must use exactly the
        // same order. Parcel data is positional, so swapping two calls on this side alone would
        // hand each section's bytes to the wrong reader.
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventResult$$Parcelable.write(element.reportDailyEventResult,parcel,flags,identity);
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventRequest$$Parcelable.write(element.reportDailyEventRequest,parcel,flags,identity);
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventFilter$$Parcelable.write(element.reportDailyEventFilter,parcel,flags,identity);
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventItem$$Parcelable.write(element.reportDailyEventItem,parcel,flags,identity);
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventTable$$Parcelable.write(element.reportDailyEventTable,parcel,flags,identity);
        }
        }

@Override
public th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent getParcel(){
        return reportDailyEvent$$0;
        }

public static th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent read(android.os.Parcel parcel,org.parceler.IdentityCollection identity){
        int key=parcel.readInt();
        if(identity.containsKey(key)){
        // A reserved key means that object is still being built further up this same read, so no
        // finished reference exists to return.
        if(identity.isReserved(key)){
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
        return (th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent)identity.get(key);
        }
        }else{
        int reservedKey=identity.reserve();
        th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent element=new th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent();
        // The empty element is registered before its parts are read. A nested reference back to it
        // then gets this instance instead of hitting the reserved check above.
        identity.put(reservedKey,element);
        element.reportDailyEventResult=th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventResult$$Parcelable.read(parcel,identity);
        element.reportDailyEventRequest=th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventRequest$$Parcelable.read(parcel,identity);
        element.reportDailyEventFilter=th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventFilter$$Parcelable.read(parcel,identity);
        element.reportDailyEventItem=th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventItem$$Parcelable.read(parcel,identity);
        element.reportDailyEventTable=th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent$ReportDailyEventTable$$Parcelable.read(parcel,identity);
        // Filing the element under the key taken from the parcel lets later repeats of that key
        // return this same element.
        identity.put(key,element);
        return element;
        }
        }

        }
