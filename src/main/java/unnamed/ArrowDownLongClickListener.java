/*
 * Long-press handler that shows a short toast with the arrow-down icon and the pressed view's
 * content description.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.R;

public class ArrowDownLongClickListener implements View.OnLongClickListener {
    public final PointListAdapter owner;

    public ArrowDownLongClickListener(PointListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        // The view must have a content description, because toString is called on it directly.
        TopoUtils.showToast(
                view.getContext(),
                R.drawable.arrow_down_dark,
                view.getContentDescription().toString(),
                Toast.LENGTH_SHORT
        );
        // Returning true consumes the long press.
        return true;
    }
}
