/*
 * Turns an AddStationArea into Parcel data and back, as an identity number followed by fifteen
 * strings. writeToParcel and the CREATOR each open a fresh IdentityCollection, so repeated
 * references collapse to one entry only within one top-level write or read. The static write and
 * read accept a caller's collection so it can be shared.
 */
package th.co.ixnovik.swr.model.addstation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddStation$AddStationArea$$Parcelable implements Parcelable, ParcelWrapper<AddStation.AddStationArea> {

	private AddStation.AddStationArea addStationArea;

	public AddStation$AddStationArea$$Parcelable(AddStation.AddStationArea area) {
		addStationArea = area;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(addStationArea, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writing the same area twice into one collection gives its key plus fifteen strings the first
	 * time, then the same key alone, with no strings after it.
	 */
	public static void write(AddStation.AddStationArea area, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(area);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(area));
			// This sequence is the wire format: read assigns values back in exactly this order, so
			// a field added, removed or moved here must change read at the same position, or every
			// later value lands in the wrong field.
			parcel.writeString(area.area);
			parcel.writeString(area.flag_upload);
			parcel.writeString(area.address);
			parcel.writeString(area.code);
			parcel.writeString(area.postcode);
			parcel.writeString(area.lon);
			parcel.writeString(area.remark);
			parcel.writeString(area.type);
			parcel.writeString(area.ssid);
			parcel.writeString(area.mode);
			parcel.writeString(area.name);
			parcel.writeString(area.tel);
			parcel.writeString(area.image_file);
			parcel.writeString(area.id);
			parcel.writeString(area.lat);
		}
	}

	@Override
	public AddStation.AddStationArea getParcel() {
		return addStationArea;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddStation$AddStationArea$$Parcelable> CREATOR = new Parcelable.Creator<AddStation$AddStationArea$$Parcelable>() {
		@Override
		public AddStation$AddStationArea$$Parcelable createFromParcel(Parcel parcel) {
			return new AddStation$AddStationArea$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddStation$AddStationArea$$Parcelable[] newArray(int size) {
			return new AddStation$AddStationArea$$Parcelable[size];
		}
	};

	public static AddStation.AddStationArea read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AddStation.AddStationArea) identityMap.get(identity);
		} else {
			// The new object is stored under a reserved key before any field is read, but under
			// its stream identity only after all fifteen strings are read.
			int key = identityMap.reserve();
			AddStation.AddStationArea area = new AddStation.AddStationArea();
			identityMap.put(key, area);
			area.area = parcel.readString();
			area.flag_upload = parcel.readString();
			area.address = parcel.readString();
			area.code = parcel.readString();
			area.postcode = parcel.readString();
			area.lon = parcel.readString();
			area.remark = parcel.readString();
			area.type = parcel.readString();
			area.ssid = parcel.readString();
			area.mode = parcel.readString();
			area.name = parcel.readString();
			area.tel = parcel.readString();
			area.image_file = parcel.readString();
			area.id = parcel.readString();
			area.lat = parcel.readString();
			identityMap.put(identity, area);
			return area;
		}

	}

}
