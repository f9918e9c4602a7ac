/*
 * Shows a short toast with the keyboard icon and the pressed view's content description whenever
 * that view is long-pressed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.DriveMeActivity;
import gr.obdelia.mobiletopographer.R;

public class ToggleKeyboardLongClickListener implements View.OnLongClickListener {

	public final DriveMeActivity activity;

	public ToggleKeyboardLongClickListener(final DriveMeActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(final View view) {
		TopoUtils.showToast(view.getContext(), R.drawable.keyboard_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
