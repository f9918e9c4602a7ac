package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.List;

/** Test access to what is on a stand-in GoogleMap. */
public final class MapContents {
    private MapContents() {
    }

    public static List<Marker> markers(GoogleMap map) {
        return map.markers;
    }

    public static List<Polygon> polygons(GoogleMap map) {
        return map.polygons;
    }

    /** The info window that the app's adapter makes for a marker, as a tap on it shows. */
    public static View infoWindow(GoogleMap map, Marker marker) {
        return map.infoWindowAdapter.getInfoWindow(marker);
    }
}
