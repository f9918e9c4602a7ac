package unnamed;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.ArrayList;

/**
 * GpsStatus events for GpsTracker (registered before API 24 only): engine stop and first fix
 * switch the GNSS activity, and satellite status rebuilds the satellite list.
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
                GpsStatus status = tracker.locationManager.getGpsStatus(null);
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
