/*
 * Long-click listener for the dialog's second button that shows a toast with an icon and the
 * view's content description.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.MyDialogActivity;

public class MyDialogLongClickListener2 implements View.OnLongClickListener {

    public final MyDialogActivity activity;

    public MyDialogLongClickListener2(final MyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // A positive toast icon wins; otherwise the second button's own icon is used. A view
        // without a content description makes toString throw.
        TopoUtils.showToast(v.getContext(), MyDialogActivity.getButton2ToastIcon(activity) <= 0 ?
                MyDialogActivity.getButton2Icon(activity) : MyDialogActivity.getButton2ToastIcon(activity),
                v.getContentDescription().toString(), 0);
        // True consumes the long press, so no click follows.
        return true;
    }
}
