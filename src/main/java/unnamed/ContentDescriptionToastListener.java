/*
 * Long-click handler that shows the view's content description in a short toast with a check icon,
 * and returns true so that the long click counts as consumed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.Map2viewActivity;
import gr.obdelia.mobiletopographer.R;

public class ContentDescriptionToastListener implements View.OnLongClickListener {

    public final Map2viewActivity activity;

    public ContentDescriptionToastListener(Map2viewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        String contentDescription = view.getContentDescription().toString();
        TopoUtils.showToast(view.getContext(), R.drawable.check_dark, contentDescription, Toast.LENGTH_SHORT);
        return true;
    }

}
