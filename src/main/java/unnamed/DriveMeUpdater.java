/*
 * Relays GpsTracker GNSS callbacks into a DriveMeActivity, keeping no state of its own. Each value
 * is written through the activity's static setters, and the activity's run* methods then redraw
 * the affected panels. A new fix is stored first. Declination, compass needle and, when a target
 * is set, bearing and distance to it are then derived from the stored values. Status codes set or
 * reset the fix and per-constellation flags before a full refresh. Satellite and mode callbacks
 * fill per-constellation counts, statuses and progress from arrays indexed by Constellation ids.
 * The state, estimate, position-DOP and message callbacks do nothing.
 */
package unnamed;

import android.location.Location;

import gr.obdelia.mobiletopographer.DriveMeActivity;
import gr.obdelia.mobiletopographer.R;

import java.util.ArrayList;

public class DriveMeUpdater implements GpsTracker.GnssListener{
    /**
     * Every callback reads and writes through this one instance, always via DriveMeActivity's
     * static accessors that take it as their first argument.
     */
    public final DriveMeActivity activity;

    /**
     * Create a new Activity-Updater binder.
     *
     * @param activity The activity to update
     */
    public DriveMeUpdater (DriveMeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFixDetailsChanged(double latitude, double longitude, double altitude, double geoidHeight,
                  double accuracy, long timestamp, double speed, double bearing, double speedAccuracy, int eventSequence, int eventFlags) {
        // The fix is stored before runUpdateCurrentPosition and before the declination step,
        // because both read it back through the activity's getters rather than from the
        // parameters. Speed, bearing and the event arguments are not stored.
        DriveMeActivity.setCurrentLatitude   (activity, latitude);
        DriveMeActivity.setCurrentLongitude  (activity, longitude);
        DriveMeActivity.setCurrentAltitude   (activity, altitude);
        DriveMeActivity.setGeoidHeight       (activity, geoidHeight);
        DriveMeActivity.setPositionAccuracy  (activity, accuracy);
        DriveMeActivity.setFixTime           (activity, timestamp);
        DriveMeActivity.runUpdateCurrentPosition(activity);
// Apply magnetic declination
        DriveMeActivity.getDeclinationCalculator(activity).update(
                DriveMeActivity.getCurrentLatitude     (activity),
                DriveMeActivity.getCurrentLongitude    (activity),
                DriveMeActivity.getCurrentAltitude     (activity),
                DriveMeActivity.getFixTime       (activity));
        // The calculator is updated first and then queried, so the declination always matches the
        // position and fix time just stored. It is narrowed to float for the activity and the
        // compass.
        DriveMeActivity.setDeclination           (activity, (float) (DriveMeActivity.getDeclinationCalculator (activity).getDeclination()));
        DriveMeActivity.getCompassView        (activity).setDeclination (DriveMeActivity.getDeclination(activity));
// Update compass display
        DriveMeActivity.getCompassView        (activity).setShowNeedle(DriveMeActivity.getTargetSet(activity));
// Update distance and bearing to target
        if (DriveMeActivity.getTargetSet(activity)){
            // This is a throwaway Location built from the stored position, with an empty provider
            // name. It serves only as the origin for bearingTo and distanceTo against the target
            // location.
            Location fix = new Location("");
            fix.setLatitude   (DriveMeActivity.getCurrentLatitude  (activity));
            fix.setLongitude  (DriveMeActivity.getCurrentLongitude (activity));
            fix.setAltitude   (DriveMeActivity.getCurrentAltitude  (activity));
            // The bearing is stored before the compass receives it, and runUpdateTargetPosition
            // redraws only after both bearing and distance are set. Without a target, neither
            // value changes here.
            DriveMeActivity.setTargetBearing (activity, fix.bearingTo(DriveMeActivity.getTargetLoc(activity)));
            DriveMeActivity.setTargetDistance(activity, fix.distanceTo(DriveMeActivity.getTargetLoc(activity)));
            DriveMeActivity.getCompassView (activity).setBearing (DriveMeActivity.getTargetBearing(activity));
            DriveMeActivity.runUpdateTargetPosition(activity);
        }

    }

    @Override
    public void onStateChanged(double latitude, double longitude, double altitude, double geoidHeight,
                  double accuracy, double speed, double bearing, double speedAccuracy, int eventSequence, int eventFlags) {
    }

    @Override
    public void onPositionChanged(double hdop, double pdop, double vdop) {
    }

    @Override
    public void onEstimateChanged(double hdop, double pdop, double vdop, double hvar, double vvar, double vdop2, double pressure, double temperature, int eventSequence, int eventFlags) {
    }

    /**
     * Codes 0 and 5 run identical branches, and so do codes 1 and 6, except in two ways. Code 6
     * always hides the needle and shows a toast, while code 1 leaves the needle following the
     * target flag. Codes not listed change nothing, but every code still reaches the full refresh
     * at the end.
     */
    @Override
    public void onStatusChanged(int gnssStatus) {
        switch (gnssStatus){
            // A fix is acquired. The flag is set, the combined status goes to 1, the tracker is
            // asked for aiding data, and the needle is re-shown if a target exists.
            case 0:
                DriveMeActivity.setGpsFix (activity, true);
                DriveMeActivity.setGpsStatusSingle (activity, 1);
                DriveMeActivity.getLocationTracker(activity).requestAiding();
                DriveMeActivity.getCompassView(activity).setShowNeedle(DriveMeActivity.getTargetSet(activity));
                break;

            // Loss of service. Every constellation is marked unavailable, each status is set to 1,
            // and all progress values and satellite counts are zeroed. Target distance and bearing
            // are cleared so stale values are not drawn.
            case 6:
                DriveMeActivity.setGpsFix(activity, false);
                DriveMeActivity.setHasCurrentPosition(activity, false);
                DriveMeActivity.setFixMode(activity, false);
                DriveMeActivity.setGpsAvailable(activity, false);
                DriveMeActivity.setGlonassAvailable(activity, false);
                DriveMeActivity.setQzssAvailable(activity, false);
                DriveMeActivity.setBeidouAvailable(activity, false);
                DriveMeActivity.setGalileoAvailable(activity, false);
                DriveMeActivity.setGpsStatusSingle(activity, 1);
                DriveMeActivity.setGpsStatus(activity, 1);
                DriveMeActivity.setGlonassStatus(activity, 1);
                DriveMeActivity.setQzssStatus(activity, 1);
                DriveMeActivity.setBeidouStatus(activity, 1);
                DriveMeActivity.setGalileoStatus(activity, 1);
                DriveMeActivity.setGpsProgressSingle(activity, 0);
                DriveMeActivity.setGpsProgress(activity, 0);
                DriveMeActivity.setGlonassProgress(activity, 0);
                DriveMeActivity.setQzssProgress(activity, 0);
                DriveMeActivity.setBeidouProgress(activity, 0);
                DriveMeActivity.setGalileoProgress(activity, 0);
                DriveMeActivity.setGpsSatsInUse(activity, 0);
                DriveMeActivity.setGlonassSatsInUse(activity, 0);
                DriveMeActivity.setQzssSatsInUse(activity, 0);
                DriveMeActivity.setBeidouSatsInUse(activity, 0);
                DriveMeActivity.setGalileoSatsInUse(activity, 0);
                DriveMeActivity.setGpsSatsVisible(activity, 0);
                DriveMeActivity.setGlonassSatsVisible(activity, 0);
                DriveMeActivity.setQzssSatsVisible(activity, 0);
                DriveMeActivity.setBeidouSatsVisible(activity, 0);
                DriveMeActivity.setGalileoSatsVisible(activity, 0);
                DriveMeActivity.setTargetDistance(activity, 0f);
                DriveMeActivity.setTargetBearing(activity, 0f);
                DriveMeActivity.getCompassView(activity).setShowNeedle(false);
                // The toast shows the actgps string resource. Code 1 below performs the same reset
                // without it.
                TopoUtils.showToastResource(activity, 0, R.string.actgps, 1);
                break;

            case 5:
                DriveMeActivity.setGpsFix(activity, true);
                DriveMeActivity.setGpsStatusSingle(activity, 1);
                DriveMeActivity.getLocationTracker(activity).requestAiding();
                DriveMeActivity.getCompassView(activity).setShowNeedle(DriveMeActivity.getTargetSet(activity));
                break;

            // This is the same full reset as code 6, except that no toast is shown and the needle
            // keeps following whether a target is set.
            case 1:
                DriveMeActivity.setGpsFix(activity, false);
                DriveMeActivity.setHasCurrentPosition(activity, false);
                DriveMeActivity.setFixMode(activity, false);
                DriveMeActivity.setGpsAvailable(activity, false);
                DriveMeActivity.setGlonassAvailable(activity, false);
                DriveMeActivity.setQzssAvailable(activity, false);
                DriveMeActivity.setBeidouAvailable(activity, false);
                DriveMeActivity.setGalileoAvailable(activity, false);
                DriveMeActivity.setGpsStatusSingle(activity, 1);
                DriveMeActivity.setGpsStatus(activity, 1);
                DriveMeActivity.setGlonassStatus(activity, 1);
                DriveMeActivity.setQzssStatus(activity, 1);
                DriveMeActivity.setBeidouStatus(activity, 1);
                DriveMeActivity.setGalileoStatus(activity, 1);
                DriveMeActivity.setGpsProgressSingle(activity, 0);
                DriveMeActivity.setGpsProgress(activity, 0);
                DriveMeActivity.setGlonassProgress(activity, 0);
                DriveMeActivity.setQzssProgress(activity, 0);
                DriveMeActivity.setBeidouProgress(activity, 0);
                DriveMeActivity.setGalileoProgress(activity, 0);
                DriveMeActivity.setGpsSatsInUse(activity, 0);
                DriveMeActivity.setGlonassSatsInUse(activity, 0);
                DriveMeActivity.setQzssSatsInUse(activity, 0);
                DriveMeActivity.setBeidouSatsInUse(activity, 0);
                DriveMeActivity.setGalileoSatsInUse(activity, 0);
                DriveMeActivity.setGpsSatsVisible(activity, 0);
                DriveMeActivity.setGlonassSatsVisible(activity, 0);
                DriveMeActivity.setQzssSatsVisible(activity, 0);
                DriveMeActivity.setBeidouSatsVisible(activity, 0);
                DriveMeActivity.setGalileoSatsVisible(activity, 0);
                DriveMeActivity.setTargetDistance(activity, 0f);
                DriveMeActivity.setTargetBearing(activity, 0f);
                DriveMeActivity.getCompassView(activity).setShowNeedle(DriveMeActivity.getTargetSet(activity));
                break;

            // Codes 20 and 21 only switch the fix colour mode; it is applied by
            // runApplyTextColors below.
            case 20:
                DriveMeActivity.setFixMode(activity, true);
                break;

            case 21:
                DriveMeActivity.setFixMode(activity, false);
                break;

            // This marks that a current position exists without touching the fix flag, which only
            // codes 0, 5, 1 and 6 change.
            case 22:
                DriveMeActivity.setHasCurrentPosition(activity, true);
                break;

            // Once multi-GNSS is set, onSatellitesChanged reads the per-constellation count arrays
            // instead of the GPS-only arguments. Nothing here clears the flag again.
            case 91:
                DriveMeActivity.setMultiGnss(activity, true);
                break;
        }

        // This refresh runs after every status code, including ones the switch ignores. It redraws
        // status text, labels, the target panel, the button, colours, lamps, bars, counts and both
        // positions, so any flag set above becomes visible.
        DriveMeActivity.runUpdateGnssStatus(activity);
        activity.updateCoordinateLabels();
        DriveMeActivity.runUpdateTargetPanel(activity);
        activity.updateCoordinateButton();
        DriveMeActivity.runApplyTextColors(activity);
        DriveMeActivity.runUpdateLamps(activity);
        DriveMeActivity.runUpdateProgressBars(activity);
        DriveMeActivity.runUpdateSatelliteCounts(activity);
        DriveMeActivity.runUpdateCurrentPosition(activity);
        DriveMeActivity.runUpdateTargetPosition(activity);
    }

    @Override
    public void onMessage(String nmeaSentence) {
    }

    @Override
    public void onConstellationChanged(Constellation constellation, boolean enabled) {
        // GALILEO is the last case and needs no break. Any other constellation, such as the
        // combined GNSS entry, changes no flag, but the four refreshes below still run.
        switch (constellation){
            case GPS    : DriveMeActivity.setGpsAvailable    (activity, enabled); break;
            case GLONASS: DriveMeActivity.setGlonassAvailable(activity, enabled); break;
            case QZSS   : DriveMeActivity.setQzssAvailable   (activity, enabled); break;
            case BEIDOU : DriveMeActivity.setBeidouAvailable (activity, enabled); break;
            case GALILEO: DriveMeActivity.setGalileoAvailable(activity, enabled);
        }

        DriveMeActivity.runUpdateGnssStatus(activity);
        DriveMeActivity.runUpdateLamps(activity);
        DriveMeActivity.runUpdateProgressBars(activity);
        DriveMeActivity.runUpdateSatelliteCounts(activity);
    }

    @Override
    public void onSatellitesChanged(ArrayList<SatelliteInfo> info, int gpsInUse, int gpsVisible, int[] countInUse, int[] countVisible, int galileoInUse, int beidouInUse) {
        // In multi-GNSS mode each count comes from the arrays at Constellation.getId(), so both
        // arrays must be longer than the largest id used. Otherwise only the GPS figures are
        // updated, and the other constellations keep their previous counts, such as the zeros set
        // by a reset.
        if (DriveMeActivity.isMultiGnss(activity)) {
            DriveMeActivity.setGpsSatsInUse(activity, countInUse[Constellation.GPS.getId()]);
            DriveMeActivity.setGlonassSatsInUse(activity, countInUse[Constellation.GLONASS.getId()]);
            DriveMeActivity.setQzssSatsInUse(activity, countInUse[Constellation.QZSS.getId()]);
            DriveMeActivity.setBeidouSatsInUse(activity, countInUse[Constellation.BEIDOU.getId()]);
            DriveMeActivity.setGalileoSatsInUse(activity, countInUse[Constellation.GALILEO.getId()]);
            DriveMeActivity.setGpsSatsVisible(activity, countVisible[Constellation.GPS.getId()]);
            DriveMeActivity.setGlonassSatsVisible(activity, countVisible[Constellation.GLONASS.getId()]);
            DriveMeActivity.setQzssSatsVisible(activity, countVisible[Constellation.QZSS.getId()]);
            DriveMeActivity.setBeidouSatsVisible(activity, countVisible[Constellation.BEIDOU.getId()]);
            DriveMeActivity.setGalileoSatsVisible(activity, countVisible[Constellation.GALILEO.getId()]);
        } else {
            DriveMeActivity.setGpsSatsInUse(activity, gpsInUse);
            DriveMeActivity.setGpsSatsVisible(activity, gpsVisible);
        }

        DriveMeActivity.runUpdateSatelliteCounts(activity);
    }

    @Override
    public void onModesChanged(int[] statuses, float[] amplitude, float[] progress) {
        // The statuses array carries a combined GNSS slot that feeds the single status, beside one
        // slot per constellation. The lamps are redrawn once all statuses are stored.
        DriveMeActivity.setGpsStatusSingle(activity, statuses[Constellation.GNSS.getId()]);
        DriveMeActivity.setGpsStatus(activity, statuses[Constellation.GPS.getId()]);
        DriveMeActivity.setGlonassStatus(activity, statuses[Constellation.GLONASS.getId()]);
        DriveMeActivity.setQzssStatus(activity, statuses[Constellation.QZSS.getId()]);
        DriveMeActivity.setBeidouStatus(activity, statuses[Constellation.BEIDOU.getId()]);
        DriveMeActivity.setGalileoStatus(activity, statuses[Constellation.GALILEO.getId()]);

        DriveMeActivity.runUpdateLamps(activity);

        // Progress follows the same id layout as statuses. The bars are redrawn only after the
        // last value is written, so they never show a mix of old and new values.
        DriveMeActivity.setGpsProgressSingle(activity, progress[Constellation.GNSS.getId()]);
        DriveMeActivity.setGpsProgress(activity, progress[Constellation.GPS.getId()]);
        DriveMeActivity.setGlonassProgress(activity, progress[Constellation.GLONASS.getId()]);
        DriveMeActivity.setQzssProgress(activity, progress[Constellation.QZSS.getId()]);
        DriveMeActivity.setBeidouProgress(activity, progress[Constellation.BEIDOU.getId()]);
        DriveMeActivity.setGalileoProgress(activity, progress[Constellation.GALILEO.getId()]);

        DriveMeActivity.runUpdateProgressBars(activity);
    }
}
