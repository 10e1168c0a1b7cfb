/*
 * Parcels one StationTypeResultData entry, which carries three strings. Write sends an identity id
 * and, on first sight, the strings in the order stationtype_tname, stationtype_ename,
 * stationtype_id. Read takes them back in that same order and assigns them straight to the fields.
 * The result wrapper calls write and read once per list entry with its shared IdentityCollection,
 * so repeated entries collapse to their id. writeToParcel and CREATOR start a fresh collection
 * when an entry is parcelled on its own.
 */
package th.co.ixnovik.swr.model.stationtype;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StationType$StationTypeResult$StationTypeResultData$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData> {

	private th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData stationTypeResultData$$0;
	
	public StationType$StationTypeResult$StationTypeResultData$$Parcelable(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData stationTypeResultData$$2) {
		this.stationTypeResultData$$0 = stationTypeResultData$$2;
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	public static final Creator<StationType$StationTypeResult$StationTypeResultData$$Parcelable> CREATOR = new Creator<StationType$StationTypeResult$StationTypeResultData$$Parcelable>() {

		@Override
		public StationType$StationTypeResult$StationTypeResultData$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A standalone unparcel gets its own IdentityCollection, so ids from any other parcel
			// do not apply.
			return new StationType$StationTypeResult$StationTypeResultData$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public StationType$StationTypeResult$StationTypeResultData$$Parcelable[] newArray(int size) {
			return new StationType$StationTypeResult$StationTypeResultData$$Parcelable[size];
		}
		
	};
	
	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(stationTypeResultData$$0 , parcel$$0, flags, new IdentityCollection());		
	}

	public static void write(th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData stationTypeResultData, Parcel parcel$$7, int flags, IdentityCollection identity$$2) {
	
		int identity$$3 = identity$$2.getKey(stationTypeResultData);
		if (identity$$3 != -1) {
			// For an entry already seen in this pass only the id is written; its strings are not
			// repeated.
			parcel$$7.writeInt(identity$$3);
		} else {
			parcel$$7.writeInt(identity$$2.put(stationTypeResultData));
			// The order here is tname, ename, id, not the model's declaration order; read must
			// match it exactly or the three strings land in the wrong fields.
			parcel$$7.writeString(stationTypeResultData.stationtype_tname);
			parcel$$7.writeString(stationTypeResultData.stationtype_ename);
			// Nulls written here come back as null in the raw fields; the model's getters pass
			// those fields through StringUtils.getNotNull.
			parcel$$7.writeString(stationTypeResultData.stationtype_id);
		}
	
	}

	@Override
	public th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData getParcel() {		
		return stationTypeResultData$$0;
	}

	public static th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData read(Parcel parcel$$3, IdentityCollection identity$$0) {	
		int identity$$1 = parcel$$3.readInt();
		
		// A known id is either a finished entry, which is returned as is, or one still reserved,
		// which throws.
		if (identity$$0.containsKey(identity$$1)) {
		   if (identity$$0.isReserved(identity$$1)) 
		   {
		      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most"
		        + " likely due to using @ParcelConstructor or @ParcelFactory.");
		   }
		   
		   return (th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData) identity$$0.get(identity$$1);
		}

		int identity$$2 = identity$$0.reserve();
		// The no-argument constructor is followed by direct field assignment; this works because
		// the fields are package-private and this class sits in the same package.
		th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData stationTypeResultData$$1 = new th.co.ixnovik.swr.model.stationtype.StationType.StationTypeResult.StationTypeResultData();
		identity$$0.put(identity$$2, stationTypeResultData$$1);			

		stationTypeResultData$$1.stationtype_tname = parcel$$3.readString();
		stationTypeResultData$$1.stationtype_ename = parcel$$3.readString();
		stationTypeResultData$$1.stationtype_id = parcel$$3.readString();
		// Maps the parcel's id to the finished entry, so later list slots with that id reuse it.
		identity$$0.put(identity$$1, stationTypeResultData$$1);
						
		
		return stationTypeResultData$$1;	
	}
	
}
