/*
 * Wraps a StationType so Android can pass it through a Parcel and rebuild it on the other side.
 * Writing sends an identity id first, then hands the four nested parts to their own wrappers in a
 * fixed order: table, item, result, request. All four share one IdentityCollection, and reading
 * pulls them back in that same order. An object already written in the same pass is sent as its id
 * alone, and reading maps that id back to the instance built earlier, so shared references survive
 * the round trip.
 */
package th.co.ixnovik.swr.model.stationtype;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StationType$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.stationtype.StationType> {

	/**
	 * Set by the constructor or by CREATOR after reading; getParcel hands back this same
	 * reference.
	 */
	private th.co.ixnovik.swr.model.stationtype.StationType stationType$$0;
	
	public StationType$$Parcelable(th.co.ixnovik.swr.model.stationtype.StationType stationType$$2) {
		this.stationType$$0 = stationType$$2;
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	/**
	 * Android looks up this public static field to unparcel the wrapper; each top-level read
	 * starts a fresh IdentityCollection, so ids never carry over between parcels.
	 */
	public static final Creator<StationType$$Parcelable> CREATOR = new Creator<StationType$$Parcelable>() {

		@Override
		public StationType$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new StationType$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public StationType$$Parcelable[] newArray(int size) {
			return new StationType$$Parcelable[size];
		}
		
	};
	
	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new IdentityCollection per call means repeated references are collapsed only within
		// this one write.
		write(stationType$$0 , parcel$$0, flags, new IdentityCollection());		
	}

	public static void write(th.co.ixnovik.swr.model.stationtype.StationType stationType, Parcel parcel$$7, int flags, IdentityCollection identity$$2) {
	
		// getKey gives -1 for an object not yet written in this pass; any other value is the id it
		// was given earlier.
		int identity$$3 = identity$$2.getKey(stationType);
		if (identity$$3 != -1) {
			parcel$$7.writeInt(identity$$3);
		} else {
			// The id is registered before the children are written, so a child that points back at
			// this StationType writes only the id instead of recursing.
			parcel$$7.writeInt(identity$$2.put(stationType));
			StationType$StationTypeTable$$Parcelable.write(stationType.stationTypeTable, parcel$$7, flags,  identity$$2);
			StationType$StationTypeItem$$Parcelable.write(stationType.stationTypeItem, parcel$$7, flags,  identity$$2);
			StationType$StationTypeResult$$Parcelable.write(stationType.stationTypeResult, parcel$$7, flags,  identity$$2);
			StationType$StationTypeRequest$$Parcelable.write(stationType.stationTypeRequest, parcel$$7, flags,  identity$$2);
		}
	
	}

	@Override
	public th.co.ixnovik.swr.model.stationtype.StationType getParcel() {		
		return stationType$$0;
	}

	/**
	 * Must consume exactly what write produced, in the same order; any mismatch shifts every later
	 * read from the parcel.
	 */
	public static th.co.ixnovik.swr.model.stationtype.StationType read(Parcel parcel$$3, IdentityCollection identity$$0) {	
		int identity$$1 = parcel$$3.readInt();
		
		if (identity$$0.containsKey(identity$$1)) {
		   // A reserved id belongs to an object whose construction has not finished, so this
		   // throws instead of returning a half-built instance.
		   if (identity$$0.isReserved(identity$$1)) 
		   {
		      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most"
		        + " likely due to using @ParcelConstructor or @ParcelFactory.");
		   }
		   
		   return (th.co.ixnovik.swr.model.stationtype.StationType) identity$$0.get(identity$$1);
		}

		// The empty instance sits under a reserved key while its nested parts are read.
		int identity$$2 = identity$$0.reserve();
		th.co.ixnovik.swr.model.stationtype.StationType stationType$$1 = new th.co.ixnovik.swr.model.stationtype.StationType();
		identity$$0.put(identity$$2, stationType$$1);			

		stationType$$1.stationTypeTable = StationType$StationTypeTable$$Parcelable.read(parcel$$3, identity$$0);
		stationType$$1.stationTypeItem = StationType$StationTypeItem$$Parcelable.read(parcel$$3, identity$$0);
		stationType$$1.stationTypeResult = StationType$StationTypeResult$$Parcelable.read(parcel$$3, identity$$0);
		stationType$$1.stationTypeRequest = StationType$StationTypeRequest$$Parcelable.read(parcel$$3, identity$$0);
		// Maps the id read from the parcel to the finished object, so later repeats of that id
		// return this instance.
		identity$$0.put(identity$$1, stationType$$1);
						
		
		return stationType$$1;	
	}
	
}
