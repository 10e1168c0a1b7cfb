/*
 * Moves a User across an Android Parcel and back. The static write emits an identity int and then
 * hands the four parts to their own wrappers: request, result, priority table and user table. The
 * static read consumes them in that same order. Both share one IdentityCollection, so an object
 * met twice in one pass is written once and read back as the same instance. writeToParcel and
 * CREATOR each start a fresh collection, so identity numbers only mean something within one
 * write/read pair.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User> {

  /**
   * The User held by this wrapper. It comes from the constructor, or from CREATOR after a read,
   * and getParcel returns it unchanged.
   */
  private th.co.ixnovik.swr.model.user.User user$$3;

  public User$$Parcelable(User user$$2) {
    user$$3 = user$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(user$$3, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User user,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(user);
    // A known identity means this User was already written earlier in the same pass. Only its
    // number goes out, and the reader resolves it to the instance it has already built.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(user);
      parcel$$0.writeInt(identity);
      // These four calls must stay in the same order as the four reads in read. The parcel carries
      // no field names, so any reordering would feed one part's bytes to another part's reader.
      User$UserRequest$$Parcelable.write(user.userRequest, parcel$$0, flags, identityMap$$0);
      User$UserResult$$Parcelable.write(user.userResult, parcel$$0, flags, identityMap$$0);
      User$PriorityTable$$Parcelable.write(user.priorityTable, parcel$$0, flags, identityMap$$0);
      User$UserTable$$Parcelable.write(user.userTable, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User getParcel() {
    return user$$3;
  }

  public static final Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
    @Override
    public User$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new User$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size];
    }
  };

  public static th.co.ixnovik.swr.model.user.User read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User user;
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.user.User) identityMap$$1.get(identity$$1);
    }

    // The new User is registered under the reserved key before its parts are read, so a
    // back-reference met during the nested reads can resolve to it. The loop error above is only
    // for a key that is still just reserved.
    int reservation = identityMap$$1.reserve();
    user = new th.co.ixnovik.swr.model.user.User();
    identityMap$$1.put(reservation, user);
    user.userRequest = User$UserRequest$$Parcelable.read(parcel$$2, identityMap$$1);
    user.userResult = User$UserResult$$Parcelable.read(parcel$$2, identityMap$$1);
    user.priorityTable = User$PriorityTable$$Parcelable.read(parcel$$2, identityMap$$1);
    user.userTable = User$UserTable$$Parcelable.read(parcel$$2, identityMap$$1);
    identityMap$$1.put(identity$$1, user);
    return user;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
