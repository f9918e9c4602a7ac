/*
 * Long-press listener that shows a short toast with the view's content description beside the
 * degsex_dark icon.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ConvertActivity;
import gr.obdelia.mobiletopographer.R;

public class DegreesFormatLongClickListener implements View.OnLongClickListener {
	public final ConvertActivity activity;
	
	public DegreesFormatLongClickListener(ConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		TopoUtils.showToast(v.getContext(), R.drawable.degsex_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
		// Returning true marks the long press as handled, so no further handling follows.
		return true;
	}

}
