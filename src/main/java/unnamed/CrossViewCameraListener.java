/*
 * Keeps the cross overlay of Map2viewActivity in step with the map camera. On each camera change,
 * the camera target less the activity's calibration offset becomes the cross's display position,
 * and the cross is redrawn.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import gr.obdelia.mobiletopographer.CrossView;
import gr.obdelia.mobiletopographer.Map2viewActivity;

public class CrossViewCameraListener implements GoogleMap.OnCameraChangeListener {
    public final Map2viewActivity activity;

    public CrossViewCameraListener(Map2viewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        CrossView crossView = Map2viewActivity.getCrossView(this.activity);
        // calibration.googleLatOffset/googleLonOffset hold degrees times 1,000,000; e.g. googleLatOffset 1500 shifts latitude by
        // 0.0015°. The shift is removed before the cross shows the position.
        double lat = position.target.latitude - (double) this.activity.calibration.googleLatOffset / 1000000.0;
        double lng = position.target.longitude - (double) this.activity.calibration.googleLonOffset / 1000000.0;
        crossView.setDisplayCoords(new LatLng(lat, lng));
        // Requests a redraw of the cross so it is painted at the coordinates just set.
        Map2viewActivity.getCrossView(this.activity).invalidate();
    }
}
