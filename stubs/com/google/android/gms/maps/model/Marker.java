/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. A marker on the stand-in GoogleMap; showInfoWindow shows what the map's
 * InfoWindowAdapter makes for it, as tapping a marker does.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    /** The map that holds the marker (stand-in plumbing, made by GoogleMap.addMarker). */
    public interface Host {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options, Host host) {
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void remove() {
        host.remove(this);
    }
}
