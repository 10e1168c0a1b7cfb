/*
 * Carries a Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData through a Parcel as an
 * identity key, the string truckgroup_name, the long truck_count and the string truckgroup_id. The
 * DefaultGroupResult wrapper calls the static write and read once per list element and passes its
 * own IdentityCollection. If the same element object appears twice in a list, it is written once
 * and restored as one shared instance. The values are taken from the raw fields, not from the
 * getters that go through StringUtils.getNotNull.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable implements Parcelable, ParcelWrapper<Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData> {

  private Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData defaultGroupResultData;

  public Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable(Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData defaultGroupResultData) {
    this.defaultGroupResultData = defaultGroupResultData;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(defaultGroupResultData, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new element writes its key, then name, count and id. An element already written in this pass
   * writes only its key.
   */
  public static void write(Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData defaultGroupResultData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(defaultGroupResultData$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(defaultGroupResultData$$1));
            // The long truck_count sits between two strings. read has to call readString, readLong
            // and readString in the same order, or the count and the id are misread.
            parcel$$1.writeString(defaultGroupResultData$$1.truckgroup_name);
            parcel$$1.writeLong(defaultGroupResultData$$1.truck_count);
            parcel$$1.writeString(defaultGroupResultData$$1.truckgroup_id);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData getParcel() {
    return defaultGroupResultData;
  }

  public static final Parcelable.Creator<Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable> CREATOR = new Parcelable.Creator<Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable>() {
    @Override
    public Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable[] newArray(int size) {
      return new Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the element built earlier in this pass, which keeps duplicate list
   * entries as one object. A reserved key throws.
   */
  public static Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // Built with the no-argument constructor and stored under the reserved id, then filled field
      // by field in the order write used.
      Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData defaultGroupResultData$$3 = new Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData();
      identityMap$$1.put(id$$1, defaultGroupResultData$$3);
          defaultGroupResultData$$3.truckgroup_name = parcel$$1.readString();
          defaultGroupResultData$$3.truck_count = parcel$$1.readLong();
          defaultGroupResultData$$3.truckgroup_id = parcel$$1.readString();
          // Registering under the stream key lets a later list slot with the same key resolve to
          // this element.
          identityMap$$1.put(key$$1, defaultGroupResultData$$3);
      return defaultGroupResultData$$3;
    }
  }

}
