/*
 * Wraps an AddStation so it can travel through an Android Parcel, carrying only an identity number
 * because write emits no fields for it. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read, which can also take a collection
 * shared with other objects.
 */
package th.co.ixnovik.swr.model.addstation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddStation$$Parcelable implements Parcelable, ParcelWrapper<AddStation> {

	private AddStation addStation;

	public AddStation$$Parcelable(AddStation station) {
		addStation = station;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(addStation, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes exactly one int: the existing key when this collection has already seen the instance,
	 * otherwise the new key that put assigns to it.
	 */
	public static void write(AddStation station, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(station);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(station));
		}
	}

	@Override
	public AddStation getParcel() {
		return addStation;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddStation$$Parcelable> CREATOR = new Parcelable.Creator<AddStation$$Parcelable>() {
		@Override
		public AddStation$$Parcelable createFromParcel(Parcel parcel) {
			return new AddStation$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddStation$$Parcelable[] newArray(int size) {
			return new AddStation$$Parcelable[size];
		}
	};

	/**
	 * Reads that single int. A fully registered identity returns the shared instance, and a
	 * reserved one throws. An unknown one yields a new empty AddStation, registered under both a
	 * freshly reserved key and the stream identity.
	 */
	public static AddStation read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AddStation) identityMap.get(identity);
		} else {
			int key = identityMap.reserve();
			AddStation station = new AddStation();
			identityMap.put(key, station);
			identityMap.put(identity, station);
			return station;
		}

	}

}
