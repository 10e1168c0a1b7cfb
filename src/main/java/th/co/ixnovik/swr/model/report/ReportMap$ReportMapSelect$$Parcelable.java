/*
 * Converts a ReportMapSelect to and from an Android Parcel so that it can travel in a Bundle or
 * Intent. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * pass it to the static write and read. A caller can also call write and read directly to share
 * one collection across several objects. write puts an identity key first and the fields only on
 * an instance's first appearance, and read returns the already built instance when it meets a
 * known key.
 */
package th.co.ixnovik.swr.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.report.ReportMap.ReportMapSelect;

/**
 * Parcelable wrapper for ReportMapSelect. The payload is a key int followed by the twelve strings
 * and then the four coordinates, in a fixed order.
 */
@SuppressWarnings("unchecked")
public class ReportMap$ReportMapSelect$$Parcelable
    implements Parcelable, ParcelWrapper<ReportMapSelect>
{

  /**
   * The wrapped instance, returned by getParcel. For a wrapper built by CREATOR, it is the object
   * read back from the parcel.
   */
  private ReportMapSelect reportMapSelect$$0;

  public ReportMap$ReportMapSelect$$Parcelable(ReportMapSelect reportMapSelect$$2) {
    reportMapSelect$$0 = reportMapSelect$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection holds no keys, so a top-level write always emits the key followed by all
    // sixteen fields.
    write(reportMapSelect$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportMapSelect reportMapSelect$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written through this collection. If a shared
    // collection already holds the instance, only its key is written.
    int identity$$0 = identityMap$$0 .getKey(reportMapSelect$$1);
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      // put registers the instance and returns a new key, which the reader uses to match later
      // key-only entries.
      parcel$$1.writeInt(identityMap$$0 .put(reportMapSelect$$1));
      // The order must match read().
      parcel$$1.writeString(reportMapSelect$$1 .groupId);
      parcel$$1.writeString(reportMapSelect$$1 .groupName);
      parcel$$1.writeString(reportMapSelect$$1 .vehicleName);
      parcel$$1.writeString(reportMapSelect$$1 .blackBoxId);
      parcel$$1.writeString(reportMapSelect$$1 .eventId);
      parcel$$1.writeString(reportMapSelect$$1 .statusId);
      parcel$$1.writeString(reportMapSelect$$1 .startDateTimeFormatDefault);
      parcel$$1.writeString(reportMapSelect$$1 .endDateTimeFormatDefault);
      parcel$$1.writeString(reportMapSelect$$1 .startStationName);
      parcel$$1.writeString(reportMapSelect$$1 .endStationName);
      parcel$$1.writeString(reportMapSelect$$1 .startStationTypeId);
      parcel$$1.writeString(reportMapSelect$$1 .endStationTypeId);
      // The coordinates go out as raw doubles after the strings, so the full payload is one int,
      // twelve strings and four doubles.
      parcel$$1.writeDouble(reportMapSelect$$1 .startLatitude);
      parcel$$1.writeDouble(reportMapSelect$$1 .startLongitude);
      parcel$$1.writeDouble(reportMapSelect$$1 .endLatitude);
      parcel$$1.writeDouble(reportMapSelect$$1 .endLongitude);
    }
  }

  @Override
  public int describeContents() {
    // Nothing written here carries file descriptors, hence 0.
    return  0;
  }

  @Override
  public ReportMapSelect getParcel() {
    return reportMapSelect$$0;
  }

  public static final Creator<ReportMap$ReportMapSelect$$Parcelable> CREATOR = new Creator<ReportMap$ReportMapSelect$$Parcelable>() {


    @Override
    public ReportMap$ReportMapSelect$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Reading uses its own empty collection, the counterpart of the one writeToParcel creates.
      return new ReportMap$ReportMapSelect$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportMap$ReportMapSelect$$Parcelable[] newArray(int size) {
      return new ReportMap$ReportMapSelect$$Parcelable[size];
    }
  };

  public static ReportMapSelect read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still only reserved, with no finished object behind it, cannot be resolved,
      // so read throws instead of returning.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReportMapSelect) identityMap$$1.get(identity$$1);
    } else {
      // The key is reserved and the empty object is stored under it before any field is read, so a
      // reference met mid-read resolves to this object.
      int key$$1 = identityMap$$1.reserve();
      ReportMapSelect reportMapSelect$$4 = new ReportMapSelect();
      identityMap$$1.put(key$$1, reportMapSelect$$4);
      // The fields are read in exactly the order write() used.
      reportMapSelect$$4 .groupId = parcel$$3.readString();
      reportMapSelect$$4 .groupName = parcel$$3.readString();
      reportMapSelect$$4 .vehicleName = parcel$$3.readString();
      reportMapSelect$$4 .blackBoxId = parcel$$3.readString();
      reportMapSelect$$4 .eventId = parcel$$3.readString();
      reportMapSelect$$4 .statusId = parcel$$3.readString();
      reportMapSelect$$4 .startDateTimeFormatDefault = parcel$$3.readString();
      reportMapSelect$$4 .endDateTimeFormatDefault = parcel$$3.readString();
      reportMapSelect$$4 .startStationName = parcel$$3.readString();
      reportMapSelect$$4 .endStationName = parcel$$3.readString();
      reportMapSelect$$4 .startStationTypeId = parcel$$3.readString();
      reportMapSelect$$4 .endStationTypeId = parcel$$3.readString();
      reportMapSelect$$4 .startLatitude = parcel$$3.readDouble();
      reportMapSelect$$4 .startLongitude = parcel$$3.readDouble();
      reportMapSelect$$4 .endLatitude = parcel$$3.readDouble();
      reportMapSelect$$4 .endLongitude = parcel$$3.readDouble();
      // The object is also stored under the key read from the stream, so a later key-only entry
      // with that number returns this same instance.
      identityMap$$1.put(identity$$1, reportMapSelect$$4);
      return reportMapSelect$$4;
    }
  }

}
