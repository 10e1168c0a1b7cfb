/*
 * Carries an UpdatePrivacyDTC, with its flag and ssid strings, across an Android Parcel. The first
 * time an instance is seen in a pass, write emits an identity integer followed by both strings.
 * read consumes them in the same order and rebuilds the object through its no-argument constructor
 * and direct field access. The IdentityCollection given to both maps keys to instances, so an
 * object referenced twice is written once and read back as one object.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdatePrivacy$UpdatePrivacyDTC$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC>
{

    private th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC updatePrivacyDTC$$0;

    public UpdatePrivacy$UpdatePrivacyDTC$$Parcelable(th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC updatePrivacyDTC) {
        updatePrivacyDTC$$0 = updatePrivacyDTC;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(updatePrivacyDTC$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC updatePrivacyDTC,
            Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object has not been written yet. For example, the same DTC written twice
        // with one collection gives its key plus flag and ssid the first time, and just the key
        // the second time.
        int key = identityMap .getKey(updatePrivacyDTC);
        if (key!= -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(updatePrivacyDTC));
            // flag must stay before ssid: read takes the strings by position, so swapping the
            // order on one side only would swap the values.
            parcel .writeString(updatePrivacyDTC.flag);
            parcel .writeString(updatePrivacyDTC.ssid);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC getParcel() {
        return updatePrivacyDTC$$0;
    }

    public static final Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyDTC$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyDTC$$Parcelable>() {


        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyDTC$$Parcelable createFromParcel(Parcel parcel) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyDTC$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyDTC$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyDTC$$Parcelable[size];
        }
    }
    ;

    public static th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC) identityMap .get(identity));
        } else {
            // The new object is registered under its reservation before the fields are read. It is
            // registered under the parcel's identity only after both strings are in place.
            int reservation = identityMap .reserve();
            th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC updatePrivacyDTC = new th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyDTC();
            identityMap .put(reservation, updatePrivacyDTC);
            updatePrivacyDTC.flag = parcel .readString();
            updatePrivacyDTC.ssid = parcel .readString();
            identityMap .put(identity, updatePrivacyDTC);
            return updatePrivacyDTC;
        }
    }

}
