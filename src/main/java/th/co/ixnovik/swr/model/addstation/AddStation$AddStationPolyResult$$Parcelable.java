/*
 * Converts an AddStationPolyResult to and from a Parcel with the same layout as the area result:
 * an identity number, then msg, response and row. writeToParcel and the CREATOR open a fresh
 * IdentityCollection on each call, while the static write and read accept a shared one.
 */
package th.co.ixnovik.swr.model.addstation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddStation$AddStationPolyResult$$Parcelable implements Parcelable, ParcelWrapper<AddStation.AddStationPolyResult> {

	private AddStation.AddStationPolyResult addStationPolyResult;

	public AddStation$AddStationPolyResult$$Parcelable(AddStation.AddStationPolyResult result) {
		addStationPolyResult = result;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(addStationPolyResult, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes just the key when the collection already maps this result, so a second reference
	 * costs one int. Otherwise put assigns a new key, which is written before the three strings.
	 */
	public static void write(AddStation.AddStationPolyResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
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
	public AddStation.AddStationPolyResult getParcel() {
		return addStationPolyResult;
	}

	/**
	 * Zero declares that the written data holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddStation$AddStationPolyResult$$Parcelable> CREATOR = new Parcelable.Creator<AddStation$AddStationPolyResult$$Parcelable>() {
		@Override
		public AddStation$AddStationPolyResult$$Parcelable createFromParcel(Parcel parcel) {
			return new AddStation$AddStationPolyResult$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddStation$AddStationPolyResult$$Parcelable[] newArray(int size) {
			return new AddStation$AddStationPolyResult$$Parcelable[size];
		}
	};

	/**
	 * Expects exactly what write produced: an int, then, for an unseen identity, three strings
	 * read into msg, response and row in that order. A seen identity returns the existing object,
	 * and one that is only reserved throws.
	 */
	public static AddStation.AddStationPolyResult read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AddStation.AddStationPolyResult) identityMap.get(identity);
		} else {
			int key = identityMap.reserve();
			AddStation.AddStationPolyResult result = new AddStation.AddStationPolyResult();
			identityMap.put(key, result);
			result.msg = parcel.readString();
			result.response = parcel.readString();
			result.row = parcel.readString();
			identityMap.put(identity, result);
			return result;
		}

	}

}
