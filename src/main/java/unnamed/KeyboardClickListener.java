/*
 * Click handler that passes its DriveMeActivity to the static runOpenInputPoint method each time
 * the view is clicked.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.DriveMeActivity;

public class KeyboardClickListener implements View.OnClickListener {

	public final DriveMeActivity activity;

	public KeyboardClickListener(final DriveMeActivity driveActivity) {

		activity = driveActivity;
	}

	@Override
	public void onClick(final View view) {
		DriveMeActivity.runOpenInputPoint(activity);
	}
}
