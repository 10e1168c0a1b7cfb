/*
 * Lets a SelectGroupItem travel inside an Android Parcel, such as an Intent extra or a Bundle,
 * through the Parceler library. The static write and read methods must agree on one layout: an
 * identity int, then activity, then groupId. An IdentityCollection shared across one pass lets a
 * second reference to the same instance be stored as its id alone and read back as that same
 * object. writeToParcel and CREATOR each start a new collection, so ids are only meaningful within
 * one top-level call.
 */
package th.co.ixnovik.swr.model.select;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelectGroupItem$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.select.SelectGroupItem> {

  private th.co.ixnovik.swr.model.select.SelectGroupItem selectGroupItem$$0;

  public SelectGroupItem$$Parcelable(th.co.ixnovik.swr.model.select.SelectGroupItem selectGroupItem$$2) {
    selectGroupItem$$0 = selectGroupItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per call means ids from earlier parcels never leak into this one.
    write(selectGroupItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.select.SelectGroupItem selectGroupItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an instance not yet written in this pass; any other value means it was,
    // so only that id goes out. For example, the same item written twice produces id, activity,
    // groupId, then the id again.
    int identity$$0 = identityMap$$1.getKey(selectGroupItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new id, which must precede the fields so read
      // can match it.
      parcel$$1.writeInt(identityMap$$1.put(selectGroupItem$$1));
      // Field order here must stay in step with the readString order in read.
      parcel$$1.writeString(selectGroupItem$$1.activity);
      parcel$$1.writeString(selectGroupItem$$1.groupId);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.select.SelectGroupItem getParcel() {
    return selectGroupItem$$0;
  }

  public static final android.os.Parcelable.Creator<th.co.ixnovik.swr.model.select.SelectGroupItem$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.select.SelectGroupItem$$Parcelable>() {

    @Override
    public th.co.ixnovik.swr.model.select.SelectGroupItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new th.co.ixnovik.swr.model.select.SelectGroupItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public th.co.ixnovik.swr.model.select.SelectGroupItem$$Parcelable[] newArray(int size) {
      return new th.co.ixnovik.swr.model.select.SelectGroupItem$$Parcelable[size];
    }
  };

  public static th.co.ixnovik.swr.model.select.SelectGroupItem read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3.readInt();
    // A known id means either a repeat reference or an object still being built.
    if (identityMap$$2.containsKey(identity$$1)) {
      // A reserved slot is an object still under construction, reached again through a loop; since
      // it comes from a constructor it cannot be handed out half-made, so reading stops.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.select.SelectGroupItem) identityMap$$2.get(identity$$1);
    }
    // The slot is reserved before the fields are read so a loop back to this object is detected
    // rather than rebuilt.
    int key$$0 = identityMap$$2.reserve();
    String activity$$0 = parcel$$3.readString();
    String groupId$$0 = parcel$$3.readString();
    // Fields are read first because the object is created only through its constructor.
    th.co.ixnovik.swr.model.select.SelectGroupItem  selectGroupItem$$4 = new th.co.ixnovik.swr.model.select.SelectGroupItem(activity$$0, groupId$$0);
    // The reserved slot is filled, then the written id is mapped so later back-references return
    // this same instance.
    identityMap$$2.put(key$$0, selectGroupItem$$4);
    identityMap$$2.put(identity$$1, selectGroupItem$$4);
    return selectGroupItem$$4;
  }

  @Override
  public int describeContents() {
    // 0 means no special objects, such as file descriptors, are in the parcel.
    return 0;
  }
}
