/*
 * Long-pressing a view shows a toast with the view's content description. Returning true consumes
 * the long press.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class StandaloneLongClickListener2 implements View.OnLongClickListener {

  @SuppressWarnings("unused")
  public final StandaloneActivity activity;

  public StandaloneLongClickListener2(StandaloneActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    Context context = view.getContext();
    // 0 is passed where the other long-click listeners pass an R.drawable id. The view must have a
    // content description.
    TopoUtils.showToast(context, 0, view.getContentDescription().toString(), 0);
    return true;
  }
}
