/*
 * Converts a MonitorMapOptionItem to and from an Android Parcel through Parceler's wrapper
 * contract. write emits an identity number and then each option field in one fixed order, and read
 * consumes them in that same order, so the two must change together. A separate IdentityCollection
 * for each pass numbers objects, so an instance seen again is written only as a back-reference.
 * CREATOR lets the platform rebuild the wrapper from a parcel.
 */
package th.co.ixnovik.swr.model.monitormap;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MonitorMapOptionItem$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem> {

  private th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem monitorMapOptionItem$$0;

  public MonitorMapOptionItem$$Parcelable(th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem monitorMapOptionItem$$2) {
    monitorMapOptionItem$$0 = monitorMapOptionItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map on each call keeps the numbering local to this parcel, matching the
    // fresh map that createFromParcel starts with.
    write(monitorMapOptionItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem monitorMapOptionItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(monitorMapOptionItem$$1);
    // getKey gives -1 for an object not yet written in this pass; otherwise only its number is
    // written and the fields are skipped.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(monitorMapOptionItem$$1));
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel$$1.writeInt(monitorMapOptionItem$$1.mapTypeNormal ? 1 : 0);
      parcel$$1.writeString(monitorMapOptionItem$$1.blackBoxId);
      parcel$$1.writeInt(monitorMapOptionItem$$1.displayTraffic ? 1 : 0);
      parcel$$1.writeInt(monitorMapOptionItem$$1.focus ? 1 : 0);
      parcel$$1.writeInt(monitorMapOptionItem$$1.bottomSheetExpand ? 1 : 0);
      parcel$$1.writeInt(monitorMapOptionItem$$1.displayStation ? 1 : 0);
      parcel$$1.writeDouble(monitorMapOptionItem$$1.cameraZoom);
      parcel$$1.writeInt(monitorMapOptionItem$$1.EnableDisplayTraffic ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem getParcel() {
    return monitorMapOptionItem$$0;
  }

  public static th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A known number resolves to the instance already built; if that number is still only
    // reserved, the read throws instead of returning a half-filled object.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem) identityMap$$1.get(identity$$1);
    }
    // The reservation is claimed, and the new instance registered under it, before any field is
    // read.
    int reservation$$0 = identityMap$$1.reserve();
    th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem monitorMapOptionItem$$3 = new th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem   ();
    identityMap$$1.put(reservation$$0, monitorMapOptionItem$$3);
    // The test is against 1, so any other int reads back as false.
    monitorMapOptionItem$$3.mapTypeNormal = parcel$$2.readInt() == 1;
    monitorMapOptionItem$$3.blackBoxId = parcel$$2.readString();
    monitorMapOptionItem$$3.displayTraffic = parcel$$2.readInt() == 1;
    monitorMapOptionItem$$3.focus = parcel$$2.readInt() == 1;
    monitorMapOptionItem$$3.bottomSheetExpand = parcel$$2.readInt() == 1;
    monitorMapOptionItem$$3.displayStation = parcel$$2.readInt() == 1;
    monitorMapOptionItem$$3.cameraZoom = parcel$$2.readDouble();
    monitorMapOptionItem$$3.EnableDisplayTraffic = parcel$$2.readInt() == 1;
    // Maps the number read from the stream to this instance, so later back-references to it
    // resolve.
    identityMap$$1.put(identity$$1, monitorMapOptionItem$$3);
    return monitorMapOptionItem$$3;
  }

  public static final Parcelable.Creator<MonitorMapOptionItem$$Parcelable> CREATOR = new Parcelable.Creator<MonitorMapOptionItem$$Parcelable>() {
    @Override
    public MonitorMapOptionItem$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new MonitorMapOptionItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public MonitorMapOptionItem$$Parcelable[] newArray(int size) {
      return new MonitorMapOptionItem$$Parcelable[size];
    }
  };
}
