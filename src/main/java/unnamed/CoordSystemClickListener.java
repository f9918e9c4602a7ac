package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.DriveMeActivity;

public class CoordSystemClickListener implements View.OnClickListener {
    public final DriveMeActivity activity;

    public CoordSystemClickListener(DriveMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Toggles WGS84 and the default grid through the activity's handler.
        activity.BTcurgsClick(view);
    }
}
