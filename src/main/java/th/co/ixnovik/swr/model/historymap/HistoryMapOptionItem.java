/*
 * Holds a set of map and playback options (a play index, a camera zoom, an event id and several
 * on/off flags) as plain fields with getters and setters, and is marked for Parceler so
 * HistoryMapOptionItem$$Parcelable can copy it through an Android Parcel.
 */
package th.co.ixnovik.swr.model.historymap;

import org.parceler.Parcel;

/**
 * The fields are package-private and the class keeps the default no-argument constructor, which
 * HistoryMapOptionItem$$Parcelable relies on: it creates instances with new and sets fields
 * directly, not through the setters, so logic added to a setter will not run when an item is read
 * back from a parcel.
 */
@Parcel
public class HistoryMapOptionItem {
    int          playIndex;
    boolean      mapTypeNormal;
    String       eventId;
    boolean      actionPlay;
    boolean      bottomSheetExpand;
    boolean      displayStation;
    double       cameraZoom;
    boolean      navigateFromMylocation;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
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

    public boolean isActionPlay() {
        return actionPlay;
    }

    public void setActionPlay(boolean actionPlay) {
        this.actionPlay = actionPlay;
    }

    public boolean isBottomSheetExpand() {
        return bottomSheetExpand;
    }

    public void setBottomSheetExpand(boolean bottomSheetExpand) {
        this.bottomSheetExpand = bottomSheetExpand;
    }

    public boolean isNavigateFromMylocation() {
        return navigateFromMylocation;
    }

    public void setNavigateFromMylocation(boolean navigateFromMylocation) {
        this.navigateFromMylocation = navigateFromMylocation;
    }
}
