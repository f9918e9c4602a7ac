/*
 * Forwards every click it receives to the given StandaloneActivity's IBaddPointClick, passing the
 * clicked view through unchanged.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class AddPointClickListener implements View.OnClickListener {
    public final StandaloneActivity activity;

    public AddPointClickListener(StandaloneActivity activity) { this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.IBaddPointClick(v);
    }
}
