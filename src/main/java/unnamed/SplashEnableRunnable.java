package unnamed;

import gr.obdelia.mobiletopographer.SplashScreenActivity;

public class SplashEnableRunnable implements Runnable {

    public final SplashScreenActivity activity;

    /**
     * Constructor. Takes and stores a reference to the outer SplashScreenActivity.
     */
    public SplashEnableRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the activity's timeout flag and then calls launchMainIfReady().
     */
    @Override
    public void run() {
        // Set first so that launchMainIfReady() runs with the timeout already marked as elapsed.
        this.activity.timeoutElapsed = true;
        this.activity.launchMainIfReady();
    }
}
