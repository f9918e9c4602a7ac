package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.Map2viewActivity;
import gr.obdelia.mobiletopographer.R;

/**
 * Map long click listener.
 **/
public class MapLongClickListener2 implements View.OnLongClickListener {
	/**
	 * The listener's parent activity.
	 */
	public final Map2viewActivity activity;

	/**
	 * Instantiates a new Map long click listener.
	 *
	 * @param activity the activity
	 */
	public MapLongClickListener2(Map2viewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		// Shows the view's content description as a toast. Returning true consumes the long press,
		// so no click follows it.
		TopoUtils.showToast(v.getContext(), R.drawable.x_dark, v.getContentDescription().toString(), 0);
		return true;
	}
}
