/*
 * Carries a Group.NoGroup.NoGroupRequestPolice through a Parcel: an identity key and seven
 * strings, ssid, group_id, mode, lastupdates, post_lang, user and password. The object is made
 * through its seven-argument annotated constructor, so read collects every value first. The
 * NoGroup wrapper writes only noGroupRequest and noGroupResult. This type therefore moves only
 * through this class's own CREATOR or its static write and read.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$NoGroup$NoGroupRequestPolice$$Parcelable implements Parcelable, ParcelWrapper<Group.NoGroup.NoGroupRequestPolice> {

  private Group.NoGroup.NoGroupRequestPolice noGroupRequestPolice;

  public Group$NoGroup$NoGroupRequestPolice$$Parcelable(Group.NoGroup.NoGroupRequestPolice noGroupRequestPolice) {
    this.noGroupRequestPolice = noGroupRequestPolice;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(noGroupRequestPolice, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A new instance writes its key and the seven strings in the order listed. A repeat writes only
   * its key.
   */
  public static void write(Group.NoGroup.NoGroupRequestPolice noGroupRequestPolice$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(noGroupRequestPolice$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(noGroupRequestPolice$$1));
            parcel$$1.writeString(noGroupRequestPolice$$1.ssid);
            parcel$$1.writeString(noGroupRequestPolice$$1.group_id);
            parcel$$1.writeString(noGroupRequestPolice$$1.mode);
            parcel$$1.writeString(noGroupRequestPolice$$1.lastupdates);
            parcel$$1.writeString(noGroupRequestPolice$$1.post_lang);
            parcel$$1.writeString(noGroupRequestPolice$$1.user);
            parcel$$1.writeString(noGroupRequestPolice$$1.password);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.NoGroup.NoGroupRequestPolice getParcel() {
    return noGroupRequestPolice;
  }

  public static final Parcelable.Creator<Group$NoGroup$NoGroupRequestPolice$$Parcelable> CREATOR = new Parcelable.Creator<Group$NoGroup$NoGroupRequestPolice$$Parcelable>() {
    @Override
    public Group$NoGroup$NoGroupRequestPolice$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$NoGroup$NoGroupRequestPolice$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$NoGroup$NoGroupRequestPolice$$Parcelable[] newArray(int size) {
      return new Group$NoGroup$NoGroupRequestPolice$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the earlier instance. A reserved key throws, which only strings being
   * read here keeps out of reach.
   */
  public static Group.NoGroup.NoGroupRequestPolice read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.NoGroup.NoGroupRequestPolice) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // Seven readString calls, one per written field in the same order. The parcel has no field
      // names, so position alone decides which value lands where.
      java.lang.String ssid$$2 = parcel$$1.readString();
          java.lang.String group_id$$2 = parcel$$1.readString();
          java.lang.String mode$$6 = parcel$$1.readString();
          java.lang.String lastupdates$$2 = parcel$$1.readString();
          java.lang.String post_lang$$2 = parcel$$1.readString();
          java.lang.String user$$2 = parcel$$1.readString();
          java.lang.String password$$2 = parcel$$1.readString();
          // All seven parameters are Strings in write order. Misplacing one still compiles and
          // silently stores, for example, password as user.
          Group.NoGroup.NoGroupRequestPolice noGroupRequestPolice$$3 = new Group.NoGroup.NoGroupRequestPolice(ssid$$2, group_id$$2, mode$$6, lastupdates$$2, post_lang$$2, user$$2, password$$2);
      identityMap$$1.put(id$$1, noGroupRequestPolice$$3);
          identityMap$$1.put(key$$1, noGroupRequestPolice$$3);
      return noGroupRequestPolice$$3;
    }
  }

}
