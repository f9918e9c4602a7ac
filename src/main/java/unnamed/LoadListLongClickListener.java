/*
 * Shows a short toast with the load-list icon and the pressed view's content description whenever
 * that view is long-pressed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;
import gr.obdelia.mobiletopographer.R;

public class LoadListLongClickListener implements View.OnLongClickListener {

	public final ListOfPointsActivity activity;

	public LoadListLongClickListener(final ListOfPointsActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(final View view) {
		TopoUtils.showToast(view.getContext(), R.drawable.load_list_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
