package unnamed;

import android.location.Location;

import gr.obdelia.mobiletopographer.SatellitesActivity;

import java.util.ArrayList;

/**
 * GpsTracker listener of SatellitesActivity: keeps the activity's satellite, lamp and position
 * state (which onContentChanged hands to a new fragment) and pushes each change into the info
 * fragment that is shown.
 */
public class SatelliteListener implements GpsTracker.GnssListener {
    public final SatellitesActivity activity;

    public SatelliteListener(SatellitesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFixDetailsChanged(double latitude, double longitude, double altitude, double secondary,
                                    double accuracy, long time, double pdop, double hdop, double vdop,
                                    int satellitesUsed, int inViewSatellites) {
        activity.latitude = latitude;
        activity.longitude = longitude;
        activity.altitude = altitude;
        activity.satelliteData.phi = latitude;
        activity.satelliteData.lambda = longitude;
        activity.satelliteData.alt = altitude;
        activity.satelliteData.height = secondary;
        activity.hasFix = true;
        activity.useVgValues = true;
        if (activity.infoFragment != null) {
            activity.infoFragment.updateFix(latitude, longitude, altitude, secondary);
            // The sky plot's declination follows each fix, as DriveMe's compass does.
            Location fix = new Location("");
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAltitude(altitude);
            fix.setTime(time);
            activity.infoFragment.updateLocation(fix);
        }
    }

    @Override
    public void onStatusChanged(int messageId) {
        // 1 (stopped) and 6 (GPS off) clear the fix and the constellations.
        if (messageId == 1 || messageId == 6) {
            activity.hasFix = false;
            activity.showGps = false;
            activity.showGlonass = false;
            activity.showGalileo = false;
            activity.showBeidou = false;
            activity.showSbas = false;
            pushSystems();
        }
    }

    @Override
    public void onSatellitesChanged(ArrayList<SatelliteInfo> satellites, int usedSatellites, int totalSatellites,
                                    int[] usedByConstellation, int[] totalByConstellation, int almanacs, int ephemerides) {
        // Stored in the order the info fragment shows them: list, in view and used per
        // constellation, almanac and ephemeris counts.
        activity.satellites = satellites;
        activity.prnIds = totalByConstellation.clone();
        activity.elevations = usedByConstellation.clone();
        activity.satCount = almanacs;
        activity.usedCount = ephemerides;
        if (activity.infoFragment != null)
            activity.infoFragment.updateSatellites(activity.satellites, activity.prnIds, activity.elevations, activity.satCount, activity.usedCount);
    }

    @Override
    public void onModesChanged(int[] modeValues, float[] signalLevels, float[] deviations) {
        activity.slotA = modeValues[0];
        activity.slotB = modeValues[1];
        activity.slotC = modeValues[2];
        activity.slotD = modeValues[3];
        activity.slotE = modeValues[4];
        activity.slotF = modeValues[5];
        activity.offsetA = deviations[0];
        activity.offsetB = deviations[1];
        activity.offsetC = deviations[2];
        activity.offsetD = deviations[3];
        activity.offsetE = deviations[4];
        activity.offsetF = deviations[5];
        if (activity.infoFragment != null)
            activity.infoFragment.updateLamps(modeValues.clone(), deviations.clone());
    }

    @Override
    public void onConstellationChanged(Constellation constellation, boolean set) {
        // The flags reach the fragment by position, which is the constellation id (GPS 1 ..
        // GALILEO 5), whatever the fields are called.
        switch (constellation) {
            case GPS: activity.showGps = set; break;
            case GLONASS: activity.showGlonass = set; break;
            case QZSS: activity.showGalileo = set; break;
            case BEIDOU: activity.showBeidou = set; break;
            case GALILEO: activity.showSbas = set; break;
            default: return;
        }
        pushSystems();
    }

    public final void pushSystems() {
        if (activity.infoFragment != null)
            activity.infoFragment.updateSystems(new boolean[] {true, activity.showGps, activity.showGlonass,
                    activity.showGalileo, activity.showBeidou, activity.showSbas});
    }

    /** The satellites screen takes no measurement. */
    @Override
    public void onStateChanged(double easting, double northing, double height, double secondary, double radius,
                               double combinedRadius, double estimateRadiusA, double estimateRadiusB, int pointCount, int validCount) {
    }

    @Override
    public void onEstimateChanged(double estimateEasting, double estimateNorthing, double estimateHeight,
                                  double estimateSecondary, double estimatedRadius, double combinedRadius,
                                  double estimateRadiusA, double estimateRadiusB, int pointCount, int validCount) {
    }

    /** DOPs are not shown on this screen. */
    @Override
    public void onPositionChanged(double pdop, double hdop, double vdop) {
    }

    @Override
    public void onMessage(String message) {
    }
}
