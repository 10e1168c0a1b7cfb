/*
 * Wraps an UpdatePrivacy so it can cross an Android Parcel using Parceler's identity tracking.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write or read. Other code can call those static methods with a shared collection instead. Only
 * an identity integer goes on the wire: the type has no fields to copy, so read rebuilds it with
 * its no-argument constructor.
 */
package th.co.ixnovik.swr.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdatePrivacy$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.user.UpdatePrivacy>
{

    /**
     * The wrapped instance; writeToParcel writes it and getParcel returns this same reference.
     */
    private th.co.ixnovik.swr.model.user.UpdatePrivacy updatePrivacy$$0;

    public UpdatePrivacy$$Parcelable(th.co.ixnovik.swr.model.user.UpdatePrivacy updatePrivacy) {
        updatePrivacy$$0 = updatePrivacy;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(updatePrivacy$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(th.co.ixnovik.swr.model.user.UpdatePrivacy updatePrivacy,
            Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 when this instance has not yet been written with this collection.
        // Otherwise the earlier key is written again, so the reader can hand back the same object.
        int key = identityMap .getKey(updatePrivacy);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(updatePrivacy));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public th.co.ixnovik.swr.model.user.UpdatePrivacy getParcel() {
        return updatePrivacy$$0;
    }

    public static final Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$$Parcelable> CREATOR = new Creator<th.co.ixnovik.swr.model.user.UpdatePrivacy$$Parcelable>() {


        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$$Parcelable createFromParcel(Parcel parcel) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public th.co.ixnovik.swr.model.user.UpdatePrivacy$$Parcelable[] newArray(int size) {
            return new th.co.ixnovik.swr.model.user.UpdatePrivacy$$Parcelable[size];
        }
    }
    ;

    /**
     * Reads the identity integer that write put out. A key already in the map returns the object
     * built for it, so shared references stay shared. A key that is still only reserved means that
     * object is still being built, so the loop is reported by throwing.
     */
    public static th.co.ixnovik.swr.model.user.UpdatePrivacy read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((th.co.ixnovik.swr.model.user.UpdatePrivacy) identityMap .get(identity));
        } else {
            int reservation = identityMap .reserve();
            th.co.ixnovik.swr.model.user.UpdatePrivacy updatePrivacy = new th.co.ixnovik.swr.model.user.UpdatePrivacy();
            identityMap .put(reservation, updatePrivacy);
            identityMap .put(identity, updatePrivacy);
            return updatePrivacy;
        }
    }

}
