/*
 * Flattens a User.UserResult into a Parcel and back. The layout is an identity int, 21 strings,
 * the priority list as a count plus one record per element, then sound_alert and map_setting. List
 * elements go to the PriorityData wrapper with the same IdentityCollection. That collection is
 * also shared with the User wrapper when this runs as the result step of a User. The read mirrors
 * the write field for field, so the two methods have to change together.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$UserResult$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.User.UserResult> {

  private th.co.ixnovik.swr.model.user.User.UserResult userResult$$0;

  public User$UserResult$$Parcelable(th.co.ixnovik.swr.model.user.User.UserResult userResult$$1) {
    userResult$$0 = userResult$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(userResult$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(User.UserResult userResult,
      android.os.Parcel parcel$$0,
      int flags,
      IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userResult);
    // An object already seen in this pass is written as its key alone. The reader then returns the
    // instance it built under that key.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      int identity = identityMap$$0.put(userResult);
      parcel$$0.writeInt(identity);
      // error is written ninth, after show_station, not first as in the class. The 21 strings up
      // to privacy_flag must keep this sequence because read assigns them by position.
      parcel$$0.writeString(userResult.show_alert);
      parcel$$0.writeString(userResult.user_name);
      parcel$$0.writeString(userResult.owner_id);
      parcel$$0.writeString(userResult.user_address);
      parcel$$0.writeString(userResult.usergroup_id);
      parcel$$0.writeString(userResult.project_code);
      parcel$$0.writeString(userResult.user_report_gps);
      parcel$$0.writeString(userResult.show_station);
      parcel$$0.writeString(userResult.error);
      parcel$$0.writeString(userResult.user_create);
      parcel$$0.writeString(userResult.show_report);
      parcel$$0.writeString(userResult.user_confirm_report_gps);
      parcel$$0.writeString(userResult.user_explain_gps);
      parcel$$0.writeString(userResult.show_truckname);
      parcel$$0.writeString(userResult.not_information);
      parcel$$0.writeString(userResult.user_id);
      parcel$$0.writeString(userResult.user_picture);
      parcel$$0.writeString(userResult.user_history_point);
      parcel$$0.writeString(userResult.user_login);
      parcel$$0.writeString(userResult.user_language);
      parcel$$0.writeString(userResult.privacy_flag);
      // -1 marks a null list so the reader can restore null rather than an empty list. An empty
      // list writes 0 and nothing else.
      if (userResult.priorityDataList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(userResult.priorityDataList.size());
        // Each PriorityData writes its own identity first, so an object listed twice is written in
        // full once and as a bare identity the second time. For example, [p, p] becomes 2, then
        // p's identity and six strings, then p's identity again.
        for (User.UserResult.PriorityData priorityData : userResult.priorityDataList) {
          User$UserResult$PriorityData$$Parcelable
              .write(priorityData, parcel$$0, flags, identityMap$$0);
        }

      }
      // These two strings come after the list in both methods. Moving them before it on one side
      // only would misalign every read that follows.
      parcel$$0.writeString(userResult.sound_alert);
      parcel$$0.writeString(userResult.map_setting);
    }
  }

  @Override
  public th.co.ixnovik.swr.model.user.User.UserResult getParcel() {
    return userResult$$0;
  }

  public static final Creator<User$UserResult$$Parcelable> CREATOR
      = new Creator<User$UserResult$$Parcelable>() {
        @Override
        public User$UserResult$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new User$UserResult$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public User$UserResult$$Parcelable[] newArray(int size) {
          return new User$UserResult$$Parcelable[size];
        }
      };

  public static th.co.ixnovik.swr.model.user.User.UserResult read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    th.co.ixnovik.swr.model.user.User.UserResult userResult1;
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot "
                + "continue.  This error is most likely due to using @ParcelConstructor or "
                + "@ParcelFactory.");
      }
      return (User.UserResult) identityMap$$1.get(identity$$1);
    }

    int reservation = identityMap$$1.reserve();
    userResult1 = new User.UserResult();
    identityMap$$1.put(reservation, userResult1);
    userResult1.show_alert = parcel$$2.readString();
    userResult1.user_name = parcel$$2.readString();
    userResult1.owner_id = parcel$$2.readString();
    userResult1.user_address = parcel$$2.readString();
    userResult1.usergroup_id = parcel$$2.readString();
    userResult1.project_code = parcel$$2.readString();
    userResult1.user_report_gps = parcel$$2.readString();
    userResult1.show_station = parcel$$2.readString();
    userResult1.error = parcel$$2.readString();
    userResult1.user_create = parcel$$2.readString();
    userResult1.show_report = parcel$$2.readString();
    userResult1.user_confirm_report_gps = parcel$$2.readString();
    userResult1.user_explain_gps = parcel$$2.readString();
    userResult1.show_truckname = parcel$$2.readString();
    userResult1.not_information = parcel$$2.readString();
    userResult1.user_id = parcel$$2.readString();
    userResult1.user_picture = parcel$$2.readString();
    userResult1.user_history_point = parcel$$2.readString();
    userResult1.user_login = parcel$$2.readString();
    userResult1.user_language = parcel$$2.readString();
    userResult1.privacy_flag = parcel$$2.readString();
    // A negative count yields null, 0 yields an empty list, and n reads n PriorityData records.
    // The list keeps them in parcel order.
    int count = parcel$$2.readInt();
    ArrayList<User.UserResult.PriorityData> priorityDataList1;
    if (count < 0) {
      priorityDataList1 = null;
    } else {
      priorityDataList1 = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        priorityDataList1
            .add(User$UserResult$PriorityData$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    userResult1.priorityDataList = priorityDataList1;
    userResult1.sound_alert = parcel$$2.readString();
    userResult1.map_setting = parcel$$2.readString();
    // This is the final registration under the identity read at the start, matching the key the
    // writer assigned.
    identityMap$$1.put(identity$$1, userResult1);
    return userResult1;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
