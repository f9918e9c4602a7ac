/*
 * Turns GpsTracker.GnssListener callbacks into state on one StandaloneActivity. Fix details feed
 * the current-reading fields. onStateChanged and onEstimateChanged feed the averaged (Acc) fields
 * with matching sequences. onStatusChanged reads integer codes to switch lamps, fix state,
 * averaging and layout. onModesChanged and onSatellitesChanged feed lamp status, progress bars and
 * satellite counts. All values live on the activity, so each refresh shows whatever the callbacks
 * have last written.
 */
package unnamed;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.StandaloneActivity;

import java.util.ArrayList;

/**
 * Forwards GpsTracker events to the static setters of StandaloneActivity. Each handler sets
 * values first and calls the matching update* afterwards, so a new setter belongs before that
 * call.
 */
public class ManagerCallback implements GpsTracker.GnssListener {
	/**
	 * The one activity every handler writes to; its settings.crsCode tags every coordinate set
	 * here.
	 */
	public final StandaloneActivity activity;
	public ManagerCallback(StandaloneActivity ma) {activity = ma;}

	@Override
	public void onFixDetailsChanged(final double latitude, final double longitude,
			final double altitude, final double bearing, final double accuracy, final long time,
			final double pdop, final double hdop, final double vdop, final int svInFixCount, final int totalSVCount) { 
		// The coordinates get the activity's CRS code and an empty string as the second argument.
		// The refresh comes after all five setters, so one redraw shows a consistent fix.
		StandaloneActivity.getCurrentFix(activity).setCoordinates(activity.settings.crsCode, "", latitude, longitude, altitude, bearing);
		StandaloneActivity.setCurAccuracy(activity, accuracy);
		StandaloneActivity.setCurPdop(activity, pdop);
		StandaloneActivity.setCurHdop(activity, hdop);
		StandaloneActivity.setCurVdop(activity, vdop);
		StandaloneActivity.updateCurrentReadings(activity);
	}

	@Override
	public void onStateChanged(final double latitude, final double longitude, final double altitude,
			final double speed, final double positionDiff, final double altDiff,
			final double hdop, final double vdop, final int svInFixCount, final int totalSVCount) {
		// Slots are reused: positionDiff is stored as accuracy and altDiff in the Pdop slot.
		// svInFixCount and totalSVCount become the horizontal and vertical counts. speed fills the
		// place onEstimateChanged fills with bearing.
		StandaloneActivity.getAccFix(activity).setCoordinates(activity.settings.crsCode, "", latitude, longitude, altitude, speed);
		StandaloneActivity.setAccAccuracy(activity, positionDiff);
		StandaloneActivity.setAccPdop(activity, altDiff);
		StandaloneActivity.setAccHdop(activity, hdop);
		StandaloneActivity.setAccVdop(activity, vdop);
		StandaloneActivity.setAccHorizCount(activity, svInFixCount);
		StandaloneActivity.setAccVertCount(activity, totalSVCount);
		StandaloneActivity.updateAccReadings(activity);
	}

	// Status codes as reported by the GNSS tracker
	@Override
	public void onStatusChanged(final int state) {
		// Codes 1 and 6 reset the screen to the same rest state: lamps off, constellations unused,
		// status 1, progress 0, satellite counts 0, colours 0. Only 6 also shows the actgps
		// message, so keep the two blocks in step.
		switch (state) {
			// 0 and 5 mark tracking active; the GNSS status returns to 1, the same value the reset
			// cases use.
			case 0:
			case 5:
				StandaloneActivity.setLampsEnabled(activity, true);
				StandaloneActivity.setGpsStatus(activity, 1);
				StandaloneActivity.updateGnssLabels(activity);
				StandaloneActivity.updateLamps(activity);
				StandaloneActivity.updateProgress(activity);
				StandaloneActivity.updateSatCount(activity);
				// Aiding is requested only after the screen reflects the active state.
				StandaloneActivity.getGnssManager(activity).requestAiding();
				break;
			case 1:
				StandaloneActivity.setLampsEnabled(activity, false);
				StandaloneActivity.setShowCurrent(activity, false);
				StandaloneActivity.setHasFix(activity, false);
				StandaloneActivity.setGpsUsed(activity, false);
				StandaloneActivity.setGlonassUsed(activity, false);
				StandaloneActivity.setQzssUsed(activity, false);
				StandaloneActivity.setBeidouUsed(activity, false);
				StandaloneActivity.setGalileoUsed(activity, false);
				StandaloneActivity.setGpsStatus(activity, 1);
				StandaloneActivity.setMultiGpsStatus(activity, 1);
				StandaloneActivity.setGlonassStatus(activity, 1);
				StandaloneActivity.setQzssStatus(activity, 1);
				StandaloneActivity.setBeidouStatus(activity, 1);
				StandaloneActivity.setGalileoStatus(activity, 1);
				StandaloneActivity.setGpsProgressSingle(activity, 0.0f);
				StandaloneActivity.setGpsProgress(activity, 0.0f);
				StandaloneActivity.setGlonassProgress(activity, 0.0f);
				StandaloneActivity.setQzssProgress(activity, 0.0f);
				StandaloneActivity.setBeidouProgress(activity, 0.0f);
				StandaloneActivity.setGalileoProgress(activity, 0.0f);
				StandaloneActivity.setCurSatsInView(activity, 0);
				StandaloneActivity.setCurSatsInUse(activity, 0);
				StandaloneActivity.updateGnssLabels(activity);
				StandaloneActivity.updateLamps(activity);
				StandaloneActivity.updateProgress(activity);
				StandaloneActivity.updateSatCount(activity);
				StandaloneActivity.applyCurrentColor(activity, 0);
				StandaloneActivity.applyAccColor(activity, 0);
				// Layout and buttons refresh last, so they read the flags already cleared above.
				StandaloneActivity.updateLayout(activity);
				StandaloneActivity.updateButtons(activity);
				break;
			case 6:
			   StandaloneActivity.setLampsEnabled(activity, false);
			   StandaloneActivity.setShowCurrent(activity, false);
			   StandaloneActivity.setHasFix(activity, false);
			   StandaloneActivity.setGpsUsed(activity, false);
			   StandaloneActivity.setGlonassUsed(activity, false);
			   StandaloneActivity.setQzssUsed(activity, false);
			   StandaloneActivity.setBeidouUsed(activity, false);
			   StandaloneActivity.setGalileoUsed(activity, false);
			   StandaloneActivity.setGpsStatus(activity, 1);
			   StandaloneActivity.setMultiGpsStatus(activity, 1);
			   StandaloneActivity.setGlonassStatus(activity, 1);
			   StandaloneActivity.setQzssStatus(activity, 1);
			   StandaloneActivity.setBeidouStatus(activity, 1);
			   StandaloneActivity.setGalileoStatus(activity, 1);
			   StandaloneActivity.setGpsProgressSingle(activity, 0.0f);
			   StandaloneActivity.setGpsProgress(activity, 0.0f);
			   StandaloneActivity.setGlonassProgress(activity, 0.0f);
			   StandaloneActivity.setQzssProgress(activity, 0.0f);
			   StandaloneActivity.setBeidouProgress(activity, 0.0f);
			   StandaloneActivity.setGalileoProgress(activity, 0.0f);
			   StandaloneActivity.setCurSatsInView(activity, 0);
			   StandaloneActivity.setCurSatsInUse(activity, 0);
			   StandaloneActivity.updateGnssLabels(activity);
			   StandaloneActivity.updateLamps(activity);
			   StandaloneActivity.updateProgress(activity);
			   StandaloneActivity.updateSatCount(activity);
			   StandaloneActivity.applyCurrentColor(activity, 0);
			   StandaloneActivity.applyAccColor(activity, 0);
			   StandaloneActivity.updateLayout(activity);
			   StandaloneActivity.updateButtons(activity);
			   // The toast is the only step beyond case 1's sequence.
			   TopoUtils.showToastResource(activity, 0, R.string.actgps, 1);
			   break;
			// 20 and 21 set and clear the fix, colouring the current readings with +1 and -1
			// respectively.
			case 20:
			   StandaloneActivity.setHasFix(activity, true);
			   StandaloneActivity.updateGnssLabels(activity);
			   StandaloneActivity.updateLamps(activity);
			   StandaloneActivity.applyCurrentColor(activity, 1);
			   StandaloneActivity.applyAccColor(activity, 0);
			   StandaloneActivity.updateButtons(activity);
			   break;
			case 21:
			   StandaloneActivity.setHasFix(activity, false);
			   StandaloneActivity.updateGnssLabels(activity);
			   StandaloneActivity.updateLamps(activity);
			   StandaloneActivity.applyCurrentColor(activity, -1);
			   StandaloneActivity.applyAccColor(activity, 0);
			   StandaloneActivity.updateButtons(activity);
			   break;
			case 22:
			   // Case 22 reveals the current readings without touching fix or colours.
			   StandaloneActivity.setShowCurrent(activity, true);
			   StandaloneActivity.updateButtons(activity);
			   break;
			// 31 starts averaging (setAccRunning), 32 and 34 stop it; each then runs updateButtons
			// and applyAccColor.
			case 31:
			   StandaloneActivity.setAccRunning(activity, true);
			   StandaloneActivity.updateButtons(activity);
			   StandaloneActivity.applyAccColor(activity, 0);
			   break;
			case 32:
			   StandaloneActivity.setAccRunning(activity, false);
			   StandaloneActivity.updateButtons(activity);
			   StandaloneActivity.applyAccColor(activity, 0);
			   break;
			case 33:
				// Code 33 runs the add-point button's handler with a null View.
				activity.IBaddPointClick(null);
				break;
			case 34:
			   StandaloneActivity.setAccRunning(activity, false);
			   StandaloneActivity.updateButtons(activity);
			   StandaloneActivity.applyAccColor(activity, 0);
			   break;
			// Code 35, like any unlisted code, changes nothing.
			case 35:
			   break;
			case 91:
			   // 91 to 93 only set flags; only 93 publishes its flag, with updateLayout.
			   StandaloneActivity.setMultiGnss(activity, true);
			   break;
			case 92:
			   // No refresh follows, so the lock takes effect only when a later update reads it.
			   StandaloneActivity.setSwitchLocked(activity, true);
			   break;
			case 93:
			   StandaloneActivity.setShowDetailButtons(activity, true);
			   StandaloneActivity.updateLayout(activity);
			   break;
			default:
			   break;
		} //switch
	}

	@Override
	public void onEstimateChanged(final double latitude, final double longitude, final double altitude,
			final double bearing, final double positionDiff, final double altDiff,
			final double hdop, final double vdop, final int svInFixCount, final int totalSVCount) {
		// Same sequence as onStateChanged, with bearing in the last coordinate slot instead of
		// speed.
		StandaloneActivity.getAccFix(activity).setCoordinates(activity.settings.crsCode, "", latitude, longitude, altitude, bearing);
		StandaloneActivity.setAccAccuracy(activity, positionDiff);
		StandaloneActivity.setAccPdop(activity, altDiff);
		StandaloneActivity.setAccHdop(activity, hdop);
		StandaloneActivity.setAccVdop(activity, vdop);
		StandaloneActivity.setAccHorizCount(activity, svInFixCount);
		StandaloneActivity.setAccVertCount(activity, totalSVCount);
		StandaloneActivity.updateAccReadings(activity);
	}

	@Override
	public void onConstellationChanged(Constellation cnst, boolean enabled) {
		// Only the five named constellations carry an enabled flag; GNSS or any other value skips
		// the setter but still runs updateGnssLabels.
		switch (cnst) {
		case GPS :
			StandaloneActivity.setGpsUsed(activity, enabled);
			break;
		case GLONASS :
			StandaloneActivity.setGlonassUsed(activity, enabled);
			break;
		case QZSS :
			StandaloneActivity.setQzssUsed(activity, enabled);
			break;
		case BEIDOU :
			StandaloneActivity.setBeidouUsed(activity, enabled);
			break;
		case GALILEO :
			StandaloneActivity.setGalileoUsed(activity, enabled);
			break;
		default :
			break;
		}
		// Runs for every constellation value, including ones that skipped a setter.
		StandaloneActivity.updateGnssLabels(activity);
	}

	@Override
	public void onSatellitesChanged(ArrayList<SatelliteInfo> sats, int satInFixCount, int satCount, int[] types, int[] svs,
			int type, int sv) {
		// Only the two counts are used; the list, arrays and single type and sv arguments are
		// ignored.
		StandaloneActivity.setCurSatsInView(activity, satCount);
		StandaloneActivity.setCurSatsInUse(activity, satInFixCount);
		StandaloneActivity.updateSatCount(activity);
	}

	@Override
	public void onModesChanged(int[] availabilities, float[] weights, float[] cns) {
		// availabilities and cns are indexed by Constellation.getId() and must cover every index
		// used here, GNSS included; weights is not read.
		StandaloneActivity.setGpsStatus(activity, availabilities[Constellation.GNSS.getId()]);
		// The GNSS entry drives setGpsStatus and setGpsProgressSingle, while the GPS entry drives
		// the MultiGps status and setGpsProgress. Lamps refresh before progress values are set, so
		// the two refreshes run separately.
		StandaloneActivity.setMultiGpsStatus(activity, availabilities[Constellation.GPS.getId()]);
		StandaloneActivity.setGlonassStatus(activity, availabilities[Constellation.GLONASS.getId()]);
		StandaloneActivity.setQzssStatus(activity, availabilities[Constellation.QZSS.getId()]);
		StandaloneActivity.setBeidouStatus(activity, availabilities[Constellation.BEIDOU.getId()]);
		StandaloneActivity.setGalileoStatus(activity, availabilities[Constellation.GALILEO.getId()]);
		StandaloneActivity.updateLamps(activity);
		StandaloneActivity.setGpsProgressSingle(activity, cns[Constellation.GNSS.getId()]);
		StandaloneActivity.setGpsProgress(activity, cns[Constellation.GPS.getId()]);
		StandaloneActivity.setGlonassProgress(activity, cns[Constellation.GLONASS.getId()]);
		StandaloneActivity.setQzssProgress(activity, cns[Constellation.QZSS.getId()]);
		StandaloneActivity.setBeidouProgress(activity, cns[Constellation.BEIDOU.getId()]);
		StandaloneActivity.setGalileoProgress(activity, cns[Constellation.GALILEO.getId()]);
		StandaloneActivity.updateProgress(activity);
	}

	@Override
	public void onPositionChanged(double pdop, double hdop, double vdop) {
		// No refresh is called here. In this class, updateCurrentReadings runs only from
		// onFixDetailsChanged, which writes these three values again first.
		StandaloneActivity.setCurPdop(activity, pdop);
		StandaloneActivity.setCurHdop(activity, hdop);
		StandaloneActivity.setCurVdop(activity, vdop);
	}

	@Override
	public void onMessage(String message) {
	}

}
