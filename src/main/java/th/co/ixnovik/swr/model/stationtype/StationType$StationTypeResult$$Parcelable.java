/*
 * Parcels a StationTypeResult, which holds msg, response, the list of StationTypeResultData and
 * the rows count. Each record is an identity id, then the two strings, then a list length followed
 * by that many entries, then a long. Write and read follow that order exactly. Each list entry
 * goes through the StationTypeResultData wrapper with the same IdentityCollection, so an entry
 * that appears twice is written once and comes back as one shared instance.
 */
package th.co.ixnovik.swr.model.stationtype;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StationType$StationTypeResult$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult> {

	private th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult stationTypeResult$$0;
	
	public StationType$StationTypeResult$$Parcelable(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult stationTypeResult$$2) {
		this.stationTypeResult$$0 = stationTypeResult$$2;
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	public static final Creator<StationType$StationTypeResult$$Parcelable> CREATOR = new Creator<StationType$StationTypeResult$$Parcelable>() {

		@Override
		public StationType$StationTypeResult$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new StationType$StationTypeResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public StationType$StationTypeResult$$Parcelable[] newArray(int size) {
			return new StationType$StationTypeResult$$Parcelable[size];
		}
		
	};
	
	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(stationTypeResult$$0 , parcel$$0, flags, new IdentityCollection());		
	}

	public static void write(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult stationTypeResult, Parcel parcel$$7, int flags, IdentityCollection identity$$2) {
	
		int identity$$3 = identity$$2.getKey(stationTypeResult);
		if (identity$$3 != -1) {
			parcel$$7.writeInt(identity$$3);
		} else {
			parcel$$7.writeInt(identity$$2.put(stationTypeResult));
			// msg goes before response here, the reverse of the model's declaration order; read
			// follows this order, not the declaration.
			parcel$$7.writeString(stationTypeResult.msg);
			parcel$$7.writeString(stationTypeResult.response);
			
			// The length slot carries -1 for a null list, which keeps a null list apart from an
			// empty one.
			if (stationTypeResult.stationTypeResultDataList == null) {
			   parcel$$7.writeInt(-1);			   
			} else {
			   // The length goes first so read can size the ArrayList and know how many entries
			   // follow; a list of two writes 2 and then two entry records.
			   parcel$$7.writeInt(stationTypeResult.stationTypeResultDataList.size());
			   for (th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData stationTypeResultData : stationTypeResult.stationTypeResultDataList) {
			      StationType$StationTypeResult$StationTypeResultData$$Parcelable.write(stationTypeResultData, parcel$$7, flags,  identity$$2);
			   }
			}
			// rows travels after the list, so read reaches it only once every entry has been
			// consumed.
			parcel$$7.writeLong(stationTypeResult.rows);
		}
	
	}

	@Override
	public th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult getParcel() {		
		return stationTypeResult$$0;
	}

	public static th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult read(Parcel parcel$$3, IdentityCollection identity$$0) {	
		int identity$$1 = parcel$$3.readInt();
		
		if (identity$$0.containsKey(identity$$1)) {
		   if (identity$$0.isReserved(identity$$1)) 
		   {
		      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most"
		        + " likely due to using @ParcelConstructor or @ParcelFactory.");
		   }
		   
		   return (th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult) identity$$0.get(identity$$1);
		}

		// The reserved key stands in for this result while its nested entries are read.
		int identity$$2 = identity$$0.reserve();
		th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult stationTypeResult$$1 = new th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult();
		identity$$0.put(identity$$2, stationTypeResult$$1);			

		stationTypeResult$$1.msg = parcel$$3.readString();
		stationTypeResult$$1.response = parcel$$3.readString();
		
		int size$$10 = parcel$$3.readInt();
		java.util.List<th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData> list$$3;
		// Any negative length, not only -1, reads as a null list; a length of 0 gives an empty
		// ArrayList, so null and empty lists each come back as they went out.
		if (size$$10 < 0) {
		   list$$3 = null;
		} else {
		   list$$3 = new java.util.ArrayList<th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData>(size$$10);
		   for (int i$$9 = 0; i$$9 < size$$10; i$$9++) {
		      // Entries share the identity map, so a list written as [a, a] comes back holding one
		      // instance twice.
		      th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData stationTypeResultData$$5 = StationType$StationTypeResult$StationTypeResultData$$Parcelable.read(parcel$$3, identity$$0);
		      list$$3.add(stationTypeResultData$$5);
		   }
		}	
		// The list is always a new ArrayList, whatever List type was written.
		stationTypeResult$$1.stationTypeResultDataList = list$$3;
		stationTypeResult$$1.rows = parcel$$3.readLong();
		// Maps the parcel's id to the finished result, so later repeats of that id return it.
		identity$$0.put(identity$$1, stationTypeResult$$1);
						
		
		return stationTypeResult$$1;	
	}
	
}
