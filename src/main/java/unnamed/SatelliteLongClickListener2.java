/*
 * Long-pressing a view shows a short toast with a drawable icon and the view's content description
 * as its text.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatelliteLongClickListener2 implements View.OnLongClickListener {
    public final SatellitesInfoFragment fragment;

    public SatelliteLongClickListener2(SatellitesInfoFragment fragment)
    {
        this.fragment = fragment;

    }

    @Override
    public boolean onLongClick(View view) {
        TopoUtils.showToast( view.getContext(), R.drawable.degsex_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
