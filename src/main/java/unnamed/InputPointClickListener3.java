/*
 * Forwards each click to InputPointActivity's static onOkClick, passing the activity captured at
 * construction and the clicked view.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.InputPointActivity;

public class InputPointClickListener3 implements View.OnClickListener {
    public final InputPointActivity activity;

    public InputPointClickListener3(InputPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputPointActivity.onOkClick(this.activity, view);
    }
}
