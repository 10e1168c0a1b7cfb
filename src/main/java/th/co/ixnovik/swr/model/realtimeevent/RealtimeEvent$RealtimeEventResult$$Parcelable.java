/*
 * Parcels a RealtimeEventResult and rebuilds it field by field: msg, response, rows and an
 * optional list of RealtimeEventResultData. The list is written as a length followed by each
 * element through the element's own wrapper, with -1 standing for a null list. This keeps null and
 * empty distinct through a round trip. The same IdentityCollection runs through the result and all
 * its elements, so a data object that appears twice in the list is written once and comes back as
 * one instance in both places.
 */
package th.co.ixnovik.swr.model.realtimeevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealtimeEvent$RealtimeEventResult$$Parcelable implements Parcelable, ParcelWrapper<RealtimeEvent.RealtimeEventResult> {

	private RealtimeEvent.RealtimeEventResult realtimeEventResult;

	public RealtimeEvent$RealtimeEventResult$$Parcelable(RealtimeEvent.RealtimeEventResult result) {
		realtimeEventResult = result;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(realtimeEventResult, parcel, flags, new IdentityCollection());
	}

	/**
	 * The write order, mirrored by read, is: key, msg, response, rows, list length, then the
	 * elements.
	 */
	public static void write(RealtimeEvent.RealtimeEventResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(result);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(result));
			parcel.writeString(result.msg);
			parcel.writeString(result.response);
			parcel.writeLong(result.rows);
			// -1 is the null marker, and read treats any negative length as null. Examples: a null
			// list writes -1 and reads back as null; an empty list writes 0 and reads back as an
			// empty ArrayList; two elements write 2 followed by two element records.
			if (result.realtimeEventResultData == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(result.realtimeEventResultData.size());
				for (RealtimeEvent.RealtimeEventResult.RealtimeEventResultData data : result.realtimeEventResultData) {
					RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable.write(data, parcel, flags, identityMap);
				}
			}
		}
	}

	@Override
	public RealtimeEvent.RealtimeEventResult getParcel() {
		return realtimeEventResult;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RealtimeEvent$RealtimeEventResult$$Parcelable> CREATOR = new Parcelable.Creator<RealtimeEvent$RealtimeEventResult$$Parcelable>() {
		@Override
		public RealtimeEvent$RealtimeEventResult$$Parcelable createFromParcel(Parcel parcel) {
			return new RealtimeEvent$RealtimeEventResult$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RealtimeEvent$RealtimeEventResult$$Parcelable[] newArray(int size) {
			return new RealtimeEvent$RealtimeEventResult$$Parcelable[size];
		}
	};

	public static RealtimeEvent.RealtimeEventResult read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (!identityMap.containsKey(key)) {
			int reservedKey = identityMap.reserve();
			RealtimeEvent.RealtimeEventResult result = new RealtimeEvent.RealtimeEventResult();
			// The result is registered before its list is read, and the element reads share the
			// same identityMap with their parent.
			identityMap.put(reservedKey, result);
			result.msg = parcel.readString();
			result.response = parcel.readString();
			result.rows = parcel.readLong();
			int size = parcel.readInt();
			ArrayList<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> list;
			if (size < 0) {
				list = null;
			} else {
				// The capacity is the written length, and the loop consumes exactly size element
				// records. A count that differed from the write side would misalign every value
				// after it.
				list = new ArrayList<>(size);
				for (int index = 0; index < size; index++) {
					list.add(RealtimeEvent$RealtimeEventResult$RealtimeEventResultData$$Parcelable.read(parcel, identityMap));
				}
			}
			result.realtimeEventResultData = list;
			identityMap.put(key, result);
			return result;
		} else {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealtimeEvent.RealtimeEventResult)identityMap.get(key);
		}
	}
}
