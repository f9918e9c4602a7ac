/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. The image of a marker, kept as its drawable resource id.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
