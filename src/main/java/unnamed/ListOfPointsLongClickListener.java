/*
 * Long-click handler for the point-list screen: it shows a short toast with the save icon and the
 * pressed view's content description. Returning true consumes the long click.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;
import gr.obdelia.mobiletopographer.R;

public class ListOfPointsLongClickListener implements View.OnLongClickListener {

    public final ListOfPointsActivity activity;

    public ListOfPointsLongClickListener(ListOfPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The view must carry a content description, because its toString is called.
        TopoUtils.showToast(view.getContext(), R.drawable.save_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
        return true;
    }
}
