package unnamed;

import android.location.GnssStatus;

import java.util.ArrayList;

/**
 * GnssStatus callback for GpsTracker (API 24+): the first report switches the tracker to
 * per-constellation counts (event 91); every report rebuilds the satellite list.
 */
public class GnssStatusCallbackImpl extends GnssStatus.Callback {
    public final GpsTracker tracker;

    public GnssStatusCallbackImpl(GpsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStopped() {
        tracker.setGnssActive(false);
    }

    @Override
    public void onFirstFix(int ttffMillis) {
        tracker.setGnssActive(true);
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        if (!tracker.useMultiConstellation) {
            tracker.useMultiConstellation = true;
            tracker.notifyStatus(91);
        }
        ArrayList<SatelliteInfo> list = new ArrayList<>();
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            // GnssStatus constellation types (GPS 1, GLONASS 3, QZSS 4, BEIDOU 5, GALILEO 6) are
            // the ids SatelliteInfo maps.
            list.add(new SatelliteInfo(status.getConstellationType(i), status.getSvid(i),
                    status.getCn0DbHz(i), status.getAzimuthDegrees(i), status.getElevationDegrees(i),
                    status.hasAlmanacData(i), status.hasEphemerisData(i), status.usedInFix(i)));
        }
        tracker.updateSatellites(list);
    }
}
