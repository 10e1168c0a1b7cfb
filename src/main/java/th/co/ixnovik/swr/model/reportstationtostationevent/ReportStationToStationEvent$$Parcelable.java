/*
 * Turns a ReportStationToStationEvent into Android Parcel data and back by handing each of its
 * five children to that child's own wrapper class, in a fixed order: table, result, filter,
 * request, item. One IdentityCollection is passed through the whole tree, so each object gets an
 * integer identity and an object reached twice is written in full only once. The Parcel stores
 * values by position, not by name, so write and read must stay in step field by field.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ReportStationToStationEvent$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStationToStationEvent>
{

  private ReportStationToStationEvent reportStationToStationEvent$$0;

  public ReportStationToStationEvent$$Parcelable(ReportStationToStationEvent reportStationToStationEvent$$2) {
    reportStationToStationEvent$$0 = reportStationToStationEvent$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity map, so identities are numbered only within
    // this one Parcel.
    write(reportStationToStationEvent$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportStationToStationEvent reportStationToStationEvent$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written. Any other value means the object is already
    // in this Parcel, so only that number is emitted, as a back-reference.
    int identity$$0 = identityMap$$0 .getKey(reportStationToStationEvent$$1);
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      // put registers the object and returns its new identity. The identity is written ahead of
      // the fields so that read can file the instance under the same number.
      parcel$$1.writeInt(identityMap$$0 .put(reportStationToStationEvent$$1));
      // The child order here is the order read consumes them in. Swapping two lines on one side
      // only would feed one type's bytes to another type's reader.
      ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable.write(reportStationToStationEvent$$1 .reportStationToStationEventTable, parcel$$1, flags$$0, identityMap$$0);
      ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable.write(reportStationToStationEvent$$1 .reportStationToStationEventResult, parcel$$1, flags$$0, identityMap$$0);
      ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable.write(reportStationToStationEvent$$1 .reportStationToStationEventFilter, parcel$$1, flags$$0, identityMap$$0);
      ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable.write(reportStationToStationEvent$$1 .reportStationToStationEventRequest, parcel$$1, flags$$0, identityMap$$0);
      ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable.write(reportStationToStationEvent$$1 .reportStationToStationEventItem, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public ReportStationToStationEvent getParcel() {
    return reportStationToStationEvent$$0;
  }

  public static final Creator<ReportStationToStationEvent$$Parcelable> CREATOR = new Creator<ReportStationToStationEvent$$Parcelable>() {


    @Override
    public ReportStationToStationEvent$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ReportStationToStationEvent$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportStationToStationEvent$$Parcelable[] newArray(int size) {
      return new ReportStationToStationEvent$$Parcelable[size];
    }
  };

  public static ReportStationToStationEvent read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known identity points either to a finished instance or to a slot still reserved. A
    // finished instance is returned, so shared references stay shared. A reserved slot means an
    // object is needed before it exists, and the read fails.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReportStationToStationEvent) identityMap$$1.get(identity$$1);
    } else {
      int key$$1 = identityMap$$1.reserve();
      ReportStationToStationEvent reportStationToStationEvent$$4 = new ReportStationToStationEvent();
      // The empty event is stored under the reserved key before its children are read. A child
      // that refers back to it then gets this instance instead of hitting the reserved check.
      identityMap$$1.put(key$$1, reportStationToStationEvent$$4);
      reportStationToStationEvent$$4 .reportStationToStationEventTable = ReportStationToStationEvent$ReportStationToStationEventTable$$Parcelable.read(parcel$$3, identityMap$$1);
      reportStationToStationEvent$$4 .reportStationToStationEventResult = ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable.read(parcel$$3, identityMap$$1);
      reportStationToStationEvent$$4 .reportStationToStationEventFilter = ReportStationToStationEvent$ReportStationToStationEventFilter$$Parcelable.read(parcel$$3, identityMap$$1);
      reportStationToStationEvent$$4 .reportStationToStationEventRequest = ReportStationToStationEvent$ReportStationToStationEventRequest$$Parcelable.read(parcel$$3, identityMap$$1);
      reportStationToStationEvent$$4 .reportStationToStationEventItem = ReportStationToStationEvent$ReportStationToStationEventItem$$Parcelable.read(parcel$$3, identityMap$$1);
      // The instance is also recorded under the identity read from the Parcel, which later
      // back-references in the stream look up.
      identityMap$$1.put(identity$$1, reportStationToStationEvent$$4);
      return reportStationToStationEvent$$4;
    }
  }

}
