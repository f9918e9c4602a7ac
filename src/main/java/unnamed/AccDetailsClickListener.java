/*
 * Click listener that hands every click, with the clicked view, to the held StandaloneActivity's
 * onAccAccDetailsClick.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class AccDetailsClickListener implements View.OnClickListener {
	public final StandaloneActivity activity;
	
	public AccDetailsClickListener(StandaloneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onAccAccDetailsClick(view);
	}
}
