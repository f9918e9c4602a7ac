package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.InputPointActivity;
import gr.obdelia.mobiletopographer.R;

/**
 * Shows the cancel button's content description as a short toast with the cancel icon.
 */
public class InputPointLongClickListener5 implements View.OnLongClickListener {
    public final InputPointActivity activity;

    public InputPointLongClickListener5(InputPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        TopoUtils.showToast(view.getContext(), R.drawable.x_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
        return true;
    }
}
