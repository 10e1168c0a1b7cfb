/*
 * Carries an UpdatePrivacyResult, holding msg and response strings, across an Android Parcel. The
 * Parcelable entry points, writeToParcel and CREATOR.createFromParcel, each open a fresh
 * IdentityCollection and delegate to the static write and read. Other wrappers can call those
 * static methods with a shared collection, so one result referenced from several places is written
 * once. Field values are copied by direct access to the package-private fields, bypassing the
 * getters.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdatePrivacy$UpdatePrivacyResult$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult>
{

    /**
     * The wrapped result; getParcel hands back this same reference.
     */
    private th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult updatePrivacyResult$$0;

    public UpdatePrivacy$UpdatePrivacyResult$$Parcelable(th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult updatePrivacyResult) {
        updatePrivacyResult$$0 = updatePrivacyResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(updatePrivacyResult$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult updatePrivacyResult,
            Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this is the first sight of the instance in this pass: it gets a new key, and
        // both strings follow that key.
        int key = identityMap .getKey(updatePrivacyResult);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(updatePrivacyResult));
            // msg comes before response; read pulls them back in exactly this order.
            parcel .writeString(updatePrivacyResult.msg);
            parcel .writeString(updatePrivacyResult.response);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult getParcel() {
        return updatePrivacyResult$$0;
    }

    public static final Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyResult$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyResult$$Parcelable>() {


        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyResult$$Parcelable createFromParcel(Parcel parcel) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyResult$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyResult$$Parcelable[size];
        }
    }
    ;

    public static th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // For an identity seen before, the same object is returned rather than a copy. Two
        // references written from one result therefore read back as one object.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult) identityMap .get(identity));
        } else {
            int reservation = identityMap .reserve();
            th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult updatePrivacyResult = new th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyResult();
            // The object is tied to the reservation before its strings are read, and to the
            // identity from the parcel only once it is complete.
            identityMap .put(reservation, updatePrivacyResult);
            updatePrivacyResult.msg = parcel .readString();
            updatePrivacyResult.response = parcel .readString();
            identityMap .put(identity, updatePrivacyResult);
            return updatePrivacyResult;
        }
    }

}
