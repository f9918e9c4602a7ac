/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. Told the map once SupportMapFragment has made it.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
