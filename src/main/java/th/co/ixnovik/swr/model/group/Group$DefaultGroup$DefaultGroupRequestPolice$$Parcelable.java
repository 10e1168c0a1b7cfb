/*
 * Carries a Group.DefaultGroup.DefaultGroupRequestPolice through a Parcel as an identity key and
 * three strings, ssid, user and password. The object comes from its three-argument annotated
 * constructor, so read gathers the strings first and builds afterwards. The DefaultGroup wrapper
 * writes only defaultGroupResult and defaultGroupRequest. This type is therefore parcelled only
 * through this class's own CREATOR or its static write and read.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable implements Parcelable, ParcelWrapper<Group.DefaultGroup.DefaultGroupRequestPolice> {

  private Group.DefaultGroup.DefaultGroupRequestPolice defaultGroupRequestPolice;

  public Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable(Group.DefaultGroup.DefaultGroupRequestPolice defaultGroupRequestPolice) {
    this.defaultGroupRequestPolice = defaultGroupRequestPolice;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(defaultGroupRequestPolice, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new instance writes its key and then ssid, user and password in that order. A repeated
   * instance writes just the key.
   */
  public static void write(Group.DefaultGroup.DefaultGroupRequestPolice defaultGroupRequestPolice$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(defaultGroupRequestPolice$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(defaultGroupRequestPolice$$1));
            parcel$$1.writeString(defaultGroupRequestPolice$$1.ssid);
            parcel$$1.writeString(defaultGroupRequestPolice$$1.user);
            parcel$$1.writeString(defaultGroupRequestPolice$$1.password);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.DefaultGroup.DefaultGroupRequestPolice getParcel() {
    return defaultGroupRequestPolice;
  }

  public static final Parcelable.Creator<Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable> CREATOR = new Parcelable.Creator<Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable>() {
    @Override
    public Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable[] newArray(int size) {
      return new Group$DefaultGroup$DefaultGroupRequestPolice$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the cached object. A reserved key throws, though with only strings to
   * read, no nested call can reach this object while it is being built.
   */
  public static Group.DefaultGroup.DefaultGroupRequestPolice read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.DefaultGroup.DefaultGroupRequestPolice) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The reads mirror the writes, ssid, user, password. The three values are consumed
      // positionally, so a one-sided change would shift user into ssid's place and so on.
      java.lang.String ssid$$2 = parcel$$1.readString();
          java.lang.String user$$2 = parcel$$1.readString();
          java.lang.String password$$2 = parcel$$1.readString();
          // The constructor takes three Strings in the same order the parcel holds them, so
          // swapping two arguments would compile and silently exchange their values.
          Group.DefaultGroup.DefaultGroupRequestPolice defaultGroupRequestPolice$$3 = new Group.DefaultGroup.DefaultGroupRequestPolice(ssid$$2, user$$2, password$$2);
      identityMap$$1.put(id$$1, defaultGroupRequestPolice$$3);
          identityMap$$1.put(key$$1, defaultGroupRequestPolice$$3);
      return defaultGroupRequestPolice$$3;
    }
  }

}
