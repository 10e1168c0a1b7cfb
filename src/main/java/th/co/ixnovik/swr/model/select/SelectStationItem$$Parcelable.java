/*
 * Carries a SelectStationItem through an Android Parcel with Parceler, as five strings plus a
 * flag. write and read share one layout: identity int, then activity, groupId, blackBoxId,
 * stationTypeId, stationId, then showAllStation as an int. An IdentityCollection kept for one pass
 * turns repeated references to one instance into a bare id and restores them as the same object.
 * The flag is not a constructor argument, so read sets it after building the object.
 */
package th.co.ixnovik.swr.model.select;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelectStationItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.select.SelectStationItem> {

  private th.co.ixnovik.swr.model.select.SelectStationItem selectStationItem$$0;

  public SelectStationItem$$Parcelable(th.co.ixnovik.swr.model.select.SelectStationItem selectStationItem$$2) {
    selectStationItem$$0 = selectStationItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts with an empty IdentityCollection, so ids start over per parcel.
    write(selectStationItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.select.SelectStationItem selectStationItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 marks an instance not yet seen in this pass; a seen one is written as its id only.
    int identity$$0 = identityMap$$1.getKey(selectStationItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The id from put is written first; read uses it to register or look up the instance.
      parcel$$1.writeInt(identityMap$$1.put(selectStationItem$$1));
      // These five strings are read back in this exact order as constructor arguments.
      parcel$$1.writeString(selectStationItem$$1.activity);
      parcel$$1.writeString(selectStationItem$$1.groupId);
      parcel$$1.writeString(selectStationItem$$1.blackBoxId);
      parcel$$1.writeString(selectStationItem$$1.stationTypeId);
      parcel$$1.writeString(selectStationItem$$1.stationId);
      // Encoded as 1 for true and 0 for false, since a boolean is stored as an int.
      parcel$$1.writeInt(selectStationItem$$1.showAllStation ? 1 : 0);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.select.SelectStationItem getParcel() {
    return selectStationItem$$0;
  }

  public static final android.os.Parcelable.Creator<th.co.ixnovik.swr.model.select.SelectStationItem$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.select.SelectStationItem$$Parcelable>() {

    @Override
    public th.co.ixnovik.swr.model.select.SelectStationItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new th.co.ixnovik.swr.model.select.SelectStationItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public th.co.ixnovik.swr.model.select.SelectStationItem$$Parcelable[] newArray(int size) {
      return new th.co.ixnovik.swr.model.select.SelectStationItem$$Parcelable[size];
    }
  };

  public static th.co.ixnovik.swr.model.select.SelectStationItem read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      // A reserved id means this object is still being constructed and was reached again through a
      // loop, which cannot be resolved, so an exception is thrown.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.select.SelectStationItem) identityMap$$2.get(identity$$1);
    }
    // Reserving first marks the object as in progress while its fields are read.
    int key$$0 = identityMap$$2.reserve();
    String activity$$0 = parcel$$3.readString();
    String groupId$$0 = parcel$$3.readString();
    String blackBoxId$$0 = parcel$$3.readString();
    String stationTypeId$$0 = parcel$$3.readString();
    String stationId$$0 = parcel$$3.readString();
    // The constructor sets showAllStation to true; the saved value replaces it below.
    th.co.ixnovik.swr.model.select.SelectStationItem  selectStationItem$$4 = new th.co.ixnovik.swr.model.select.SelectStationItem(activity$$0, groupId$$0, blackBoxId$$0, stationTypeId$$0, stationId$$0);
    identityMap$$2.put(key$$0, selectStationItem$$4);
    // Read after construction, matching its position after the strings in write; any stored value
    // other than 1 becomes false.
    selectStationItem$$4.showAllStation = parcel$$3.readInt() == 1;
    // Maps the written id so later references in the same parcel resolve to this instance.
    identityMap$$2.put(identity$$1, selectStationItem$$4);
    return selectStationItem$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
