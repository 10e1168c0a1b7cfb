/*
 * Holds the settings for one notification map view: an id, Thai and English names, a condition
 * string, the events to plot, the camera zoom, and three switches for normal map type, station
 * display and bottom sheet expansion. The @Parcel annotation lets Parceler pass it through Android
 * Parcels by way of NotificationMapOptionItem$$Parcelable, which reads and writes these fields
 * directly rather than through the setters.
 */
package th.co.ixnovik.swr.model.notificationmap;

import java.util.List;

import org.parceler.Parcel;

import th.co.ixnovik.swr.model.notification.NotificationEvent;

@Parcel
public class NotificationMapOptionItem {
    /**
     * The fields have no access modifier so that the Parcelable wrapper in this package can assign
     * them; making them private would break that wrapper.
     */
    String condition;
    String id;
    String nameThai;
    String nameEnglish;
    /**
     * May be null, and the wrapper keeps null distinct from empty. The getter returns this same
     * list, so a caller who changes it changes the item.
     */
    List<NotificationEvent.NotificationEventTable> notificationEvenList;
    /**
     * Until set, cameraZoom is 0.0 and the booleans are false, because the implicit constructor
     * that the wrapper calls assigns nothing.
     */
    double cameraZoom;
    boolean mapTypeNormal;
    boolean displayStation;
    boolean bottomSheetExpand;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameThai() {
        return nameThai;
    }

    public void setNameThai(String nameThai) {
        this.nameThai = nameThai;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public void setNameEnglish(String nameEnglish) {
        this.nameEnglish = nameEnglish;
    }


    public List<NotificationEvent.NotificationEventTable> getNotificationEvenList() {
        return notificationEvenList;
    }

    public void setNotificationEvenList(List<NotificationEvent.NotificationEventTable> notificationEvenList) {
        this.notificationEvenList = notificationEvenList;
    }

    public double getCameraZoom() {
        return cameraZoom;
    }

    public void setCameraZoom(double cameraZoom) {
        this.cameraZoom = cameraZoom;
    }

    public boolean isMapTypeNormal() {
        return mapTypeNormal;
    }

    public void setMapTypeNormal(boolean mapTypeNormal) {
        this.mapTypeNormal = mapTypeNormal;
    }

    public boolean isDisplayStation() {
        return displayStation;
    }

    public void setDisplayStation(boolean displayStation) {
        this.displayStation = displayStation;
    }

    public boolean isBottomSheetExpand() {
        return bottomSheetExpand;
    }

    public void setBottomSheetExpand(boolean bottomSheetExpand) {
        this.bottomSheetExpand = bottomSheetExpand;
    }

}
