/*
 * Click handler that forwards each click, with its view, to the StandaloneActivity method BTaccCH
 * and adds no logic of its own.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class DriveMeClickListener implements View.OnClickListener {

    public final StandaloneActivity activity;

    public DriveMeClickListener(StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.BTaccCH(view);
    }
}
