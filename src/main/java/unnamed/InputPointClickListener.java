/*
 * Click listener that passes each click, with its view and the held activity, to the static
 * InputPointActivity.onCurgsClick.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.InputPointActivity;

public class InputPointClickListener implements View.OnClickListener {
	public final InputPointActivity activity;
	
	public InputPointClickListener(InputPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputPointActivity.onCurgsClick(activity, v);
	}
}
