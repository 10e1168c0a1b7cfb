/*
 * Holds the map screen's display options: map type, selected black box, traffic, focus, bottom
 * sheet, stations and zoom. It is marked for Parceler so it can travel in an Android Parcel.
 * Fields are package-private because the wrapper class reads and writes them directly, bypassing
 * the accessors.
 */
package th.co.ixnovik.swr.model.monitormap;

import org.parceler.Parcel;

@Parcel
public class MonitorMapOptionItem {

    /**
     * Initial values apply only to instances made with new. An unparcelled instance gets all eight
     * fields from the parcel, because read overwrites each of them after construction.
     */
    boolean mapTypeNormal = false;
    String blackBoxId;
    boolean displayTraffic;
    boolean focus = true;
    boolean bottomSheetExpand;
    boolean displayStation;
    double cameraZoom;
    /**
     * A field is carried through a parcel only if the wrapper writes and reads it in the same
     * position; that holds for this one as well.
     */
    boolean EnableDisplayTraffic;

    public String getBlackBoxId() {
        return blackBoxId;
    }

    public void setBlackBoxId(String blackBoxId) {
        this.blackBoxId = blackBoxId;
    }

    public double getCameraZoom() {
        return cameraZoom;
    }

    public void setCameraZoom(double cameraZoom) {
        this.cameraZoom = cameraZoom;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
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

    public boolean isDisplayTraffic() {
        return displayTraffic;
    }

    public void setDisplayTraffic(boolean displayTraffic) {
        this.displayTraffic = displayTraffic;
    }

    public boolean isEnableDisplayTraffic() {
        return EnableDisplayTraffic;
    }

    public void setEnableDisplayTraffic(boolean enableDisplayTraffic) {
        EnableDisplayTraffic = enableDisplayTraffic;
    }
}
