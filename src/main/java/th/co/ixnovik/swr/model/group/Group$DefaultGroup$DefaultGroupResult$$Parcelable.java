/*
 * Carries a Group.DefaultGroup.DefaultGroupResult through a Parcel, including its list of
 * DefaultGroupResultData entries. The stream holds an identity key, msg, a list length followed by
 * one record per element, response, and rows. A null list is written as the length -1, which is
 * told apart from an empty list. Each element is handed to its own wrapper along with the same
 * IdentityCollection, so an element that appears twice is rebuilt once.
 */
package th.co.ixnovik.swr.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$DefaultGroup$DefaultGroupResult$$Parcelable implements Parcelable, ParcelWrapper<Group.DefaultGroup.DefaultGroupResult> {

  private Group.DefaultGroup.DefaultGroupResult defaultGroupResult;

  public Group$DefaultGroup$DefaultGroupResult$$Parcelable(Group.DefaultGroup.DefaultGroupResult defaultGroupResult) {
    this.defaultGroupResult = defaultGroupResult;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(defaultGroupResult, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * For a new result: key, msg, list length (or -1 for null) and elements, response, then rows as
   * a long. A result already in the collection writes only its key.
   */
  public static void write(Group.DefaultGroup.DefaultGroupResult defaultGroupResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1.getKey(defaultGroupResult$$1);
    if (key$$1 != -1) {
      parcel$$1.writeInt(key$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(defaultGroupResult$$1));
            parcel$$1.writeString(defaultGroupResult$$1.msg);
      // A null list and an empty list must survive separately. For example, a null list writes -1
      // and comes back null, while an empty list writes 0 and comes back as an empty ArrayList.
      if (defaultGroupResult$$1.defaultGroupResultDataList == null) {
        parcel$$1.writeInt(-1);
      } else {
        // The size goes before the elements so read knows how many records to take. For example, a
        // two-element list writes 2 followed by two element records.
        parcel$$1.writeInt(defaultGroupResult$$1.defaultGroupResultDataList.size());
        for (Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData defaultGroupResultData$$1 : defaultGroupResult$$1.defaultGroupResultDataList) {
          Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable.write(defaultGroupResultData$$1, parcel$$1, flags, identityMap$$1);
        }
      }
            parcel$$1.writeString(defaultGroupResult$$1.response);
            parcel$$1.writeLong(defaultGroupResult$$1.rows);
        }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Group.DefaultGroup.DefaultGroupResult getParcel() {
    return defaultGroupResult;
  }

  public static final Parcelable.Creator<Group$DefaultGroup$DefaultGroupResult$$Parcelable> CREATOR = new Parcelable.Creator<Group$DefaultGroup$DefaultGroupResult$$Parcelable>() {
    @Override
    public Group$DefaultGroup$DefaultGroupResult$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Group$DefaultGroup$DefaultGroupResult$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Group$DefaultGroup$DefaultGroupResult$$Parcelable[] newArray(int size) {
      return new Group$DefaultGroup$DefaultGroupResult$$Parcelable[size];
    }
  };

  /**
   * A complete key returns the cached result. A reserved key throws, because an element cannot
   * point back to a result that is still being read.
   */
  public static Group.DefaultGroup.DefaultGroupResult read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Group.DefaultGroup.DefaultGroupResult) identityMap$$1.get(key$$1);
    } else {
      // Reserve the spot in the parcelable since we haven't constructed the instance yet.
      // This is the whole reason we are here, we need to prevent infinitely looping.
      int id$$1 = identityMap$$1.reserve();
      // The result is stored under the reserved id before msg, the list and the rest are read, so
      // nested element reads that meet its key get this instance.
      Group.DefaultGroup.DefaultGroupResult defaultGroupResult$$3 = new Group.DefaultGroup.DefaultGroupResult();
      identityMap$$1.put(id$$1, defaultGroupResult$$3);
          defaultGroupResult$$3.msg = parcel$$1.readString();
          int size$$2 = parcel$$1.readInt();
          // A negative length restores null. Any other value presizes an ArrayList, and 0 yields
          // an empty list.
          java.util.List<Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData> list$$8 = size$$2 < 0 ? null : new ArrayList<Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData>(size$$2);
      // When the length was -1 the loop body never runs, so add is never called on the null list.
      for (int i$$3 = 0; i$$3 < size$$2; i$$3++) {
        Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData defaultGroupResultData$$2 = Group$DefaultGroup$DefaultGroupResult$DefaultGroupResultData$$Parcelable.read(parcel$$1, identityMap$$1);
        list$$8.add(defaultGroupResultData$$2);
      }
          defaultGroupResult$$3.defaultGroupResultDataList = list$$8;
          defaultGroupResult$$3.response = parcel$$1.readString();
          defaultGroupResult$$3.rows = parcel$$1.readLong();
          identityMap$$1.put(key$$1, defaultGroupResult$$3);
      return defaultGroupResult$$3;
    }
  }

}
