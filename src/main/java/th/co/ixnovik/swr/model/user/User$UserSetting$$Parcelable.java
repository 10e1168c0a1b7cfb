/*
 * Moves a User.UserSetting through a Parcel as an identity int followed by radioButton, id and
 * favorite. It rebuilds the object by reading those three strings in the same order. User has no
 * UserSetting field, so this wrapper is used through its own writeToParcel and CREATOR, each with
 * a fresh IdentityCollection.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserSetting$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserSetting> {

  private th.co.ixnovik.swr.model.user.User.UserSetting userSetting$$0;

  public User$UserSetting$$Parcelable(
      th.co.ixnovik.swr.model.user.User.UserSetting userSetting$$1) {
    userSetting$$0 = userSetting$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userSetting$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserSetting userSetting,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userSetting);
    // A known key means this setting was already written in the current pass, so only the key is
    // sent.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(userSetting);
      parcel$$0.writeInt(identity);
      // radioButton goes first although id is the table's key field. read expects exactly this
      // order.
      parcel$$0.writeString(userSetting.radioButton);
      parcel$$0.writeString(userSetting.id);
      parcel$$0.writeString(userSetting.favorite);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserSetting getParcel() {
    return userSetting$$0;
  }

  public static final Creator<User$UserSetting$$Parcelable> CREATOR
      = new Creator<User$UserSetting$$Parcelable>() {
        // Android looks this up by the name CREATOR. Each call reads one setting with its own new
        // collection.
        @Override
        public User$UserSetting$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$UserSetting$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserSetting$$Parcelable[] newArray(int size) {
          return new User$UserSetting$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserSetting read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserSetting userSetting1;
    int identity$$1 = parcel$$2.readInt();
    // A known key returns the instance built earlier in this read. If that key is still only
    // reserved, it signals a loop and the read throws.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserSetting) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    // The setting is registered before its strings are read, then registered again under the
    // parcel's identity.
    userSetting1 = new User.UserSetting();
    identityMap$$1.put(reservation, userSetting1);
    userSetting1.radioButton = parcel$$2.readString();
    userSetting1.id = parcel$$2.readString();
    userSetting1.favorite = parcel$$2.readString();
    identityMap$$1.put(identity$$1, userSetting1);
    return userSetting1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
