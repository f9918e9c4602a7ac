package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.Map2viewActivity;
import gr.obdelia.mobiletopographer.R;

/**
 * Captures the long click action on a control and displays the control's contentDescription.
 */
public class DescriptionLongClickListener implements View.OnLongClickListener {
	public final Map2viewActivity activity;

	/**
	 * Constructs a long click listener from a Map2viewActivity object reference.
	 *
	 * @param activity The activity reference.
	 */
	public DescriptionLongClickListener(Map2viewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		// The view must have a content description, because toString on a null one throws.
		TopoUtils.showToast(v.getContext(), R.drawable.satellite_dark, v.getContentDescription().toString(), 0);
		// Returning true consumes the long click, so no normal click follows.
		return true;
	}
}
