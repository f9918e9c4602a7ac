/*
 * Forwards each click to IBpointListClick on the StandaloneActivity given at construction, passing
 * the clicked view.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class PointListClickListener implements View.OnClickListener {

    public final StandaloneActivity activity;

    public PointListClickListener(StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.IBpointListClick(view);
    }
}
