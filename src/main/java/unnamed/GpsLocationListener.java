/*
 * Feeds Android location callbacks into a shared GpsTracker. Each non-null fix marks GNSS active
 * and stores position, height, accuracy, time and satellite count in the tracker's fields. It then
 * reports the fix through notifyFixDetails and, during a measurement, runs processMeasurement.
 * Provider and status callbacks only toggle the tracker's active state and emit status codes.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

public class GpsLocationListener implements LocationListener {

    public final GpsTracker tracker;

    public GpsLocationListener(final GpsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Both checks act only on a change: setGnssActive runs only if GNSS is not already
            // active, and status 22 is sent only while gnssNotified is false.
            if (!tracker.gnssActive) {
                tracker.setGnssActive(true);
            }
            if (!tracker.gnssNotified) {
                tracker.gnssNotified = true;
                tracker.notifyStatus(22);
            }
            // Latitude goes into eastingValue and longitude into northingValue, each added to the
            // tracker's stored value, while height subtracts tracker.altitude; altitude 120.0 with
            // tracker.altitude 40.0 gives 80.0.
            tracker.eastingValue = location.getLatitude() + tracker.latitude;
            tracker.northingValue = location.getLongitude() + tracker.longitude;
            tracker.heightValue = location.getAltitude() - tracker.altitude;
            tracker.distance = location.getAccuracy();
            tracker.lastFixTime = location.getTime();
            // Bundle.getInt returns 0 when the satellites key is absent, so non-empty extras
            // without that key reset the GNSS count to 0.
            if ((location.getExtras() != null) && (!location.getExtras().isEmpty())) {
                tracker.satelliteCounts[Constellation.GNSS.getId()] = location.getExtras().getInt("satellites");
            }
            // After aiding data was deleted the first fix is emitted with NaN secondary height,
            // accuracy and dilution values and zero satellite counts, and it is not averaged. The
            // flag is cleared so that later fixes take the normal path.
            if (tracker.aidingRequested) {
                tracker.notifyFixDetails(tracker.eastingValue, tracker.northingValue,
                        tracker.heightValue,
                        Double.NaN, Double.NaN, tracker.lastFixTime,
                        Double.NaN, Double.NaN, Double.NaN,
                        0, 0);
                tracker.aidingRequested = false;
                tracker.notifyStatus(37);
            } else {
                // heightSecondary, pdop and the two distances are passed as they stand in the
                // tracker; this listener never updates them.
                tracker.notifyFixDetails(tracker.eastingValue, tracker.northingValue,
                        tracker.heightValue,
                        tracker.heightSecondary, tracker.distance, tracker.lastFixTime,
                        tracker.pdop, tracker.primaryDistance, tracker.secondaryDistance,
                        tracker.getGnssUsedCount(), tracker.getSatelliteTotal());
                // The fix is averaged only during a measurement (between startMeasurement and stopMeasurement); it is
                // still reported above either way.
                if (tracker.measuring) {
                    tracker.processMeasurement();
                }
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Only the "gps" provider is handled; satellite data is cleared before GNSS is marked
        // inactive and status 6 is sent.
        if (provider.equals("gps")) {
            tracker.clearSatelliteData();
            tracker.setGnssActive(false);
            tracker.notifyStatus(6);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (provider.equals("gps")) {
            // Enabling leaves the active state untouched; a later fix or an AVAILABLE status sets
            // it.
            tracker.gnssEnabled[Constellation.GNSS.getId()] = true;
            tracker.notifyStatus(5);
        }
    }

    @Override
    public void onStatusChanged(String s, int status, Bundle bundle) {
        // Any status other than AVAILABLE marks GNSS inactive, and unlike the provider callbacks
        // the provider name is not checked.
        if (status == LocationProvider.AVAILABLE) {
            tracker.setGnssActive(true);
        } else {
            tracker.setGnssActive(false);
        }
    }

}
