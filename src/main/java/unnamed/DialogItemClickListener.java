/*
 * Handles taps in a single-choice dialog list. It records the tapped position as the dialog's
 * checked item, then calls onItemSelected with the same position, so the checked item is already
 * set when that call runs.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import gr.obdelia.mobiletopographer.MyDialogActivity;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final MyDialogActivity dialogActivity;

    public DialogItemClickListener(MyDialogActivity dialog) {
        this.dialogActivity = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyDialogActivity.setCheckedItem(dialogActivity, position);
        dialogActivity.onItemSelected(position);
    }

}
