/*
 * Click listener that flips the fragment's decimal-degrees flag, then refreshes the fragment's
 * coordinate views so they are redrawn after the change.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

/**
 * Satellites toggle listener.
 */
public class SatellitesToggleListener2 implements View.OnClickListener {
	/**
	 * The listener's parent fragment.
	 */
	public final SatellitesInfoFragment fragment;

	public SatellitesToggleListener2(SatellitesInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		SatellitesInfoFragment.setDecimalDegrees(this.fragment, !SatellitesInfoFragment.isDecimalDegrees(this.fragment));
		SatellitesInfoFragment.updateCoordinateViewsOf(this.fragment);
	}
}
