/*
 * Forwards every click to StandaloneActivity.onCurrAltDetailsClick, passing the clicked view.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class StandaloneClickListener2
    implements View.OnClickListener {

  public final StandaloneActivity activity;

  public StandaloneClickListener2(StandaloneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onCurrAltDetailsClick(v);
  }
}
