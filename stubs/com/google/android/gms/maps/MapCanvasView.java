/*
 * Part of the stand-in for the Google Maps SDK (see OnMapReadyCallback): the map's view. It draws plainly: a
 * background by map type, then polygons, circles, polylines and markers (their icons, or a round pin) at
 * their projected points; a tap on a marker goes to the map's marker click.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the Google Maps SDK, which renders map tiles and orders overlays by z-index, this view
 * paints the shapes in the map's list order, always under the markers, and sorts only the markers
 * by z-index.
 */
final class MapCanvasView extends View {

    private static final float PIN_RADIUS_DP = 8f;

    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Bitmap> resourceIcons = new HashMap<>();

    MapCanvasView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor());
        Projection projection = map.getProjection();
        List<Object> shapes = new ArrayList<>(map.getShapes());
        for (Object shape : shapes) {
            if (shape instanceof Polygon && ((Polygon) shape).isVisible()) {
                Polygon polygon = (Polygon) shape;
                Path path = path(projection, polygon.getPoints(), true);
                fill(canvas, path, polygon.getFillColor());
                stroke(canvas, path, polygon.getStrokeColor(), polygon.getStrokeWidth());
            } else if (shape instanceof Circle) {
                drawCircle(canvas, projection, (Circle) shape);
            } else if (shape instanceof Polyline && ((Polyline) shape).isVisible()) {
                Polyline polyline = (Polyline) shape;
                stroke(canvas, path(projection, polyline.getPoints(), false), polyline.getColor(), polyline.getWidth());
            }
        }
        List<Marker> markers = map.getMarkers();
        markers.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker marker : markers) {
            if (marker.isVisible()) {
                drawMarker(canvas, projection, marker);
            }
        }
    }

    private int backgroundColor() {
        switch (map.getMapType()) {
            case GoogleMap.MAP_TYPE_SATELLITE:
            case GoogleMap.MAP_TYPE_HYBRID:
                return Color.rgb(0x3b, 0x4a, 0x3a);
            case GoogleMap.MAP_TYPE_NONE:
                return Color.WHITE;
            default:
                return Color.rgb(0xee, 0xea, 0xe2);
        }
    }

    private Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private void fill(Canvas canvas, Path path, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    private void stroke(Canvas canvas, Path path, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }

    private void drawCircle(Canvas canvas, Projection projection, Circle circle) {
        LatLng center = circle.getCenter();
        Point c = projection.toScreenLocation(center);
        // the radius in metres, measured northwards on the screen
        LatLng north = new LatLng(center.latitude + Math.toDegrees(circle.getRadius() / 6371009.0), center.longitude);
        float r = Math.abs(c.y - projection.toScreenLocation(north).y);
        Path path = new Path();
        path.addCircle(c.x, c.y, r, Path.Direction.CW);
        fill(canvas, path, circle.getFillColor());
        stroke(canvas, path, circle.getStrokeColor(), circle.getStrokeWidth());
    }

    private void drawMarker(Canvas canvas, Projection projection, Marker marker) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = icon(marker.getIcon());
        canvas.save();
        canvas.rotate(marker.getRotation(), p.x, p.y);
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - marker.getAnchorU() * icon.getWidth(),
                    p.y - marker.getAnchorV() * icon.getHeight(), null);
        } else {
            // A marker with no usable image gets a round dot tinted by its descriptor's hue (0,
            // which is red, when there is none), sitting just above its point; the SDK draws a
            // pin-shaped default marker instead, and the marker's anchor is not applied to this
            // dot.
            float hue = marker.getIcon() == null ? 0f : Math.max(0f, marker.getIcon().getHue());
            float r = PIN_RADIUS_DP * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
            canvas.drawCircle(p.x, p.y - r, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(p.x, p.y - r, r, paint);
        }
        canvas.restore();
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return descriptor.getBitmap();
        }
        int id = descriptor.getResourceId();
        if (id == 0) {
            return null;
        }
        if (!resourceIcons.containsKey(id)) {
            resourceIcons.put(id, BitmapFactory.decodeResource(getResources(), id));
        }
        return resourceIcons.get(id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        Projection projection = map.getProjection();
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isVisible() && hitBox(projection, marker).contains(event.getX(), event.getY())) {
                map.onMarkerTapped(marker);
                return true;
            }
        }
        return performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private RectF hitBox(Projection projection, Marker marker) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = icon(marker.getIcon());
        float w = icon != null ? icon.getWidth() : 2 * PIN_RADIUS_DP * getResources().getDisplayMetrics().density;
        float h = icon != null ? icon.getHeight() : w;
        float left = p.x - marker.getAnchorU() * w;
        float top = p.y - marker.getAnchorV() * h;
        return new RectF(left, top, left + w, top + h);
    }
}
