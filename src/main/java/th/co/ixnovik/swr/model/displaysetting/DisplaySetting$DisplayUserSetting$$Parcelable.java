/*
 * Lets a DisplayUserSetting travel inside an Android Parcel by writing its fields in a fixed order
 * and reading them back in that same order. writeToParcel and CREATOR.createFromParcel each start
 * a fresh IdentityCollection and hand it to the static write and read. The collection gives each
 * instance an int key, so an object met twice in one parcel is written once and afterwards
 * referenced by key. Because the parcel carries no field names, the field order in write and read
 * must match exactly, and adding a field means adding it at the same position in both.
 */
package th.co.ixnovik.swr.model.displaysetting;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DisplaySetting$DisplayUserSetting$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting>
{

    /**
     * The wrapped instance: getParcel returns it as is, and writeToParcel serializes it.
     */
    private th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting displayUserSetting$$0;
    /**
     * Android calls this creator to rebuild wrappers. Each call uses a new identity map, so shared
     * references survive only within a single parcel.
     */
    public final static Parcelable.Creator<DisplaySetting$DisplayUserSetting$$Parcelable> CREATOR = new Parcelable.Creator<DisplaySetting$DisplayUserSetting$$Parcelable>() {


        @Override
        public DisplaySetting$DisplayUserSetting$$Parcelable createFromParcel(Parcel parcel) {
            return new DisplaySetting$DisplayUserSetting$$Parcelable(DisplaySetting$DisplayUserSetting$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DisplaySetting$DisplayUserSetting$$Parcelable[] newArray(int size) {
            return new DisplaySetting$DisplayUserSetting$$Parcelable [size] ;
        }

    };

    public DisplaySetting$DisplayUserSetting$$Parcelable(th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting displayUserSetting$$2) {
        displayUserSetting$$0 = displayUserSetting$$2;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(displayUserSetting$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The output starts with an int key. For an instance already in the map only that key is
     * written. Otherwise put assigns a new key, which is written before the fields. Booleans go
     * out as 1 or 0 ints, and strings go through writeString, which also carries null.
     */
    public static void write(th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting displayUserSetting$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(displayUserSetting$$1);
        // getKey gives -1 for an instance not yet recorded in this map.
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0 );
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(displayUserSetting$$1));
            // cluster
            parcel$$0 .writeInt(displayUserSetting$$1 .cluster?1 : 0);
            // time_format
            parcel$$0 .writeInt(displayUserSetting$$1 .time_format?1 : 0);
            // show_station
            parcel$$0 .writeInt(displayUserSetting$$1 .show_station?1 : 0);
            // battery
            parcel$$0 .writeInt(displayUserSetting$$1 .battery?1 : 0);
            // login
            parcel$$0 .writeString(displayUserSetting$$1 .login);
            // ch2
            parcel$$0 .writeString(displayUserSetting$$1 .ch2);
            // ch1
            parcel$$0 .writeString(displayUserSetting$$1 .ch1);
            // ch4
            parcel$$0 .writeString(displayUserSetting$$1 .ch4);
            // ch3
            parcel$$0 .writeString(displayUserSetting$$1 .ch3);
            // show_register
            parcel$$0 .writeInt(displayUserSetting$$1 .show_register?1 : 0);
            // car_registration
            parcel$$0 .writeInt(displayUserSetting$$1 .car_registration?1 : 0);
            // intercom
            parcel$$0 .writeInt(displayUserSetting$$1 .intercom?1 : 0);
            // user
            parcel$$0 .writeString(displayUserSetting$$1 .user);
            // show_distance
            parcel$$0 .writeInt(displayUserSetting$$1 .show_distance?1 : 0);
            // history_camera
            parcel$$0 .writeString(displayUserSetting$$1 .history_camera);
        }
    }

    @Override
    public th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting getParcel() {
        return displayUserSetting$$0;
    }

    /**
     * Mirrors write. It reads the key first and returns the instance already stored under it, or
     * builds a new one by reading fields in the order write used. Only an int of exactly 1 becomes
     * true; any other value gives false.
     */
    public static th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting displayUserSetting$$3;
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to an instance that is still being filled in. Reaching it
            // again means a reference loop that cannot be resolved, so reading stops.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting) identityMap$$1 .get(identity$$1));
        } else {
            // The reservation is taken before any field is read, so a nested reference back to
            // this object is caught by the reserved check above.
            int reservation$$0 = identityMap$$1 .reserve();
            displayUserSetting$$3 = new th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting();
            identityMap$$1 .put(reservation$$0, displayUserSetting$$3);
            // cluster
            displayUserSetting$$3 .cluster = parcel$$1 .readInt() == 1;
            // time_format
            displayUserSetting$$3 .time_format = parcel$$1 .readInt() == 1;
            // show_station
            displayUserSetting$$3 .show_station = parcel$$1 .readInt() == 1;
            // battery
            displayUserSetting$$3 .battery = parcel$$1 .readInt() == 1;
            // login
            displayUserSetting$$3 .login = parcel$$1 .readString();
            // ch2
            displayUserSetting$$3 .ch2 = parcel$$1 .readString();
            // ch1
            displayUserSetting$$3 .ch1 = parcel$$1 .readString();
            // ch4
            displayUserSetting$$3 .ch4 = parcel$$1 .readString();
            // ch3
            displayUserSetting$$3 .ch3 = parcel$$1 .readString();
            // show_register
            displayUserSetting$$3 .show_register = parcel$$1 .readInt() == 1;
            // car_registration
            displayUserSetting$$3 .car_registration = parcel$$1 .readInt() == 1;
            // intercom
            displayUserSetting$$3 .intercom = parcel$$1 .readInt() == 1;
            // user
            displayUserSetting$$3 .user = parcel$$1 .readString();
            // show_distance
            displayUserSetting$$3 .show_distance = parcel$$1 .readInt() == 1;
            // history_camera
            displayUserSetting$$3 .history_camera = parcel$$1 .readString();
            // Storing the object under the key read from the parcel lets later occurrences of that
            // key in the same parcel return this same object.
            identityMap$$1 .put(identity$$1, displayUserSetting$$3);
            return displayUserSetting$$3;
        }
    }

}
