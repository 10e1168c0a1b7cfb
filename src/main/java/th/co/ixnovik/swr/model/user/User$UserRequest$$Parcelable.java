/*
 * Serializes a User.UserRequest to a Parcel as an identity int followed by pass, user and ssid,
 * and rebuilds it by reading the same three strings in the same order. Its static write and read
 * are the request step of the User wrapper and share that wrapper's IdentityCollection.
 * writeToParcel and CREATOR use them on their own with a new collection.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserRequest$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserRequest> {

  private th.co.ixnovik.swr.model.user.User.UserRequest userRequest$$0;

  public User$UserRequest$$Parcelable(
      th.co.ixnovik.swr.model.user.User.UserRequest userRequest$$1) {
    userRequest$$0 = userRequest$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh collection is created per call, because identity numbers only have to agree between
    // one write and its matching read.
    write(userRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserRequest userRequest,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userRequest);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(userRequest);
      parcel$$0.writeInt(identity);
      // pass is written before user even though the class declares user first. read follows this
      // sequence, not the declaration.
      parcel$$0.writeString(userRequest.pass);
      parcel$$0.writeString(userRequest.user);
      parcel$$0.writeString(userRequest.ssid);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserRequest getParcel() {
    return userRequest$$0;
  }

  public static final Creator<User$UserRequest$$Parcelable> CREATOR
      = new Creator<User$UserRequest$$Parcelable>() {
        @Override
        public User$UserRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$UserRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserRequest$$Parcelable[] newArray(int size) {
          return new User$UserRequest$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserRequest read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserRequest userRequest1;
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is reserved but not yet filled means this request is still being built higher
      // up in the same read, which would be a reference loop. The read aborts with
      // ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserRequest) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    // The request is registered under the reserved key before reading, so the collection already
    // holds it. It is registered again under the parcel's identity once filled.
    userRequest1 = new User.UserRequest();
    identityMap$$1.put(reservation, userRequest1);
    userRequest1.pass = parcel$$2.readString();
    userRequest1.user = parcel$$2.readString();
    userRequest1.ssid = parcel$$2.readString();
    identityMap$$1.put(identity$$1, userRequest1);
    return userRequest1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
