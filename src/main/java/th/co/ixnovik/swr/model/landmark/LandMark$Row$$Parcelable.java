/*
 * Copies a LandMark.Row, whose only state is a list of LandMarkResult, into and out of an Android
 * Parcel. The list is written as a count followed by its elements, and the elements are handed to
 * LandMark$LandMarkResult$$Parcelable's write and read with the same IdentityCollection, so a
 * result instance repeated in the list is written in full once, then as its key, and is read back
 * as one shared object. Each writeToParcel and each createFromParcel starts a fresh collection.
 */
package th.co.ixnovik.swr.model.landmark;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LandMark$Row$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.landmark.LandMark.Row> {

  private th.co.ixnovik.swr.model.landmark.LandMark.Row row$$0;

  public LandMark$Row$$Parcelable(th.co.ixnovik.swr.model.landmark.LandMark.Row row$$2) {
    row$$0 = row$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(row$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.landmark.LandMark.Row row$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int key = identityCollection$$0.getKey(row$$1);
    if (key != -1) {
      parcel$$1.writeInt(key);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(row$$1));
      // A null list is written as count -1, apart from an empty list's 0, so read can restore null
      // and empty as they were; a list of three results writes 3 followed by three result records.
      if (row$$1.rows == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(row$$1.rows.size());
        // Passing the same collection down keeps keys unique across the row and all of its
        // results.
        for (th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult landMarkResult$$0 : row$$1.rows) {
          th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable.write(landMarkResult$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public th.co.ixnovik.swr.model.landmark.LandMark.Row getParcel() {
    return row$$0;
  }

  public static th.co.ixnovik.swr.model.landmark.LandMark.Row read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(key)) {
      if (identityCollection$$1.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.landmark.LandMark.Row) identityCollection$$1.get(key);
    }
    int identity$$0 = identityCollection$$1.reserve();
    th.co.ixnovik.swr.model.landmark.LandMark.Row row$$3;
    row$$3 = new th.co.ixnovik.swr.model.landmark.LandMark.Row();
    identityCollection$$1.put(identity$$0, row$$3);
    List<th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult> list$$0;
    int count$$0 = parcel$$3.readInt();
    // Any negative count rebuilds a null list, while 0 gives an empty ArrayList.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult landMarkResult$$1;
        // Each element consumes its own key and fields from the parcel, so the count must match
        // exactly what write put out.
        landMarkResult$$1 = th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$0.add(landMarkResult$$1);
      }
    }
    // The list is assigned only after every element is read, and then the row is registered under
    // the parcel's key.
    row$$3.rows = list$$0;
    identityCollection$$1.put(key, row$$3);
    return row$$3;
  }

  public static final Parcelable.Creator<th.co.ixnovik.swr.model.landmark.LandMark$Row$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.landmark.LandMark$Row$$Parcelable>() {
    @Override
    public th.co.ixnovik.swr.model.landmark.LandMark$Row$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new th.co.ixnovik.swr.model.landmark.LandMark$Row$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public th.co.ixnovik.swr.model.landmark.LandMark$Row$$Parcelable[] newArray(int size) {
      return new th.co.ixnovik.swr.model.landmark.LandMark$Row$$Parcelable[size];
    }
  };

}
