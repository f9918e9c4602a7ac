/*
 * On a long press, shows a short toast with a fixed icon, using the pressed view's content
 * description as its text.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;
import gr.obdelia.mobiletopographer.R;

public class ListOfPointsLongClickListener3 implements View.OnLongClickListener {
  public final ListOfPointsActivity activity;

  public ListOfPointsLongClickListener3(ListOfPointsActivity a) {
    activity = a;
  }
  @Override
  public boolean onLongClick(View v) {
    // The view must have a content description, or toString() throws.
    TopoUtils.showToast(v.getContext(), R.drawable.areaonmap_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
    // Returning true marks the long click as handled.
    return true;
  }
}
