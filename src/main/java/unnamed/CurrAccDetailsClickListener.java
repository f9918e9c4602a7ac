/*
 * Click handler that forwards each click, with its view, to
 * StandaloneActivity.onCurrAccDetailsClick and keeps no state of its own.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class CurrAccDetailsClickListener implements View.OnClickListener {

    public final StandaloneActivity activity;

    public CurrAccDetailsClickListener(StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCurrAccDetailsClick(view);
    }
}
