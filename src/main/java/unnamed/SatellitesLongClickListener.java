/*
 * Long-press handler that shows a short toast with the degsex icon and the view's content
 * description, which must not be null, and returns true to consume the click.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class SatellitesLongClickListener implements View.OnLongClickListener
{
	public final SatellitesInfoFragment fragment;

	public SatellitesLongClickListener(SatellitesInfoFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View view)
	{
		TopoUtils.showToast(view.getContext(), 
				R.drawable.degsex_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
		return true;
	}
}
