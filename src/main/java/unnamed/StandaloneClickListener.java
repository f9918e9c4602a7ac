/*
 * Click listener that passes every click on its view, together with that view, to the activity's
 * onSwitchClick.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class StandaloneClickListener implements View.OnClickListener {
    public final StandaloneActivity activity;

    public StandaloneClickListener(StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSwitchClick(v);
    }
}
