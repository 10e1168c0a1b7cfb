/*
 * Carries a User.UserResult.PriorityData through a Parcel as an identity int plus six strings, and
 * rebuilds it in the same order. The UserResult wrapper calls the static write and read once per
 * list element, passing its own IdentityCollection. writeToParcel and CREATOR handle a lone
 * PriorityData with a new collection.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserResult$PriorityData$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserResult.PriorityData> {

  private th.co.ixnovik.swr.model.user.User.UserResult.PriorityData priorityData$$0;

  public User$UserResult$PriorityData$$Parcelable(
      th.co.ixnovik.swr.model.user.User.UserResult.PriorityData priorityData$$1) {
    priorityData$$0 = priorityData$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(priorityData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserResult.PriorityData priorityData,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    // A repeated element in one list lands in this branch on its second write and costs a single
    // int.
    int identity$$0 = identityMap$$0.getKey(priorityData);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(priorityData);
      parcel$$0.writeInt(identity);
      // The sequence is priority_id, canread, user_id, canedit, candelete, caninsert. read assigns
      // in exactly this order, and writeString carries null as null.
      parcel$$0.writeString(priorityData.priority_id);
      parcel$$0.writeString(priorityData.canread);
      parcel$$0.writeString(priorityData.user_id);
      parcel$$0.writeString(priorityData.canedit);
      parcel$$0.writeString(priorityData.candelete);
      parcel$$0.writeString(priorityData.caninsert);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserResult.PriorityData getParcel() {
    return priorityData$$0;
  }

  public static final Creator<User$UserResult$PriorityData$$Parcelable> CREATOR
      = new Creator<User$UserResult$PriorityData$$Parcelable>() {
        @Override
        public User$UserResult$PriorityData$$Parcelable createFromParcel(
            android.os.Parcel parcel$$1) {
          return new User$UserResult$PriorityData$$Parcelable(
              read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserResult$PriorityData$$Parcelable[] newArray(int size) {
          return new User$UserResult$PriorityData$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserResult.PriorityData read(
      android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserResult.PriorityData priorityData1;
    // Every record starts with the identity the writer emitted, so the reader can tell a reference
    // to a known element from a new one.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // If the key is only reserved, the object it names is still being built above this call. The
      // read stops rather than return an unfinished entry.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserResult.PriorityData) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    // Plain no-argument construction, then direct field writes that rely on package access to
    // PriorityData's fields.
    priorityData1 = new User.UserResult.PriorityData();
    identityMap$$1.put(reservation, priorityData1);
    priorityData1.priority_id = parcel$$2.readString();
    priorityData1.canread = parcel$$2.readString();
    priorityData1.user_id = parcel$$2.readString();
    priorityData1.canedit = parcel$$2.readString();
    priorityData1.candelete = parcel$$2.readString();
    priorityData1.caninsert = parcel$$2.readString();
    identityMap$$1.put(identity$$1, priorityData1);
    return priorityData1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
