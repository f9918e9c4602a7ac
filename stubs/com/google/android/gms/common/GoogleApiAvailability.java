/*
 * Stand-in for Google Play services' GoogleApiAvailability (play-services-base). Google Play
 * services is not on these machines; the map classes under com.google.android.gms.maps in this
 * folder stand in for the Maps SDK and run in-process, so the services the app checks for are
 * there. This is no licence or billing check.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    /** ConnectionResult.SUCCESS. */
    private static final int SUCCESS = 0;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** The stand-in maps need no services app, so they are always available. */
    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }
}
