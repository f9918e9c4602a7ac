/*
 * Forwards each click to BTcurgsClick on the StandaloneActivity given at construction, passing the
 * clicked view.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class CurGnssClickListener implements View.OnClickListener {

    public final StandaloneActivity activity;

    public CurGnssClickListener(StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.BTcurgsClick(view);
    }
}
