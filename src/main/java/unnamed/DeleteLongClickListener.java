package unnamed;

import android.content.Context;
import android.view.View;

import gr.obdelia.mobiletopographer.R;

public class DeleteLongClickListener implements View.OnLongClickListener {
  public final PointListAdapter owner;

  public DeleteLongClickListener(PointListAdapter owner) {
    this.owner = owner;
  }

  /**
   * Shows the view's content description with the delete icon. The true return consumes the long
   * press.
   */
  @Override
  public boolean onLongClick(View view) {
    Context context = view.getContext();
    TopoUtils.showToast(context, R.drawable.x_dark, view.getContentDescription().toString(), 0);
    return true;
  }
}
