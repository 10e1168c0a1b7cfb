/*
 * Carries a User.UserPoliceResult through a Parcel: an identity int, the title string, the data
 * list and the status string. Each list element is handed to the UserPoliceResultData wrapper
 * under the same IdentityCollection. read consumes exactly that sequence, so the three parts must
 * stay in this order on both sides.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserPoliceResult$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserPoliceResult> {

  private th.co.ixnovik.swr.model.user.User.UserPoliceResult userPoliceResult$$0;

  public User$UserPoliceResult$$Parcelable(
      th.co.ixnovik.swr.model.user.User.UserPoliceResult userPoliceResult$$1) {
    userPoliceResult$$0 = userPoliceResult$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userPoliceResult$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserPoliceResult userPoliceResult,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userPoliceResult);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(userPoliceResult);
      parcel$$0.writeInt(identity);
      parcel$$0.writeString(userPoliceResult.title);
      // A null list is written as a count of -1 so it can be told apart from an empty list, which
      // writes 0 and no elements.
      if (userPoliceResult.userPoliceResultData == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(userPoliceResult.userPoliceResultData.size());
        // Each element goes through the shared collection, so a repeated instance is written in
        // full only once. For a list [a, b, a] the parcel holds 3, then a in full, then b in full,
        // then a's identity alone.
        for (User.UserPoliceResultData userPoliceResultData1
            : userPoliceResult.userPoliceResultData) {
          User$UserPoliceResultData$$Parcelable
              .write(userPoliceResultData1, parcel$$0, flags, identityMap$$0);
        }

      }
      parcel$$0.writeString(userPoliceResult.status);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserPoliceResult getParcel() {
    return userPoliceResult$$0;
  }

  public static final Creator<User$UserPoliceResult$$Parcelable> CREATOR
      = new Creator<User$UserPoliceResult$$Parcelable>() {
        @Override
        public User$UserPoliceResult$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$UserPoliceResult$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserPoliceResult$$Parcelable[] newArray(int size) {
          return new User$UserPoliceResult$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserPoliceResult read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserPoliceResult userPoliceResult1;
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserPoliceResult) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    userPoliceResult1 = new User.UserPoliceResult();
    identityMap$$1.put(reservation, userPoliceResult1);
    userPoliceResult1.title = parcel$$2.readString();
    // Any negative count comes back as a null list and 0 as an empty list. A count of 2 reads two
    // element records into an ArrayList sized for them up front.
    int count = parcel$$2.readInt();
    ArrayList<User.UserPoliceResultData> userPoliceResultData1;
    if (count < 0) {
      userPoliceResultData1 = null;
    } else {
      userPoliceResultData1 = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        // Elements are read one after another from the current parcel position. An instance
        // repeated on the write side therefore comes back as the same object in both slots.
        userPoliceResultData1
            .add(User$UserPoliceResultData$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    userPoliceResult1.userPoliceResultData = userPoliceResultData1;
    userPoliceResult1.status = parcel$$2.readString();
    identityMap$$1.put(identity$$1, userPoliceResult1);
    return userPoliceResult1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
