/*
 * Turns GNSS tracker events into state on a point-capture activity and redraws it. Status codes
 * set flags or clear every constellation indicator. Fix-state updates feed the accuracy progress
 * scale. Satellite and mode updates fill per-constellation counts, lamps and signal bars. An
 * estimate event writes the coordinates into the result intent and closes the activity. Each
 * handler writes through the activity's static setters and then calls its refresh methods, so the
 * views show the new values only once those refreshes run.
 */
package unnamed;

import gr.obdelia.mobiletopographer.GetGnssPointActivity;
import gr.obdelia.mobiletopographer.R;

import java.util.ArrayList;

/** {@link GpsTracker.GnssListener} implementation for GetGnssPointActivity. */
public class GnssPointListener implements GpsTracker.GnssListener {

    public final GetGnssPointActivity activity;

    public GnssPointListener(GetGnssPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(double latitude, double longitude, double altitude, double height,
                       double accuracy, double hdop, double vdop, double speed, int readings, int points) {
        // A max of 0.0 means no scale is set (status 35 zeroes it), so the first accuracy that
        // arrives becomes the top of the progress range.
        if (GetGnssPointActivity.getMaxValue(activity) == 0.0) {
            GetGnssPointActivity.setMaxValue(activity, accuracy);
            // If that accuracy equals the minimum, the range would be empty, so the max is raised
            // by 1.0; e.g. min 2.0 and accuracy 2.0 give a max of 3.0.
            if (GetGnssPointActivity.getMaxValue(activity) == GetGnssPointActivity.getMinValue(activity)) {
                GetGnssPointActivity.setMaxValue(activity, GetGnssPointActivity.getMaxValue(activity) + 1.0);
            }
        }
        // Counts and the current accuracy are written on every call, after the scale check, so a
        // fresh scale is already in place when refreshProgress draws this value.
        GetGnssPointActivity.setReadingCount(activity, readings);
        GetGnssPointActivity.setPointCount(activity, points);
        GetGnssPointActivity.setCurrentValue(activity, accuracy);
        GetGnssPointActivity.refreshResetButton(activity);
        GetGnssPointActivity.refreshProgress(activity);
    }

    @Override
    public void onStatusChanged(int state) {
        // The tracker's status code selects the change; codes not listed fall to default and
        // change nothing, but the refresh calls after the switch still run.
        switch (state) {
            // Codes 0 and 5 mark the receiver as on, set the single-receiver lamp to 1 and ask the
            // GNSS manager for aiding data.
            case 0:
            case 5:
                GetGnssPointActivity.setGnssOn(activity, true);
                GetGnssPointActivity.setSingleGpsLamp(activity, 1);
                GetGnssPointActivity.getGnssManager(activity).requestAiding();
                break;
            // Codes 1 and 6 mark the receiver as off and clear reading, measuring, every
            // constellation flag, lamp (set to 1), signal bar, satellite count and signal sum, so
            // no stale readings stay on screen.
            case 1:
            case 6:
                GetGnssPointActivity.setGnssOn(activity, false);
                GetGnssPointActivity.setReading(activity, false);
                GetGnssPointActivity.setMeasuring(activity, false);
                GetGnssPointActivity.setGpsEnabled(activity, false);
                GetGnssPointActivity.setGlonassEnabled(activity, false);
                GetGnssPointActivity.setQzssEnabled(activity, false);
                GetGnssPointActivity.setBeidouEnabled(activity, false);
                GetGnssPointActivity.setGalileoEnabled(activity, false);
                GetGnssPointActivity.setSingleGpsLamp(activity, 1);
                GetGnssPointActivity.setGpsLamp(activity, 1);
                GetGnssPointActivity.setGlonassLamp(activity, 1);
                GetGnssPointActivity.setQzssLamp(activity, 1);
                GetGnssPointActivity.setBeidouLamp(activity, 1);
                GetGnssPointActivity.setGalileoLamp(activity, 1);
                GetGnssPointActivity.setSingleProgress(activity, 0.0F);
                GetGnssPointActivity.setGpsProgress(activity, 0.0F);
                GetGnssPointActivity.setGlonassProgress(activity, 0.0F);
                GetGnssPointActivity.setQzssProgress(activity, 0.0F);
                GetGnssPointActivity.setBeidouProgress(activity, 0.0F);
                GetGnssPointActivity.setGalileoProgress(activity, 0.0F);
                GetGnssPointActivity.setGpsSats(activity, 0);
                GetGnssPointActivity.setGlonassSats(activity, 0);
                GetGnssPointActivity.setQzssSats(activity, 0);
                GetGnssPointActivity.setBeidouSats(activity, 0);
                GetGnssPointActivity.setGalileoSats(activity, 0);
                GetGnssPointActivity.setGpsTotal(activity, 0);
                GetGnssPointActivity.setGlonassTotal(activity, 0);
                GetGnssPointActivity.setQzssTotal(activity, 0);
                GetGnssPointActivity.setBeidouTotal(activity, 0);
                GetGnssPointActivity.setGalileoTotal(activity, 0);
                // Only code 6 also shows a toast from a string resource; code 1 resets without
                // one.
                if (state == 6) {
                    TopoUtils.showToastResource(activity, 0, R.string.actgps, 1);
                }
                break;
            // Codes 20 and 21 switch the measuring flag on and off, and 22 sets reading; none of
            // them clears the other flags.
            case 20:
                GetGnssPointActivity.setMeasuring(activity, true);
                break;
            case 21:
                GetGnssPointActivity.setMeasuring(activity, false);
                break;
            case 22:
                GetGnssPointActivity.setReading(activity, true);
                break;
            // Code 31 marks the point as saved and leaves the counters as they are.
            case 31:
                GetGnssPointActivity.setPointSaved(activity, true);
                break;
            case 35:
                // Zeroing the max here makes the next onStateChanged take its accuracy as the new scale.
                GetGnssPointActivity.setReadingCount(activity, 0);
                GetGnssPointActivity.setPointCount(activity, 0);
                GetGnssPointActivity.setCurrentValue(activity, 0.0);
                GetGnssPointActivity.setMaxValue(activity, 0.0);
                break;
            // Code 91 turns on multi-GNSS mode, which changes how onSatellitesChanged fills the
            // satellite counts; 92 and 93 only set pending flags for help and reset.
            case 91:
                GetGnssPointActivity.setMultiGnss(activity, true);
                break;
            case 92:
                GetGnssPointActivity.setHelpPending(activity, true);
                break;
            case 93:
                GetGnssPointActivity.setResetPending(activity, true);
                break;
            default:
                break;
        }
        // Every panel is refreshed whichever code arrived, so a new status case needs no refresh
        // call of its own.
        GetGnssPointActivity.refreshConstellationViews(activity);
        GetGnssPointActivity.refreshLamps(activity);
        GetGnssPointActivity.refreshProgressBars(activity);
        GetGnssPointActivity.refreshSatelliteCounts(activity);
        GetGnssPointActivity.refreshProgress(activity);
        GetGnssPointActivity.refreshReadingPanel(activity);
        GetGnssPointActivity.refreshResetButton(activity);
    }

    /**
     * Position, fix-detail and message events change nothing on this screen.
     */
    @Override
    public void onPositionChanged(double latitude, double longitude, double altitude) {
    }

    @Override
    public void onFixDetailsChanged(double latitude, double longitude, double altitude, double height,
                                 double accuracy, long time, double hdop, double vdop, double speed,
                                 int readings, int points) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onEstimateChanged(double latitude, double longitude, double altitude, double height,
                                    double accuracy, double hdop, double vdop, double speed, int readings, int points) {
        // The four coordinates go into the result intent as double extras under fixed keys, so
        // whoever reads the result depends on these exact key names.
        GetGnssPointActivity.getResultIntent(activity).putExtra("Latitude", latitude);
        GetGnssPointActivity.getResultIntent(activity).putExtra("Longitude", longitude);
        GetGnssPointActivity.getResultIntent(activity).putExtra("Altitude", altitude);
        GetGnssPointActivity.getResultIntent(activity).putExtra("Height", height);
        // setResult must come before finish() for the intent and result code 1 to reach the
        // caller.
        activity.setResult(1, GetGnssPointActivity.getResultIntent(activity));
        activity.finish();
    }

    @Override
    public void onConstellationChanged(Constellation constellation, boolean enabled) {
        // Only the five named constellations map to flags; any other value, such as GNSS, hits
        // default and only triggers the refreshes.
        switch (constellation) {
            case GPS:     GetGnssPointActivity.setGpsEnabled(activity, enabled); break;
            case GLONASS: GetGnssPointActivity.setGlonassEnabled(activity, enabled); break;
            case QZSS:    GetGnssPointActivity.setQzssEnabled(activity, enabled); break;
            case BEIDOU:  GetGnssPointActivity.setBeidouEnabled(activity, enabled); break;
            case GALILEO: GetGnssPointActivity.setGalileoEnabled(activity, enabled); break;
            default: break;
        }
        GetGnssPointActivity.refreshConstellationViews(activity);
        GetGnssPointActivity.refreshLamps(activity);
        GetGnssPointActivity.refreshProgressBars(activity);
        GetGnssPointActivity.refreshSatelliteCounts(activity);
    }

    @Override
    public void onSatellitesChanged(ArrayList<SatelliteInfo> satellites,
                                  int actualSatNumber, int cnoSum,
                                  int[] systemSatNumbers, int[] systemCnoSums,
                                  int gsarnRemainingMeasures, int bcnssRemainingMeasures) {
        // In multi-GNSS mode each constellation's count and signal sum is read from the arrays at
        // that constellation's id; otherwise the combined totals go into the GPS slots and the
        // other constellations keep their old values.
        if (GetGnssPointActivity.isMultiGnss(activity)) {
            GetGnssPointActivity.setGpsSats(activity, systemSatNumbers[Constellation.GPS.getId()]);
            GetGnssPointActivity.setGlonassSats(activity, systemSatNumbers[Constellation.GLONASS.getId()]);
            GetGnssPointActivity.setQzssSats(activity, systemSatNumbers[Constellation.QZSS.getId()]);
            GetGnssPointActivity.setBeidouSats(activity, systemSatNumbers[Constellation.BEIDOU.getId()]);
            GetGnssPointActivity.setGalileoSats(activity, systemSatNumbers[Constellation.GALILEO.getId()]);
            GetGnssPointActivity.setGpsTotal(activity, systemCnoSums[Constellation.GPS.getId()]);
            GetGnssPointActivity.setGlonassTotal(activity, systemCnoSums[Constellation.GLONASS.getId()]);
            GetGnssPointActivity.setQzssTotal(activity, systemCnoSums[Constellation.QZSS.getId()]);
            GetGnssPointActivity.setBeidouTotal(activity, systemCnoSums[Constellation.BEIDOU.getId()]);
            GetGnssPointActivity.setGalileoTotal(activity, systemCnoSums[Constellation.GALILEO.getId()]);
        } else {
            GetGnssPointActivity.setGpsSats(activity, actualSatNumber);
            GetGnssPointActivity.setGpsTotal(activity, cnoSum);
        }
        // Only the satellite count views are redrawn here.
        GetGnssPointActivity.refreshSatelliteCounts(activity);
    }

    @Override
    public void onModesChanged(int[] activeSatellites,
                                       float[] averageCno,
                                       float[] averageCnoPercentage) {
        // The arrays are indexed by constellation id, and the GNSS id feeds the single-receiver
        // lamp and bar; lamps are refreshed before the bar values are written, and the bars get
        // their own refresh at the end.
        GetGnssPointActivity.setSingleGpsLamp(activity, activeSatellites[Constellation.GNSS.getId()]);
        GetGnssPointActivity.setGpsLamp(activity, activeSatellites[Constellation.GPS.getId()]);
        GetGnssPointActivity.setGlonassLamp(activity, activeSatellites[Constellation.GLONASS.getId()]);
        GetGnssPointActivity.setQzssLamp(activity, activeSatellites[Constellation.QZSS.getId()]);
        GetGnssPointActivity.setBeidouLamp(activity, activeSatellites[Constellation.BEIDOU.getId()]);
        GetGnssPointActivity.setGalileoLamp(activity, activeSatellites[Constellation.GALILEO.getId()]);
        GetGnssPointActivity.refreshLamps(activity);
        GetGnssPointActivity.setSingleProgress(activity, averageCnoPercentage[Constellation.GNSS.getId()]);
        GetGnssPointActivity.setGpsProgress(activity, averageCnoPercentage[Constellation.GPS.getId()]);
        GetGnssPointActivity.setGlonassProgress(activity, averageCnoPercentage[Constellation.GLONASS.getId()]);
        GetGnssPointActivity.setQzssProgress(activity, averageCnoPercentage[Constellation.QZSS.getId()]);
        GetGnssPointActivity.setBeidouProgress(activity, averageCnoPercentage[Constellation.BEIDOU.getId()]);
        GetGnssPointActivity.setGalileoProgress(activity, averageCnoPercentage[Constellation.GALILEO.getId()]);
        GetGnssPointActivity.refreshProgressBars(activity);
    }
}
