/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. A camera move made by CameraUpdateFactory, applied by GoogleMap.moveCamera or
 * animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    /** Works out the camera after the move from the camera before it. */
    interface Move {
        CameraPosition apply(CameraPosition from, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
