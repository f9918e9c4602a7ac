/*
 * Keeps a dialog's checked-item array in step with a multi-choice ListView. On each item click, it
 * copies the list's checked state for that row into the array returned by
 * MyDialogActivity.getCheckedItems.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import gr.obdelia.mobiletopographer.MyDialogActivity;

public class CheckedItemClickListener implements AdapterView.OnItemClickListener {
    public final MyDialogActivity dialogActivity;
    public final ListView listView;

    public CheckedItemClickListener(MyDialogActivity dialog, ListView listView) {
        this.dialogActivity = dialog;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView updates its checked state before it calls this listener, so the value
        // copied here is the state after the tap. The array must have an entry for every row
        // position.
        MyDialogActivity.getCheckedItems(dialogActivity)[position] = listView.getCheckedItemPositions().get(position);
    }

}
