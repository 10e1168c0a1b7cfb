/*
 * Carries a SystemSettingModel.SystemSettingTable across Android Parcel boundaries by writing and
 * reading its six fields in one fixed order. The static write and read methods do the work, and
 * each uses an IdentityCollection so that an instance already handled in the same pass travels as
 * its integer key only. writeToParcel and CREATOR each start a fresh collection, so keys never
 * carry from one parcel to another. getParcel hands back the wrapped instance.
 */
package th.co.ixnovik.swr.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SystemSettingModel$SystemSettingTable$$Parcelable implements Parcelable, ParcelWrapper<SystemSettingModel.SystemSettingTable> {

  /**
   * Android uses CREATOR to rebuild wrappers from a parcel; each rebuild reads the table through
   * read with a new, empty IdentityCollection.
   */
  public static final Parcelable.Creator<SystemSettingModel$SystemSettingTable$$Parcelable> CREATOR = new Parcelable.Creator<SystemSettingModel$SystemSettingTable$$Parcelable>() {
    @SuppressWarnings({
      "unchecked"
    })
    @Override
    public SystemSettingModel$SystemSettingTable$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new SystemSettingModel$SystemSettingTable$$Parcelable(SystemSettingModel$SystemSettingTable$$Parcelable.read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public SystemSettingModel$SystemSettingTable$$Parcelable[] newArray(int size) {
      return new SystemSettingModel$SystemSettingTable$$Parcelable[size];
    }
  };
  private SystemSettingModel.SystemSettingTable systemSettingTable$$0;

  public SystemSettingModel$SystemSettingTable$$Parcelable(SystemSettingModel.SystemSettingTable systemSettingTable$$2) {
    systemSettingTable$$0 = systemSettingTable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    SystemSettingModel$SystemSettingTable$$Parcelable.write(systemSettingTable$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(SystemSettingModel.SystemSettingTable systemSettingTable$$1, Parcel parcel$$4, int flags, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an instance not yet put in this collection; a known instance is written
    // as its key alone, so read returns the same object for it.
    int identity$$1 = identityMap$$1.getKey(systemSettingTable$$1);
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      // The new key goes first because read takes the first int as the identity. The field order
      // below must match read exactly, and booleans travel as 1 or 0.
      parcel$$4.writeInt(identityMap$$1.put(systemSettingTable$$1));
      parcel$$4.writeInt(systemSettingTable$$1.displayVehicleNameOnMonitorMap ? 1 : 0);
      parcel$$4.writeInt(systemSettingTable$$1.displayMapFirstPage ? 1 : 0);
      parcel$$4.writeString(systemSettingTable$$1.system_id);
      parcel$$4.writeInt(systemSettingTable$$1.displayStationNameOnMonitorMap ? 1 : 0);
      parcel$$4.writeInt(systemSettingTable$$1.dashboardFlag ? 1 : 0);
      // The raw field is written, not the getter's result, so a stored 0 stays 0 here rather than
      // becoming 20.
      parcel$$4.writeInt(systemSettingTable$$1.DisplayFontSizeLabelMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SystemSettingModel.SystemSettingTable getParcel() {
    return systemSettingTable$$0;
  }

  public static SystemSettingModel.SystemSettingTable read(Parcel parcel$$6, IdentityCollection identityMap$$4) {
    int identity$$2 = parcel$$6.readInt();
    // A known key is either a finished instance, which is returned as is, or one still reserved
    // while being built, which is treated as a loop and stops with an exception.
    if (identityMap$$4.containsKey(identity$$2)) {
      if (identityMap$$4.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SystemSettingModel.SystemSettingTable) identityMap$$4.get(identity$$2);
    }
    // The slot is reserved before any field is read, so a reference back to this instance during
    // the build hits the reserved check above.
    int key$$1 = identityMap$$4.reserve();
    SystemSettingModel.SystemSettingTable systemSettingTable$$3 = new SystemSettingModel.SystemSettingTable();
    identityMap$$4.put(key$$1, systemSettingTable$$3);
    // Only 1 reads back as true; any other int gives false.
    systemSettingTable$$3.displayVehicleNameOnMonitorMap = parcel$$6.readInt() == 1;
    systemSettingTable$$3.displayMapFirstPage = parcel$$6.readInt() == 1;
    systemSettingTable$$3.system_id = parcel$$6.readString();
    systemSettingTable$$3.displayStationNameOnMonitorMap = parcel$$6.readInt() == 1;
    systemSettingTable$$3.dashboardFlag = parcel$$6.readInt() == 1;
    systemSettingTable$$3.DisplayFontSizeLabelMap = parcel$$6.readInt();
    // Storing under the key read from the parcel lets later references in the same parcel resolve
    // to this instance.
    identityMap$$4.put(identity$$2, systemSettingTable$$3);
    return systemSettingTable$$3;
  }
}
