/*
 * Carries a Group.AllVehicle.AllVehicleRequest through a Parcel: an identity key, then the four
 * strings ssid, group_id, mode and lastupdate. The class has no no-argument constructor and is
 * built through its annotated constructor. For that reason read collects all four values before it
 * creates the object. The static write and read are what the AllVehicle wrapper calls, and they
 * share that wrapper's IdentityCollection.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$AllVehicle$AllVehicleRequest$$Parcelable implements Parcelable, ParcelWrapper<Group.AllVehicle.AllVehicleRequest> {

  private Group.AllVehicle.AllVehicleRequest allVehicleRequest;

  public Group$AllVehicle$AllVehicleRequest$$Parcelable(Group.AllVehicle.AllVehicleRequest allVehicleRequest) {
    this.allVehicleRequest = allVehicleRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(allVehicleRequest, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new instance writes its key, then ssid, group_id, mode and lastupdate in that order. An
   * instance already in the collection writes only the key it was given before.
   */
  public static void write(Group.AllVehicle.AllVehicleRequest allVehicleRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(allVehicleRequest$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(allVehicleRequest$$1));
            parcel$$1.writeString(allVehicleRequest$$1.ssid);
            parcel$$1.writeString(allVehicleRequest$$1.group_id);
            parcel$$1.writeString(allVehicleRequest$$1.mode);
            parcel$$1.writeString(allVehicleRequest$$1.lastupdate);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.AllVehicle.AllVehicleRequest getParcel() {
    return allVehicleRequest;
  }

  public static final Parcelable.Creator<Group$AllVehicle$AllVehicleRequest$$Parcelable> CREATOR = new Parcelable.Creator<Group$AllVehicle$AllVehicleRequest$$Parcelable>() {
    @Override
    public Group$AllVehicle$AllVehicleRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$AllVehicle$AllVehicleRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$AllVehicle$AllVehicleRequest$$Parcelable[] newArray(int size) {
      return new Group$AllVehicle$AllVehicleRequest$$Parcelable[size];
    }
  };

  /**
   * A key that is already complete returns the stored instance. A key that is only reserved
   * throws, although with four plain strings no nested read happens between reserve and put.
   */
  public static Group.AllVehicle.AllVehicleRequest read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.AllVehicle.AllVehicleRequest) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The four strings are read in the order write produced them, because the object cannot
      // exist until the constructor receives them all.
      java.lang.String ssid$$2 = parcel$$1.readString();
          java.lang.String group_id$$2 = parcel$$1.readString();
          java.lang.String mode$$6 = parcel$$1.readString();
          java.lang.String lastupdate$$2 = parcel$$1.readString();
          // All four parameters are String, so passing them in the wrong order would compile and
          // silently swap values. The order here must match the constructor's parameter list as
          // well as the write order above.
          Group.AllVehicle.AllVehicleRequest allVehicleRequest$$3 = new Group.AllVehicle.AllVehicleRequest(ssid$$2, group_id$$2, mode$$6, lastupdate$$2);
      identityMap$$1.put(id$$1, allVehicleRequest$$3);
          identityMap$$1.put(key$$1, allVehicleRequest$$3);
      return allVehicleRequest$$3;
    }
  }

}
