/*
 * Stand-in for the Google Maps SDK (play-services-maps): Google Play services is not on these
 * machines. The stand-in draws no controls; the settings are only kept.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    boolean compassEnabled = true;
    boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
