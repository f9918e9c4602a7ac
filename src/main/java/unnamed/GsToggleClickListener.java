package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

/**
 * Click on the coordinate system button switches the fragment between WGS84 and the chosen grid.
 */
public class GsToggleClickListener implements View.OnClickListener {
    public final SatellitesInfoFragment fragment;

    public GsToggleClickListener(SatellitesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCrsToggle(v);
    }
}
