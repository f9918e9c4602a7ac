/*
 * Long-click handler for the guidance screen's stop control: it shows a short toast with the x
 * icon and the view's content description. The view must carry a description, and returning true
 * consumes the long click.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.DriveMeActivity;
import gr.obdelia.mobiletopographer.R;

public class StopTargetingLongClickListener implements View.OnLongClickListener {

    public final DriveMeActivity activity;

    public StopTargetingLongClickListener(DriveMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        TopoUtils.showToast(view.getContext(), R.drawable.x_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
        return true;
    }
}
