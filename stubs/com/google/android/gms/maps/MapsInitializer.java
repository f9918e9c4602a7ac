/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. The stand-in's factories need no set-up, so initializing always succeeds.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS (0). */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
