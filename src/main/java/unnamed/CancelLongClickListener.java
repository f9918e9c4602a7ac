package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.GetGnssPointActivity;
import gr.obdelia.mobiletopographer.R;

/** {@link android.view.View.OnLongClickListener} for the GetGnssPointActivity cancel button. */
public class CancelLongClickListener implements View.OnLongClickListener {

    public final GetGnssPointActivity activity;

    public CancelLongClickListener(GetGnssPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The view's content description is the toast text, shown with the x icon.
        TopoUtils.showToast(view.getContext(), R.drawable.x_dark,
                view.getContentDescription().toString(), 0);
        return true;
    }
}
