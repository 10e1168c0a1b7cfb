/*
 * Carries a ReportStationToStationEventTable row, the class that is also mapped to a database
 * table, through an Android Parcel. write puts out an identity integer and then the row's
 * twenty-one values in one fixed sequence, which does not follow the declaration order of the
 * model class. read consumes the same sequence into a new instance. Strings, longs and doubles are
 * mixed, so the two sequences must match slot for slot and type for type.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent.ReportStationToStationEventTable;

@SuppressWarnings("unchecked")
public class ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStationToStationEventTable>
{

  private ReportStationToStationEventTable reportStationToStationEventTable$$0;

  public ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable(ReportStationToStationEventTable reportStationToStationEventTable$$2) {
    reportStationToStationEventTable$$0 = reportStationToStationEventTable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(reportStationToStationEventTable$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportStationToStationEventTable reportStationToStationEventTable$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(reportStationToStationEventTable$$1);
    // When the same row was written earlier into this Parcel, only its identity goes out and none
    // of the twenty-one values.
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(reportStationToStationEventTable$$1));
      // The sequence is: six strings ending with endDate, then the two epoch longs, timeValue as a
      // double, priority as a long, five strings, distanceSummary as a double, and five final
      // strings. read mirrors this exactly.
      parcel$$1.writeString(reportStationToStationEventTable$$1 .eventId);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .vehicleName);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .endDateTimeFormatDefault);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .blackBoxId);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .lastStation);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .endDate);
      // The start epoch precedes the end epoch here and in read. Swapping only one side would
      // silently exchange the two times, because both are longs and no type mismatch would show.
      parcel$$1.writeLong(reportStationToStationEventTable$$1 .startDateTimeUnixEpoch);
      parcel$$1.writeLong(reportStationToStationEventTable$$1 .endDateTimeUnixEpoch);
      // timeValue is a double and priority a long, and readDouble and readLong below must stay on
      // the same two slots.
      parcel$$1.writeDouble(reportStationToStationEventTable$$1 .timeValue);
      parcel$$1.writeLong(reportStationToStationEventTable$$1 .priority);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .endDateTimeFormatEnglish);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .firstStation);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .endDateTimeFormatThai);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .startDateTimeFormatThai);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .startDateTimeFormatEnglish);
      // distanceSummary is the only double among the trailing values; everything after it is a
      // string.
      parcel$$1.writeDouble(reportStationToStationEventTable$$1 .distanceSummary);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .startTime);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .startDateTimeFormatDefault);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .timeDifference);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .endTime);
      parcel$$1.writeString(reportStationToStationEventTable$$1 .startDate);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public ReportStationToStationEventTable getParcel() {
    return reportStationToStationEventTable$$0;
  }

  public static final Creator<ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable> CREATOR = new Creator<ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable>() {


    @Override
    public ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Rebuilding from a Parcel reads the row with a new identity map and then wraps it.
      return new ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable[] newArray(int size) {
      return new ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable[size];
    }
  };

  public static ReportStationToStationEventTable read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved identity here means the stream refers to an object whose building has not
        // finished, so the read stops with an exception rather than returning null.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReportStationToStationEventTable) identityMap$$1.get(identity$$1);
    } else {
      int key$$1 = identityMap$$1.reserve();
      ReportStationToStationEventTable reportStationToStationEventTable$$4 = new ReportStationToStationEventTable();
      // The no-argument constructor yields an empty row, which is registered at once, before its
      // values are read.
      identityMap$$1.put(key$$1, reportStationToStationEventTable$$4);
      reportStationToStationEventTable$$4 .eventId = parcel$$3.readString();
      reportStationToStationEventTable$$4 .vehicleName = parcel$$3.readString();
      reportStationToStationEventTable$$4 .endDateTimeFormatDefault = parcel$$3.readString();
      reportStationToStationEventTable$$4 .blackBoxId = parcel$$3.readString();
      reportStationToStationEventTable$$4 .lastStation = parcel$$3.readString();
      reportStationToStationEventTable$$4 .endDate = parcel$$3.readString();
      // Epochs and priority are primitives, so they come back as numbers and never as null; the
      // strings may come back null.
      reportStationToStationEventTable$$4 .startDateTimeUnixEpoch = parcel$$3.readLong();
      reportStationToStationEventTable$$4 .endDateTimeUnixEpoch = parcel$$3.readLong();
      reportStationToStationEventTable$$4 .timeValue = parcel$$3.readDouble();
      reportStationToStationEventTable$$4 .priority = parcel$$3.readLong();
      reportStationToStationEventTable$$4 .endDateTimeFormatEnglish = parcel$$3.readString();
      reportStationToStationEventTable$$4 .firstStation = parcel$$3.readString();
      reportStationToStationEventTable$$4 .endDateTimeFormatThai = parcel$$3.readString();
      reportStationToStationEventTable$$4 .startDateTimeFormatThai = parcel$$3.readString();
      reportStationToStationEventTable$$4 .startDateTimeFormatEnglish = parcel$$3.readString();
      reportStationToStationEventTable$$4 .distanceSummary = parcel$$3.readDouble();
      reportStationToStationEventTable$$4 .startTime = parcel$$3.readString();
      reportStationToStationEventTable$$4 .startDateTimeFormatDefault = parcel$$3.readString();
      reportStationToStationEventTable$$4 .timeDifference = parcel$$3.readString();
      reportStationToStationEventTable$$4 .endTime = parcel$$3.readString();
      reportStationToStationEventTable$$4 .startDate = parcel$$3.readString();
      // The row is also stored under the identity from the Parcel, the number that later
      // back-references carry.
      identityMap$$1.put(identity$$1, reportStationToStationEventTable$$4);
      // The returned row has its fields set directly, not through the setters that the database
      // mapping uses.
      return reportStationToStationEventTable$$4;
    }
  }

}
