/*
 * Carries an AddStationPolyRequest across a Parcel as an identity number and fourteen strings, the
 * same layout as the AddStationArea wrapper without its code field. writeToParcel and the CREATOR
 * each create a fresh IdentityCollection, so repeated instances are deduplicated only within one
 * top-level write or read.
 */
package th.co.ixnovik.swr.model.addstation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddStation$AddStationPolyRequest$$Parcelable implements Parcelable, ParcelWrapper<AddStation.AddStationPolyRequest> {

	private AddStation.AddStationPolyRequest addStationPolyRequest;

	public AddStation$AddStationPolyRequest$$Parcelable(AddStation.AddStationPolyRequest request) {
		addStationPolyRequest = request;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(addStationPolyRequest, parcel, flags, new IdentityCollection());
	}

	/**
	 * The first time this collection sees an instance, put assigns it a key, which is written
	 * ahead of the fields. On any later sight, the key alone is written.
	 */
	public static void write(AddStation.AddStationPolyRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(request);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(request));
			// The order here defines the format: area, flag_upload, address, postcode, lon,
			// remark, type, ssid, mode, name, tel, image_file, id, lat. read assigns values in the
			// same order, so swapping two lines on one side silently exchanges those values.
			parcel.writeString(request.area);
			parcel.writeString(request.flag_upload);
			parcel.writeString(request.address);
			parcel.writeString(request.postcode);
			parcel.writeString(request.lon);
			parcel.writeString(request.remark);
			parcel.writeString(request.type);
			parcel.writeString(request.ssid);
			parcel.writeString(request.mode);
			parcel.writeString(request.name);
			parcel.writeString(request.tel);
			parcel.writeString(request.image_file);
			parcel.writeString(request.id);
			parcel.writeString(request.lat);
		}
	}

	@Override
	public AddStation.AddStationPolyRequest getParcel() {
		return addStationPolyRequest;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddStation$AddStationPolyRequest$$Parcelable> CREATOR = new Parcelable.Creator<AddStation$AddStationPolyRequest$$Parcelable>() {
		@Override
		public AddStation$AddStationPolyRequest$$Parcelable createFromParcel(Parcel parcel) {
			return new AddStation$AddStationPolyRequest$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddStation$AddStationPolyRequest$$Parcelable[] newArray(int size) {
			return new AddStation$AddStationPolyRequest$$Parcelable[size];
		}
	};

	/**
	 * Resolves the leading int against the collection. A fully registered identity returns the
	 * shared object, a merely reserved one throws a ParcelerRuntimeException, and an unseen one
	 * builds a new request.
	 */
	public static AddStation.AddStationPolyRequest read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AddStation.AddStationPolyRequest) identityMap.get(identity);
		} else {
			// The new object sits under a reserved key while its fields are read, and becomes
			// reachable by its stream identity only at the end.
			int key = identityMap.reserve();
			AddStation.AddStationPolyRequest request = new AddStation.AddStationPolyRequest();
			identityMap.put(key, request);
			request.area = parcel.readString();
			request.flag_upload = parcel.readString();
			request.address = parcel.readString();
			request.postcode = parcel.readString();
			request.lon = parcel.readString();
			request.remark = parcel.readString();
			request.type = parcel.readString();
			request.ssid = parcel.readString();
			request.mode = parcel.readString();
			request.name = parcel.readString();
			request.tel = parcel.readString();
			request.image_file = parcel.readString();
			request.id = parcel.readString();
			request.lat = parcel.readString();
			identityMap.put(identity, request);
			return request;
		}

	}

}
