/*
 * Moves an AddStationAreaResult through a Parcel as an identity number followed by its msg,
 * response and row strings. The instance-level writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read, which must agree on field order.
 */
package th.co.ixnovik.swr.model.addstation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddStation$AddStationAreaResult$$Parcelable implements Parcelable, ParcelWrapper<AddStation.AddStationAreaResult> {

	private AddStation.AddStationAreaResult addStationAreaResult;

	public AddStation$AddStationAreaResult$$Parcelable(AddStation.AddStationAreaResult result) {
		addStationAreaResult = result;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(addStationAreaResult, parcel, flags, new IdentityCollection());
	}

	/**
	 * A result already seen by this collection is written as its key alone. A new one gets a key
	 * from put, followed by three strings, msg, response and row, which read consumes in the same
	 * order.
	 */
	public static void write(AddStation.AddStationAreaResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(result);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(result));
			parcel.writeString(result.msg);
			parcel.writeString(result.response);
			parcel.writeString(result.row);
		}
	}

	@Override
	public AddStation.AddStationAreaResult getParcel() {
		return addStationAreaResult;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddStation$AddStationAreaResult$$Parcelable> CREATOR = new Parcelable.Creator<AddStation$AddStationAreaResult$$Parcelable>() {
		@Override
		public AddStation$AddStationAreaResult$$Parcelable createFromParcel(Parcel parcel) {
			return new AddStation$AddStationAreaResult$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddStation$AddStationAreaResult$$Parcelable[] newArray(int size) {
			return new AddStation$AddStationAreaResult$$Parcelable[size];
		}
	};

	/**
	 * Reading a key followed by msg, response and row produces a new result. A second occurrence
	 * of that key in the same collection returns the same object without reading any strings, and
	 * a key that is only reserved throws.
	 */
	public static AddStation.AddStationAreaResult read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AddStation.AddStationAreaResult) identityMap.get(identity);
		} else {
			int key = identityMap.reserve();
			AddStation.AddStationAreaResult result = new AddStation.AddStationAreaResult();
			identityMap.put(key, result);
			result.msg = parcel.readString();
			result.response = parcel.readString();
			result.row = parcel.readString();
			identityMap.put(identity, result);
			return result;
		}

	}

}
