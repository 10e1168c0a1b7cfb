/*
 * Carries a Group through an Android Parcel by flattening it into ints, strings and longs, then
 * rebuilding it on the other side. writeToParcel and the CREATOR each start a new
 * IdentityCollection and pass it to the static write and read. These in turn call the write and
 * read of the wrappers for Group's five parts, all sharing that one collection. Each object is
 * preceded by an int key, so an instance met twice in the same pass is written in full once and
 * after that only by its key.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$$Parcelable implements Parcelable, ParcelWrapper<Group> {

  /**
   * Held until writeToParcel flattens it, or set from read when the CREATOR rebuilds it; getParcel
   * hands it back unchanged.
   */
  private Group group;

  public Group$$Parcelable(Group group) {
    this.group = group;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(group, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The first time an instance is seen, put registers it and the returned key is written, followed
   * by its parts. If the instance is seen again, getKey finds it and only that key is written, so
   * read returns the same object instead of a copy.
   */
  public static void write(Group group$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(group$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(group$$1));
            // The parts go out in the order groupTable, defaultGroup, groupItem, allVehicle,
            // noGroup, and read consumes them in that exact order. Adding, dropping or reordering
            // a line here without doing the same in read shifts every later value.
            Group$GroupTable$$Parcelable.write(group$$1.groupTable, parcel$$1, flags, identityMap$$1);
            Group$DefaultGroup$$Parcelable.write(group$$1.defaultGroup, parcel$$1, flags, identityMap$$1);
            Group$GroupItem$$Parcelable.write(group$$1.groupItem, parcel$$1, flags, identityMap$$1);
            Group$AllVehicle$$Parcelable.write(group$$1.allVehicle, parcel$$1, flags, identityMap$$1);
            Group$NoGroup$$Parcelable.write(group$$1.noGroup, parcel$$1, flags, identityMap$$1);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group getParcel() {
    return group;
  }

  public static final Parcelable.Creator<Group$$Parcelable> CREATOR = new Parcelable.Creator<Group$$Parcelable>() {
    @Override
    public Group$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$$Parcelable[] newArray(int size) {
      return new Group$$Parcelable[size];
    }
  };

  public static Group read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    // A known key means this Group was already rebuilt in this pass, so the same instance is
    // returned. A key that is only reserved means it is still being built higher up the call
    // chain, and read throws instead of recursing.
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The empty Group is placed in the reserved slot before any part is read, so a part that
      // points back to it resolves to this instance.
      Group group$$3 = new Group();
      identityMap$$1.put(id$$1, group$$3);
              group$$3.groupTable = Group$GroupTable$$Parcelable.read(parcel$$1, identityMap$$1);
              group$$3.defaultGroup = Group$DefaultGroup$$Parcelable.read(parcel$$1, identityMap$$1);
              group$$3.groupItem = Group$GroupItem$$Parcelable.read(parcel$$1, identityMap$$1);
              group$$3.allVehicle = Group$AllVehicle$$Parcelable.read(parcel$$1, identityMap$$1);
              group$$3.noGroup = Group$NoGroup$$Parcelable.read(parcel$$1, identityMap$$1);
          identityMap$$1.put(key$$1, group$$3);
      return group$$3;
    }
  }

}
