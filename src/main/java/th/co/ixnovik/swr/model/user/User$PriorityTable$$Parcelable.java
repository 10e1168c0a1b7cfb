/*
 * Flattens a User.PriorityTable into a Parcel as an identity int followed by six strings, and
 * rebuilds it from the same sequence. It is used on its own through writeToParcel and CREATOR. It
 * is also the priority-table step inside the User wrapper, where it shares that wrapper's
 * IdentityCollection.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$PriorityTable$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.PriorityTable> {

  private th.co.ixnovik.swr.model.user.User.PriorityTable priorityTable$$0;

  public User$PriorityTable$$Parcelable(User.PriorityTable priorityTable$$1) {
    priorityTable$$0 = priorityTable$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(priorityTable$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.PriorityTable priorityTable,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    // getKey returns -1 when the object has not been seen in this pass. Any other value is the
    // identity it was given by an earlier write.
    int identity$$0 = identityMap$$0.getKey(priorityTable);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(priorityTable);
      parcel$$0.writeInt(identity);
      // The string order here is canRead, canInsert, canEdit, canDelete, userId, priorityId. It
      // differs from the field order in the class and is what read mirrors. writeString accepts
      // null, so unset fields come back as null.
      parcel$$0.writeString(priorityTable.canRead);
      parcel$$0.writeString(priorityTable.canInsert);
      parcel$$0.writeString(priorityTable.canEdit);
      parcel$$0.writeString(priorityTable.canDelete);
      parcel$$0.writeString(priorityTable.userId);
      parcel$$0.writeString(priorityTable.priorityId);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.PriorityTable getParcel() {
    return priorityTable$$0;
  }

  public static final Creator<User$PriorityTable$$Parcelable> CREATOR
      = new Creator<User$PriorityTable$$Parcelable>() {
        @Override
        public User$PriorityTable$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$PriorityTable$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$PriorityTable$$Parcelable[] newArray(int size) {
          return new User$PriorityTable$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.PriorityTable read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.PriorityTable priorityTable1;
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key still marked as reserved means its object is being built further up this same read
      // and has no finished instance yet, so reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.PriorityTable) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    // This relies on PriorityTable's no-argument constructor. The fields are then assigned
    // directly, which works because they have package access.
    priorityTable1 = new User.PriorityTable();
    identityMap$$1.put(reservation, priorityTable1);
    priorityTable1.canRead = parcel$$2.readString();
    priorityTable1.canInsert = parcel$$2.readString();
    priorityTable1.canEdit = parcel$$2.readString();
    priorityTable1.canDelete = parcel$$2.readString();
    priorityTable1.userId = parcel$$2.readString();
    priorityTable1.priorityId = parcel$$2.readString();
    identityMap$$1.put(identity$$1, priorityTable1);
    return priorityTable1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
