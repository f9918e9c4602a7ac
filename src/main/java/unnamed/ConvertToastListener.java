/*
 * Long-press listener that shows a short toast with the view's content description, using a
 * down-arrow icon in geo mode and an up-arrow icon otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ConvertActivity;
import gr.obdelia.mobiletopographer.R;

public class ConvertToastListener implements View.OnLongClickListener {
	public final ConvertActivity activity;
	
	public ConvertToastListener(ConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		TopoUtils.showToast(v.getContext(), 
				ConvertActivity.isGeoMode(activity) ? R.drawable.arrow_down_dark : R.drawable.arrow_up_dark, 
						v.getContentDescription().toString(), Toast.LENGTH_SHORT);
		// Returning true consumes the long press.
		return true;
	}

}
