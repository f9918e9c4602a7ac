/*
 * On a long press, shows a toast with the view's content description and the convert_dark
 * drawable. It returns true, so the long press counts as handled.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.StandaloneActivity;

public class ContentDescriptionToastListener2 implements View.OnLongClickListener {
    public final StandaloneActivity activity;

    public ContentDescriptionToastListener2(StandaloneActivity activity) { this.activity = activity; }
    @Override
    public boolean onLongClick(View view) {
        // The view needs a content description, because toString is called on it directly.
        String m = view.getContentDescription().toString();
        TopoUtils.showToast(view.getContext(), R.drawable.convert_dark, m, 0);
        return true;
    }
}
