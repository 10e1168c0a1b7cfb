/*
 * Copies the five string fields of a LandMark.LandMarkResult into and out of an Android Parcel.
 * write is called both from writeToParcel and from LandMark$Row$$Parcelable, which passes its own
 * IdentityCollection so a result that appears more than once in a row is stored once and
 * afterwards written as its key only; read is likewise used by CREATOR and by the row reader. The
 * write and read sequences must stay identical.
 */
package th.co.ixnovik.swr.model.landmark;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LandMark$LandMarkResult$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult> {

  private th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult landMarkResult$$0;

  public LandMark$LandMarkResult$$Parcelable(th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult landMarkResult$$2) {
    landMarkResult$$0 = landMarkResult$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(landMarkResult$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult landMarkResult$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // -1 marks an instance not yet seen in this pass; otherwise only the earlier key is written.
    int key = identityCollection$$0.getKey(landMarkResult$$1);
    if (key != -1) {
      parcel$$1.writeInt(key);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(landMarkResult$$1));
      // The sequence is gid, LM_ENAME, LM_TNAME, LON, LAT, which differs from the declaration
      // order in LandMark; read relies on this exact sequence, not on field order.
      // Parcel.writeString accepts null, so a null field comes back as null.
      parcel$$1.writeString(landMarkResult$$1.gid);
      parcel$$1.writeString(landMarkResult$$1.LM_ENAME);
      parcel$$1.writeString(landMarkResult$$1.LM_TNAME);
      parcel$$1.writeString(landMarkResult$$1.LON);
      parcel$$1.writeString(landMarkResult$$1.LAT);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult getParcel() {
    return landMarkResult$$0;
  }

  public static th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(key)) {
      // A reserved key belongs to an object still being built, so reaching it means a cycle and
      // reading stops.
      if (identityCollection$$1.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult) identityCollection$$1.get(key);
    }
    int identity$$0 = identityCollection$$1.reserve();
    th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult landMarkResult$$3;
    landMarkResult$$3 = new th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult();
    // The object is stored before its fields are read, so its identity slot is taken while it is
    // being filled in.
    identityCollection$$1.put(identity$$0, landMarkResult$$3);
    landMarkResult$$3.gid = parcel$$3.readString();
    landMarkResult$$3.LM_ENAME = parcel$$3.readString();
    landMarkResult$$3.LM_TNAME = parcel$$3.readString();
    landMarkResult$$3.LON = parcel$$3.readString();
    landMarkResult$$3.LAT = parcel$$3.readString();
    // Registered under the parcel's key so later occurrences of that key resolve to this same
    // instance.
    identityCollection$$1.put(key, landMarkResult$$3);
    return landMarkResult$$3;
  }

  public static final Parcelable.Creator<th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable>() {
    @Override
    public th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each call starts an empty identity collection, so keys from other reads do not carry over.
      return new th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable[] newArray(int size) {
      return new th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable[size];
    }
  };

}
