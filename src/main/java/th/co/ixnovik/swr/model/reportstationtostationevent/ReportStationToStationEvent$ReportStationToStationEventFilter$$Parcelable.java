/*
 * Writes a ReportStationToStationEventFilter's six fields to a Parcel and reads them back into a
 * new instance. It uses the shared identity scheme, so a filter reached twice within one Parcel is
 * written once and read back as one object. Strings and longs go out by position in the order
 * groupName, vehicleName, blackBoxId, start epoch, groupId, end epoch, and read must consume them
 * in exactly that order.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent.ReportStationToStationEventFilter;

@SuppressWarnings("unchecked")
public class ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStationToStationEventFilter>
{

  private ReportStationToStationEventFilter reportStationToStationEventFilter$$0;

  /**
   * Wraps an existing filter so it can be passed where an Android Parcelable is expected. The
   * reference is kept, not copied.
   */
  public ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable(ReportStationToStationEventFilter reportStationToStationEventFilter$$2) {
    reportStationToStationEventFilter$$0 = reportStationToStationEventFilter$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(reportStationToStationEventFilter$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportStationToStationEventFilter reportStationToStationEventFilter$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(reportStationToStationEventFilter$$1);
    // If the filter was already written in this Parcel, only the identity number goes out, and
    // read returns the instance it built the first time.
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(reportStationToStationEventFilter$$1));
      // Order matters because the two longs sit between strings. Moving a writeLong here without
      // moving the matching readLong below would shift every later value.
      parcel$$1.writeString(reportStationToStationEventFilter$$1 .groupName);
      parcel$$1.writeString(reportStationToStationEventFilter$$1 .vehicleName);
      parcel$$1.writeString(reportStationToStationEventFilter$$1 .blackBoxId);
      parcel$$1.writeLong(reportStationToStationEventFilter$$1 .startDateTimeUnixEpoch);
      parcel$$1.writeString(reportStationToStationEventFilter$$1 .groupId);
      parcel$$1.writeLong(reportStationToStationEventFilter$$1 .endDateTimeUnixEpoch);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public ReportStationToStationEventFilter getParcel() {
    return reportStationToStationEventFilter$$0;
  }

  public static final Creator<ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable> CREATOR = new Creator<ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable>() {


    @Override
    public ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Reads the filter with its own fresh identity map, then wraps it.
      return new ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable[] newArray(int size) {
      return new ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable[size];
    }
  };

  public static ReportStationToStationEventFilter read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved slot here means the stream names an object still under construction. The read
      // throws rather than returning a half-built filter.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReportStationToStationEventFilter) identityMap$$1.get(identity$$1);
    } else {
      int key$$1 = identityMap$$1.reserve();
      ReportStationToStationEventFilter reportStationToStationEventFilter$$4 = new ReportStationToStationEventFilter();
      // The filter is registered before its fields are read, so the slot no longer looks reserved
      // while the rest of this record is consumed.
      identityMap$$1.put(key$$1, reportStationToStationEventFilter$$4);
      reportStationToStationEventFilter$$4 .groupName = parcel$$3.readString();
      reportStationToStationEventFilter$$4 .vehicleName = parcel$$3.readString();
      reportStationToStationEventFilter$$4 .blackBoxId = parcel$$3.readString();
      // An epoch the sender never set arrives as 0, the primitive default, never as null.
      reportStationToStationEventFilter$$4 .startDateTimeUnixEpoch = parcel$$3.readLong();
      reportStationToStationEventFilter$$4 .groupId = parcel$$3.readString();
      reportStationToStationEventFilter$$4 .endDateTimeUnixEpoch = parcel$$3.readLong();
      identityMap$$1.put(identity$$1, reportStationToStationEventFilter$$4);
      return reportStationToStationEventFilter$$4;
    }
  }

}
