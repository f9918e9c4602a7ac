/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. A polygon on the stand-in GoogleMap.
 */
package com.google.android.gms.maps.model;

public final class Polygon {
    /** Stand-in plumbing, made by GoogleMap.addPolygon. */
    public Polygon(PolygonOptions options) {
    }
}
