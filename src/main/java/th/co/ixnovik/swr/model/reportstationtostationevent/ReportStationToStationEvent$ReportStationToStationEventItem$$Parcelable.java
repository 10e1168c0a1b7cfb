/*
 * Carries a ReportStationToStationEventItem, whose only content is its eventId string, through an
 * Android Parcel. write emits an identity number and, the first time it sees the object, the
 * eventId. read takes that number and either returns the instance already built for it or creates
 * a new item, fills in eventId and records it under the number.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent.ReportStationToStationEventItem;

@SuppressWarnings("unchecked")
public class ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStationToStationEventItem>
{

  private ReportStationToStationEventItem reportStationToStationEventItem$$0;

  public ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable(ReportStationToStationEventItem reportStationToStationEventItem$$2) {
    reportStationToStationEventItem$$0 = reportStationToStationEventItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map per call means two separate writeToParcel calls never share
    // back-references.
    write(reportStationToStationEventItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportStationToStationEventItem reportStationToStationEventItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(reportStationToStationEventItem$$1);
    if (identity$$0  != -1) {
      // For a repeated item only the identity integer is written, not the eventId again.
      parcel$$1.writeInt(identity$$0 );
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(reportStationToStationEventItem$$1));
      // writeString accepts a null eventId, and read then gets null back.
      parcel$$1.writeString(reportStationToStationEventItem$$1 .eventId);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public ReportStationToStationEventItem getParcel() {
    return reportStationToStationEventItem$$0;
  }

  public static final Creator<ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable> CREATOR = new Creator<ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable>() {


    @Override
    public ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Android calls this to rebuild the wrapper: the item is read first, then wrapped.
      return new ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable[] newArray(int size) {
      return new ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable[size];
    }
  };

  public static ReportStationToStationEventItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // Thrown when the identity points at a slot that was reserved but never filled, so no
        // usable instance exists for it.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReportStationToStationEventItem) identityMap$$1.get(identity$$1);
    } else {
      int key$$1 = identityMap$$1.reserve();
      ReportStationToStationEventItem reportStationToStationEventItem$$4 = new ReportStationToStationEventItem();
      // Filling the reserved slot first means any back-reference met while reading this item would
      // resolve to it.
      identityMap$$1.put(key$$1, reportStationToStationEventItem$$4);
      reportStationToStationEventItem$$4 .eventId = parcel$$3.readString();
      // The second put keys the item by the number the writer chose, which is what later identity
      // lookups in this Parcel use.
      identityMap$$1.put(identity$$1, reportStationToStationEventItem$$4);
      return reportStationToStationEventItem$$4;
    }
  }

}
