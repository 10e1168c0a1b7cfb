/*
 * Writes one ReportStationToStationEventResultData row, eight strings and the double time_value,
 * into an Android Parcel and rebuilds it on read. The result wrapper calls write and read once for
 * each list element, passing in its own identity map; a standalone writeToParcel or CREATOR read
 * starts a new map. write takes the raw fields, not the getters, so a null string goes into the
 * Parcel as null.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent.ReportStationToStationEventResult.ReportStationToStationEventResultData;

@SuppressWarnings("unchecked")
public class ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStationToStationEventResultData>
{

  private ReportStationToStationEventResultData reportStationToStationEventResultData$$0;

  public ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable(ReportStationToStationEventResultData reportStationToStationEventResultData$$2) {
    reportStationToStationEventResultData$$0 = reportStationToStationEventResultData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A standalone write numbers identities from a fresh map, so a row written this way shares no
    // identities with any other Parcel.
    write(reportStationToStationEventResultData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportStationToStationEventResultData reportStationToStationEventResultData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(reportStationToStationEventResultData$$1);
    // Inside a result list, a row already written earlier in the same Parcel is sent as this
    // number alone.
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(reportStationToStationEventResultData$$1));
      // The order dif, start_time, station_n, sum_distance, time_value, end_time, blackbox_id,
      // station_f, truck_name is fixed by read below. The single double sits in the middle, so any
      // change must move the same slot on both sides.
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .dif);
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .start_time);
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .station_n);
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .sum_distance);
      parcel$$1.writeDouble(reportStationToStationEventResultData$$1 .time_value);
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .end_time);
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .blackbox_id);
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .station_f);
      parcel$$1.writeString(reportStationToStationEventResultData$$1 .truck_name);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public ReportStationToStationEventResultData getParcel() {
    return reportStationToStationEventResultData$$0;
  }

  public static final Creator<ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable> CREATOR = new Creator<ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable>() {


    @Override
    public ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable[] newArray(int size) {
      return new ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable[size];
    }
  };

  public static ReportStationToStationEventResultData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returns the row built earlier for this identity, so two list entries that were one object
      // stay one object.
      return (ReportStationToStationEventResultData) identityMap$$1.get(identity$$1);
    } else {
      int key$$1 = identityMap$$1.reserve();
      ReportStationToStationEventResultData reportStationToStationEventResultData$$4 = new ReportStationToStationEventResultData();
      // Filling the reserved key before reading fields keeps the slot from looking reserved for
      // the rest of this record.
      identityMap$$1.put(key$$1, reportStationToStationEventResultData$$4);
      // Fields are set directly, so nulls read here stay null in the object. Only the getters
      // later pass them through StringUtils.getNotNull.
      reportStationToStationEventResultData$$4 .dif = parcel$$3.readString();
      reportStationToStationEventResultData$$4 .start_time = parcel$$3.readString();
      reportStationToStationEventResultData$$4 .station_n = parcel$$3.readString();
      reportStationToStationEventResultData$$4 .sum_distance = parcel$$3.readString();
      // This is read with readDouble to match writeDouble. Reading it any other way would misalign
      // the four strings that follow.
      reportStationToStationEventResultData$$4 .time_value = parcel$$3.readDouble();
      reportStationToStationEventResultData$$4 .end_time = parcel$$3.readString();
      reportStationToStationEventResultData$$4 .blackbox_id = parcel$$3.readString();
      reportStationToStationEventResultData$$4 .station_f = parcel$$3.readString();
      reportStationToStationEventResultData$$4 .truck_name = parcel$$3.readString();
      // The row is keyed by the writer's identity for later back-references.
      identityMap$$1.put(identity$$1, reportStationToStationEventResultData$$4);
      return reportStationToStationEventResultData$$4;
    }
  }

}
