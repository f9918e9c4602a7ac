/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. The map draws no tiles. It keeps a Web-Mercator camera that camera updates really
 * move, the markers and polygons added to it, and the InfoWindowAdapter the app sets.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final float density;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    InfoWindowAdapter infoWindowAdapter;
    private int mapType = 1; // MAP_TYPE_NORMAL

    GoogleMap(ViewGroup view) {
        this.density = view.getResources().getDisplayMetrics().density;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    /** Moves the camera at once and then tells the camera-change listener. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition to = update.move.apply(camera, density);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
        camera = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /** The stand-in does not animate: the camera ends where the update puts it, at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** 0 none, 1 normal, 2 satellite, 3 terrain, 4 hybrid; the stand-in only keeps it. */
    public void setMapType(int type) {
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Marker.Host() {
            @Override
            public void remove(Marker marker) {
                markers.remove(marker);
            }
        });
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes every marker and polygon. */
    public void clear() {
        markers.clear();
        polygons.clear();
    }
}
