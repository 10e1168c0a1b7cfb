/*
 * Serializes a NotificationGroup.Status to an Android Parcel and back. The parcel holds an
 * identity number, then the status id, event count, English name, Thai name and unread count. It
 * is called directly for a single Status, or from the NotificationGroup wrapper with a shared
 * identity map.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationGroup$Status$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.notification.NotificationGroup.Status> {

  private th.co.ixnovik.swr.model.notification.NotificationGroup.Status status$$0;

  public NotificationGroup$Status$$Parcelable(th.co.ixnovik.swr.model.notification.NotificationGroup.Status status$$2) {
    status$$0 = status$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(status$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.notification.NotificationGroup.Status status$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A Status already written in this pass is stored only as its number, so a Status shared by
    // two groups is written once.
    int identity$$0 = identityMap$$0.getKey(status$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(status$$1));
      // This field order differs from the declaration order in Status and must match read exactly.
      // Reading a long where a string was written garbles every value after it.
      parcel$$1.writeString(status$$1.statusId);
      // Counts are longs, written as eight bytes each.
      parcel$$1.writeLong(status$$1.numberOfEvent);
      parcel$$1.writeString(status$$1.statusNameEnglish);
      parcel$$1.writeString(status$$1.statusNameThai);
      parcel$$1.writeLong(status$$1.numberOfUnread);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public th.co.ixnovik.swr.model.notification.NotificationGroup.Status getParcel() {
    return status$$0;
  }

  public static th.co.ixnovik.swr.model.notification.NotificationGroup.Status read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A repeated number returns the instance already built; a number that is still only reserved
    // makes the read throw.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.notification.NotificationGroup.Status) identityMap$$1.get(identity$$1);
    }
    // Reserves a slot and registers the empty Status under it before filling its fields.
    int reservation$$0 = identityMap$$1.reserve();
    th.co.ixnovik.swr.model.notification.NotificationGroup.Status status$$3 = new th.co.ixnovik.swr.model.notification.NotificationGroup.Status   ();
    identityMap$$1.put(reservation$$0, status$$3);
    status$$3.statusId = parcel$$2.readString();
    status$$3.numberOfEvent = parcel$$2.readLong();
    status$$3.statusNameEnglish = parcel$$2.readString();
    status$$3.statusNameThai = parcel$$2.readString();
    status$$3.numberOfUnread = parcel$$2.readLong();
    // Maps the stream's number to this Status, so later back-references in the same parcel resolve
    // to it.
    identityMap$$1.put(identity$$1, status$$3);
    return status$$3;
  }

  public static final Parcelable.Creator<NotificationGroup$Status$$Parcelable> CREATOR = new Parcelable.Creator<NotificationGroup$Status$$Parcelable>() {
    @Override
    public NotificationGroup$Status$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new NotificationGroup$Status$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public NotificationGroup$Status$$Parcelable[] newArray(int size) {
      return new NotificationGroup$Status$$Parcelable[size];
    }
  };
}
