/*
 * Carries a Group.GroupItem through a Parcel as an identity key and two strings, groupName then
 * groupId. The item is built with its no-argument constructor and its fields are set directly. The
 * Group wrapper calls the static write and read with its own IdentityCollection. writeToParcel and
 * the CREATOR start a new collection when an item is parcelled alone.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$GroupItem$$Parcelable implements Parcelable, ParcelWrapper<Group.GroupItem> {

  private Group.GroupItem groupItem;

  public Group$GroupItem$$Parcelable(Group.GroupItem groupItem) {
    this.groupItem = groupItem;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(groupItem, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new item writes its key, groupName and groupId, in that order. A repeated item writes only
   * its key.
   */
  public static void write(Group.GroupItem groupItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(groupItem$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(groupItem$$1));
            // groupName goes out before groupId, which is the reverse of the field order in the
            // class. read follows this order, and both fields are strings, so a one-sided swap
            // would exchange them without error.
            parcel$$1.writeString(groupItem$$1.groupName);
            parcel$$1.writeString(groupItem$$1.groupId);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.GroupItem getParcel() {
    return groupItem;
  }

  public static final Parcelable.Creator<Group$GroupItem$$Parcelable> CREATOR = new Parcelable.Creator<Group$GroupItem$$Parcelable>() {
    @Override
    public Group$GroupItem$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$GroupItem$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$GroupItem$$Parcelable[] newArray(int size) {
      return new Group$GroupItem$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the item already rebuilt. A reserved key throws instead of returning an
   * unfinished item.
   */
  public static Group.GroupItem read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.GroupItem) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The item is stored under the reserved id before its fields are read, and under the stream
      // key once they are set.
      Group.GroupItem groupItem$$3 = new Group.GroupItem();
      identityMap$$1.put(id$$1, groupItem$$3);
          groupItem$$3.groupName = parcel$$1.readString();
          groupItem$$3.groupId = parcel$$1.readString();
          identityMap$$1.put(key$$1, groupItem$$3);
      return groupItem$$3;
    }
  }

}
