/*
 * Long-pressing a view on the GNSS point screen shows a toast with the question-mark drawable and
 * the view's content description. Returning true consumes the long press, so no click follows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import gr.obdelia.mobiletopographer.GetGnssPointActivity;
import gr.obdelia.mobiletopographer.R;

public class GnssPointHelpListener implements View.OnLongClickListener {
  public final GetGnssPointActivity activity;

  public GnssPointHelpListener(GetGnssPointActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    Context context = view.getContext();
    // The view must have a content description, or toString fails on null.
    TopoUtils.showToast(
        context, R.drawable.questionmark_dark, view.getContentDescription().toString(), 0);
    return true;
  }
}
