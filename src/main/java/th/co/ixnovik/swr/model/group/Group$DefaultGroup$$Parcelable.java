/*
 * Carries a Group.DefaultGroup through a Parcel: an identity key, then its result, then its
 * request, each written and read by its own wrapper. All three wrappers share one
 * IdentityCollection per pass, so a shared instance is restored once. The result goes out before
 * the request, which is the reverse of the field declaration order. The stream follows the order
 * of the calls here, not the order of the fields in the class.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$DefaultGroup$$Parcelable implements Parcelable, ParcelWrapper<Group.DefaultGroup> {

  private Group.DefaultGroup defaultGroup;

  public Group$DefaultGroup$$Parcelable(Group.DefaultGroup defaultGroup) {
    this.defaultGroup = defaultGroup;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(defaultGroup, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new instance writes its key, then defaultGroupResult, then defaultGroupRequest. An instance
   * already in the collection writes only its key.
   */
  public static void write(Group.DefaultGroup defaultGroup$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(defaultGroup$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(defaultGroup$$1));
            Group$DefaultGroup$DefaultGroupResult$$Parcelable.write(defaultGroup$$1.defaultGroupResult, parcel$$1, flags, identityMap$$1);
            Group$DefaultGroup$DefaultGroupRequest$$Parcelable.write(defaultGroup$$1.defaultGroupRequest, parcel$$1, flags, identityMap$$1);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.DefaultGroup getParcel() {
    return defaultGroup;
  }

  public static final Parcelable.Creator<Group$DefaultGroup$$Parcelable> CREATOR = new Parcelable.Creator<Group$DefaultGroup$$Parcelable>() {
    @Override
    public Group$DefaultGroup$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$DefaultGroup$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$DefaultGroup$$Parcelable[] newArray(int size) {
      return new Group$DefaultGroup$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the cached DefaultGroup. A reserved key throws, because a nested part
   * is referring back to an object that is not finished.
   */
  public static Group.DefaultGroup read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.DefaultGroup) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The object is placed in the reserved slot first, so a reference to it from inside the
      // result or the request resolves to this instance.
      Group.DefaultGroup defaultGroup$$3 = new Group.DefaultGroup();
      identityMap$$1.put(id$$1, defaultGroup$$3);
              // Result first, then request, matching write. Reversing only one side would make the
              // request's wrapper read the result's data.
              defaultGroup$$3.defaultGroupResult = Group$DefaultGroup$DefaultGroupResult$$Parcelable.read(parcel$$1, identityMap$$1);
              defaultGroup$$3.defaultGroupRequest = Group$DefaultGroup$DefaultGroupRequest$$Parcelable.read(parcel$$1, identityMap$$1);
          identityMap$$1.put(key$$1, defaultGroup$$3);
      return defaultGroup$$3;
    }
  }

}
