/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. A marker on the stand-in GoogleMap.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    /** The map that holds the marker (stand-in plumbing, made by GoogleMap.addMarker). */
    public interface Host {
        void remove(Marker marker);
    }

    private final Host host;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options, Host host) {
        this.host = host;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        host.remove(this);
    }
}
