/*
 * Carries an UpdatePrivacyRequest, whose only state is its ssid string, across an Android Parcel.
 * For an instance new to the IdentityCollection, write puts out an identity integer followed by
 * ssid; for a repeat it writes the key alone. read mirrors that. Unlike the other wrappers here,
 * read must gather ssid before creating the object, because the request is built through its
 * one-argument constructor rather than a no-argument constructor and field assignment.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdatePrivacy$UpdatePrivacyRequest$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest>
{

    private th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest updatePrivacyRequest$$0;

    public UpdatePrivacy$UpdatePrivacyRequest$$Parcelable(th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest updatePrivacyRequest) {
        updatePrivacyRequest$$0 = updatePrivacyRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(updatePrivacyRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest updatePrivacyRequest,
            Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this request was already written in the current pass, so ssid
        // is not repeated.
        int key = identityMap .getKey(updatePrivacyRequest);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(updatePrivacyRequest));
            parcel .writeString(updatePrivacyRequest.ssid);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest getParcel() {
        return updatePrivacyRequest$$0;
    }

    public static final Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyRequest$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyRequest$$Parcelable>() {


        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyRequest$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$UpdatePrivacyRequest$$Parcelable[size];
        }
    }
    ;

    public static th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity returns the earlier object. If that identity is only reserved, the
        // object it names is still being built and reading cannot continue, so it throws.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest) identityMap .get(identity));
        } else {
            int reservation = identityMap .reserve();
            // ssid is read first because the constructor needs it. The order matches write, which
            // puts the string right after the identity.
            String ssid = parcel .readString();
            th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest updatePrivacyRequest = new th.co.ixnovik.swr.model.user.UpdatePrivacy.UpdatePrivacyRequest(ssid);
            // The object is registered only after construction, so unlike the no-argument
            // wrappers, no map entry holds it while its data is read.
            identityMap .put(reservation, updatePrivacyRequest);
            identityMap .put(identity, updatePrivacyRequest);
            return updatePrivacyRequest;
        }
    }

}
