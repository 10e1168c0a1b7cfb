/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK; see OnMapReadyCallback). Keeps what is
 * added to it, the camera, map type, traffic flag, UI settings and listeners; camera listeners are told of a
 * move on the main looper after it, as the SDK does. The map view (MapCanvasView) draws it plainly.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> shapes = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Runnable redraw = this::redraw;
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private boolean cameraNoticePending;

    private OnCameraChangeListener onCameraChangeListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnPolygonClickListener onPolygonClickListener;
    private OnPolylineClickListener onPolylineClickListener;

    GoogleMap() {
    }

    void attach(View view) {
        this.view = view;
        redraw();
    }

    private void redraw() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    /** Stand-in only: everything added and not yet removed, in the order added. */
    List<Object> getShapes() {
        return shapes;
    }

    /** Stand-in only (the SDK has no such getter): the markers on the map, in the order added. */
    public List<Marker> getMarkers() {
        return shapesOf(Marker.class);
    }

    /** Stand-in only (the SDK has no such getter): the circles on the map, in the order added. */
    public List<Circle> getCircles() {
        return shapesOf(Circle.class);
    }

    /** Stand-in only (the SDK has no such getter): the polygons on the map, in the order added. */
    public List<Polygon> getPolygons() {
        return shapesOf(Polygon.class);
    }

    /** Stand-in only (the SDK has no such getter): the tile overlays on the map, in the order added. */
    public List<TileOverlay> getTileOverlays() {
        return shapesOf(TileOverlay.class);
    }

    private <T> List<T> shapesOf(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object shape : new ArrayList<>(shapes)) {
            if (type.isInstance(shape)) {
                found.add(type.cast(shape));
            }
        }
        return found;
    }

    public Marker addMarker(MarkerOptions options) {
        return add(new Marker(options, shapes, redraw));
    }

    public Circle addCircle(CircleOptions options) {
        return add(new Circle(options, shapes, redraw));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(new Polygon(options, shapes, redraw));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(new Polyline(options, shapes, redraw));
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        return add(new GroundOverlay(options, shapes, redraw));
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return add(new TileOverlay(options, shapes, redraw));
    }

    private <T> T add(T shape) {
        shapes.add(shape);
        redraw();
        return shape;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        redraw();
        if (!cameraNoticePending) {
            cameraNoticePending = true;
            handler.post(this::noticeCameraMoved);
        }
    }

    /**
     * The camera jumps at once through moveCamera, so listeners get a single notice; the SDK
     * animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void noticeCameraMoved() {
        cameraNoticePending = false;
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
        }
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    public Projection getProjection() {
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        float density = view == null ? 1f : view.getResources().getDisplayMetrics().density;
        return new Projection(camera, width, height, density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        redraw();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Only the flag is kept and nothing reads it, so no location dot appears and no permission is
     * checked; the SDK throws a SecurityException when location permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        // The SDK insets the map's camera and controls without changing the view, whereas this
        // sets the view's own padding, and the call is lost if no view is attached yet.
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    public void snapshot(SnapshotReadyCallback callback) {
        handler.post(() -> {
            int width = view == null ? 0 : view.getWidth();
            int height = view == null ? 0 : view.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            if (view != null) {
                view.draw(new Canvas(bitmap));
            }
            callback.onSnapshotReady(bitmap);
        });
    }

    /** A tap on a marker in the map view: the listener first, else the SDK's default (centre on it). */
    void onMarkerTapped(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        // The SDK's default also opens the marker's info window; only the camera move is done
        // here.
        moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * This listener, the info window adapter and the polygon and polyline listeners below are
     * stored but never read, so unlike the SDK they are never called.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        onPolylineClickListener = listener;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
