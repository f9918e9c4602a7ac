/*
 * On click, flips the fragment's decimal-degrees flag and then refreshes its coordinate views, in
 * that order, so the views show the new format.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatellitesInfoClickListener implements View.OnClickListener {
  public final SatellitesInfoFragment fragment;

  public SatellitesInfoClickListener(SatellitesInfoFragment f) {
    fragment = f;
  }
  @Override
  public void onClick(View v) {
    SatellitesInfoFragment.setDecimalDegrees(fragment, !SatellitesInfoFragment.isDecimalDegrees(fragment));
    SatellitesInfoFragment.updateCoordinateViewsOf(fragment);
  }
}
