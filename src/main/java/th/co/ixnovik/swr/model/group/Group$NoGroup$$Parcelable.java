/*
 * Carries a Group.NoGroup through a Parcel: an identity key, then its request, then its result,
 * each handled by its own wrapper. All calls in one pass share a single IdentityCollection, so an
 * instance that appears twice is written once and restored as the same object. The class is used
 * on its own through writeToParcel and the CREATOR, and also as a step of the Group wrapper.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$NoGroup$$Parcelable implements Parcelable, ParcelWrapper<Group.NoGroup> {

  private Group.NoGroup noGroup;

  public Group$NoGroup$$Parcelable(Group.NoGroup noGroup) {
    this.noGroup = noGroup;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(noGroup, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new instance writes its key, then noGroupRequest, then noGroupResult. A repeat writes only
   * its key.
   */
  public static void write(Group.NoGroup noGroup$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(noGroup$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(noGroup$$1));
            Group$NoGroup$NoGroupRequest$$Parcelable.write(noGroup$$1.noGroupRequest, parcel$$1, flags, identityMap$$1);
            Group$NoGroup$NoGroupResult$$Parcelable.write(noGroup$$1.noGroupResult, parcel$$1, flags, identityMap$$1);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.NoGroup getParcel() {
    return noGroup;
  }

  public static final Parcelable.Creator<Group$NoGroup$$Parcelable> CREATOR = new Parcelable.Creator<Group$NoGroup$$Parcelable>() {
    @Override
    public Group$NoGroup$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$NoGroup$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$NoGroup$$Parcelable[] newArray(int size) {
      return new Group$NoGroup$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the cached NoGroup. A reserved key throws, because something inside it
   * refers back while it is still being read.
   */
  public static Group.NoGroup read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.NoGroup) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The object is placed in the reserved slot before its parts are read, so a back-reference
      // resolves to it. The request is read before the result, matching write.
      Group.NoGroup noGroup$$3 = new Group.NoGroup();
      identityMap$$1.put(id$$1, noGroup$$3);
              noGroup$$3.noGroupRequest = Group$NoGroup$NoGroupRequest$$Parcelable.read(parcel$$1, identityMap$$1);
              noGroup$$3.noGroupResult = Group$NoGroup$NoGroupResult$$Parcelable.read(parcel$$1, identityMap$$1);
          identityMap$$1.put(key$$1, noGroup$$3);
      return noGroup$$3;
    }
  }

}
