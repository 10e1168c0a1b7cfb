/*
 * Carries a Group.NoGroup.NoGroupRequest through a Parcel as an identity key and four strings,
 * ssid, group_id, mode and lastupdate. The request has no no-argument constructor and is made
 * through its annotated constructor. For that reason read loads every value before it creates the
 * object. The NoGroup wrapper calls the static write and read with its own IdentityCollection.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$NoGroup$NoGroupRequest$$Parcelable implements Parcelable, ParcelWrapper<Group.NoGroup.NoGroupRequest> {

  private Group.NoGroup.NoGroupRequest noGroupRequest;

  public Group$NoGroup$NoGroupRequest$$Parcelable(Group.NoGroup.NoGroupRequest noGroupRequest) {
    this.noGroupRequest = noGroupRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(noGroupRequest, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new request writes the key from put, then ssid, group_id, mode and lastupdate. A request
   * already in the collection writes only that key.
   */
  public static void write(Group.NoGroup.NoGroupRequest noGroupRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(noGroupRequest$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(noGroupRequest$$1));
            parcel$$1.writeString(noGroupRequest$$1.ssid);
            parcel$$1.writeString(noGroupRequest$$1.group_id);
            parcel$$1.writeString(noGroupRequest$$1.mode);
            parcel$$1.writeString(noGroupRequest$$1.lastupdate);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.NoGroup.NoGroupRequest getParcel() {
    return noGroupRequest;
  }

  public static final Parcelable.Creator<Group$NoGroup$NoGroupRequest$$Parcelable> CREATOR = new Parcelable.Creator<Group$NoGroup$NoGroupRequest$$Parcelable>() {
    @Override
    public Group$NoGroup$NoGroupRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$NoGroup$NoGroupRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$NoGroup$NoGroupRequest$$Parcelable[] newArray(int size) {
      return new Group$NoGroup$NoGroupRequest$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the stored instance. A reserved key throws, though nothing nested is
   * read between reserve and put here.
   */
  public static Group.NoGroup.NoGroupRequest read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.NoGroup.NoGroupRequest) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The four values are read positionally in write order. A change on one side only would
      // pass, for example, mode into group_id.
      java.lang.String ssid$$2 = parcel$$1.readString();
          java.lang.String group_id$$2 = parcel$$1.readString();
          java.lang.String mode$$6 = parcel$$1.readString();
          java.lang.String lastupdate$$2 = parcel$$1.readString();
          // The constructor takes four Strings, so an argument out of order would compile and
          // quietly store the wrong value. The order matches both the write and the parameter
          // list.
          Group.NoGroup.NoGroupRequest noGroupRequest$$3 = new Group.NoGroup.NoGroupRequest(ssid$$2, group_id$$2, mode$$6, lastupdate$$2);
      identityMap$$1.put(id$$1, noGroupRequest$$3);
          identityMap$$1.put(key$$1, noGroupRequest$$3);
      return noGroupRequest$$3;
    }
  }

}
