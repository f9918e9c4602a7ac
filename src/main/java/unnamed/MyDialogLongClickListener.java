/*
 * Long-click listener for the dialog's first button that shows a toast with an icon and the view's
 * content description.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.MyDialogActivity;

public class MyDialogLongClickListener implements View.OnLongClickListener {

    public final MyDialogActivity activity;

    public MyDialogLongClickListener(final MyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The button's toast icon is used when it is positive; zero or a negative value falls back
        // to the button's own icon. The view needs a content description, or toString throws.
        TopoUtils.showToast(v.getContext(), MyDialogActivity.getButton1ToastIcon(activity) <= 0 ?
                MyDialogActivity.getButton1Icon(activity) : MyDialogActivity.getButton1ToastIcon(activity),
                    v.getContentDescription().toString(), 0);
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
