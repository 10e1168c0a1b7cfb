/*
 * Parcels a StationTypeItem, whose one field is the string stationTypeId. Each record is an
 * identity id followed by that string. An item already written in the same pass becomes just its
 * id, and read returns the instance built earlier for it. StationType's wrapper calls write and
 * read directly with its shared IdentityCollection, while writeToParcel and CREATOR each start a
 * fresh one for standalone use.
 */
package th.co.ixnovik.swr.model.stationtype;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StationType$StationTypeItem$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem> {

	private th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem stationTypeItem$$0;
	
	public StationType$StationTypeItem$$Parcelable(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem stationTypeItem$$2) {
		this.stationTypeItem$$0 = stationTypeItem$$2;
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	/**
	 * Rebuilds a standalone wrapper; the IdentityCollection lives only for this one parcel.
	 */
	public static final Creator<StationType$StationTypeItem$$Parcelable> CREATOR = new Creator<StationType$StationTypeItem$$Parcelable>() {

		@Override
		public StationType$StationTypeItem$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new StationType$StationTypeItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public StationType$StationTypeItem$$Parcelable[] newArray(int size) {
			return new StationType$StationTypeItem$$Parcelable[size];
		}
		
	};
	
	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(stationTypeItem$$0 , parcel$$0, flags, new IdentityCollection());		
	}

	public static void write(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem stationTypeItem, Parcel parcel$$7, int flags, IdentityCollection identity$$2) {
	
		int identity$$3 = identity$$2.getKey(stationTypeItem);
		if (identity$$3 != -1) {
			// Repeat of an object already in this parcel: only its id goes out and no string
			// follows, which is what read expects on a known id.
			parcel$$7.writeInt(identity$$3);
		} else {
			parcel$$7.writeInt(identity$$2.put(stationTypeItem));
			// A null written here is read back as null, so stationTypeId can return null after the
			// round trip.
			parcel$$7.writeString(stationTypeItem.stationTypeId);
		}
	
	}

	@Override
	public th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem getParcel() {		
		return stationTypeItem$$0;
	}

	public static th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem read(Parcel parcel$$3, IdentityCollection identity$$0) {	
		int identity$$1 = parcel$$3.readInt();
		
		if (identity$$0.containsKey(identity$$1)) {
		   // Throws rather than return an item that is still being built.
		   if (identity$$0.isReserved(identity$$1)) 
		   {
		      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most"
		        + " likely due to using @ParcelConstructor or @ParcelFactory.");
		   }
		   
		   return (th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem) identity$$0.get(identity$$1);
		}

		int identity$$2 = identity$$0.reserve();
		// Built with the no-argument constructor and then filled field by field, unlike the
		// request wrapper, which must read ssid first.
		th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem stationTypeItem$$1 = new th.co.ixnovik.swr.model.stationtype.StationType.StationTypeItem();
		identity$$0.put(identity$$2, stationTypeItem$$1);			

		stationTypeItem$$1.stationTypeId = parcel$$3.readString();
		// Maps the parcel's id to the finished item, so later repeats of that id return this
		// instance.
		identity$$0.put(identity$$1, stationTypeItem$$1);
						
		
		return stationTypeItem$$1;	
	}
	
}
