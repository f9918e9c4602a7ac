/*
 * Long-click handler that toasts the pressed view's content description, passing 0 where the
 * Convert listener passes a drawable, and returns true to consume the press.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.InputPointActivity;

public class InputPointLongClickListener2 implements View.OnLongClickListener {

    public final InputPointActivity activity;

    public InputPointLongClickListener2(InputPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        TopoUtils.showToast(view.getContext(), 0, view.getContentDescription().toString(), 0);
        return true;
    }
}
