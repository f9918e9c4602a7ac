package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import gr.obdelia.mobiletopographer.Map2viewActivity;

/**
 * Hands the map to the activity once it is ready: the activity draws it, starts the calibration
 * flow of its mode and follows the camera with the cross.
 */
public class MapReadyListener implements OnMapReadyCallback {
    public final Map2viewActivity activity;

    public MapReadyListener(Map2viewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        Map2viewActivity.setMap(this.activity, map);
        Map2viewActivity.redrawMap(this.activity);
        Map2viewActivity.applyMapClickListener(this.activity);
    }
}
