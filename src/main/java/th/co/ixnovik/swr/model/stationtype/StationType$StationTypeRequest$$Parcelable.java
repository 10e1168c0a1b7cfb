/*
 * Parcels a StationTypeRequest, whose only state is ssid. Write sends an identity id and, on first
 * sight, the ssid string. Read takes the id and either returns the instance already built for it,
 * or reads ssid and constructs the object. The model offers only a constructor taking ssid, so the
 * string must be read before the object exists; that makes read's order differ from the other
 * wrappers here.
 */
package th.co.ixnovik.swr.model.stationtype;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StationType$StationTypeRequest$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest> {

	private th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest stationTypeRequest$$0;
	
	public StationType$StationTypeRequest$$Parcelable(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest stationTypeRequest$$2) {
		this.stationTypeRequest$$0 = stationTypeRequest$$2;
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	public static final Creator<StationType$StationTypeRequest$$Parcelable> CREATOR = new Creator<StationType$StationTypeRequest$$Parcelable>() {

		@Override
		public StationType$StationTypeRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new StationType$StationTypeRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public StationType$StationTypeRequest$$Parcelable[] newArray(int size) {
			return new StationType$StationTypeRequest$$Parcelable[size];
		}
		
	};
	
	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(stationTypeRequest$$0 , parcel$$0, flags, new IdentityCollection());		
	}

	public static void write(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest stationTypeRequest, Parcel parcel$$7, int flags, IdentityCollection identity$$2) {
	
		int identity$$3 = identity$$2.getKey(stationTypeRequest);
		if (identity$$3 != -1) {
			parcel$$7.writeInt(identity$$3);
		} else {
			parcel$$7.writeInt(identity$$2.put(stationTypeRequest));
			// The only value sent; its place right after the id is where read looks for it.
			parcel$$7.writeString(stationTypeRequest.ssid);
		}
	
	}

	@Override
	public th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest getParcel() {		
		return stationTypeRequest$$0;
	}

	public static th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest read(Parcel parcel$$3, IdentityCollection identity$$0) {	
		int identity$$1 = parcel$$3.readInt();
		
		if (identity$$0.containsKey(identity$$1)) {
		   // A reserved id means the object for it is still under construction, so this throws
		   // rather than return it.
		   if (identity$$0.isReserved(identity$$1)) 
		   {
		      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most"
		        + " likely due to using @ParcelConstructor or @ParcelFactory.");
		   }
		   
		   return (th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest) identity$$0.get(identity$$1);
		}

		// The key is reserved before ssid is read, but an instance can only be placed there after
		// the constructor runs.
		int identity$$2 = identity$$0.reserve();
		java.lang.String ssid$$7 = parcel$$3.readString();
		// Goes through the ssid constructor because the class declares no no-argument constructor.
		th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest stationTypeRequest$$1 = new th.co.ixnovik.swr.model.stationtype.StationType.StationTypeRequest(ssid$$7);
		identity$$0.put(identity$$2, stationTypeRequest$$1);			

		// Maps the id from the parcel to the built request, so later repeats of that id return it.
		identity$$0.put(identity$$1, stationTypeRequest$$1);
						
		
		return stationTypeRequest$$1;	
	}
	
}
