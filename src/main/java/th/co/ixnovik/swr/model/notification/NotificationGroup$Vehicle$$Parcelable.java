/*
 * Serializes a NotificationGroup.Vehicle to an Android Parcel and back. The parcel holds an
 * identity number, then the vehicle name, black box id, event count and unread count. write and
 * read walk the fields in the same order, which is not the order declared in Vehicle. An
 * IdentityCollection shared within one pass turns repeated Vehicles into back-references.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationGroup$Vehicle$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle> {

  private th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle vehicle$$0;

  public NotificationGroup$Vehicle$$Parcelable(th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle vehicle$$2) {
    vehicle$$0 = vehicle$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Top-level writes start numbering afresh, while nested calls from the group wrapper pass in
    // its map instead.
    write(vehicle$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle vehicle$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(vehicle$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns this Vehicle a new number, which is written ahead of its fields so read can
      // register it.
      parcel$$1.writeInt(identityMap$$0.put(vehicle$$1));
      // The name goes before the black box id, and read assigns them in the same order; swapping
      // either side would put each value in the other field.
      parcel$$1.writeString(vehicle$$1.vehicleName);
      parcel$$1.writeString(vehicle$$1.blackBoxId);
      parcel$$1.writeLong(vehicle$$1.numberOfEvent);
      parcel$$1.writeLong(vehicle$$1.numberOfUnread);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle getParcel() {
    return vehicle$$0;
  }

  public static th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A repeated number returns the instance already built; a number that is still only reserved
    // makes the read throw.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle vehicle$$3 = new th.co.ixnovik.swr.model.notification.NotificationGroup.Vehicle   ();
    identityMap$$1.put(reservation$$0, vehicle$$3);
    // Values are read exactly as they were written: two strings, then two longs.
    vehicle$$3.vehicleName = parcel$$2.readString();
    vehicle$$3.blackBoxId = parcel$$2.readString();
    vehicle$$3.numberOfEvent = parcel$$2.readLong();
    vehicle$$3.numberOfUnread = parcel$$2.readLong();
    // Links the stream's number to this Vehicle, so a later back-reference in the same parcel
    // returns this instance.
    identityMap$$1.put(identity$$1, vehicle$$3);
    return vehicle$$3;
  }

  public static final Parcelable.Creator<NotificationGroup$Vehicle$$Parcelable> CREATOR = new Parcelable.Creator<NotificationGroup$Vehicle$$Parcelable>() {
    @Override
    public NotificationGroup$Vehicle$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new NotificationGroup$Vehicle$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public NotificationGroup$Vehicle$$Parcelable[] newArray(int size) {
      return new NotificationGroup$Vehicle$$Parcelable[size];
    }
  };
}
