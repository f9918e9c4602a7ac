package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

/**
 * Flips a toggle of the satellites fragment on click and applies it.
 */
public class SatellitesToggleListener implements View.OnClickListener {
    public final SatellitesInfoFragment fragment;

    /**
     * Constructs a click listener from a SatellitesInfoFragment object reference.
     *
     * @param fragment The fragment reference.
     */
    public SatellitesToggleListener(SatellitesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each click inverts the stored flag and then applies it. Two clicks bring back the first
        // state.
        SatellitesInfoFragment.setDecimalDegrees(this.fragment, !SatellitesInfoFragment.isDecimalDegrees(this.fragment));
        SatellitesInfoFragment.updateCoordinateViewsOf(this.fragment);
    }
}
