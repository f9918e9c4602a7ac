package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.DriveMeActivity;

public class DriveMeClickListener2 implements View.OnClickListener {

	public final DriveMeActivity activity;

	public DriveMeClickListener2(final DriveMeActivity driveActivity) {

		activity = driveActivity;
	}

	@Override
	public void onClick(final View view) {
		// Delegates to the static helper, passing the activity captured at construction.
		DriveMeActivity.openInputPointFrom(activity);
	}
}
