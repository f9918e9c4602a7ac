/*
 * Long-press handler that shows a short toast with a question-mark icon and the view's content
 * description.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.InputPointActivity;
import gr.obdelia.mobiletopographer.R;

public class InputPointLongClickListener implements View.OnLongClickListener {

    public final InputPointActivity activity;

    public InputPointLongClickListener(InputPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The view must have a content description, since toString is called on it directly.
        TopoUtils.showToast(view.getContext(),
                R.drawable.questionmark_dark,
                view.getContentDescription().toString(),
                Toast.LENGTH_SHORT);
        // True consumes the long press.
        return true;
    }
}
