/*
 * Long-pressing the to-map button shows a short toast with the point-on-map icon and the view's
 * content description, and consumes the long click.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.StandaloneActivity;

public class ToMapLongClickListener implements View.OnLongClickListener {

    public final StandaloneActivity activity;

    public ToMapLongClickListener(StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // A duration of 0 is Toast.LENGTH_SHORT; the view needs a content description, or toString
        // throws.
        TopoUtils.showToast(view.getContext(), R.drawable.pointonmap_dark, view.getContentDescription().toString(), 0);
        return true;
    }
}
