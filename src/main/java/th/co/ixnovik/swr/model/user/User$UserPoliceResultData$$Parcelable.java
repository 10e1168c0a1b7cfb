/*
 * Writes a User.UserPoliceResultData into a Parcel as an identity int plus twelve strings, and
 * reads it back field by field. The UserPoliceResult wrapper also calls the static write and read
 * once per list element. That is why they take the caller's IdentityCollection rather than
 * creating one.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserPoliceResultData$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserPoliceResultData> {

  /**
   * The record being sent, or the one rebuilt by CREATOR. getParcel returns it as is.
   */
  private th.co.ixnovik.swr.model.user.User.UserPoliceResultData userPoliceResultData$$0;

  public User$UserPoliceResultData$$Parcelable(
      th.co.ixnovik.swr.model.user.User.UserPoliceResultData userPoliceResultData$$1) {
    userPoliceResultData$$0 = userPoliceResultData$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userPoliceResultData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserPoliceResultData userPoliceResultData,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    // When the collection already knows this record, only its identity int is written and all
    // twelve strings are skipped.
    int identity$$0 = identityMap$$0.getKey(userPoliceResultData);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(userPoliceResultData);
      parcel$$0.writeInt(identity);
      // The twelve strings follow neither the field order nor alphabetical order. read assigns
      // them in exactly this sequence, so adding, removing or moving a field means changing both
      // methods together.
      parcel$$0.writeString(userPoliceResultData.role_name);
      parcel$$0.writeString(userPoliceResultData.car_name);
      parcel$$0.writeString(userPoliceResultData.firstname);
      parcel$$0.writeString(userPoliceResultData.userimg);
      parcel$$0.writeString(userPoliceResultData.camera_id);
      parcel$$0.writeString(userPoliceResultData.Department_name);
      parcel$$0.writeString(userPoliceResultData.usertel);
      parcel$$0.writeString(userPoliceResultData.tplm_role_name);
      parcel$$0.writeString(userPoliceResultData.camera_name);
      parcel$$0.writeString(userPoliceResultData.car_id);
      parcel$$0.writeString(userPoliceResultData.username);
      parcel$$0.writeString(userPoliceResultData.tplm_role_id);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserPoliceResultData getParcel() {
    return userPoliceResultData$$0;
  }

  public static final Creator<User$UserPoliceResultData$$Parcelable> CREATOR
      = new Creator<User$UserPoliceResultData$$Parcelable>() {
        @Override
        public User$UserPoliceResultData$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$UserPoliceResultData$$Parcelable(
              read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserPoliceResultData$$Parcelable[] newArray(int size) {
          return new User$UserPoliceResultData$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserPoliceResultData read(
      android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserPoliceResultData userPoliceResultData1;
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key means this record's construction has begun but not finished in the current
      // read. There is no complete object to return, so an exception ends the read.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserPoliceResultData) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    // The record is constructed empty and registered before any string is read, then filled in
    // write order. The final put files it under the identity that came from the parcel.
    userPoliceResultData1 = new User.UserPoliceResultData();
    identityMap$$1.put(reservation, userPoliceResultData1);
    userPoliceResultData1.role_name = parcel$$2.readString();
    userPoliceResultData1.car_name = parcel$$2.readString();
    userPoliceResultData1.firstname = parcel$$2.readString();
    userPoliceResultData1.userimg = parcel$$2.readString();
    userPoliceResultData1.camera_id = parcel$$2.readString();
    userPoliceResultData1.Department_name = parcel$$2.readString();
    userPoliceResultData1.usertel = parcel$$2.readString();
    userPoliceResultData1.tplm_role_name = parcel$$2.readString();
    userPoliceResultData1.camera_name = parcel$$2.readString();
    userPoliceResultData1.car_id = parcel$$2.readString();
    userPoliceResultData1.username = parcel$$2.readString();
    userPoliceResultData1.tplm_role_id = parcel$$2.readString();
    identityMap$$1.put(identity$$1, userPoliceResultData1);
    return userPoliceResultData1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
