/*
 * Moves a SelectStationTypeItem through an Android Parcel with Parceler. Its layout is an identity
 * int followed by activity, groupId, blackBoxId and stationTypeId, and write and read must keep
 * that order. An IdentityCollection that lives for one top-level call maps each instance to an id,
 * so a repeated reference is written as the id alone and read back as the same object. All four
 * fields go through the constructor, so the object is built only after every string is read.
 */
package th.co.ixnovik.swr.model.select;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelectStationTypeItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.select.SelectStationTypeItem> {

  private th.co.ixnovik.swr.model.select.SelectStationTypeItem selectStationTypeItem$$0;

  public SelectStationTypeItem$$Parcelable(th.co.ixnovik.swr.model.select.SelectStationTypeItem selectStationTypeItem$$2) {
    selectStationTypeItem$$0 = selectStationTypeItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means ids are local to this parcel.
    write(selectStationTypeItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.select.SelectStationTypeItem selectStationTypeItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 from getKey means the instance is new to this pass; otherwise only its id is emitted.
    int identity$$0 = identityMap$$1.getKey(selectStationTypeItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the id that precedes the fields; read depends on it coming first.
      parcel$$1.writeInt(identityMap$$1.put(selectStationTypeItem$$1));
      // The four strings are read back in this same order as constructor arguments.
      parcel$$1.writeString(selectStationTypeItem$$1.activity);
      parcel$$1.writeString(selectStationTypeItem$$1.groupId);
      parcel$$1.writeString(selectStationTypeItem$$1.blackBoxId);
      parcel$$1.writeString(selectStationTypeItem$$1.stationTypeId);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.select.SelectStationTypeItem getParcel() {
    return selectStationTypeItem$$0;
  }

  public static final android.os.Parcelable.Creator<th.co.ixnovik.swr.model.select.SelectStationTypeItem$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.select.SelectStationTypeItem$$Parcelable>() {

    @Override
    public th.co.ixnovik.swr.model.select.SelectStationTypeItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new th.co.ixnovik.swr.model.select.SelectStationTypeItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public th.co.ixnovik.swr.model.select.SelectStationTypeItem$$Parcelable[] newArray(int size) {
      return new th.co.ixnovik.swr.model.select.SelectStationTypeItem$$Parcelable[size];
    }
  };

  public static th.co.ixnovik.swr.model.select.SelectStationTypeItem read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3.readInt();
    // A known id is either a finished instance to reuse or one still under construction.
    if (identityMap$$2.containsKey(identity$$1)) {
      // A reserved slot means a reference loop reached an object that has not been constructed
      // yet, which cannot be satisfied, so reading fails.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.select.SelectStationTypeItem) identityMap$$2.get(identity$$1);
    }
    // The reservation marks the object as in progress until it is constructed and stored.
    int key$$0 = identityMap$$2.reserve();
    String activity$$0 = parcel$$3.readString();
    String groupId$$0 = parcel$$3.readString();
    String blackBoxId$$0 = parcel$$3.readString();
    String stationTypeId$$0 = parcel$$3.readString();
    // Construction waits until all four strings are read because they are all constructor
    // arguments.
    th.co.ixnovik.swr.model.select.SelectStationTypeItem  selectStationTypeItem$$4 = new th.co.ixnovik.swr.model.select.SelectStationTypeItem(activity$$0, groupId$$0, blackBoxId$$0, stationTypeId$$0);
    // Replaces the reservation with the finished object, then maps the written id to it.
    identityMap$$2.put(key$$0, selectStationTypeItem$$4);
    identityMap$$2.put(identity$$1, selectStationTypeItem$$4);
    return selectStationTypeItem$$4;
  }

  @Override
  public int describeContents() {
    // 0 states that no file descriptors or similar special objects are contained.
    return 0;
  }
}
