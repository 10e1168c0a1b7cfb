/*
 * Parcels a StationTypeTable row, which has five strings and the numberOfStation long. Write sends
 * an identity id and then, for a new object, the lower-case English name, the lower-case Thai
 * name, the id, the Thai name, the English name and the count. Read assigns them back in that same
 * order. Only the order links the two sides: swapping two string writes swaps their values on read
 * without any error.
 */
package th.co.ixnovik.swr.model.stationtype;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StationType$StationTypeTable$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable> {

	private th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable stationTypeTable$$0;
	
	public StationType$StationTypeTable$$Parcelable(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable stationTypeTable$$2) {
		this.stationTypeTable$$0 = stationTypeTable$$2;
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	public static final Creator<StationType$StationTypeTable$$Parcelable> CREATOR = new Creator<StationType$StationTypeTable$$Parcelable>() {

		@Override
		public StationType$StationTypeTable$$Parcelable createFromParcel(Parcel parcel$$2) {
			// Each standalone unparcel starts a fresh IdentityCollection for this parcel alone.
			return new StationType$StationTypeTable$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public StationType$StationTypeTable$$Parcelable[] newArray(int size) {
			return new StationType$StationTypeTable$$Parcelable[size];
		}
		
	};
	
	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(stationTypeTable$$0 , parcel$$0, flags, new IdentityCollection());		
	}

	public static void write(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable stationTypeTable, Parcel parcel$$7, int flags, IdentityCollection identity$$2) {
	
		// A result of -1 means this row has not been written in the current pass; otherwise its
		// earlier id is reused.
		int identity$$3 = identity$$2.getKey(stationTypeTable);
		if (identity$$3 != -1) {
			parcel$$7.writeInt(identity$$3);
		} else {
			// The new id is recorded before the fields go out, so a later reference to the same
			// row writes only the id.
			parcel$$7.writeInt(identity$$2.put(stationTypeTable));
			// Field order starts with the lower-case names, not the id; read follows this order.
			parcel$$7.writeString(stationTypeTable.stationTypeNameEnglishLowerCase);
			parcel$$7.writeString(stationTypeTable.stationTypeNameThaiLowerCase);
			parcel$$7.writeString(stationTypeTable.stationTypeId);
			parcel$$7.writeString(stationTypeTable.stationTypeNameThai);
			parcel$$7.writeString(stationTypeTable.stationTypeNameEnglish);
			// writeLong keeps the full long count, and it is the last value in the record.
			parcel$$7.writeLong(stationTypeTable.numberOfStation);
		}
	
	}

	@Override
	public th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable getParcel() {		
		return stationTypeTable$$0;
	}

	public static th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable read(Parcel parcel$$3, IdentityCollection identity$$0) {	
		int identity$$1 = parcel$$3.readInt();
		
		if (identity$$0.containsKey(identity$$1)) {
		   if (identity$$0.isReserved(identity$$1)) 
		   {
		      // An id still reserved belongs to a row under construction, so this throws instead
		      // of returning it.
		      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most"
		        + " likely due to using @ParcelConstructor or @ParcelFactory.");
		   }
		   
		   return (th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable) identity$$0.get(identity$$1);
		}

		int identity$$2 = identity$$0.reserve();
		th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable stationTypeTable$$1 = new th.co.ixnovik.swr.model.stationtype.StationType.StationTypeTable();
		// The empty row is held under a reserved key while its fields are read.
		identity$$0.put(identity$$2, stationTypeTable$$1);			

		stationTypeTable$$1.stationTypeNameEnglishLowerCase = parcel$$3.readString();
		stationTypeTable$$1.stationTypeNameThaiLowerCase = parcel$$3.readString();
		stationTypeTable$$1.stationTypeId = parcel$$3.readString();
		stationTypeTable$$1.stationTypeNameThai = parcel$$3.readString();
		stationTypeTable$$1.stationTypeNameEnglish = parcel$$3.readString();
		// Read last, matching its place at the end of write; reading it earlier would misalign the
		// fields after it.
		stationTypeTable$$1.numberOfStation = parcel$$3.readLong();
		// Maps the parcel's id to the finished row, so later repeats of that id return this
		// instance.
		identity$$0.put(identity$$1, stationTypeTable$$1);
						
		
		return stationTypeTable$$1;	
	}
	
}
