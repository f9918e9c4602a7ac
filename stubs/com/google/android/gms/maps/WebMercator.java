/*
 * Part of the stand-in for the Google Maps SDK (play-services-maps): Google Play services is not
 * on these machines. Web-Mercator arithmetic of the stand-in camera: the world is a square of
 * 256 dp * 2^zoom pixels, x growing east from longitude -180 and y growing south from the top.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class WebMercator {
    /** Latitude at which the Mercator square ends. */
    static final double MAX_LATITUDE = 85.05112878;

    private WebMercator() {
    }

    /** x as a fraction of the world width, 0 at longitude -180. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** y as a fraction of the world height, 0 at the top (north). */
    static double y(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }

    /** The point at the fractions x (wrapped round the world) and y (held inside it). */
    static LatLng toLatLng(double x, double y) {
        x = x - Math.floor(x);
        y = Math.max(0.0, Math.min(1.0, y));
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    /** Width of the world in pixels at the given zoom. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }
}
