/*
 * Shows a short toast with a keyboard icon and the long-pressed view's content description, which
 * must not be null, and returns true so the long click counts as handled.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.Map2viewActivity;
import gr.obdelia.mobiletopographer.R;

public class MapLongClickListener implements View.OnLongClickListener
{
	public final Map2viewActivity activity;

	public MapLongClickListener(Map2viewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view)
	{
		TopoUtils.showToast(view.getContext(), 
				R.drawable.keyboard_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
		return true;
	}
}
