package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;
import gr.obdelia.mobiletopographer.R;

public class ExportLongClickListener implements View.OnLongClickListener {

	public final ListOfPointsActivity activity;

	public ExportLongClickListener(final ListOfPointsActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(final View view) {
		// Shows the view's content description with the export icon; true consumes the long press.
		TopoUtils.showToast(view.getContext(), R.drawable.export_dark, view.getContentDescription().toString(), Toast.LENGTH_SHORT);
		return true;
	}
}
