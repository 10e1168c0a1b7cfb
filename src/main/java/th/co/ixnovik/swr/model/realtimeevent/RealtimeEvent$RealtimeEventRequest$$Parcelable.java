/*
 * Parcels a RealtimeEventRequest as an identity key followed by its four strings: ssid, group_id,
 * mode and lastupdate. It rebuilds the request through the class's four-argument constructor. The
 * object can only be created once all four strings have been read, so read holds a reserved slot
 * in the IdentityCollection in the meantime and fills it afterwards. writeToParcel and CREATOR
 * wrap the static write and read with a fresh collection each time.
 */
package th.co.ixnovik.swr.model.realtimeevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealtimeEvent$RealtimeEventRequest$$Parcelable implements Parcelable, ParcelWrapper<RealtimeEvent.RealtimeEventRequest> {

	private RealtimeEvent.RealtimeEventRequest realtimeEventRequest;

	public RealtimeEvent$RealtimeEventRequest$$Parcelable(RealtimeEvent.RealtimeEventRequest request) {
		realtimeEventRequest = request;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(realtimeEventRequest, parcel, flags, new IdentityCollection());
	}

	/**
	 * The order of the strings here is the wire format. read pulls them back in this order and
	 * passes them positionally to the constructor, so swapping two lines on one side silently
	 * swaps the values.
	 */
	public static void write(RealtimeEvent.RealtimeEventRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(request);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(request));
			parcel.writeString(request.ssid);
			parcel.writeString(request.group_id);
			parcel.writeString(request.mode);
			parcel.writeString(request.lastupdate);
		}
	}

	@Override
	public RealtimeEvent.RealtimeEventRequest getParcel() {
		return realtimeEventRequest;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RealtimeEvent$RealtimeEventRequest$$Parcelable> CREATOR = new Parcelable.Creator<RealtimeEvent$RealtimeEventRequest$$Parcelable>() {
		@Override
		public RealtimeEvent$RealtimeEventRequest$$Parcelable createFromParcel(Parcel parcel) {
			return new RealtimeEvent$RealtimeEventRequest$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RealtimeEvent$RealtimeEventRequest$$Parcelable[] newArray(int size) {
			return new RealtimeEvent$RealtimeEventRequest$$Parcelable[size];
		}
	};

	public static RealtimeEvent.RealtimeEventRequest read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (!identityMap.containsKey(key)) {
			// No instance exists while the strings are being read, so only a slot is reserved. If
			// this key came back during that time, the isReserved check below would throw.
			int reservedKey = identityMap.reserve();
			String ssid = parcel.readString();
			String groupId = parcel.readString();
			String mode = parcel.readString();
			String lastupdate = parcel.readString();
			// The arguments follow the constructor's parameter order, which is also the order
			// written above.
			RealtimeEvent.RealtimeEventRequest request = new RealtimeEvent.RealtimeEventRequest(ssid, groupId, mode, lastupdate);
			identityMap.put(reservedKey, request);
			// The object is also mapped under the key taken from the parcel, so a later reference
			// to that key returns this same request.
			identityMap.put(key, request);
			return request;
		} else {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealtimeEvent.RealtimeEventRequest)identityMap.get(key);
		}
	}
}
