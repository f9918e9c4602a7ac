/*
 * Long-click handler that shows a toast with the pressed view's content description and the
 * height_dark drawable, then returns true so the long press is consumed.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.ConvertActivity;
import gr.obdelia.mobiletopographer.R;

public class ConvertLongClickListener2 implements View.OnLongClickListener {

    public final ConvertActivity activity;

    public ConvertLongClickListener2(ConvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(final View view) {
        TopoUtils.showToast(view.getContext(), R.drawable.height_dark, view.getContentDescription().toString(), 0);
        return true;
    }
}
