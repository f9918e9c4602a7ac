/*
 * Shows a short toast with the add-to-list icon and the pressed view's content description
 * whenever that view is long-pressed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;
import gr.obdelia.mobiletopographer.R;

public class AddToListLongClickListener implements View.OnLongClickListener {

	public final ListOfPointsActivity activity;

	public AddToListLongClickListener(final ListOfPointsActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(final View view) {
		TopoUtils.showToast(view.getContext(), R.drawable.addtolist_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
