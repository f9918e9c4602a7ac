/*
 * Forwards every click on the view it is attached to to InputPointActivity.onCancelClick, passing
 * the held activity and the clicked view.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.InputPointActivity;

public class InputPointClickListener4 implements View.OnClickListener {
    public final InputPointActivity activity;
    public InputPointClickListener4 (InputPointActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputPointActivity.onCancelClick(activity, v);
    }
}
