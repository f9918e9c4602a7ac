/*
 * Shows a toast pairing the upload icon with the long-clicked view's content description.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;
import gr.obdelia.mobiletopographer.R;

public class UploadLongClickListener implements View.OnLongClickListener {

  public final ListOfPointsActivity activity;

  public UploadLongClickListener(ListOfPointsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    // The view must have a content description set, because toString is called on it directly.
    TopoUtils.showToast(view.getContext(), R.drawable.upload_dark, view.getContentDescription().toString(), 0);

    return true; // Indicate that the callback has consumed the event
  }

}
