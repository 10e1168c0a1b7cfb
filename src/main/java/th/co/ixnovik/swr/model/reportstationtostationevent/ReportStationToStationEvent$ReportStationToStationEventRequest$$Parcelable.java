/*
 * Moves a ReportStationToStationEventRequest through an Android Parcel. Unlike the other wrappers
 * in this package, read cannot create an empty instance and fill it, because the class offers only
 * a four-argument constructor. Instead it reads all four strings first and then constructs the
 * request. write sends ssid, blackbox_id, start_date and end_date in that order, which is also the
 * argument order of the constructor call.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent.ReportStationToStationEventRequest;

@SuppressWarnings("unchecked")
public class ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStationToStationEventRequest>
{

  private ReportStationToStationEventRequest reportStationToStationEventRequest$$0;

  public ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable(ReportStationToStationEventRequest reportStationToStationEventRequest$$2) {
    reportStationToStationEventRequest$$0 = reportStationToStationEventRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(reportStationToStationEventRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportStationToStationEventRequest reportStationToStationEventRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(reportStationToStationEventRequest$$1);
    // A repeated request costs one integer in the Parcel instead of four strings.
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(reportStationToStationEventRequest$$1));
      // This must match the readString sequence in read. The values become constructor arguments
      // by position, so swapping two here would swap them in the rebuilt object.
      parcel$$1.writeString(reportStationToStationEventRequest$$1 .ssid);
      parcel$$1.writeString(reportStationToStationEventRequest$$1 .blackbox_id);
      parcel$$1.writeString(reportStationToStationEventRequest$$1 .start_date);
      parcel$$1.writeString(reportStationToStationEventRequest$$1 .end_date);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public ReportStationToStationEventRequest getParcel() {
    return reportStationToStationEventRequest$$0;
  }

  public static final Creator<ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable> CREATOR = new Creator<ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable>() {


    @Override
    public ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable[] newArray(int size) {
      return new ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable[size];
    }
  };

  public static ReportStationToStationEventRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReportStationToStationEventRequest) identityMap$$1.get(identity$$1);
    } else {
      // The slot stays reserved until construction finishes. A back-reference to it in that window
      // would hit the instance loop error, which is the constructor case the message mentions.
      int key$$1 = identityMap$$1.reserve();
      // The strings are read in write order into locals, because no instance exists yet to assign
      // them to.
      String ssid$$1 = parcel$$3.readString();
      String blackbox_id$$1 = parcel$$3.readString();
      String start_date$$1 = parcel$$3.readString();
      String end_date$$1 = parcel$$3.readString();
      ReportStationToStationEventRequest reportStationToStationEventRequest$$4 = new ReportStationToStationEventRequest(ssid$$1, blackbox_id$$1, start_date$$1, end_date$$1);
      // The reserved slot is filled only now, after the constructor has run.
      identityMap$$1.put(key$$1, reportStationToStationEventRequest$$4);
      // The request is also filed under the writer's identity, so later references resolve to this
      // object.
      identityMap$$1.put(identity$$1, reportStationToStationEventRequest$$4);
      return reportStationToStationEventRequest$$4;
    }
  }

}
