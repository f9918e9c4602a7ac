/*
 * Long-click handler that shows a toast with a fixed drawable and the view's content description.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatellitesInfoLongClickListener implements View.OnLongClickListener {
    public final SatellitesInfoFragment fragment;

    public SatellitesInfoLongClickListener(SatellitesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // The view needs a content description, since toString is called on it directly; returning
        // true consumes the long click.
        TopoUtils.showToast(view.getContext(), R.drawable.degsex_dark, view.getContentDescription().toString(), 0);
        return true;
    }
}
