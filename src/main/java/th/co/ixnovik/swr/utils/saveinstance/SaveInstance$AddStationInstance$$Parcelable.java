/*
 * Carries an AddStationInstance through an Android Parcel and rebuilds it on the other side.
 * Writing and reading share an IdentityCollection that maps each object to an integer key, so an
 * object met a second time is written only as its key. write lays out the key, the landmark result
 * list, the realtime event table, the landmark string and the station table, and read must take
 * them back in exactly that order. Nested model types go through their own wrapper classes with
 * the same identity map.
 */
package th.co.ixnovik.swr.utils.saveinstance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import th.co.ixnovik.swr.model.landmark.LandMark;
import th.co.ixnovik.swr.model.landmark.LandMark$LandMarkResult$$Parcelable;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent$RealtimeEventTable$$Parcelable;
import th.co.ixnovik.swr.model.station.Station$StationTable$$Parcelable;

public class SaveInstance$AddStationInstance$$Parcelable implements Parcelable, ParcelWrapper<SaveInstance.AddStationInstance>
{

  private SaveInstance.AddStationInstance addStationInstance;

  public SaveInstance$AddStationInstance$$Parcelable(SaveInstance.AddStationInstance addStationInstance$$2)
  {
    addStationInstance = addStationInstance$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A fresh identity map per top-level write, so keys are shared only among objects reached from
    // this one instance.
    write(addStationInstance, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(SaveInstance.AddStationInstance addStationInstance$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
  {
    // getKey gives -1 for an object not yet written; any other value means it is already in the
    // parcel, so only its key goes out, which also ends recursion on shared or cyclic references.
    int key$$0 = identityMap$$0.getKey(addStationInstance$$1);
    if (key$$0 != -1)
    {
      parcel$$1.writeInt(key$$0);
    }
    else
    {
      // The object is registered before its fields are written, so nested references back to it
      // take the key-only branch above.
      parcel$$1.writeInt(identityMap$$0.put(addStationInstance$$1));
      if (addStationInstance$$1.landMarkResultList == null)
      {
        // -1 marks a null list; an empty list writes 0, so read can tell null from empty.
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(addStationInstance$$1.landMarkResultList.size());
        Iterator iterator$$0 = addStationInstance$$1.landMarkResultList.iterator();
        while (iterator$$0.hasNext())
        {
          LandMark.LandMarkResult landMarkResult = (LandMark.LandMarkResult) iterator$$0.next();
          LandMark$LandMarkResult$$Parcelable.write(landMarkResult, parcel$$1, flags, identityMap$$0);
        }
      }
      RealtimeEvent$RealtimeEventTable$$Parcelable.write(addStationInstance$$1.realtimeEventTable, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(addStationInstance$$1.landMark);
      Station$StationTable$$Parcelable.write(addStationInstance$$1.stationTable, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public SaveInstance.AddStationInstance getParcel()
  {
    return addStationInstance;
  }

  public static final Parcelable.Creator<SaveInstance$AddStationInstance$$Parcelable> CREATOR = new Parcelable.Creator<SaveInstance$AddStationInstance$$Parcelable>()
  {
    @Override
    public SaveInstance$AddStationInstance$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      // Each top-level read starts its own identity map, matching the one started in
      // writeToParcel.
      return new SaveInstance$AddStationInstance$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public SaveInstance$AddStationInstance$$Parcelable[] newArray(int size)
    {
      return new SaveInstance$AddStationInstance$$Parcelable[size];
    }
  };

  
  public static SaveInstance.AddStationInstance read(Parcel parcel$$4, IdentityCollection identityMap$$1)
  {
    int key$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(key$$1))
    {
      // A reserved key belongs to an object still being built; rather than hand out a half-filled
      // instance, the read stops with an exception.
      if (identityMap$$1.isReserved(key$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SaveInstance.AddStationInstance) identityMap$$1.get(key$$1);
    }
    // The empty instance is stored under a reserved key before its fields are read, and replaced
    // by the finished one at the end.
    int realKey$$1 = identityMap$$1.reserve();
    SaveInstance.AddStationInstance addStationInstance$$0 = new SaveInstance.AddStationInstance();
    identityMap$$1.put(realKey$$1, addStationInstance$$0);
    int intA$$0 = parcel$$4.readInt();
    ArrayList<LandMark.LandMarkResult> list$$0;
    // A negative count such as the -1 from write gives a null list; 0 gives an empty list, and 3
    // reads three results in order.
    if (intA$$0 < 0)
    {
      list$$0 = null;
    }
    else
    {
      list$$0 = new ArrayList<LandMark.LandMarkResult>(intA$$0);
      int i$$0 = 0;
      while(i$$0 < intA$$0)
      {
        list$$0.add(LandMark$LandMarkResult$$Parcelable.read(parcel$$4, identityMap$$1));
        i$$0++;
      }
    }
    addStationInstance$$0.landMarkResultList = list$$0;
    addStationInstance$$0.realtimeEventTable = RealtimeEvent$RealtimeEventTable$$Parcelable.read(parcel$$4, identityMap$$1);
    addStationInstance$$0.landMark = parcel$$4.readString();
    addStationInstance$$0.stationTable = Station$StationTable$$Parcelable.read(parcel$$4, identityMap$$1);
    // Stores the finished instance under the key taken from the parcel, so later occurrences of
    // that key return this same object.
    identityMap$$1.put(key$$1, addStationInstance$$0);
    return addStationInstance$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }
}
