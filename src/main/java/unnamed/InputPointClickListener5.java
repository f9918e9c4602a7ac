package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.InputPointActivity;

/**
 * Passes every click to InputPointActivity.onHelpClick with the bound activity and the clicked
 * view.
 */
public class InputPointClickListener5 implements View.OnClickListener {
    public final InputPointActivity activity;

    public InputPointClickListener5(InputPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputPointActivity.onHelpClick(activity, v);
    }
}
