/*
 * Long-press handler for the GNSS point screen's reset button: it shows a toast with the reset
 * icon and the view's content description, and returns true so the press counts as handled.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.GetGnssPointActivity;
import gr.obdelia.mobiletopographer.R;

/** {@link android.view.View.OnLongClickListener} for the GetGnssPointActivity reset button. */
public class ResetLongClickListener implements View.OnLongClickListener {

    public final GetGnssPointActivity activity;

    public ResetLongClickListener(GetGnssPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // toString() is called directly on the content description, so the view must have one set.
        TopoUtils.showToast(view.getContext(), R.drawable.reset_dark,
                view.getContentDescription().toString(), 0);
        return true;
    }
}
