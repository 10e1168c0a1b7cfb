/*
 * Packs an AddStation.DeleteStationRequest into a Parcel as an identity number plus its id and
 * ssid strings, and rebuilds it on the other side. Both writeToParcel and the CREATOR begin a
 * fresh IdentityCollection, while the static write and read can share one across several objects.
 */
package th.co.ixnovik.swr.model.addstation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddStation$DeleteStationRequest$$Parcelable implements Parcelable, ParcelWrapper<AddStation.DeleteStationRequest> {

	private AddStation.DeleteStationRequest deleteStationRequest;

	public AddStation$DeleteStationRequest$$Parcelable(AddStation.DeleteStationRequest request) {
		deleteStationRequest = request;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(deleteStationRequest, parcel, flags, new IdentityCollection());
	}

	/**
	 * For an unseen request, put returns a new key, which is written first, then id, then ssid. A
	 * request already in the collection is written as that key only.
	 */
	public static void write(AddStation.DeleteStationRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(request);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(request));
			parcel.writeString(request.id);
			parcel.writeString(request.ssid);
		}
	}

	@Override
	public AddStation.DeleteStationRequest getParcel() {
		return deleteStationRequest;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddStation$DeleteStationRequest$$Parcelable> CREATOR = new Parcelable.Creator<AddStation$DeleteStationRequest$$Parcelable>() {
		@Override
		public AddStation$DeleteStationRequest$$Parcelable createFromParcel(Parcel parcel) {
			return new AddStation$DeleteStationRequest$$Parcelable(read(parcel, new IdentityCollection()));
		}

		// Lets the framework allocate typed arrays when unparceling arrays of this wrapper.
		@Override
		public AddStation$DeleteStationRequest$$Parcelable[] newArray(int size) {
			return new AddStation$DeleteStationRequest$$Parcelable[size];
		}
	};

	/**
	 * Mirrors write, reading id before ssid. An identity already registered returns the same
	 * object, so two references written through one collection come back as one instance. A
	 * reserved identity throws.
	 */
	public static AddStation.DeleteStationRequest read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AddStation.DeleteStationRequest) identityMap.get(identity);
		} else {
			int key = identityMap.reserve();
			AddStation.DeleteStationRequest request = new AddStation.DeleteStationRequest();
			identityMap.put(key, request);
			request.id = parcel.readString();
			request.ssid = parcel.readString();
			identityMap.put(identity, request);
			return request;
		}

	}

}
