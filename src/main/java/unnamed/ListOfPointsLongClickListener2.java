/*
 * Long-click handler that shows a toast with a fixed drawable and the view's content description,
 * then returns true so the event counts as handled.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;
import gr.obdelia.mobiletopographer.R;

public class ListOfPointsLongClickListener2  implements View.OnLongClickListener {
	public final ListOfPointsActivity activity;

	public ListOfPointsLongClickListener2(ListOfPointsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		TopoUtils.showToast(view.getContext(), R.drawable.area_dark, view.getContentDescription().toString(), 0);
		return true;
	}

}
