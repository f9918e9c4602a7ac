/*
 * Long-click listener that shows a toast with a fixed drawable and the view's content description.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.StandaloneActivity;

public class StandaloneLongClickListener implements View.OnLongClickListener {

    public final StandaloneActivity activity;

    public StandaloneLongClickListener(final StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The view needs a content description, or toString throws. Returning true consumes the
        // long press.
        TopoUtils.showToast(v.getContext(), R.drawable.target_dark, v.getContentDescription().toString(), 0);
        return true;
    }
}
