/*
 * On a long press, shows a short toast with a fixed icon and the view's content description, and
 * returns true so the long click counts as handled.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatellitesInfoLongClickListener2 implements View.OnLongClickListener {
  public final SatellitesInfoFragment fragment;

  public SatellitesInfoLongClickListener2(SatellitesInfoFragment f) {
    fragment = f;
  }
  @Override
  public boolean onLongClick(View v) {
      TopoUtils.showToast(v.getContext(), R.drawable.degsex_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
      return true;
  }
}
