/*
 * Carries a ReportPtoEventItem through an Android Parcel as an integer identity key followed by
 * its eventId string. If the same item was already written in the current pass, only the key is
 * written. read reverses this against the same IdentityCollection and returns the earlier instance
 * when a key repeats.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * @see ReportPtoEvent.ReportPtoEventItem
 */
@SuppressWarnings("ALL")
public class ReportPtoEvent$ReportPtoEventItem$$Parcelable implements Parcelable, ParcelWrapper<ReportPtoEvent.ReportPtoEventItem> {

    public static final Creator<ReportPtoEvent$ReportPtoEventItem$$Parcelable> CREATOR = new Creator<ReportPtoEvent$ReportPtoEventItem$$Parcelable>() {
        @SuppressWarnings({"UnusedDeclaration", "Unchecked", "CloneDoesntCallSuperClone"})
        public ReportPtoEvent$ReportPtoEventItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty IdentityCollection.
            return new ReportPtoEvent$ReportPtoEventItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReportPtoEvent$ReportPtoEventItem$$Parcelable[] newArray(int size) {
            return new ReportPtoEvent$ReportPtoEventItem$$Parcelable[size];
        }

    };
    private ReportPtoEvent.ReportPtoEventItem reportPtoEventItem$$0;

    public ReportPtoEvent$ReportPtoEventItem$$Parcelable(ReportPtoEvent.ReportPtoEventItem reportPtoEventItem) {
        reportPtoEventItem$$0 = reportPtoEventItem;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(reportPtoEventItem$$0, parcel, flag, new IdentityCollection());
    }

    public static void write(ReportPtoEvent.ReportPtoEventItem reportPtoEventItem, Parcel parcel, int flag, IdentityCollection identityCollection) {
        // -1 means the item is new to this pass; any other value is the key to write in place of
        // the full record.
        int hash = identityCollection.getKey(reportPtoEventItem);
        if (hash != -1) {
            parcel.writeInt(hash);
        } else {
            // The new key precedes eventId, so the record is one int plus one string.
            parcel.writeInt(identityCollection.put(reportPtoEventItem));
            parcel.writeString(reportPtoEventItem.eventId);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ReportPtoEvent.ReportPtoEventItem getParcel() {
        return reportPtoEventItem$$0;
    }

    public static ReportPtoEvent.ReportPtoEventItem read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A repeated key returns the instance built earlier, so two references to one item stay
        // one object after reading.
        if (identityCollection.containsKey(identity)) {
            // A reserved key marks an item still being built; reading stops with an exception
            // because there is no finished instance.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReportPtoEvent.ReportPtoEventItem) identityCollection.get(identity);
        } else {
            // The object is registered under a reserved slot before eventId is read, then under
            // the parcel key once eventId is set.
            int reserve = identityCollection.reserve();
            ReportPtoEvent.ReportPtoEventItem reportPtoEventItem = new ReportPtoEvent.ReportPtoEventItem();
            identityCollection.put(reserve, reportPtoEventItem);
            String eventId = parcel.readString();
            reportPtoEventItem.eventId = eventId;
            identityCollection.put(identity, reportPtoEventItem);
            return reportPtoEventItem;
        }
    }

}
