/*
 * Writes a ReportStationToStationEventResult to an Android Parcel and reads it back: the msg and
 * response strings, a list of result data rows, and the rows count. The list goes out as a length
 * followed by each element, written through the result data wrapper with the same identity map. An
 * element that appears twice is therefore written once and read back as the same object twice. The
 * length marker also keeps a null list and an empty list apart.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent.ReportStationToStationEventResult;
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent.ReportStationToStationEventResult.ReportStationToStationEventResultData;

@SuppressWarnings("unchecked")
public class ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<ReportStationToStationEventResult>
{

  private ReportStationToStationEventResult reportStationToStationEventResult$$0;

  public ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable(ReportStationToStationEventResult reportStationToStationEventResult$$2) {
    reportStationToStationEventResult$$0 = reportStationToStationEventResult$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(reportStationToStationEventResult$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ReportStationToStationEventResult reportStationToStationEventResult$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(reportStationToStationEventResult$$1);
    if (identity$$0  != -1) {
      parcel$$1.writeInt(identity$$0 );
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(reportStationToStationEventResult$$1));
      parcel$$1.writeString(reportStationToStationEventResult$$1 .msg);
      parcel$$1.writeString(reportStationToStationEventResult$$1 .response);
      // A null list is marked with length -1 so read can restore null. An empty list writes 0 and
      // comes back as an empty ArrayList.
      if (reportStationToStationEventResult$$1 .reportStationToStationEventResultDataList == null) {
        parcel$$1.writeInt(-1);
      } else {
        // For example, a list of three elements writes 3, then three element records. If the
        // second and third entries are the same object, the third record is only its identity
        // integer.
        parcel$$1.writeInt(reportStationToStationEventResult$$1 .reportStationToStationEventResultDataList.size());
        for (ReportStationToStationEventResultData reportStationToStationEventResultData$$1 : reportStationToStationEventResult$$1 .reportStationToStationEventResultDataList) {
          ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable.write(reportStationToStationEventResultData$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // rows comes after the list, so read must finish the whole list before reading it.
      parcel$$1.writeLong(reportStationToStationEventResult$$1 .rows);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public ReportStationToStationEventResult getParcel() {
    return reportStationToStationEventResult$$0;
  }

  public static final Creator<ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable> CREATOR = new Creator<ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable>() {


    @Override
    public ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable[] newArray(int size) {
      return new ReportStationToStationEvent$ReportStationToStationEventResult$$Parcelable[size];
    }
  };

  public static ReportStationToStationEventResult read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReportStationToStationEventResult) identityMap$$1.get(identity$$1);
    } else {
      int key$$1 = identityMap$$1.reserve();
      ReportStationToStationEventResult reportStationToStationEventResult$$4 = new ReportStationToStationEventResult();
      // The result is registered before the list is read, so any element read that refers back to
      // it gets this instance.
      identityMap$$1.put(key$$1, reportStationToStationEventResult$$4);
      reportStationToStationEventResult$$4 .msg = parcel$$3.readString();
      reportStationToStationEventResult$$4 .response = parcel$$3.readString();
      int size$$0 = parcel$$3.readInt();
      ArrayList<ReportStationToStationEventResultData> list$$0;
      // Any negative length reads as null, not only the -1 the writer uses.
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        // The list is always rebuilt as an ArrayList sized to the count, whatever List type the
        // sender held.
        list$$0 = new ArrayList<ReportStationToStationEventResultData>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          // Each element is read with the same identity map, which is how a repeated element
          // resolves to the instance read earlier.
          ReportStationToStationEventResultData reportStationToStationEventResultData$$2 = ReportStationToStationEvent$ReportStationToStationEventResult$ReportStationToStationEventResultData$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$0 .add(reportStationToStationEventResultData$$2);
        }
      }
      reportStationToStationEventResult$$4 .reportStationToStationEventResultDataList = list$$0;
      // rows is read last to mirror write. Its value is taken as sent and is not checked against
      // the list size.
      reportStationToStationEventResult$$4 .rows = parcel$$3.readLong();
      identityMap$$1.put(identity$$1, reportStationToStationEventResult$$4);
      return reportStationToStationEventResult$$4;
    }
  }

}
