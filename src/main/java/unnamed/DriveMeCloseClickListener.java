/*
 * Click handler that passes its DriveMeActivity to the static runClearTarget method each time the
 * view is clicked.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.DriveMeActivity;

public class DriveMeCloseClickListener implements View.OnClickListener {

	public final DriveMeActivity activity;

	public DriveMeCloseClickListener(final DriveMeActivity driveActivity) {

		activity = driveActivity;
	}

	@Override
	public void onClick(final View view) {
		DriveMeActivity.runClearTarget(activity);
	}
}
