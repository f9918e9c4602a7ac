package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.SplashScreenActivity;

/**
 * Tap on the splash image after a configuration change: asks to skip the remaining delay, so the main menu opens as soon as
 * the assets are ready.
 */
public class ConfigSplashClickListener implements View.OnClickListener {

	public final SplashScreenActivity activity;

	public ConfigSplashClickListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.skipRequested = true;
		activity.launchMainIfReady();
	}
}
