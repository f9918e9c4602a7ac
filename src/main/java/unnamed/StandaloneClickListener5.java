/*
 * Click handler that forwards every click to the activity's onMapClick, passing the clicked view
 * unchanged so the activity decides what happens.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class StandaloneClickListener5 implements View.OnClickListener {

    public final StandaloneActivity activity;

    public StandaloneClickListener5(StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMapClick(view);
    }
}
