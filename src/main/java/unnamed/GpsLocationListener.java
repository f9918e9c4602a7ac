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
            // The first location received marks the tracker as fixed, even before any status
            // callback arrives.
            if (!tracker.fixed) {
                GpsTracker.setFixed(tracker, true);
            }
            // Status 22 is reported only once, on the first location after the flag was cleared.
            if (!tracker.hasLocation) {
                tracker.hasLocation = true;
                GpsTracker.updateStatus(tracker, 22);
            }
            // Latitude and longitude have their offsets added, but height has its offset
            // subtracted.
            GpsTracker.setLatitude(tracker, location.getLatitude() + GpsTracker.latitudeOffset(tracker));
            GpsTracker.setLongitude(tracker, location.getLongitude() + GpsTracker.longitudeOffset(tracker));
            GpsTracker.setHeight(tracker, location.getAltitude() - GpsTracker.heightOffset(tracker));
            GpsTracker.setAccuracy(tracker, location.getAccuracy());
            tracker.timestamp = location.getTime();
            // The satellite count is updated only when the fix carries non-empty extras; otherwise
            // the previous count stays.
            if ((location.getExtras() != null) && (!location.getExtras().isEmpty())) {
                GpsTracker.getSatellites(tracker)[Constellation.GNSS.getId()] = location.getExtras().getInt("satellites");
            }
            // After a reset the first fix is emitted with NaN speed, course and dilution values
            // and zero coordinates, and it is not logged. The flag is cleared so that later fixes
            // take the normal path.
            if (tracker.pendingReset) {
                GpsTracker.emitPoint(tracker, GpsTracker.getRawLatitude(tracker), GpsTracker.getRawLongitude(tracker),
                        GpsTracker.getRawHeight(tracker),
                        Double.NaN, Double.NaN, tracker.timestamp,
                        Double.NaN, Double.NaN, Double.NaN,
                        0, 0);
                tracker.pendingReset = false;
                GpsTracker.updateStatus(tracker, 37);
            } else {
                GpsTracker.emitPoint(tracker, GpsTracker.getRawLatitude(tracker), GpsTracker.getRawLongitude(tracker),
                        GpsTracker.getRawHeight(tracker),
                        GpsTracker.getSpeed(tracker), GpsTracker.getCourse(tracker), tracker.timestamp,
                        GpsTracker.getHdop(tracker), GpsTracker.getVdop(tracker), GpsTracker.getPdop(tracker),
                        GpsTracker.getLatitude(tracker), GpsTracker.getLongitude(tracker));
                GpsTracker.logPoint(tracker, GpsTracker.getHeight(tracker), GpsTracker.getLatitude(tracker),
                        GpsTracker.getLongitude(tracker), GpsTracker.getSatellites(tracker),
                        GpsTracker.getAccuracy(tracker), GpsTracker.getFixType(tracker),
                        GpsTracker.getLogIndex(tracker));
                // The log is flushed only while logging is on; the point is still recorded through
                // logPoint either way.
                if (tracker.logging) {
                    GpsTracker.flushLog(tracker);
                }
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Only the "gps" provider affects state; other providers are ignored.
        if (provider.equals("gps")) {
            GpsTracker.resetFix(tracker);
            GpsTracker.setFixed(tracker, false);
            GpsTracker.updateStatus(tracker, 6);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (provider.equals("gps")) {
            GpsTracker.getEnabledSystems(tracker)[Constellation.GNSS.getId()] = true;
            GpsTracker.updateStatus(tracker, 5);
        }
    }

    @Override
    public void onStatusChanged(String s, int status, Bundle bundle) {
        // Any status other than AVAILABLE, including a temporary outage, clears the fix.
        if (status == LocationProvider.AVAILABLE) {
            GpsTracker.setFixed(tracker, true);
        } else {
            GpsTracker.setFixed(tracker, false);
        }
    }

}
