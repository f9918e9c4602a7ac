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
	public final StandaloneActivity activity;
	public ManagerCallback(StandaloneActivity ma) {activity = ma;}

	@Override
	public void onFixDetailsChanged(final double latitude, final double longitude,
			final double altitude, final double bearing, final double accuracy, final long time,
			final double pdop, final double hdop, final double vdop, final int svInFixCount, final int totalSVCount) { 
		// The sixth argument is bearing here; onStateChanged passes speed in the same slot.
		StandaloneActivity.fixPosition(activity).setCoordinates(activity.settings.maxCacheSize, "", latitude, longitude, altitude, bearing);
		StandaloneActivity.setAccuracy(activity, accuracy);
		StandaloneActivity.setPdop(activity, pdop);
		StandaloneActivity.setHdop(activity, hdop);
		StandaloneActivity.setVdop(activity, vdop);
		StandaloneActivity.updateFix(activity);
	}

	@Override
	public void onStateChanged(final double latitude, final double longitude, final double altitude,
			final double speed, final double positionDiff, final double altDiff,
			final double hdop, final double vdop, final int svInFixCount, final int totalSVCount) {
		// Same target as onEstimateChanged, but the sixth argument is speed instead of bearing.
		StandaloneActivity.estimatePosition(activity).setCoordinates(activity.settings.maxCacheSize, "", latitude, longitude, altitude, speed);
		StandaloneActivity.setPositionDiff(activity, positionDiff);
		StandaloneActivity.setAltitudeDiff(activity, altDiff);
		StandaloneActivity.setEstimateHdop(activity, hdop);
		StandaloneActivity.setEstimateVdop(activity, vdop);
		StandaloneActivity.setFixSatellites(activity, svInFixCount);
		StandaloneActivity.setTotalSatellites(activity, totalSVCount);
		StandaloneActivity.updateEstimate(activity);
	}

	// Status codes as reported by the GNSS tracker
	@Override
	public void onStatusChanged(final int state) {
		// Codes 1 and 6 reset the screen to the same rest state: constellations disabled,
		// availability 1, signals 0, counts 0, trend and ticks 0. Only 6 also shows the actgps
		// message, so keep the two blocks in step.
		switch (state) {
			// 0 and 5 mark tracking active; availability returns to 1, the same value the reset
			// cases use.
			case 0:
			case 5:
				StandaloneActivity.setActive(activity, true);
				StandaloneActivity.setGnssAvailability(activity, 1);
				StandaloneActivity.updateConstellations(activity);
				StandaloneActivity.updateAvailability(activity);
				StandaloneActivity.updateSignals(activity);
				StandaloneActivity.updateSatellites(activity);
				StandaloneActivity.gnssTracker(activity).requestAiding();
				break;
			case 1:
				StandaloneActivity.setActive(activity, false);
				StandaloneActivity.setAlert(activity, false);
				StandaloneActivity.setModeOn(activity, false);
				StandaloneActivity.setGpsEnabled(activity, false);
				StandaloneActivity.setGlonassEnabled(activity, false);
				StandaloneActivity.setQzssEnabled(activity, false);
				StandaloneActivity.setBeidouEnabled(activity, false);
				StandaloneActivity.setGalileoEnabled(activity, false);
				StandaloneActivity.setGnssAvailability(activity, 1);
				StandaloneActivity.setGpsAvailability(activity, 1);
				StandaloneActivity.setGlonassAvailability(activity, 1);
				StandaloneActivity.setQzssAvailability(activity, 1);
				StandaloneActivity.setBeidouAvailability(activity, 1);
				StandaloneActivity.setGalileoAvailability(activity, 1);
				StandaloneActivity.setGnssSignal(activity, 0.0f);
				StandaloneActivity.setGpsSignal(activity, 0.0f);
				StandaloneActivity.setGlonassSignal(activity, 0.0f);
				StandaloneActivity.setQzssSignal(activity, 0.0f);
				StandaloneActivity.setBeidouSignal(activity, 0.0f);
				StandaloneActivity.setGalileoSignal(activity, 0.0f);
				StandaloneActivity.setSatelliteCount(activity, 0);
				StandaloneActivity.setSatellitesInFixCount(activity, 0);
				StandaloneActivity.updateConstellations(activity);
				StandaloneActivity.updateAvailability(activity);
				StandaloneActivity.updateSignals(activity);
				StandaloneActivity.updateSatellites(activity);
				StandaloneActivity.setTrend(activity, 0);
				StandaloneActivity.setTicks(activity, 0);
				StandaloneActivity.updateStatus(activity);
				StandaloneActivity.updateModes(activity);
				break;
			case 6:
			   StandaloneActivity.setActive(activity, false);
			   StandaloneActivity.setAlert(activity, false);
			   StandaloneActivity.setModeOn(activity, false);
			   StandaloneActivity.setGpsEnabled(activity, false);
			   StandaloneActivity.setGlonassEnabled(activity, false);
			   StandaloneActivity.setQzssEnabled(activity, false);
			   StandaloneActivity.setBeidouEnabled(activity, false);
			   StandaloneActivity.setGalileoEnabled(activity, false);
			   StandaloneActivity.setGnssAvailability(activity, 1);
			   StandaloneActivity.setGpsAvailability(activity, 1);
			   StandaloneActivity.setGlonassAvailability(activity, 1);
			   StandaloneActivity.setQzssAvailability(activity, 1);
			   StandaloneActivity.setBeidouAvailability(activity, 1);
			   StandaloneActivity.setGalileoAvailability(activity, 1);
			   StandaloneActivity.setGnssSignal(activity, 0.0f);
			   StandaloneActivity.setGpsSignal(activity, 0.0f);
			   StandaloneActivity.setGlonassSignal(activity, 0.0f);
			   StandaloneActivity.setQzssSignal(activity, 0.0f);
			   StandaloneActivity.setBeidouSignal(activity, 0.0f);
			   StandaloneActivity.setGalileoSignal(activity, 0.0f);
			   StandaloneActivity.setSatelliteCount(activity, 0);
			   StandaloneActivity.setSatellitesInFixCount(activity, 0);
			   StandaloneActivity.updateConstellations(activity);
			   StandaloneActivity.updateAvailability(activity);
			   StandaloneActivity.updateSignals(activity);
			   StandaloneActivity.updateSatellites(activity);
			   StandaloneActivity.setTrend(activity, 0);
			   StandaloneActivity.setTicks(activity, 0);
			   StandaloneActivity.updateStatus(activity);
			   StandaloneActivity.updateModes(activity);
			   TopoUtils.showToastResource(activity, 0, R.string.actgps, 1);
			   break;
			// 20 and 21 switch the mode with trend +1 and -1 respectively, each resetting ticks to
			// 0.
			case 20:
			   StandaloneActivity.setModeOn(activity, true);
			   StandaloneActivity.updateConstellations(activity);
			   StandaloneActivity.updateAvailability(activity);
			   StandaloneActivity.setTrend(activity, 1);
			   StandaloneActivity.setTicks(activity, 0);
			   StandaloneActivity.updateModes(activity);
			   break;
			case 21:
			   StandaloneActivity.setModeOn(activity, false);
			   StandaloneActivity.updateConstellations(activity);
			   StandaloneActivity.updateAvailability(activity);
			   StandaloneActivity.setTrend(activity, -1);
			   StandaloneActivity.setTicks(activity, 0);
			   StandaloneActivity.updateModes(activity);
			   break;
			case 22:
			   StandaloneActivity.setAlert(activity, true);
			   StandaloneActivity.updateModes(activity);
			   break;
			// 31, 32 and 34 set the secondary flag; ticks are reset after updateModes here, unlike
			// 20 and 21.
			case 31:
			   StandaloneActivity.setSecondaryOn(activity, true);
			   StandaloneActivity.updateModes(activity);
			   StandaloneActivity.setTicks(activity, 0);
			   break;
			case 32:
			   StandaloneActivity.setSecondaryOn(activity, false);
			   StandaloneActivity.updateModes(activity);
			   StandaloneActivity.setTicks(activity, 0);
			   break;
			case 33:
				// Same path as the add-point button, with a null View.
				activity.IBaddPointClick(null);
				break;
			case 34:
			   StandaloneActivity.setSecondaryOn(activity, false);
			   StandaloneActivity.updateModes(activity);
			   StandaloneActivity.setTicks(activity, 0);
			   break;
			// 35 and unknown codes are ignored.
			case 35:
			   break;
			case 91:
			   // 91 to 93 only set flags; only 93 publishes its flag with updateStatus.
			   StandaloneActivity.setSyncStarted(activity, true);
			   break;
			case 92:
			   StandaloneActivity.setSyncStopped(activity, true);
			   break;
			case 93:
			   StandaloneActivity.setOffline(activity, true);
			   StandaloneActivity.updateStatus(activity);
			   break;
			default:
			   break;
		} //switch
	}

	@Override
	public void onEstimateChanged(final double latitude, final double longitude, final double altitude,
			final double bearing, final double positionDiff, final double altDiff,
			final double hdop, final double vdop, final int svInFixCount, final int totalSVCount) {
		StandaloneActivity.estimatePosition(activity).setCoordinates(activity.settings.maxCacheSize, "", latitude, longitude, altitude, bearing);
		StandaloneActivity.setPositionDiff(activity, positionDiff);
		StandaloneActivity.setAltitudeDiff(activity, altDiff);
		StandaloneActivity.setEstimateHdop(activity, hdop);
		StandaloneActivity.setEstimateVdop(activity, vdop);
		StandaloneActivity.setFixSatellites(activity, svInFixCount);
		StandaloneActivity.setTotalSatellites(activity, totalSVCount);
		StandaloneActivity.updateEstimate(activity);
	}

	@Override
	public void onConstellationChanged(Constellation cnst, boolean enabled) {
		// Only the five named constellations carry an enabled flag; GNSS or any other value skips
		// the setter but still runs updateConstellations.
		switch (cnst) {
		case GPS :
			StandaloneActivity.setGpsEnabled(activity, enabled);
			break;
		case GLONASS :
			StandaloneActivity.setGlonassEnabled(activity, enabled);
			break;
		case QZSS :
			StandaloneActivity.setQzssEnabled(activity, enabled);
			break;
		case BEIDOU :
			StandaloneActivity.setBeidouEnabled(activity, enabled);
			break;
		case GALILEO :
			StandaloneActivity.setGalileoEnabled(activity, enabled);
			break;
		default :
			break;
		}
		StandaloneActivity.updateConstellations(activity);
	}

	@Override
	public void onSatellitesChanged(ArrayList<SatelliteInfo> sats, int satInFixCount, int satCount, int[] types, int[] svs,
			int type, int sv) {
		// Only the two counts are used; the list, the arrays and the type and sv arguments are
		// ignored.
		StandaloneActivity.setSatelliteCount(activity, satCount);
		StandaloneActivity.setSatellitesInFixCount(activity, satInFixCount);
		StandaloneActivity.updateSatellites(activity);
	}

	@Override
	public void onModesChanged(int[] availabilities, float[] weights, float[] cns) {
		// availabilities and cns are indexed by Constellation.index() and must cover every index
		// used here, GNSS included; weights is not read.
		StandaloneActivity.setGnssAvailability(activity, availabilities[Constellation.GNSS.getId()]);
		StandaloneActivity.setGpsAvailability(activity, availabilities[Constellation.GPS.getId()]);
		StandaloneActivity.setGlonassAvailability(activity, availabilities[Constellation.GLONASS.getId()]);
		StandaloneActivity.setQzssAvailability(activity, availabilities[Constellation.QZSS.getId()]);
		StandaloneActivity.setBeidouAvailability(activity, availabilities[Constellation.BEIDOU.getId()]);
		StandaloneActivity.setGalileoAvailability(activity, availabilities[Constellation.GALILEO.getId()]);
		StandaloneActivity.updateAvailability(activity);
		StandaloneActivity.setGnssSignal(activity, cns[Constellation.GNSS.getId()]);
		StandaloneActivity.setGpsSignal(activity, cns[Constellation.GPS.getId()]);
		StandaloneActivity.setGlonassSignal(activity, cns[Constellation.GLONASS.getId()]);
		StandaloneActivity.setQzssSignal(activity, cns[Constellation.QZSS.getId()]);
		StandaloneActivity.setBeidouSignal(activity, cns[Constellation.BEIDOU.getId()]);
		StandaloneActivity.setGalileoSignal(activity, cns[Constellation.GALILEO.getId()]);
		StandaloneActivity.updateSignals(activity);
	}

	@Override
	public void onPositionChanged(double pdop, double hdop, double vdop) {
		// No update* call follows here, unlike the other handlers.
		StandaloneActivity.setPdop(activity, pdop);
		StandaloneActivity.setHdop(activity, hdop);
		StandaloneActivity.setVdop(activity, vdop);
	}

	/**
	 * Messages from the tracker are dropped.
	 */
	@Override
	public void onMessage(String message) {
	}

}
