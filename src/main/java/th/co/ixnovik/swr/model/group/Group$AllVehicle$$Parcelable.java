/*
 * Carries a Group.AllVehicle through a Parcel as an int identity key followed by its request and
 * its result. Each of those is handled by its own wrapper's static write and read, which receive
 * the same IdentityCollection. This class serves both as a top-level Parcelable through
 * writeToParcel and the CREATOR and as a step called from the Group wrapper.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$AllVehicle$$Parcelable implements Parcelable, ParcelWrapper<Group.AllVehicle> {

  private Group.AllVehicle allVehicle;

  public Group$AllVehicle$$Parcelable(Group.AllVehicle allVehicle) {
    this.allVehicle = allVehicle;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(allVehicle, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * An instance already in the collection is written as its key alone. A new one gets the key
   * returned by put, then allVehicleRequest, then allVehicleResult. read expects exactly that
   * sequence.
   */
  public static void write(Group.AllVehicle allVehicle$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(allVehicle$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(allVehicle$$1));
            Group$AllVehicle$AllVehicleRequest$$Parcelable.write(allVehicle$$1.allVehicleRequest, parcel$$1, flags, identityMap$$1);
            Group$AllVehicle$AllVehicleResult$$Parcelable.write(allVehicle$$1.allVehicleResult, parcel$$1, flags, identityMap$$1);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.AllVehicle getParcel() {
    return allVehicle;
  }

  public static final Parcelable.Creator<Group$AllVehicle$$Parcelable> CREATOR = new Parcelable.Creator<Group$AllVehicle$$Parcelable>() {
    @Override
    public Group$AllVehicle$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$AllVehicle$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$AllVehicle$$Parcelable[] newArray(int size) {
      return new Group$AllVehicle$$Parcelable[size];
    }
  };

  /**
   * The first int read is the key. If that key is already complete, the stored instance is
   * returned. If it is only reserved, an exception ends the read, because the object is still half
   * built.
   */
  public static Group.AllVehicle read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.AllVehicle) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The instance goes into the reserved slot before its two parts are read, and under the key
      // read from the stream afterwards. Later references with that key therefore return this same
      // object.
      Group.AllVehicle allVehicle$$3 = new Group.AllVehicle();
      identityMap$$1.put(id$$1, allVehicle$$3);
              allVehicle$$3.allVehicleRequest = Group$AllVehicle$AllVehicleRequest$$Parcelable.read(parcel$$1, identityMap$$1);
              allVehicle$$3.allVehicleResult = Group$AllVehicle$AllVehicleResult$$Parcelable.read(parcel$$1, identityMap$$1);
          identityMap$$1.put(key$$1, allVehicle$$3);
      return allVehicle$$3;
    }
  }

}
