/*
 * Click handler that inverts the fragment's decimal-degrees setting and then refreshes its
 * coordinate views, so each click switches the coordinate display format.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatellitesInfoToggleListener implements View.OnClickListener {

    public final SatellitesInfoFragment fragment;

    public SatellitesInfoToggleListener(SatellitesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SatellitesInfoFragment.setDecimalDegrees(fragment, !SatellitesInfoFragment.isDecimalDegrees(fragment));
        SatellitesInfoFragment.updateCoordinateViewsOf(fragment);
    }

}
