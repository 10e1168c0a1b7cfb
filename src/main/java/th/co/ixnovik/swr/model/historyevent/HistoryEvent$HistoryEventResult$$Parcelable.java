/*
 * Copies a HistoryEvent.HistoryEventResult into an Android Parcel and rebuilds it from one. Each
 * element of its data list is handed to the HistoryEventResultData wrapper along with the same
 * IdentityCollection, so an instance that appears more than once is written in full only once.
 * writeToParcel and CREATOR each start a fresh collection and call the static write and read.
 * Those two methods must handle values in the same order: identity int, msg, response, list size,
 * the list elements, then rows.
 */
package th.co.ixnovik.swr.model.historyevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryEvent$HistoryEventResult$$Parcelable implements Parcelable, ParcelWrapper<HistoryEvent.HistoryEventResult> {

	private HistoryEvent.HistoryEventResult historyEventResult$$0;

	public HistoryEvent$HistoryEventResult$$Parcelable(HistoryEvent.HistoryEventResult historyEventResult$$1) {
		historyEventResult$$0 = historyEventResult$$1;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new IdentityCollection per call means back-references only work inside this one parcel
		// write.
		write(historyEventResult$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(HistoryEvent.HistoryEventResult historyEventResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
		// getKey returns -1 for an instance not yet written in this pass. Otherwise only its key
		// is written, and read hands back the object it already built for that key instead of
		// making a copy.
		int key = identityCollection$$0.getKey(historyEventResult$$1);
		if (key != -1) {
			parcel$$1.writeInt(key);
		} else {
			// put registers the instance and returns its new key. The key goes first so read can
			// tell a new object from a back-reference.
			parcel$$1.writeInt((identityCollection$$0).put(historyEventResult$$1));
			parcel$$1.writeString(historyEventResult$$1.msg);
			parcel$$1.writeString(historyEventResult$$1.response);
			if (historyEventResult$$1.historyEventResultDataList == null) {
				// -1 marks a null list, which is kept distinct from 0 for an empty list.
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt((historyEventResult$$1.historyEventResultDataList).size());
				for (HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData : historyEventResult$$1.historyEventResultDataList) {
					// The elements use the same collection as their parent, so an element that
					// sits twice in the list is written in full once and then as its key.
					HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable.write(historyEventResultData, parcel$$1, flags, identityCollection$$0);
				}
			}
			parcel$$1.writeLong(historyEventResult$$1.rows);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public HistoryEvent.HistoryEventResult getParcel() {
		return historyEventResult$$0;
	}

	public static final Parcelable.Creator<HistoryEvent$HistoryEventResult$$Parcelable> CREATOR = new Creator<HistoryEvent$HistoryEventResult$$Parcelable>() {
		@Override
		public HistoryEvent$HistoryEventResult$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new HistoryEvent$HistoryEventResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public HistoryEvent$HistoryEventResult$$Parcelable[] newArray(int size) {
			return new HistoryEvent$HistoryEventResult$$Parcelable[size];
		}
	};

	public static HistoryEvent.HistoryEventResult read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
		int identity = parcel$$3.readInt();
		if ((identityCollection$$1).containsKey(identity)) {
			// A key that is still reserved belongs to an object whose fields are still being read.
			// Returning it would hand out a half-built instance, so the loop is reported as an
			// error instead.
			if ((identityCollection$$1).isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((HistoryEvent.HistoryEventResult) (identityCollection$$1).get(identity));
		} else {
			// The new object is registered under a reserved key before any field is read, and
			// under the identity from the parcel only after the last one.
			int reservation = (identityCollection$$1).reserve();
			HistoryEvent.HistoryEventResult historyEventResult$$2 = new HistoryEvent.HistoryEventResult();
			(identityCollection$$1).put(reservation, historyEventResult$$2);
			historyEventResult$$2.msg = parcel$$3.readString();
			historyEventResult$$2.response = parcel$$3.readString();
			int size = parcel$$3.readInt();
			ArrayList<HistoryEvent.HistoryEventResult.HistoryEventResultData> list;
			// Example: a stored list of two entries gives size 2 and two element reads. A -1 gives
			// a null list, and 0 gives an empty ArrayList.
			if (size < 0) {
				list = null;
			} else {
				list = new ArrayList<HistoryEvent.HistoryEventResult.HistoryEventResultData>(size);
				for (int i = 0; i < size; i++) {
					HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData$$0;
					historyEventResultData$$0 = HistoryEvent$HistoryEventResult$HistoryEventResultData$$Parcelable.read(parcel$$3, identityCollection$$1);
					list.add(historyEventResultData$$0);
				}
			}
			historyEventResult$$2.historyEventResultDataList = list;
			// rows is read last because write puts it after the list. Reading it earlier would
			// take bytes that belong to the elements.
			historyEventResult$$2.rows = (parcel$$3.readLong());
			(identityCollection$$1).put(identity, historyEventResult$$2);
			return historyEventResult$$2;
		}
	}

}
