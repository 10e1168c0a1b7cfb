/*
 * Parcels a RealtimeEventRequestPolice as an identity key followed by seven strings and rebuilds
 * it through its seven-argument constructor. The write order is ssid, group_id, mode, lastupdates,
 * user, password, post_lang. This follows the constructor's parameter order rather than the order
 * in which the fields are declared, and read relies on that. An IdentityCollection passed through
 * write and read lets a repeated reference be written as a key only. writeToParcel and CREATOR
 * each begin with an empty collection.
 */
package th.co.ixnovik.swr.model.realtimeevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealtimeEvent$RealtimeEventRequestPolice$$Parcelable implements Parcelable, ParcelWrapper<RealtimeEvent.RealtimeEventRequestPolice> {

	private RealtimeEvent.RealtimeEventRequestPolice realtimeEventRequestPolice;

	public RealtimeEvent$RealtimeEventRequestPolice$$Parcelable(RealtimeEvent.RealtimeEventRequestPolice police) {
		realtimeEventRequestPolice = police;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(realtimeEventRequestPolice, parcel, flags, new IdentityCollection());
	}

	/**
	 * An object already seen in this pass is written as its key alone. On first sighting, the
	 * newly assigned key is written and then all seven strings.
	 */
	public static void write(RealtimeEvent.RealtimeEventRequestPolice police, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(police);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(police));
			parcel.writeString(police.ssid);
			parcel.writeString(police.group_id);
			parcel.writeString(police.mode);
			// user and password come before post_lang here, following the constructor signature
			// rather than the field declarations.
			parcel.writeString(police.lastupdates);
			parcel.writeString(police.user);
			parcel.writeString(police.password);
			parcel.writeString(police.post_lang);
		}
	}

	@Override
	public RealtimeEvent.RealtimeEventRequestPolice getParcel() {
		return realtimeEventRequestPolice;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RealtimeEvent$RealtimeEventRequestPolice$$Parcelable> CREATOR = new Parcelable.Creator<RealtimeEvent$RealtimeEventRequestPolice$$Parcelable>() {
		@Override
		public RealtimeEvent$RealtimeEventRequestPolice$$Parcelable createFromParcel(Parcel parcel) {
			return new RealtimeEvent$RealtimeEventRequestPolice$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public RealtimeEvent$RealtimeEventRequestPolice$$Parcelable[] newArray(int size) {
			return new RealtimeEvent$RealtimeEventRequestPolice$$Parcelable[size];
		}
	};

	public static RealtimeEvent.RealtimeEventRequestPolice read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (!identityMap.containsKey(key)) {
			// The slot stays reserved until the constructor call below creates the object. A
			// reserved key reached in the else branch therefore marks an unfinished read and
			// raises the exception.
			int reservedKey = identityMap.reserve();
			String ssid = parcel.readString();
			String groupId = parcel.readString();
			String mode = parcel.readString();
			String lastupdates = parcel.readString();
			String user = parcel.readString();
			String password = parcel.readString();
			String postLang = parcel.readString();
			// The positional arguments must match the read order above. For example, reading
			// post_lang before password would store the language value in password.
			RealtimeEvent.RealtimeEventRequestPolice police = new RealtimeEvent.RealtimeEventRequestPolice(ssid, groupId, mode, lastupdates, user, password, postLang);
			identityMap.put(reservedKey, police);
			identityMap.put(key, police);
			return police;
		} else {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RealtimeEvent.RealtimeEventRequestPolice)identityMap.get(key);
		}
	}
}
