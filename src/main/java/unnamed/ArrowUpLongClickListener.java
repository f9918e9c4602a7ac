/*
 * Long-pressing a view shows a toast with the up-arrow drawable and the view's content
 * description. Returning true consumes the long press.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import gr.obdelia.mobiletopographer.R;

public class ArrowUpLongClickListener implements View.OnLongClickListener {
  public final PointListAdapter owner;

  public ArrowUpLongClickListener(PointListAdapter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onLongClick(View view) {
    Context context = view.getContext();
    // The view must have a content description, or toString fails on null.
    TopoUtils.showToast(
        context, R.drawable.arrow_up_dark, view.getContentDescription().toString(), 0);
    return true;
  }
}
