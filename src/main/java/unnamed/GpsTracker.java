/*
 * Follows GNSS reception through the platform LocationManager and folds incoming readings into
 * inverse-distance-weighted position and height estimates, reporting each change to a single
 * GnssListener. initialize loads settings and the location service, start registers the location,
 * NMEA and status listener objects built around this tracker, and stopUpdates removes them using
 * the same API-level split. Readings sit in public fields that processMeasurement adds into
 * running sums; startMeasurement clears those sums, and stopMeasurement hands the final estimate
 * to onEstimateChanged. Satellite lists arrive through updateSatellites, which refreshes
 * per-constellation arrays indexed by Constellation.getId(). Each notify method drops its event
 * when no listener is set.
 */
package unnamed;

import android.content.Context;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.location.OnNmeaMessageListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

import gr.obdelia.mobiletopographer.R;

public class GpsTracker {
    /**
     * Set true by start only after every listener registration has succeeded, and set false again
     * by stopUpdates.
     */
    public boolean active = false;
    public boolean positionFixed = false;

    public boolean enabledOnly = false;
    public boolean gnssActive = false;
    public boolean gnssNotified = false;
    public long lastFixTime = 0;
    public boolean measuring = false;

    public boolean useMultiConstellation = false;
    public boolean aidingRequested = false;
    public boolean useDifferentialFix = false;
    public boolean hasSecondary = false;
    public boolean autoStop = false;
    public boolean nmeaStarted = false;

    /**
     * Per-constellation flags indexed by Constellation.getId(). The GNSS slot follows the GPS
     * provider state in updateGnssEnabled. updateSatellites sets any other slot once a satellite
     * of that constellation is seen, and only clearSatelliteData sets the flags back to false.
     */
    public final boolean[] gnssEnabled = {true, false, false, false, false, false};    // enabled
    /**
     * Lamp mode per slot, 1 at start. updateSatellites sets the non-GNSS slots, and setGnssActive
     * sets the GNSS slot to 3 or 1.
     */
    public final int[] constellationModes = {1,1,1,1,1,1};
    /**
     * Mean signal level of the satellites in each slot from the last list, or 0 for an empty slot.
     */
    public final float[] cnoValues = {0f, 0f, 0f, 0f, 0f, 0f};
    /**
     * Signal level of each slot, derived from cnoValues and scaled to a percentage capped at 100.
     */
    public final float[] cnoDeviations = {0f, 0f, 0f, 0f, 0f, 0f};
    /**
     * Satellites in view per slot. The GNSS slot counts every satellite of the last list, so it
     * equals the sum over the other slots plus the satellites whose own constellation is GNSS.
     */
    public final int[] satelliteCounts = {0, 0, 0, 0, 0, 0};
    public final int[] usedSatelliteCounts = {0, 0, 0, 0, 0, 0};

    /**
     * Counts of satellites in the last list that carry the almanac flag and the ephemeris flag,
     * respectively.
     */
    public int solutionCount = 0;
    public int filteredCount = 0;

    /**
     * Last list handed to updateSatellites, assigned directly with no copy.
     */
    public ArrayList<SatelliteInfo> satellites = new ArrayList<>();

    /**
     * Values of the latest sample that processMeasurement adds to the running sums.
     * heightSecondary is read only when hasSecondary is set.
     */
    public double eastingValue = 0d;
    public double northingValue = 0d;
    public double heightValue = 0d;
    public double heightSecondary = Double.NaN;

    /**
     * Weighted sums behind the estimates. resetEstimates zeros them, except that the secondary sum
     * becomes NaN when hasSecondary is false, which keeps the secondary estimate NaN.
     */
    public double sumEasting = 0d;
    public double sumNorthing = 0d;
    public double sumHeight = 0d;
    public double sumSecondary = Double.NaN;

    public double estimateEasting = 0d;
    public double estimateNorthing = 0d;
    public double estimateHeight = 0d;
    public double estimateSecondary = Double.NaN;

    /**
     * Sum of the inverse cubed accuracy values. estimatedRadius is the cube root of its
     * reciprocal.
     */
    public double weightSumCubed = 0d;
    /**
     * Horizontal weight sum. With no initializer it starts at the default 0, and resetEstimates
     * zeros it again.
     */
    public double weightSum;
    public double heightWeightSum = 0d;

    /**
     * Accuracy of the latest sample. processMeasurement converts it to settings.distanceUnit for
     * the maxAccuracy test and cubes it to form the weights.
     */
    public double distance = 0;
    public double estimatedRadius = 0;
    public double lastMeasure = 0d;
    public double primaryDistance = 0;
    public double secondaryDistance = 0;
    /** PDOP of the last GSA sentence; HDOP and VDOP are kept in primaryDistance and secondaryDistance. */
    public double pdop = 0;
    /**
     * Root sum of squares of estimateRadiusA and estimateRadiusB. Only the differential branch of
     * processMeasurement updates it; the other branch leaves it as it was.
     */
    public double combinedRadius = 0;
    public double estimateRadiusA = 0;
    public double estimateRadiusB = 0;
    /**
     * pointCount counts samples accepted into the horizontal sums, and validCount counts those
     * accepted into the height sums. Without differential mode the two stay equal.
     */
    public int pointCount = 0;
    public int validCount = 0;

    public double latitude = 0d;
    public double longitude = 0d;
    public double altitude = 0d;
    /**
     * Null until loadSettings runs from initialize. processMeasurement reads it, so measuring must
     * come after initialize.
     */
    public ProjectionParameters settings;
    public LocationManager locationManager;
    public Context context;
    /**
     * These listener objects are built with this tracker at construction, so they exist before
     * start registers them.
     */
    public final LocationListener locationListener = new GpsLocationListener(this);
    public final GpsStatus.Listener gpsStatusListener = new GpsStatusListenerImpl(this);
    /**
     * Stays null until initGnssCallback runs, which initialize calls only on API 24 and later.
     */
    public GnssStatus.Callback gnssCallback;
    /**
     * On API 24 and later, start and stopUpdates cast this object to OnNmeaMessageListener, so its
     * class must implement that interface as well.
     */
    public final GpsStatus.NmeaListener nmeaListener = new NmeaSentenceListener(this);
    public GnssListener listener;

    public final void initGnssCallback() {
        gnssCallback = new GnssStatusCallbackImpl(this);
    }

    public void loadSettings() {
        settings = TopoUtils.loadSettings(context);
    }

    /**
     * Sends status 35 and then clears the estimates. The measuring flag is left as it is, so an
     * active measurement simply starts its averages over.
     */
    public void restart() {
        notifyStatus(35);
        resetEstimates();
    }

    /**
     * Clears every running sum, count and estimate, then reports the zeroed state through
     * onStateChanged.
     */
    public final void resetEstimates() {
        sumEasting = 0;
        sumNorthing = 0;
        sumHeight = 0;
        // With hasSecondary false the sum is NaN, so any later addition stays NaN and the
        // secondary estimate keeps reporting NaN.
        sumSecondary = hasSecondary ? 0d : Double.NaN;
        weightSumCubed = 0;
        weightSum = 0;
        heightWeightSum = 0;
        estimateEasting = 0;
        estimateNorthing = 0;
        estimateHeight = 0;
        estimateSecondary = hasSecondary ? 0d : Double.NaN;
        estimatedRadius = 0;
        combinedRadius = 0;
        estimateRadiusA = 0;
        estimateRadiusB = 0;
        pointCount = 0;
        validCount = 0;
        notifyStateChanged(estimateEasting, estimateNorthing, estimateHeight, estimateSecondary, estimatedRadius, combinedRadius, estimateRadiusA, estimateRadiusB, pointCount, validCount);
    }

    /** Adds the latest fix to the weighted averages and reports the new estimate. */
    public final void processMeasurement() {
        // The accuracy test compares values in display units, so maxAccuracy must be given in
        // settings.distanceUnit.
        double secVal = TopoUtils.toDisplayUnits(distance, settings.distanceUnit);
        // A sample whose converted accuracy exceeds maxAccuracy adds nothing to the sums, yet the
        // auto-stop test and the state notification below still run.
        if (secVal <= settings.maxAccuracy) {

            if(useDifferentialFix){
                // Horizontal data is accepted only when primaryDistance is non-zero and at most
                // maxDop. Zero is excluded because its inverse cube is infinite.
                if(primaryDistance <= settings.maxDop && primaryDistance != 0) {

            /* An inverse distance weighting (IDW) interpolation technique is applied. */
                    double inversePrimary3d = 1d / (primaryDistance * primaryDistance * primaryDistance);
                    // Each sample is weighted by 1/primaryDistance^3. For example, a value of 2
                    // gives 0.125, so a sample with half the value counts eight times as much.
                    sumEasting += eastingValue * inversePrimary3d;
                    sumNorthing += northingValue * inversePrimary3d;
                    weightSum += inversePrimary3d;    // m^(-n)
                    estimateEasting = sumEasting / weightSum;
                    estimateNorthing = sumNorthing / weightSum;
                    // estimateRadiusA is the cube root of 1/weightSum. Two samples of weight 0.125
                    // give a weightSum of 0.25 and a radius of 4^(1/3), about 1.59.
                    estimateRadiusA = Math.pow(1d / weightSum, 1d / 3d);

                    // A zero accuracy is treated as 1 so the weight stays finite. In this branch
                    // weightSumCubed grows only for samples that passed the horizontal test.
                    double inverse3d = 1d / Math.pow(distance == 0 ? 1d : distance, 3);
                    weightSumCubed += inverse3d;    // m^(-n)
                    estimatedRadius = Math.pow(1d / weightSumCubed, 1d / 3d);

                    pointCount++;
                }

                // Heights use secondaryDistance with the same maxDop limit and keep their own
                // weight sum, so horizontal and vertical samples are accepted independently.
                if(secondaryDistance <= settings.maxDop && secondaryDistance != 0) {
                    // h
                    double inverseSecondary3d = 1d / (secondaryDistance * secondaryDistance * secondaryDistance);
                    sumHeight += heightValue * inverseSecondary3d;
                    if(hasSecondary)
                        sumSecondary += heightSecondary * inverseSecondary3d;

                    heightWeightSum += inverseSecondary3d;    // m^(-n)
                    // estimateHeight divides by heightWeightSum alone. Until the first vertical
                    // sample it keeps its last value, which is 0 after a reset, and
                    // estimateRadiusB stays 0.
                    estimateHeight = sumHeight / heightWeightSum;
                    if(hasSecondary)
                        estimateSecondary = sumSecondary / heightWeightSum;

                    estimateRadiusB = Math.pow(1d / heightWeightSum, 1d / 3d);

                    // validCount counts vertical samples only, so in this mode it can differ from
                    // pointCount.
                    validCount++;
                }

                // This takes a square root of the sum of squares. For example, radii A=3 and B=4
                // give 25^(1/2) = 5.
                combinedRadius = Math.sqrt(estimateRadiusA * estimateRadiusA + estimateRadiusB * estimateRadiusB);

            }else {
                // An inverse distance weighting (IDW) interpolation technique is applied.
                double inverse3d = 1d / Math.pow(distance == 0 ? 1d : distance, 3);
                // In this branch one weight, 1/distance^3, serves position and heights alike. For
                // distances 2 and 1 with eastings 100 and 109, the weights are 0.125 and 1, and
                // the weighted sum 12.5 + 109 = 121.5 divided by 1.125 gives 108.
                sumEasting += eastingValue * inverse3d;
                sumNorthing += northingValue * inverse3d;
                sumHeight += heightValue * inverse3d;
                if(hasSecondary)
                    sumSecondary += heightSecondary * inverse3d;

                weightSum += inverse3d;    // m^(-n)
                // The three weight sums are kept equal in this mode, so the height estimate and
                // estimatedRadius share the horizontal weights. For the example above the radius
                // is (1/1.125)^(1/3), about 0.96.
                heightWeightSum = weightSum;
                weightSumCubed = weightSum;
                estimateEasting = sumEasting / weightSum;
                estimateNorthing = sumNorthing / weightSum;

                estimateHeight = sumHeight / heightWeightSum;
                if(hasSecondary)
                    estimateSecondary = sumSecondary / heightWeightSum;

                // Separate horizontal and vertical radii are not computed without differential
                // mode, so both are reported as 0.
                estimateRadiusA = 0;
                estimateRadiusB = 0;
                estimatedRadius = Math.pow(1d / weightSumCubed, 1d / 3d);

                pointCount++;
                // Each accepted sample counts for both horizontal and height, so validCount
                // mirrors pointCount.
                validCount = pointCount;
            }
        }

        // Auto-stop fires once both counters reach autoStopSamples and the converted radius is at
        // most autoStopRadius. It then calls stopMeasurement(true) in place of the state notification. That acts
        // only while measuring, so a tracker that is not measuring reports nothing for this fix.
        if (autoStop && (pointCount >= settings.autoStopSamples && validCount >= settings.autoStopSamples) &&
                TopoUtils.toDisplayUnits(estimatedRadius, settings.distanceUnit) <= settings.autoStopRadius)
            stopMeasurement(true);
        else
            notifyStateChanged(estimateEasting, estimateNorthing, estimateHeight, estimateSecondary, estimatedRadius, combinedRadius, estimateRadiusA, estimateRadiusB, pointCount, validCount);
    }

    /**
     * Sends the three provider commands and then status 10 only when a network connection is up.
     * Otherwise it sends status 11 and no command.
     */
    public void requestAiding() {
        Bundle bundle = new Bundle();
        if (isNetworkAvailable()) {
            // reset Assisted GNSS data to force a data refresh
            locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "delete_aiding_data", null);
            locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", bundle);
            locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_time_injection", bundle);
            aidingRequested = true;
            notifyStatus(10);
        } else
            notifyStatus(11);
    }

    /**
     * With multi-constellation counting, sums the five named per-system slots. Otherwise it
     * returns the GNSS slot, which updateSatellites fills with every satellite in the list.
     */
    public final int getSatelliteTotal() {
        return useMultiConstellation ? (satelliteCounts[Constellation.GPS.getId()] +
                satelliteCounts[Constellation.GLONASS.getId()] +
                satelliteCounts[Constellation.QZSS.getId()] +
                satelliteCounts[Constellation.BEIDOU.getId()] +
                satelliteCounts[Constellation.GALILEO.getId()]) : satelliteCounts[Constellation.GNSS.getId()];
    }


    /**
     * Stores a new satellite list, recounts it per constellation (slot GNSS holds all of them) and
     * reports counts, lamp modes and signal levels.
     */
    public final void updateSatellites(ArrayList<SatelliteInfo> list) {
        // Fresh tallies sized like the field arrays, so every Constellation id must be below 6.
        int[] total = new int[6];
        int[] used = new int[6];
        float[] cno = new float[6];
        int almanacs = 0;
        int ephemerides = 0;
        for (SatelliteInfo sat : list) {
            int id = sat.getConstellation().getId();
            total[id]++;
            cno[id] += sat.getSnr();
            // A satellite of a named system is counted twice, in its own slot and in the GNSS
            // slot, which makes the GNSS slot a total over the whole list.
            if (id != Constellation.GNSS.getId()) {
                total[Constellation.GNSS.getId()]++;
                cno[Constellation.GNSS.getId()] += sat.getSnr();
            }
            if (sat.isUsedInFix()) {
                used[id]++;
                if (id != Constellation.GNSS.getId()) used[Constellation.GNSS.getId()]++;
            }
            if (sat.hasAlmanacFlag()) almanacs++;
            if (sat.hasEphemerisFlag()) ephemerides++;
        }
        // Assigned directly, so later changes to the caller's list show up in satellites.
        satellites = list;
        for (Constellation constellation : Constellation.values()) {
            int id = constellation.getId();
            satelliteCounts[id] = total[id];
            usedSatelliteCounts[id] = used[id];
            // Average signal per slot; an empty slot reports 0 rather than dividing by zero. For
            // example, two satellites at 30 and 40 give 35, which is shown as 70 percent.
            cnoValues[id] = total[id] > 0 ? cno[id] / total[id] : 0f;
            // Signal level in percent of 50 dB-Hz, as the screens' bars show it.
            cnoDeviations[id] = Math.min(100f, cnoValues[id] * 2f);
            // The GNSS slot's lamp mode and enabled flag are set by setGnssActive and
            // updateGnssEnabled, so this loop skips them.
            if (constellation == Constellation.GNSS) continue;
            // Lamp modes: 1 none in view, 2 in view only, 3 used in the fix.
            constellationModes[id] = total[id] == 0 ? 1 : (used[id] == 0 ? 2 : 3);
            // Enabling is one-way here: onConstellationChanged fires only on the first sighting,
            // and the flag stays true even if the constellation later drops out of view.
            if (total[id] > 0 && !gnssEnabled[id]) {
                gnssEnabled[id] = true;
                notifyConstellation(constellation, true);
            }
        }
        solutionCount = almanacs;
        filteredCount = ephemerides;
        notifyModes(constellationModes, cnoValues, cnoDeviations);
        // The used and in-view totals passed first come from the GNSS slot, so they cover the
        // whole list.
        notifySatellites(satellites, used[Constellation.GNSS.getId()], total[Constellation.GNSS.getId()],
                usedSatelliteCounts, satelliteCounts, solutionCount, filteredCount);
    }

    public final int getGnssUsedCount() {
        return usedSatelliteCounts[Constellation.GNSS.getId()];
    }

    /**
     * Syncs the GNSS slot with the GPS provider setting and returns it. Statuses 6 and 5 are sent
     * only when the state changes, never on repeated calls in the same state.
     */
    public boolean updateGnssEnabled() {
        // update GNSS states
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (gnssEnabled[Constellation.GNSS.getId()]) {
                gnssEnabled[Constellation.GNSS.getId()] = false;
                // Clearing first resets gnssNotified and the arrays but leaves gnssActive
                // untouched. So setGnssActive(false) still reports status 21 if the tracker was
                // active, now with the cleared modes.
                clearSatelliteData();
                setGnssActive(false);
                notifyStatus(6);
            }
        } else if (!gnssEnabled[Constellation.GNSS.getId()]) {
                gnssEnabled[Constellation.GNSS.getId()] = true;
                notifyStatus(5);
        }

        return gnssEnabled[Constellation.GNSS.getId()];
    }

    /**
     * Resets every slot to disabled, lamp mode 1, zero counts and zero signal, and rearms status
     * 22 for the next activation. The satellites list itself is kept.
     */
    public final void clearSatelliteData() {
        for (Constellation constellation :
                Constellation.values()) {
            gnssEnabled[constellation.getId()] = false;
            constellationModes[constellation.getId()] = 1;
            satelliteCounts[constellation.getId()] = 0;
            usedSatelliteCounts[constellation.getId()] = 0;
            cnoValues[constellation.getId()] = 0f;
            cnoDeviations[constellation.getId()] = 0f;
            gnssNotified = false;
        }
    }

    /**
     * Prepares the tracker without registering any listener. It returns false only for a null
     * context, in which case settings and position stay as they were.
     */
    public boolean initialize(Context context, double lat, double lon, double alt) {
        this.context = context;
        if (this.context == null) {
            return false;
        }

        loadSettings();

        latitude = lat;
        longitude = lon;
        altitude = alt;

        // An existing LocationManager is kept, so repeated calls reuse the same service handle.
        if(locationManager == null) locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        // The GnssStatus callback is created only on API 24 and later, the only levels where start
        // and stopUpdates use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            initGnssCallback();

        return true;
    }

    /**
     * Registers all listeners and returns whether the GPS provider is enabled. A false result
     * after registration means the listeners are in place but the provider is off. A false result
     * from a caught exception comes with a toast and leaves active false.
     */
    public boolean start(Context context, double lat, double lon, double alt) {
        if(!initialize(context, lat, lon, alt))
            return false;

        // register listeners
        try {
            // The GpsStatus forms serve before API 24 only: current platforms ignore the
            // GpsStatus.NmeaListener and throw on the GpsStatus listener. From API 24 the NMEA
            // listener is registered as an OnNmeaMessageListener and the GnssStatus callback
            // below replaces the GpsStatus listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                locationManager.addNmeaListener((OnNmeaMessageListener) nmeaListener);
            else {
                locationManager.addGpsStatusListener(gpsStatusListener);
                locationManager.addNmeaListener(nmeaListener);
            }
            // A minimum time of zero and a minimum distance of zero request every location update
            // the GPS provider produces.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationListener);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                locationManager.registerGnssStatusCallback(gnssCallback);
        } catch (SecurityException e) {
            TopoUtils.showToastResource(context, 0, R.string.grant_fine_location, Toast.LENGTH_LONG);
            return false;
        } catch (IllegalArgumentException e) {
            TopoUtils.showToastResource(context, 0, R.string.incompatible_device, Toast.LENGTH_LONG);
            return false;
        }

        // active is set and status 0 is sent only after a complete registration, and before the
        // provider check that decides the return value.
        active = true;
        notifyStatus(0);

        return updateGnssEnabled();
    }

    public void startMeasurement(boolean autoStop) {
        // autoStop is updated even when already measuring.
        this.autoStop = autoStop;

        // Only the first start resets the estimates, so repeated calls keep the current state.
        if (!measuring) {
            resetEstimates();
            measuring = true;
            notifyStatus(31);
        }
    }

    public void stopMeasurement(boolean autoStopped) {
        if (measuring) {
            measuring = false;
            notifyStatus(32);
            // On stopping, the listener receives the accumulated result through onEstimateChanged,
            // not onStateChanged. Status 33 is sent only when autoStopped is true.
            notifyEstimate(estimateEasting, estimateNorthing, estimateHeight, estimateSecondary, estimatedRadius, combinedRadius, estimateRadiusA, estimateRadiusB, pointCount, validCount);

            if (autoStopped)
                notifyStatus(33);
        }
    }

    /**
     * Acts only when the state changes. Turning on sends 20, sets the GNSS lamp to 3, and sends 22
     * the first time since the last clearSatelliteData. Turning off sends 21, sets the lamp to 1
     * and zeros only the GNSS slot's count.
     */
    public final void setGnssActive(boolean active) {
        if (active) {
            if (!gnssActive) {
                gnssActive = true;
                notifyStatus(20);
                constellationModes[Constellation.GNSS.getId()] = 3;
                notifyModes(constellationModes, cnoValues, cnoDeviations);
                if (!gnssNotified) {
                    gnssNotified = true;
                    notifyStatus(22);
                }
            }
        } else if (gnssActive) {
            gnssActive = false;
            notifyStatus(21);
            constellationModes[Constellation.GNSS.getId()] = 1;
            notifyModes(constellationModes, cnoValues, cnoDeviations);
            satelliteCounts[Constellation.GNSS.getId()] = 0;
        }
    }

    /**
     * Mirrors the API split in start. It dereferences locationManager, so it needs a prior
     * initialize, and it sends status 1 after removing everything.
     */
    public void stopUpdates() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            locationManager.removeNmeaListener((OnNmeaMessageListener) nmeaListener);
        else {
            locationManager.removeGpsStatusListener(gpsStatusListener);
            locationManager.removeNmeaListener(nmeaListener);
        }
        locationManager.removeUpdates(locationListener);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            locationManager.unregisterGnssStatusCallback(gnssCallback);

        active = false;
        notifyStatus(1);
    }

    /**
     * Method used to notify performance status to app
     *
     * @param status state of event status message
     */
    public final void notifyStatus(final int status) {
        // With no listener set the event is dropped, not queued; the other notify methods behave
        // the same way.
        if (this.listener != null)
            this.listener.onStatusChanged(status);
    }

    /**
     * Method used to notify measuring state to app
     *
     * @param estimateEasting   East coordinate estimate
     * @param estimateNorthing  North coordinate estimate
     * @param estimateHeight    height estimate
     * @param estimateSecondary secondary height estimate
     * @param estimatedRadius   estimated radius
     * @param combinedRadius    combined radius
     * @param estimateRadiusA   horizontal radius
     * @param estimateRadiusB   vertical radius
     * @param pointCount        number of horizontal measures
     * @param validCount        number of height measures
     */
    public final void notifyStateChanged(final double estimateEasting, final double estimateNorthing, final double estimateHeight, final double estimateSecondary, final double estimatedRadius, final double combinedRadius, final double estimateRadiusA, final double estimateRadiusB, final int pointCount, final int validCount) {
        if (this.listener != null)
            this.listener.onStateChanged(estimateEasting, estimateNorthing, estimateHeight, estimateSecondary, estimatedRadius, combinedRadius, estimateRadiusA, estimateRadiusB, pointCount, validCount);
    }

    public final void notifyFixDetails(final double latitude, final double longitude, final double altitude, final double bearing, final double speed, final long gpsSpan, final double pdop, final double hdop, final double vdop, final int satellitesUsed, final int totalSatellites) {
        if (this.listener != null)
            this.listener.onFixDetailsChanged(latitude, longitude, altitude, bearing, speed, gpsSpan, pdop, hdop, vdop, satellitesUsed, totalSatellites);
    }

    public final void notifyEstimate(final double estimateEasting, final double estimateNorthing, final double estimateHeight, final double estimateSecondary, final double estimatedRadius, final double combinedRadius, final double estimateRadiusA, final double estimateRadiusB, final int pointCount, final int validCount) {
        if (this.listener != null)
            this.listener.onEstimateChanged(estimateEasting, estimateNorthing, estimateHeight, estimateSecondary, estimatedRadius, combinedRadius, estimateRadiusA, estimateRadiusB, pointCount, validCount);
    }

    public final void notifyPosition(final double latitude, final double longitude, final double altitude) {
        if (this.listener != null)
            this.listener.onPositionChanged(latitude, longitude, altitude);
    }

    public final void notifySatellites(ArrayList<SatelliteInfo> satelliteList, final int usedSatellites, final int totalSatellites, final int[] usedByConstellation, final int[] totalByConstellation, final int solutions, final int filtered) {
        if (this.listener != null)
            this.listener.onSatellitesChanged(satelliteList, usedSatellites, totalSatellites, usedByConstellation, totalByConstellation, solutions, filtered);
    }

    public final void notifyModes(int[] modeValues, float[] signalLevels, float[] deviations) {
        if (this.listener != null)
            this.listener.onModesChanged(modeValues, signalLevels, deviations);
    }

    public final void notifyConstellation(Constellation constellation, boolean set) {
        if (this.listener != null)
            this.listener.onConstellationChanged(constellation, set);
    }

    /**
     * Unlike startMeasurement, this changes only the flag, which processMeasurement checks on its
     * next call.
     */
    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }

    public final void notifyMessage(String age) {
        if (this.listener != null)
            this.listener.onMessage(age);
    }

    /**
     * Returns the last known location of the provider that best matches the criteria;
     * powerRequired is passed to setAltitudeRequired. Without the location permission it shows a
     * toast and returns null.
     */
    public Location findLastLocation(int accuracy, boolean powerRequired) {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(accuracy);
        criteria.setAltitudeRequired(powerRequired);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setSpeedRequired(false);
        //noinspection ConstantConditions
        LocationProvider provider = locationManager.getProvider(locationManager.getBestProvider(criteria, enabledOnly));

        try {
            return locationManager.getLastKnownLocation(provider.getName());
        } catch (SecurityException e) {
            TopoUtils.showToastResource(context, 0, R.string.grant_fine_location, Toast.LENGTH_LONG);
            return null;
        }
    }

    /**
     * Reads the connectivity service through context, so initialize must have set a context first.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Only stores the coordinates; no listener is notified.
     */
    public void setPosition(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public void clearListener(GnssListener ref){
        if(ref != null)
            this.listener = null;
    }

    /**
     * Only one listener is held, so setting a new one replaces the old one.
     */
    public void setListener(GnssListener listener) {
        this.listener = listener;
    }

    /**
     * An abstract set of notification methods to be used by other classes once relevant events occur.
     */
    public interface GnssListener {
        /**
         * Sent by processMeasurement for each sample, and by resetEstimates with the zeroed
         * values.
         */
        void onStateChanged(double easting, double northing, double height, double secondary, double radius, double combinedRadius, double estimateRadiusA, double estimateRadiusB, int pointCount, int validCount);
        void onFixDetailsChanged(double latitude, double longitude, double altitude, double speedOverGround, double trackAngle, long gpsSpan, double epe, double ehe, double eve, int satellitesUsed, int inViewSatellites);
        void onStatusChanged(int messageId);
        /**
         * Sent only by stopMeasurement, carrying the estimate at the moment measuring ends.
         */
        void onEstimateChanged(double estimateEasting, double estimateNorthing, double estimateHeight, double estimateSecondary, double estimatedRadius, double combinedRadius, double estimateRadiusA, double estimateRadiusB, int pointCount, int validCount);
        void onPositionChanged(double latitude, double longitude, double altitude);
        void onMessage(String message);
        void onSatellitesChanged(ArrayList<SatelliteInfo> satellites, int usedSatellites, int totalSatellites, int[] usedByConstellation, int[] totalByConstellation, int solutions, int filtered);
        void onModesChanged(int[] modeValues, float[] signalLevels, float[] deviations);
        void onConstellationChanged(Constellation constellation, boolean set);
    }
}
