/*
 * Long-press handler for views of InputPointActivity that gives feedback instead of running an
 * action.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.InputPointActivity;
import gr.obdelia.mobiletopographer.R;

public class InputPointLongClickListener4 implements View.OnLongClickListener {
    public final InputPointActivity activity;

    public InputPointLongClickListener4(InputPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Shows the view's content description as a short toast.
        TopoUtils.showToast(view.getContext(), R.drawable.check_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
