/*
 * Carries a Group.NoGroup.NoGroupResult through a Parcel as an identity key, the strings msg and
 * response, and the long rows. It is built with its no-argument constructor and filled field by
 * field. The NoGroup wrapper calls the static write and read with the shared IdentityCollection.
 * writeToParcel and the CREATOR start a new one when a result is parcelled on its own.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$NoGroup$NoGroupResult$$Parcelable implements Parcelable, ParcelWrapper<Group.NoGroup.NoGroupResult> {

  private Group.NoGroup.NoGroupResult noGroupResult;

  public Group$NoGroup$NoGroupResult$$Parcelable(Group.NoGroup.NoGroupResult noGroupResult) {
    this.noGroupResult = noGroupResult;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(noGroupResult, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new result writes its key, msg, response, then rows with writeLong. A repeat writes only its
   * key.
   */
  public static void write(Group.NoGroup.NoGroupResult noGroupResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(noGroupResult$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(noGroupResult$$1));
            parcel$$1.writeString(noGroupResult$$1.msg);
            parcel$$1.writeString(noGroupResult$$1.response);
            parcel$$1.writeLong(noGroupResult$$1.rows);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.NoGroup.NoGroupResult getParcel() {
    return noGroupResult;
  }

  public static final Parcelable.Creator<Group$NoGroup$NoGroupResult$$Parcelable> CREATOR = new Parcelable.Creator<Group$NoGroup$NoGroupResult$$Parcelable>() {
    @Override
    public Group$NoGroup$NoGroupResult$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$NoGroup$NoGroupResult$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$NoGroup$NoGroupResult$$Parcelable[] newArray(int size) {
      return new Group$NoGroup$NoGroupResult$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the result already rebuilt. A reserved key throws rather than returning
   * a half-filled object.
   */
  public static Group.NoGroup.NoGroupResult read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.NoGroup.NoGroupResult) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // Stored under the reserved id before the fields are read, then under the stream key after
      // rows, so later references to that key get this object.
      Group.NoGroup.NoGroupResult noGroupResult$$3 = new Group.NoGroup.NoGroupResult();
      identityMap$$1.put(id$$1, noGroupResult$$3);
          noGroupResult$$3.msg = parcel$$1.readString();
          noGroupResult$$3.response = parcel$$1.readString();
          noGroupResult$$3.rows = parcel$$1.readLong();
          identityMap$$1.put(key$$1, noGroupResult$$3);
      return noGroupResult$$3;
    }
  }

}
