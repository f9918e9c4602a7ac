package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SplashScreenActivity;

/**
 * Tap on the splash image: asks to skip the remaining delay, so the main menu opens as soon as
 * the assets are ready.
 */
public class SplashClickListener implements View.OnClickListener {

	public final SplashScreenActivity activity;

	public SplashClickListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.skipRequested = true;
		activity.launchMainIfReady();
	}
}
