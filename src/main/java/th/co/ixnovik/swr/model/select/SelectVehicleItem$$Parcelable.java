/*
 * Carries a SelectVehicleItem through an Android Parcel using Parceler. write emits an identity
 * int, then activity, groupId and blackBoxId; read consumes the same sequence and builds the item
 * through its constructor. A per-pass IdentityCollection gives each instance an id so a repeated
 * reference becomes just that id and reads back as the same object. Both writeToParcel and CREATOR
 * create their own collection, so ids never carry across parcels.
 */
package th.co.ixnovik.swr.model.select;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelectVehicleItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.select.SelectVehicleItem> {

  private th.co.ixnovik.swr.model.select.SelectVehicleItem selectVehicleItem$$0;

  public SelectVehicleItem$$Parcelable(th.co.ixnovik.swr.model.select.SelectVehicleItem selectVehicleItem$$2) {
    selectVehicleItem$$0 = selectVehicleItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts with an empty identity map.
    write(selectVehicleItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.select.SelectVehicleItem selectVehicleItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 marks an unseen instance; a seen one is written as its id with no fields following.
    int identity$$0 = identityMap$$1.getKey(selectVehicleItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new id from put is written before the fields so read can register the instance under
      // it.
      parcel$$1.writeInt(identityMap$$1.put(selectVehicleItem$$1));
      // Keep this order in step with the readString calls in read.
      parcel$$1.writeString(selectVehicleItem$$1.activity);
      parcel$$1.writeString(selectVehicleItem$$1.groupId);
      parcel$$1.writeString(selectVehicleItem$$1.blackBoxId);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.select.SelectVehicleItem getParcel() {
    return selectVehicleItem$$0;
  }

  public static final android.os.Parcelable.Creator<th.co.ixnovik.swr.model.select.SelectVehicleItem$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.select.SelectVehicleItem$$Parcelable>() {

    @Override
    public th.co.ixnovik.swr.model.select.SelectVehicleItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new th.co.ixnovik.swr.model.select.SelectVehicleItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public th.co.ixnovik.swr.model.select.SelectVehicleItem$$Parcelable[] newArray(int size) {
      return new th.co.ixnovik.swr.model.select.SelectVehicleItem$$Parcelable[size];
    }
  };

  public static th.co.ixnovik.swr.model.select.SelectVehicleItem read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3.readInt();
    // A known id is reused unless its slot is still reserved.
    if (identityMap$$2.containsKey(identity$$1)) {
      // Reserved means the object is mid-construction and was referenced again through a loop, so
      // no complete instance exists to return and reading stops.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.select.SelectVehicleItem) identityMap$$2.get(identity$$1);
    }
    // Reserving before reading the fields lets a loop back to this object be detected.
    int key$$0 = identityMap$$2.reserve();
    String activity$$0 = parcel$$3.readString();
    String groupId$$0 = parcel$$3.readString();
    String blackBoxId$$0 = parcel$$3.readString();
    // Built only after all three strings are read, since each is a constructor argument.
    th.co.ixnovik.swr.model.select.SelectVehicleItem  selectVehicleItem$$4 = new th.co.ixnovik.swr.model.select.SelectVehicleItem(activity$$0, groupId$$0, blackBoxId$$0);
    // Fills the reserved slot, then maps the written id so later references resolve to this
    // instance.
    identityMap$$2.put(key$$0, selectVehicleItem$$4);
    identityMap$$2.put(identity$$1, selectVehicleItem$$4);
    return selectVehicleItem$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
