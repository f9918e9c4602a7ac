package unnamed;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.ArrayList;

/**
 * GpsStatus events for GpsTracker: engine start/stop and first fix switch the GNSS activity, and
 * satellite status rebuilds the satellite list. Once the GnssStatus callback reports (API 24+),
 * the satellite list is left to it.
 */
public class GpsStatusListenerImpl implements GpsStatus.Listener {
    public final GpsTracker tracker;

    public GpsStatusListenerImpl(GpsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        switch (event) {
            case GpsStatus.GPS_EVENT_STOPPED:
                tracker.setGnssActive(false);
                break;
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                tracker.setGnssActive(true);
                break;
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                if (tracker.useMultiConstellation) break;
                GpsStatus status;
                try {
                    status = tracker.locationManager.getGpsStatus(null);
                } catch (SecurityException | UnsupportedOperationException e) {
                    break;
                }
                if (status == null) break;
                ArrayList<SatelliteInfo> list = new ArrayList<>();
                for (GpsSatellite satellite : status.getSatellites())
                    list.add(new SatelliteInfo(satellite));
                tracker.updateSatellites(list);
                break;
            default:
                break;
        }
    }
}
