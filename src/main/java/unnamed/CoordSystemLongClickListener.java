/*
 * Long-press handler that shows the pressed view's content description as a toast and consumes the
 * event. The view must have a content description, because toString is called on it.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.DriveMeActivity;

public class CoordSystemLongClickListener implements View.OnLongClickListener {
    public final DriveMeActivity activity;

    public CoordSystemLongClickListener(DriveMeActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        TopoUtils.showToast(v.getContext(), 0, v.getContentDescription().toString(), 0);
        return true;
    }
}
