/*
 * Flattens a RealtimeEvent into an Android Parcel and rebuilds it. The static write and read hand
 * the three nested parts to their own wrappers in one fixed order: result, table, then request.
 * Both sides pass a single IdentityCollection through the whole tree. An object met twice is
 * therefore written once and read back as one shared instance. writeToParcel and CREATOR each
 * start an empty collection, while the static methods let an enclosing wrapper share its own.
 */
package th.co.ixnovik.swr.model.realtimeevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealtimeEvent$$Parcelable implements Parcelable, ParcelWrapper<RealtimeEvent> {

	private RealtimeEvent realtimeEvent;

	public RealtimeEvent$$Parcelable(RealtimeEvent event) {
		realtimeEvent = event;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(realtimeEvent, parcel, flags, new IdentityCollection());
	}

	/**
	 * An object already registered in identityMap is written as its key alone. Otherwise it is
	 * registered, its new key is written, and then its three parts follow. read consumes values in
	 * exactly this order, so the two methods must change together.
	 */
	public static void write(RealtimeEvent event, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(event);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// The key is written before any part, so the reader can reserve the matching slot
			// before it reads the parts.
			parcel.writeInt(identityMap.put(event));
			RealtimeEvent$RealtimeEventResult$$Parcelable.write(event.realtimeEventResult, parcel, flags, identityMap);
			RealtimeEvent$RealtimeEventTable$$Parcelable.write(event.realtimeEventTable, parcel, flags, identityMap);
			RealtimeEvent$RealtimeEventRequest$$Parcelable.write(event.realtimeEventRequest, parcel, flags, identityMap);
		}
	}

	@Override
	public RealtimeEvent getParcel() {
		return realtimeEvent;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RealtimeEvent$$Parcelable> CREATOR = new Parcelable.Creator<RealtimeEvent$$Parcelable>() {
		@Override
		public RealtimeEvent$$Parcelable createFromParcel(Parcel parcel) {
			return new RealtimeEvent$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RealtimeEvent$$Parcelable[] newArray(int size) {
			return new RealtimeEvent$$Parcelable[size];
		}
	};

	public static RealtimeEvent read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		// An unknown key means a full record follows. The instance is registered under the
		// reserved slot before its parts are read, so a part that refers back to this event
		// resolves to it.
		if (!identityMap.containsKey(key)) {
			int reservedKey = identityMap.reserve();
			RealtimeEvent event = new RealtimeEvent();
			identityMap.put(reservedKey, event);
			event.realtimeEventResult = RealtimeEvent$RealtimeEventResult$$Parcelable.read(parcel, identityMap);
			event.realtimeEventTable = RealtimeEvent$RealtimeEventTable$$Parcelable.read(parcel, identityMap);
			event.realtimeEventRequest = RealtimeEvent$RealtimeEventRequest$$Parcelable.read(parcel, identityMap);
			identityMap.put(key, event);
			return event;
		} else {
			// A key that is still only reserved belongs to an object whose read has not finished.
			// Returning it would hand back an incomplete instance, so reading stops with an
			// exception.
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealtimeEvent)identityMap.get(key);
		}
	}
}
