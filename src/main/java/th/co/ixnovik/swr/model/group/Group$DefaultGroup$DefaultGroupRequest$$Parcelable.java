/*
 * Carries a Group.DefaultGroup.DefaultGroupRequest through a Parcel as an identity key and one
 * string, ssid. The type has only a one-argument annotated constructor, so read must read ssid
 * before it can create the object. The static write and read are the ones the DefaultGroup wrapper
 * calls. writeToParcel and the CREATOR run them with a new IdentityCollection when a request is
 * parcelled alone.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$DefaultGroup$DefaultGroupRequest$$Parcelable implements Parcelable, ParcelWrapper<Group.DefaultGroup.DefaultGroupRequest> {

  private Group.DefaultGroup.DefaultGroupRequest defaultGroupRequest;

  public Group$DefaultGroup$DefaultGroupRequest$$Parcelable(Group.DefaultGroup.DefaultGroupRequest defaultGroupRequest) {
    this.defaultGroupRequest = defaultGroupRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(defaultGroupRequest, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new request writes the key from put and then ssid. A request already in the collection
   * writes only its key, and read returns the same instance for it.
   */
  public static void write(Group.DefaultGroup.DefaultGroupRequest defaultGroupRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(defaultGroupRequest$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(defaultGroupRequest$$1));
            parcel$$1.writeString(defaultGroupRequest$$1.ssid);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.DefaultGroup.DefaultGroupRequest getParcel() {
    return defaultGroupRequest;
  }

  public static final Parcelable.Creator<Group$DefaultGroup$DefaultGroupRequest$$Parcelable> CREATOR = new Parcelable.Creator<Group$DefaultGroup$DefaultGroupRequest$$Parcelable>() {
    @Override
    public Group$DefaultGroup$DefaultGroupRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$DefaultGroup$DefaultGroupRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$DefaultGroup$DefaultGroupRequest$$Parcelable[] newArray(int size) {
      return new Group$DefaultGroup$DefaultGroupRequest$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the stored request. A reserved one throws, though nothing here can come
   * back to this object between reserve and put.
   */
  public static Group.DefaultGroup.DefaultGroupRequest read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.DefaultGroup.DefaultGroupRequest) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // ssid is read before the object exists, because DefaultGroupRequest has no no-argument
      // constructor to fill in afterwards.
      java.lang.String ssid$$2 = parcel$$1.readString();
          Group.DefaultGroup.DefaultGroupRequest defaultGroupRequest$$3 = new Group.DefaultGroup.DefaultGroupRequest(ssid$$2);
      // Storing the request under both the reserved id and the stream key is what lets a later
      // occurrence of that key return this instance.
      identityMap$$1.put(id$$1, defaultGroupRequest$$3);
          identityMap$$1.put(key$$1, defaultGroupRequest$$3);
      return defaultGroupRequest$$3;
    }
  }

}
