/*
 * Click handler that toggles a SatellitesInfoFragment's legend. It asks the fragment whether the
 * legend is shown, hides it if so and otherwise shows it, all through the fragment's static
 * accessors.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatelliteInfoToggleListener implements View.OnClickListener {
    public final SatellitesInfoFragment fragment;

    public SatelliteInfoToggleListener(SatellitesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (SatellitesInfoFragment.isLegendShown(this.fragment)) {
            SatellitesInfoFragment.hideLegendOf(this.fragment);
        } else {
            SatellitesInfoFragment.showLegendOf(this.fragment);
        }
    }
}
