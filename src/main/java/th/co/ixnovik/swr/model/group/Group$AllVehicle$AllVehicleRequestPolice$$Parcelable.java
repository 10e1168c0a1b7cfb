/*
 * Carries a Group.AllVehicle.AllVehicleRequestPolice through a Parcel: an identity key, then seven
 * strings, ssid, group_id, mode, lastupdates, post_lang, user and password. The object is made
 * through its seven-argument annotated constructor, so read gathers every value before it builds
 * anything. The AllVehicle wrapper writes only allVehicleRequest and allVehicleResult. An instance
 * of this type therefore moves only through this class's own CREATOR or its static write and read.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$AllVehicle$AllVehicleRequestPolice$$Parcelable implements Parcelable, ParcelWrapper<Group.AllVehicle.AllVehicleRequestPolice> {

  private Group.AllVehicle.AllVehicleRequestPolice allVehicleRequestPolice;

  public Group$AllVehicle$AllVehicleRequestPolice$$Parcelable(Group.AllVehicle.AllVehicleRequestPolice allVehicleRequestPolice) {
    this.allVehicleRequestPolice = allVehicleRequestPolice;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(allVehicleRequestPolice, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A first sighting writes the key from put, then the seven strings. A repeat writes only its
   * earlier key, so the reader returns the instance it already built.
   */
  public static void write(Group.AllVehicle.AllVehicleRequestPolice allVehicleRequestPolice$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(allVehicleRequestPolice$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(allVehicleRequestPolice$$1));
            parcel$$1.writeString(allVehicleRequestPolice$$1.ssid);
            parcel$$1.writeString(allVehicleRequestPolice$$1.group_id);
            parcel$$1.writeString(allVehicleRequestPolice$$1.mode);
            parcel$$1.writeString(allVehicleRequestPolice$$1.lastupdates);
            parcel$$1.writeString(allVehicleRequestPolice$$1.post_lang);
            parcel$$1.writeString(allVehicleRequestPolice$$1.user);
            parcel$$1.writeString(allVehicleRequestPolice$$1.password);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.AllVehicle.AllVehicleRequestPolice getParcel() {
    return allVehicleRequestPolice;
  }

  public static final Parcelable.Creator<Group$AllVehicle$AllVehicleRequestPolice$$Parcelable> CREATOR = new Parcelable.Creator<Group$AllVehicle$AllVehicleRequestPolice$$Parcelable>() {
    @Override
    public Group$AllVehicle$AllVehicleRequestPolice$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$AllVehicle$AllVehicleRequestPolice$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$AllVehicle$AllVehicleRequestPolice$$Parcelable[] newArray(int size) {
      return new Group$AllVehicle$AllVehicleRequestPolice$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the cached instance. A reserved one throws, which cannot be reached
   * here because only strings are read between reserve and put.
   */
  public static Group.AllVehicle.AllVehicleRequestPolice read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.AllVehicle.AllVehicleRequestPolice) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The seven reads mirror the seven writes one for one. Inserting a field on one side only
      // would hand every later string to the wrong parameter, for example user would arrive as
      // post_lang.
      java.lang.String ssid$$2 = parcel$$1.readString();
          java.lang.String group_id$$2 = parcel$$1.readString();
          java.lang.String mode$$6 = parcel$$1.readString();
          java.lang.String lastupdates$$2 = parcel$$1.readString();
          java.lang.String post_lang$$2 = parcel$$1.readString();
          java.lang.String user$$2 = parcel$$1.readString();
          java.lang.String password$$2 = parcel$$1.readString();
          // The arguments follow the constructor's parameter order, which matches the write order.
          // Since every parameter is a String, a swap would still compile.
          Group.AllVehicle.AllVehicleRequestPolice allVehicleRequestPolice$$3 = new Group.AllVehicle.AllVehicleRequestPolice(ssid$$2, group_id$$2, mode$$6, lastupdates$$2, post_lang$$2, user$$2, password$$2);
      identityMap$$1.put(id$$1, allVehicleRequestPolice$$3);
          identityMap$$1.put(key$$1, allVehicleRequestPolice$$3);
      return allVehicleRequestPolice$$3;
    }
  }

}
