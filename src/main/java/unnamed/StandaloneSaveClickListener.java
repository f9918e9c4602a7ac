/*
 * Click listener that forwards each click and its view to the held StandaloneActivity's
 * onAccAltDetailsClick.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class StandaloneSaveClickListener implements View.OnClickListener {
	public final StandaloneActivity activity;
	
	public StandaloneSaveClickListener(StandaloneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onAccAltDetailsClick(view);
	}
}
