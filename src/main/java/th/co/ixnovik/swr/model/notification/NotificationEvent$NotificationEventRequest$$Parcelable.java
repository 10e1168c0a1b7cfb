/*
 * Writes and reads a NotificationEventRequest: its ssid string after the usual leading identity
 * key. Unlike the other wrappers here, read cannot create an empty object and fill it. The class
 * has only the constructor marked @ParcelConstructor, so ssid is read first and then passed in.
 * The key is reserved before that construction, and the reserved-key check in read covers that
 * window.
 */
package th.co.ixnovik.swr.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationEvent$NotificationEventRequest$$Parcelable implements Parcelable, ParcelWrapper<NotificationEvent.NotificationEventRequest> {

    private NotificationEvent.NotificationEventRequest notificationEventRequest;

    public NotificationEvent$NotificationEventRequest$$Parcelable(NotificationEvent.NotificationEventRequest notificationEventRequest) {
        this.notificationEventRequest = notificationEventRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationEventRequest, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationEvent.NotificationEventRequest notificationEventRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
        {
            // -1 means the request has not been written in this pass. Otherwise only its existing
            // key is emitted.
            int key = identityMap.getKey(notificationEventRequest);
            if (key != -1) {
                parcel.writeInt(key);
                return;
            }
            parcel.writeInt(identityMap.put(notificationEventRequest));
        }
        // The only value written. It must stay in step with the single readString in read.
        parcel.writeString(notificationEventRequest.ssid);
    }

    @Override
    public NotificationEvent.NotificationEventRequest getParcel() {
        return notificationEventRequest;
    }

    public static NotificationEvent.NotificationEventRequest read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // The key is still reserved only while the request is being built. Since the build
            // goes through a constructor, no partly filled object exists to hand back, so the read
            // stops instead.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationEvent.NotificationEventRequest)identityMap.get(key);
        }
        // Reserved before ssid is read, so the key is claimed ahead of the constructor call, as
        // the other wrappers claim theirs before filling fields.
        int key$ = identityMap.reserve();
        String ssid;
        ssid = parcel.readString();
        NotificationEvent.NotificationEventRequest notificationEventRequest;
        // The no-argument form used elsewhere is not available here, so the value already read
        // goes straight into the constructor.
        notificationEventRequest = new NotificationEvent.NotificationEventRequest(ssid);
        // Both the reserved slot and the parcel key end up pointing to the same finished request.
        identityMap.put(key$, notificationEventRequest);
        identityMap.put(key, notificationEventRequest);
        return notificationEventRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationEvent$NotificationEventRequest$$Parcelable> CREATOR = new Parcelable.Creator<NotificationEvent$NotificationEventRequest$$Parcelable>() {

        @Override
        public NotificationEvent$NotificationEventRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationEvent$NotificationEventRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationEvent$NotificationEventRequest$$Parcelable[] newArray(int size) {
            return new NotificationEvent$NotificationEventRequest$$Parcelable[size];
        }
    };
}
