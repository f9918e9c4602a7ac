/*
 * Long-press handler for views that shows the view's content description as a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ConvertActivity;

public class ConvertLongClickListener implements View.OnLongClickListener {

    public final ConvertActivity activity;

    public ConvertLongClickListener(ConvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Passes 0 where the other long-press handlers pass a drawable id, and the view must have
        // a content description.
        TopoUtils.showToast(view.getContext(), 0, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
        return true;
    }
}
