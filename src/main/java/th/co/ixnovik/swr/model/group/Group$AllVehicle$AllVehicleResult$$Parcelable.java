/*
 * Carries a Group.AllVehicle.AllVehicleResult through a Parcel as an identity key, the strings msg
 * and response, and the long rows. Unlike the request types, it is built with its no-argument
 * constructor and then has its fields assigned one by one. The AllVehicle wrapper calls the static
 * write and read with its own IdentityCollection. writeToParcel and the CREATOR start a fresh
 * collection when a result travels alone.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$AllVehicle$AllVehicleResult$$Parcelable implements Parcelable, ParcelWrapper<Group.AllVehicle.AllVehicleResult> {

  private Group.AllVehicle.AllVehicleResult allVehicleResult;

  public Group$AllVehicle$AllVehicleResult$$Parcelable(Group.AllVehicle.AllVehicleResult allVehicleResult) {
    this.allVehicleResult = allVehicleResult;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(allVehicleResult, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * After the key, a new instance writes msg, then response, then rows as a long. The strings and
   * the long use different Parcel calls, so read must use readString and readLong at the same
   * positions.
   */
  public static void write(Group.AllVehicle.AllVehicleResult allVehicleResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(allVehicleResult$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(allVehicleResult$$1));
            parcel$$1.writeString(allVehicleResult$$1.msg);
            parcel$$1.writeString(allVehicleResult$$1.response);
            parcel$$1.writeLong(allVehicleResult$$1.rows);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.AllVehicle.AllVehicleResult getParcel() {
    return allVehicleResult;
  }

  public static final Parcelable.Creator<Group$AllVehicle$AllVehicleResult$$Parcelable> CREATOR = new Parcelable.Creator<Group$AllVehicle$AllVehicleResult$$Parcelable>() {
    @Override
    public Group$AllVehicle$AllVehicleResult$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$AllVehicle$AllVehicleResult$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$AllVehicle$AllVehicleResult$$Parcelable[] newArray(int size) {
      return new Group$AllVehicle$AllVehicleResult$$Parcelable[size];
    }
  };

  /**
   * The key is read first. A complete key returns the stored object, and a reserved key throws
   * rather than handing out a half-built one.
   */
  public static Group.AllVehicle.AllVehicleResult read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.AllVehicle.AllVehicleResult) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The result is stored under the reserved id before its fields are filled in, then under the
      // stream key once rows has been read.
      Group.AllVehicle.AllVehicleResult allVehicleResult$$3 = new Group.AllVehicle.AllVehicleResult();
      identityMap$$1.put(id$$1, allVehicleResult$$3);
          allVehicleResult$$3.msg = parcel$$1.readString();
          allVehicleResult$$3.response = parcel$$1.readString();
          // rows was written with writeLong, so it is read with readLong. Reading it as an int
          // would consume too little and break whatever follows in the parcel.
          allVehicleResult$$3.rows = parcel$$1.readLong();
          identityMap$$1.put(key$$1, allVehicleResult$$3);
      return allVehicleResult$$3;
    }
  }

}
