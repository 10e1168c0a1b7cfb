/*
 * Moves a NotificationGroup in and out of an Android Parcel. It writes the group's identity number
 * and then hands its vehicle and its status to their own wrappers. All three wrappers share one
 * IdentityCollection per pass, so an object reachable twice is stored once and read back as the
 * same instance. Vehicle is written before status and read back in that order.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationGroup$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.notification.NotificationGroup> {

  private th.co.ixnovik.swr.model.notification.NotificationGroup notificationGroup$$0;

  public NotificationGroup$$Parcelable(th.co.ixnovik.swr.model.notification.NotificationGroup notificationGroup$$2) {
    notificationGroup$$0 = notificationGroup$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(notificationGroup$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.notification.NotificationGroup notificationGroup$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(notificationGroup$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(notificationGroup$$1));
      // Passing on the same identity map and flags keeps the numbering continuous across the
      // nested objects.
      NotificationGroup$Vehicle$$Parcelable.write(notificationGroup$$1.vehicle, parcel$$1, flags$$0, identityMap$$0);
      NotificationGroup$Status$$Parcelable.write(notificationGroup$$1.status, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public th.co.ixnovik.swr.model.notification.NotificationGroup getParcel() {
    return notificationGroup$$0;
  }

  public static th.co.ixnovik.swr.model.notification.NotificationGroup read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.notification.NotificationGroup) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    th.co.ixnovik.swr.model.notification.NotificationGroup notificationGroup$$3 = new th.co.ixnovik.swr.model.notification.NotificationGroup   ();
    // The group is registered before the nested reads start, so its reservation stays taken while
    // vehicle and status are built from the same map.
    identityMap$$1.put(reservation$$0, notificationGroup$$3);
    // Must consume the stream in the order write produced it: the vehicle fields first, then the
    // status fields.
    notificationGroup$$3.vehicle = NotificationGroup$Vehicle$$Parcelable.read(parcel$$2, identityMap$$1);
    notificationGroup$$3.status = NotificationGroup$Status$$Parcelable.read(parcel$$2, identityMap$$1);
    // Links the stream's number to the finished group for any later back-reference.
    identityMap$$1.put(identity$$1, notificationGroup$$3);
    return notificationGroup$$3;
  }

  public static final Parcelable.Creator<NotificationGroup$$Parcelable> CREATOR = new Parcelable.Creator<NotificationGroup$$Parcelable>() {
    @Override
    public NotificationGroup$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Starts with an empty identity map, matching the fresh one that writeToParcel uses.
      return new NotificationGroup$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public NotificationGroup$$Parcelable[] newArray(int size) {
      return new NotificationGroup$$Parcelable[size];
    }
  };
}
