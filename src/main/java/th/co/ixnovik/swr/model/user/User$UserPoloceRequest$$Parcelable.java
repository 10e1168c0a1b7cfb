/*
 * Moves a User.UserPoloceRequest through a Parcel as an identity int and three strings, and
 * rebuilds it from the same sequence. The strings go in the order license, password, username. The
 * User wrapper does not call this class. It is reached through its own writeToParcel and CREATOR,
 * each of which begins a fresh IdentityCollection.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserPoloceRequest$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserPoloceRequest> {

  private th.co.ixnovik.swr.model.user.User.UserPoloceRequest userPoloceRequest$$0;

  public User$UserPoloceRequest$$Parcelable(
      th.co.ixnovik.swr.model.user.User.UserPoloceRequest userPoloceRequest$$1) {
    userPoloceRequest$$0 = userPoloceRequest$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userPoloceRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserPoloceRequest userPoloceRequest,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userPoloceRequest);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(userPoloceRequest);
      parcel$$0.writeInt(identity);
      // The fields are read directly rather than through getUser and getPass, whose names differ
      // from the fields they return.
      parcel$$0.writeString(userPoloceRequest.license);
      parcel$$0.writeString(userPoloceRequest.password);
      parcel$$0.writeString(userPoloceRequest.username);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserPoloceRequest getParcel() {
    return userPoloceRequest$$0;
  }

  /**
   * Android finds this by the exact name CREATOR. newArray only allocates an empty array of the
   * given size.
   */
  public static final Creator<User$UserPoloceRequest$$Parcelable> CREATOR
      = new Creator<User$UserPoloceRequest$$Parcelable>() {
        @Override
        public User$UserPoloceRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$UserPoloceRequest$$Parcelable(
              read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserPoloceRequest$$Parcelable[] newArray(int size) {
          return new User$UserPoloceRequest$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserPoloceRequest read(
      android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserPoloceRequest userPoloceRequest1;
    // The first int always names the object. It is either a reference to something already built
    // in this read, or a new key followed by the three strings.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserPoloceRequest) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    // This needs the no-argument constructor. A request read back has license, password and
    // username exactly as written, nulls included.
    userPoloceRequest1 = new User.UserPoloceRequest();
    identityMap$$1.put(reservation, userPoloceRequest1);
    userPoloceRequest1.license = parcel$$2.readString();
    userPoloceRequest1.password = parcel$$2.readString();
    userPoloceRequest1.username = parcel$$2.readString();
    identityMap$$1.put(identity$$1, userPoloceRequest1);
    return userPoloceRequest1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
