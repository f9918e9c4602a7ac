/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. Camera moves on the stand-in's Web-Mercator camera (see WebMercator).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centres on the point, keeping the zoom. */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition from, float density) {
                return new CameraPosition(latLng, from.zoom, from.tilt, from.bearing);
            }
        });
    }

    /** Centres on the point at the given zoom. */
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition from, float density) {
                return new CameraPosition(latLng, zoom, from.tilt, from.bearing);
            }
        });
    }

    /**
     * Centres on the bounds at the largest zoom at which they fit a width x height pixel view
     * less the padding on each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition from, float density) {
                double west = WebMercator.x(bounds.southwest.longitude);
                double east = WebMercator.x(bounds.northeast.longitude);
                if (east < west) {
                    east += 1.0; // the bounds cross longitude 180
                }
                double north = WebMercator.y(bounds.northeast.latitude);
                double south = WebMercator.y(bounds.southwest.latitude);
                double world = WebMercator.worldSize(0, density);
                double zoomX = Math.log(Math.max(1, width - 2 * padding) / ((east - west) * world)) / Math.log(2);
                double zoomY = Math.log(Math.max(1, height - 2 * padding) / ((south - north) * world)) / Math.log(2);
                float zoom = (float) Math.min(zoomX, zoomY);
                LatLng centre = WebMercator.toLatLng((west + east) / 2, (north + south) / 2);
                return new CameraPosition(centre, zoom, from.tilt, from.bearing);
            }
        });
    }

    /** Moves the view right by xPixel and down by yPixel (negative values go left and up). */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition from, float density) {
                double world = WebMercator.worldSize(from.zoom, density);
                double x = WebMercator.x(from.target.longitude) + xPixel / world;
                double y = WebMercator.y(from.target.latitude) + yPixel / world;
                return new CameraPosition(WebMercator.toLatLng(x, y), from.zoom, from.tilt, from.bearing);
            }
        });
    }
}
