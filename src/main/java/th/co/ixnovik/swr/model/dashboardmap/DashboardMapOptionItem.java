/*
 * Holds map settings and a selection: whether the normal map type is on, camera zoom, whether
 * stations are shown, whether a bottom sheet is expanded, a chosen vehicle, status id and names, a
 * black-box id, and a list of realtime events. It is a plain bean with getters and setters, and
 * its package-private fields are read and assigned directly by DashboardMapOptionItem$$Parcelable.
 * A field added here is carried across a Parcel only if that wrapper's write and read both handle
 * it at the same position.
 */
package th.co.ixnovik.swr.model.dashboardmap;

import java.util.List;

import org.parceler.Parcel;

import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;

@Parcel
public class DashboardMapOptionItem {

    /**
     * With no constructor declared, the implicit no-argument one gives false for the booleans, 0.0
     * for the zoom and null for the strings and the list; the parcel reader relies on it.
     */
    boolean mapTypeNormal;
    String vehicleName;
    String dashboardStatusId;
    String dashboardStatusNameThai;
    String dashboardStatusNameEnglish;
    String blackBoxId;
    /**
     * The getter returns this list itself and the setter stores the caller's list, so a change
     * made through either reference shows in both.
     */
    List<RealtimeEvent.RealtimeEventTable> realtimeEventList;
    double cameraZoom;
    boolean displayStation;

    public String getDashboardStatusId() {
        return dashboardStatusId;
    }

    public void setDashboardStatusId(String dashboardStatusId) {
        this.dashboardStatusId = dashboardStatusId;
    }

    public String getDashboardStatusNameThai() {
        return dashboardStatusNameThai;
    }

    public void setDashboardStatusNameThai(String dashboardStatusNameThai) {
        this.dashboardStatusNameThai = dashboardStatusNameThai;
    }

    public String getDashboardStatusNameEnglish() {
        return dashboardStatusNameEnglish;
    }

    public void setDashboardStatusNameEnglish(String dashboardStatusNameEnglish) {
        this.dashboardStatusNameEnglish = dashboardStatusNameEnglish;
    }

    public String getBlackBoxId() {
        return blackBoxId;
    }

    public void setBlackBoxId(String blackBoxId) {
        this.blackBoxId = blackBoxId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public List<RealtimeEvent.RealtimeEventTable> getRealtimeEventList() {
        return realtimeEventList;
    }

    public void setRealtimeEventList(List<RealtimeEvent.RealtimeEventTable> realtimeEventList) {
        this.realtimeEventList = realtimeEventList;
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

    /**
     * Declared after the accessors but still carried across a Parcel; its place in the Parcel is
     * set by the wrapper, after the status names, not by where it is declared.
     */
    boolean bottomSheetExpand;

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
