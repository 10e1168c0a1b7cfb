/*
 * Flattens a User.UserTable into a Parcel and restores it. The layout is an identity int, then 34
 * values: 26 strings, 7 booleans and one long, in an order unrelated to the class's field order.
 * The static write and read are the user-table step of the User wrapper and share its
 * IdentityCollection. writeToParcel and CREATOR run them on their own with a new collection.
 * Because the parcel holds only values, write and read must list the fields in the same sequence.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserTable$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserTable> {

  /**
   * The table row held by this wrapper, returned unchanged by getParcel.
   */
  private th.co.ixnovik.swr.model.user.User.UserTable userTable$$0;

  public User$UserTable$$Parcelable(th.co.ixnovik.swr.model.user.User.UserTable userTable$$1) {
    userTable$$0 = userTable$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userTable$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserTable userTable,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userTable);
    // A repeat within one pass writes just its identity, and none of the 34 values follow.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(userTable);
      parcel$$0.writeInt(identity);
      parcel$$0.writeString(userTable.userConfirmReportGps);
      parcel$$0.writeString(userTable.notInformation);
      // Booleans are written as 1 for true and 0 for false. read compares with 1, so any other int
      // would come back as false.
      parcel$$0.writeInt(userTable.displayVehicleNameOnMonitorMap ? 1 : 0);
      parcel$$0.writeString(userTable.userPhoto);
      parcel$$0.writeString(userTable.lastLogInFormatThai);
      parcel$$0.writeString(userTable.userReportGps);
      parcel$$0.writeString(userTable.ownerId);
      parcel$$0.writeString(userTable.userLanguage);
      parcel$$0.writeString(userTable.userLogIn);
      parcel$$0.writeString(userTable.userGroupId);
      parcel$$0.writeString(userTable.userHistoryPoint);
      parcel$$0.writeInt(userTable.stayLogIn ? 1 : 0);
      parcel$$0.writeString(userTable.userCreate);
      parcel$$0.writeString(userTable.password);
      parcel$$0.writeString(userTable.projectCode);
      parcel$$0.writeInt(userTable.displayStationNameOnMonitorMap ? 1 : 0);
      parcel$$0.writeString(userTable.showVehicleName);
      parcel$$0.writeString(userTable.mapSetting);
      parcel$$0.writeString(userTable.soundAlert);
      parcel$$0.writeInt(userTable.displayNotificationMobile ? 1 : 0);
      parcel$$0.writeString(userTable.languageId);
      parcel$$0.writeInt(userTable.AuthenTouchidFaceId ? 1 : 0);
      parcel$$0.writeString(userTable.userName);
      parcel$$0.writeString(userTable.userId);
      parcel$$0.writeInt(userTable.autoLogIn ? 1 : 0);
      parcel$$0.writeString(userTable.userAddress);
      parcel$$0.writeString(userTable.lastLogInFormatDefault);
      parcel$$0.writeInt(userTable.displayTrafficOnMonitorMap ? 1 : 0);
      parcel$$0.writeString(userTable.userExplainGps);
      parcel$$0.writeString(userTable.showReport);
      parcel$$0.writeString(userTable.showStation);
      parcel$$0.writeString(userTable.showAlert);
      parcel$$0.writeString(userTable.lastLogInFormatEnglish);
      // lastLogInUnixEpoch is the only long and the last value. read takes it with readLong, so
      // its type must match on both sides.
      parcel$$0.writeLong(userTable.lastLogInUnixEpoch);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserTable getParcel() {
    return userTable$$0;
  }

  public static final Creator<User$UserTable$$Parcelable> CREATOR
      = new Creator<User$UserTable$$Parcelable>() {
        @Override
        public User$UserTable$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$UserTable$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserTable$$Parcelable[] newArray(int size) {
          return new User$UserTable$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserTable read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserTable userTable1;
    // The first int is the identity written by write. A known key returns the row already built
    // instead of reading 34 values.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserTable) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    // An empty row is made with the no-argument constructor and registered before filling, so the
    // collection holds it while the fields are read.
    userTable1 = new User.UserTable();
    identityMap$$1.put(reservation, userTable1);
    userTable1.userConfirmReportGps = parcel$$2.readString();
    userTable1.notInformation = parcel$$2.readString();
    // readInt() == 1 turns the stored 1 or 0 back into a boolean. The same rule applies to the six
    // other flags below.
    userTable1.displayVehicleNameOnMonitorMap = parcel$$2.readInt() == 1;
    userTable1.userPhoto = parcel$$2.readString();
    userTable1.lastLogInFormatThai = parcel$$2.readString();
    userTable1.userReportGps = parcel$$2.readString();
    userTable1.ownerId = parcel$$2.readString();
    userTable1.userLanguage = parcel$$2.readString();
    userTable1.userLogIn = parcel$$2.readString();
    userTable1.userGroupId = parcel$$2.readString();
    userTable1.userHistoryPoint = parcel$$2.readString();
    userTable1.stayLogIn = parcel$$2.readInt() == 1;
    userTable1.userCreate = parcel$$2.readString();
    userTable1.password = parcel$$2.readString();
    userTable1.projectCode = parcel$$2.readString();
    userTable1.displayStationNameOnMonitorMap = parcel$$2.readInt() == 1;
    userTable1.showVehicleName = parcel$$2.readString();
    userTable1.mapSetting = parcel$$2.readString();
    userTable1.soundAlert = parcel$$2.readString();
    userTable1.displayNotificationMobile = parcel$$2.readInt() == 1;
    userTable1.languageId = parcel$$2.readString();
    userTable1.AuthenTouchidFaceId = parcel$$2.readInt() == 1;
    userTable1.userName = parcel$$2.readString();
    userTable1.userId = parcel$$2.readString();
    userTable1.autoLogIn = parcel$$2.readInt() == 1;
    userTable1.userAddress = parcel$$2.readString();
    userTable1.lastLogInFormatDefault = parcel$$2.readString();
    userTable1.displayTrafficOnMonitorMap = parcel$$2.readInt() == 1;
    userTable1.userExplainGps = parcel$$2.readString();
    userTable1.showReport = parcel$$2.readString();
    userTable1.showStation = parcel$$2.readString();
    userTable1.showAlert = parcel$$2.readString();
    userTable1.lastLogInFormatEnglish = parcel$$2.readString();
    userTable1.lastLogInUnixEpoch = parcel$$2.readLong();
    // After the last value, the row is registered again under the identity read at the start. For
    // example, a row with only userId set and every flag false reads back with 25 null strings,
    // seven false flags and a zero epoch.
    identityMap$$1.put(identity$$1, userTable1);
    return userTable1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
