/*
 * Carries a Group.GroupTable through a Parcel: an identity key, seven strings and two longs. The
 * fields go out in a fixed order that differs from the declaration order in the class, and read
 * consumes them in that same order. The Group wrapper calls the static write and read with its
 * shared IdentityCollection. writeToParcel and the CREATOR run them with a new collection for a
 * table row parcelled alone.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$GroupTable$$Parcelable implements Parcelable, ParcelWrapper<Group.GroupTable> {

  private Group.GroupTable groupTable;

  public Group$GroupTable$$Parcelable(Group.GroupTable groupTable) {
    this.groupTable = groupTable;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(groupTable, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new row writes its key, then the nine fields. A row already in the collection writes only
   * its key.
   */
  public static void write(Group.GroupTable groupTable$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(groupTable$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(groupTable$$1));
            // Order is groupNameEnglish, radioButton, groupNameEnglishLowerCase, groupId,
            // groupNameThai, priority, numberOfVehicle, favorite, groupNameThaiLowerCase. Any
            // field added here must also be read at the same position.
            parcel$$1.writeString(groupTable$$1.groupNameEnglish);
            parcel$$1.writeString(groupTable$$1.radioButton);
            parcel$$1.writeString(groupTable$$1.groupNameEnglishLowerCase);
            parcel$$1.writeString(groupTable$$1.groupId);
            parcel$$1.writeString(groupTable$$1.groupNameThai);
            // priority and numberOfVehicle are the only longs and sit between strings. Swapping
            // them would compile and silently exchange the two numbers, because both are long.
            parcel$$1.writeLong(groupTable$$1.priority);
            parcel$$1.writeLong(groupTable$$1.numberOfVehicle);
            parcel$$1.writeString(groupTable$$1.favorite);
            parcel$$1.writeString(groupTable$$1.groupNameThaiLowerCase);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.GroupTable getParcel() {
    return groupTable;
  }

  public static final Parcelable.Creator<Group$GroupTable$$Parcelable> CREATOR = new Parcelable.Creator<Group$GroupTable$$Parcelable>() {
    @Override
    public Group$GroupTable$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$GroupTable$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$GroupTable$$Parcelable[] newArray(int size) {
      return new Group$GroupTable$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the stored row. A reserved key throws, since the row is not finished.
   */
  public static Group.GroupTable read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.GroupTable) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The row is placed in the reserved slot first, then filled in the exact write order, then
      // stored under the stream key.
      Group.GroupTable groupTable$$3 = new Group.GroupTable();
      identityMap$$1.put(id$$1, groupTable$$3);
          groupTable$$3.groupNameEnglish = parcel$$1.readString();
          groupTable$$3.radioButton = parcel$$1.readString();
          groupTable$$3.groupNameEnglishLowerCase = parcel$$1.readString();
          groupTable$$3.groupId = parcel$$1.readString();
          groupTable$$3.groupNameThai = parcel$$1.readString();
          groupTable$$3.priority = parcel$$1.readLong();
          groupTable$$3.numberOfVehicle = parcel$$1.readLong();
          groupTable$$3.favorite = parcel$$1.readString();
          groupTable$$3.groupNameThaiLowerCase = parcel$$1.readString();
          identityMap$$1.put(key$$1, groupTable$$3);
      return groupTable$$3;
    }
  }

}
