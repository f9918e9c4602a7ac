package unnamed;

import gr.obdelia.mobiletopographer.SplashScreenActivity;

/**
 * Posted to end the splash screen; it only finishes the activity it holds.
 */
public class ActivityFinishRunnable implements Runnable {

    public final SplashScreenActivity activity;

    /**
     * Constructor. Takes and stores a reference to the outer SplashScreenActivity.
     */
    public ActivityFinishRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the splash screen activity.
     */
    @Override
    public void run() {
        this.activity.finish();
    }
}
