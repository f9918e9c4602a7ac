/*
 * Long-press handler that shows a short toast with the driveme icon and the pressed view's content
 * description.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.R;

public class DriveMeLongClickListener implements View.OnLongClickListener {
    public final PointListAdapter owner;

    public DriveMeLongClickListener(PointListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        // The view must have a content description, because toString is called on it directly.
        TopoUtils.showToast(
                view.getContext(),
                R.drawable.driveme_dark,
                view.getContentDescription().toString(),
                Toast.LENGTH_SHORT
        );
        // Returning true consumes the long press.
        return true;
    }
}
