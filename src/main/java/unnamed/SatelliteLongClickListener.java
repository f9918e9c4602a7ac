/*
 * Long-click handler that shows the clicked view's content description as a short toast with the
 * ic_more_vert_dark icon, through TopoUtils.showToast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatelliteLongClickListener implements View.OnLongClickListener {
    public final SatellitesInfoFragment fragment;

    public SatelliteLongClickListener(SatellitesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // The view must have a content description, since toString is called on it directly.
        TopoUtils.showToast(v.getContext(), R.drawable.ic_more_vert_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
        // Returning true consumes the long click, so the view's click listener does not also fire.
        return true;
    }
}
