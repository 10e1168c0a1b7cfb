/*
 * Wraps a HistoryMapOptionItem so it can travel through an Android Parcel, copying its fields
 * straight into and out of the parcel. The static write and read methods do the real work and take
 * an IdentityCollection, so an instance met twice in one pass is stored once and afterwards
 * referred to by its integer key. writeToParcel and CREATOR each start a fresh collection, so
 * sharing is only tracked within one write or one read. The field sequence in write must match
 * read exactly, because the parcel holds no field names.
 */
package th.co.ixnovik.swr.model.historymap;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryMapOptionItem$$Parcelable implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem> {

  private th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem historyMapOptionItem$$0;

  public HistoryMapOptionItem$$Parcelable(th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem historyMapOptionItem$$2) {
    historyMapOptionItem$$0 = historyMapOptionItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(historyMapOptionItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem historyMapOptionItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int key = identityCollection$$0.getKey(historyMapOptionItem$$1);
    // A key other than -1 means this instance was already written earlier in the same pass, so
    // only that key goes out and the reader resolves it to the same object.
    if (key != -1) {
      parcel$$1.writeInt(key);
    } else {
      // A new instance gets its key first, then every field in a fixed sequence; each boolean is
      // written as 1 or 0.
      parcel$$1.writeInt(identityCollection$$0.put(historyMapOptionItem$$1));
      parcel$$1.writeInt(((int)historyMapOptionItem$$1.playIndex));
      parcel$$1.writeInt(historyMapOptionItem$$1.mapTypeNormal ? 1 : 0);
      parcel$$1.writeString(historyMapOptionItem$$1.eventId);
      parcel$$1.writeInt(historyMapOptionItem$$1.actionPlay ? 1 : 0);
      parcel$$1.writeInt(historyMapOptionItem$$1.bottomSheetExpand ? 1 : 0);
      parcel$$1.writeInt(historyMapOptionItem$$1.displayStation ? 1 : 0);
      parcel$$1.writeDouble(historyMapOptionItem$$1.cameraZoom);
      parcel$$1.writeInt(historyMapOptionItem$$1.navigateFromMylocation ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem getParcel() {
    return historyMapOptionItem$$0;
  }

  public static th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int key = parcel$$3.readInt();
    // A key already in the collection refers to an instance read earlier in this pass; if it is
    // still only reserved, that object is mid-construction, so returning it would hand out a
    // half-filled instance and reading stops with an exception.
    if (identityCollection$$1.containsKey(key)) {
      if (identityCollection$$1.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem) identityCollection$$1.get(key);
    }
    // The new object is reserved and stored before its fields are read, then the fields are read
    // back in write order; any int other than 1 reads as false.
    int identity$$0 = identityCollection$$1.reserve();
    th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem historyMapOptionItem$$3;
    historyMapOptionItem$$3 = new th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem();
    identityCollection$$1.put(identity$$0, historyMapOptionItem$$3);
    historyMapOptionItem$$3.playIndex = parcel$$3.readInt();
    historyMapOptionItem$$3.mapTypeNormal = parcel$$3.readInt() == 1;
    historyMapOptionItem$$3.eventId = parcel$$3.readString();
    historyMapOptionItem$$3.actionPlay = parcel$$3.readInt() == 1;
    historyMapOptionItem$$3.bottomSheetExpand = parcel$$3.readInt() == 1;
    historyMapOptionItem$$3.displayStation = parcel$$3.readInt() == 1;
    historyMapOptionItem$$3.cameraZoom = parcel$$3.readDouble();
    historyMapOptionItem$$3.navigateFromMylocation = parcel$$3.readInt() == 1;
    // Registering under the key read from the parcel lets later references carrying that key
    // return this same instance.
    identityCollection$$1.put(key, historyMapOptionItem$$3);
    return historyMapOptionItem$$3;
  }

  public static final Parcelable.Creator<th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem$$Parcelable> CREATOR = new Parcelable.Creator<th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem$$Parcelable>() {
    @Override
    public th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Android calls this to rebuild the wrapper, and each call starts with an empty identity
      // collection.
      return new th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem$$Parcelable[] newArray(int size) {
      return new th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem$$Parcelable[size];
    }
  };

}
