/*
 * Carries a ReportBatteryInstance through an Android Parcel and rebuilds it. The parcel holds an
 * identity key followed by two length-prefixed lists, the history event tables and then the
 * history event result data, and read consumes them in that same order. A shared
 * IdentityCollection lets an object that appears more than once be written in full only the first
 * time and referenced by key afterwards. List elements are handled by their own wrapper classes,
 * which receive the same identity map.
 */
package th.co.ixnovik.swr.utils.saveinstance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent$HistoryEventTable$$Parcelable;

public class SaveInstance$ReportBatteryInstance$$Parcelable implements Parcelable, ParcelWrapper<SaveInstance.ReportBatteryInstance>
{

  private SaveInstance.ReportBatteryInstance reportBatteryInstance;

  public SaveInstance$ReportBatteryInstance$$Parcelable(SaveInstance.ReportBatteryInstance reportBatteryInstance$$2)
  {
    reportBatteryInstance = reportBatteryInstance$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A new identity map per top-level write; keys never carry over between separate parcels.
    write(reportBatteryInstance, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(SaveInstance.ReportBatteryInstance reportBatteryInstance$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
  {
    // -1 means this instance has not been written yet; any other key is written alone and its
    // fields are skipped.
    int key$$0 = identityMap$$0.getKey(reportBatteryInstance$$1);
    if (key$$0 != -1)
    {
      parcel$$1.writeInt(key$$0);
    }
    else
    {
      // put assigns the next key and records the instance before the lists are written, so a
      // nested reference back to it becomes just that key.
      parcel$$1.writeInt(identityMap$$0.put(reportBatteryInstance$$1));
      if (reportBatteryInstance$$1.historyEventTableList == null)
      {
        // A null list is written as count -1; an empty list is written as 0 with no elements after
        // it.
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(reportBatteryInstance$$1.historyEventTableList.size());
        Iterator iterator$$0 = reportBatteryInstance$$1.historyEventTableList.iterator();
        while (iterator$$0.hasNext())
        {
          HistoryEvent.HistoryEventTable historyEventTable = (HistoryEvent.HistoryEventTable) iterator$$0.next();
          // Both loops pass the same identity map, so an element already written earlier, in
          // either list, is written as its key only.
          HistoryEvent$HistoryEventTable$$Parcelable.write(historyEventTable, parcel$$1, flags, identityMap$$0);
        }
      }
      if (reportBatteryInstance$$1.historyEventResultDataList == null)
      {
        // Same encoding for the second list, which starts right after the last element of the
        // first.
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(reportBatteryInstance$$1.historyEventResultDataList.size());
        Iterator iterator$$1 = reportBatteryInstance$$1.historyEventResultDataList.iterator();
        while (iterator$$1.hasNext())
        {
          HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData = (HistoryEvent.HistoryEventResult.HistoryEventResultData) iterator$$1.next();
          HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable.write(historyEventResultData, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public SaveInstance.ReportBatteryInstance getParcel()
  {
    return reportBatteryInstance;
  }

  public static final Parcelable.Creator<SaveInstance$ReportBatteryInstance$$Parcelable> CREATOR = new Parcelable.Creator<SaveInstance$ReportBatteryInstance$$Parcelable>()
  {
    @Override
    public SaveInstance$ReportBatteryInstance$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      // A fresh identity map, so keys read here match those assigned by the writeToParcel that
      // made this parcel.
      return new SaveInstance$ReportBatteryInstance$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public SaveInstance$ReportBatteryInstance$$Parcelable[] newArray(int size)
    {
      return new SaveInstance$ReportBatteryInstance$$Parcelable[size];
    }
  };

  
  public static SaveInstance.ReportBatteryInstance read(Parcel parcel$$4, IdentityCollection identityMap$$1)
  {
    int key$$1 = parcel$$4.readInt();
    // A known key means the object was already read from this parcel, and the same instance is
    // returned.
    if (identityMap$$1.containsKey(key$$1))
    {
      // A reserved key belongs to an instance whose fields are still being read; the read fails
      // with an exception rather than return it half-built.
      if (identityMap$$1.isReserved(key$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SaveInstance.ReportBatteryInstance) identityMap$$1.get(key$$1);
    }
    // The new instance is registered under a reserved key before its lists are read.
    int realKey$$1 = identityMap$$1.reserve();
    SaveInstance.ReportBatteryInstance reportBatteryInstance$$0 = new SaveInstance.ReportBatteryInstance();
    identityMap$$1.put(realKey$$1, reportBatteryInstance$$0);
    int intA$$0 = parcel$$4.readInt();
    ArrayList<HistoryEvent.HistoryEventTable> list$$0;
    // Any negative count gives a null list; with a count of 2 exactly two table elements are read,
    // each through its own wrapper.
    if (intA$$0 < 0)
    {
      list$$0 = null;
    }
    else
    {
      list$$0 = new ArrayList<HistoryEvent.HistoryEventTable>(intA$$0);
      int i$$0 = 0;
      while(i$$0 < intA$$0)
      {
        list$$0.add(HistoryEvent$HistoryEventTable$$Parcelable.read(parcel$$4, identityMap$$1));
        i$$0++;
      }
    }
    reportBatteryInstance$$0.historyEventTableList = list$$0;
    // The second count is read only after every element of the first list; reading it earlier
    // would take element data as the count.
    int intA$$1 = parcel$$4.readInt();
    ArrayList<HistoryEvent.HistoryEventResult.HistoryEventResultData> list$$1;
    if (intA$$1 < 0)
    {
      list$$1 = null;
    }
    else
    {
      list$$1 = new ArrayList<HistoryEvent.HistoryEventResult.HistoryEventResultData>(intA$$1);
      int i$$1 = 0;
      while(i$$1 < intA$$1)
      {
        list$$1.add(HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable.read(parcel$$4, identityMap$$1));
        i$$1++;
      }
    }
    reportBatteryInstance$$0.historyEventResultDataList = list$$1;
    // Registers the finished instance under the parcel's key, so later occurrences of that key
    // resolve to it.
    identityMap$$1.put(key$$1, reportBatteryInstance$$0);
    return reportBatteryInstance$$0;
  }

  @Override
  public int describeContents()
  {
    // 0 tells Android the parcel holds no file descriptors or other special objects.
    return 0;
  }
}
