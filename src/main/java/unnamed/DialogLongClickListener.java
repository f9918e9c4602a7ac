/*
 * Long-press handler for a dialog activity's third button: it shows a toast with the pressed
 * view's content description and an icon, and returns true so the press counts as handled.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.MyDialogActivity;

/** {@link android.view.View.OnLongClickListener} for MyDialogActivity. */
public class DialogLongClickListener implements View.OnLongClickListener {

    public final MyDialogActivity activity;

    public DialogLongClickListener(MyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // A toast icon of zero or below means none is set, so the button's own icon is used; e.g.
        // toast icon 0 with button icon 7 shows 7.
        int toastIcon = (MyDialogActivity.getButton3ToastIcon(activity) <= 0)
                ? MyDialogActivity.getButton3Icon(activity)
                : MyDialogActivity.getButton3ToastIcon(activity);
        TopoUtils.showToast(view.getContext(), toastIcon,
                view.getContentDescription().toString(), 0);
        return true;
    }
}
