/*
 * Long-press handler that shows a short toast with the listofpoints_dark icon and the pressed
 * view's content description.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ConvertActivity;
import gr.obdelia.mobiletopographer.R;

public class ConvertPointsLongClickListener implements View.OnLongClickListener {
	
	public final ConvertActivity convertActivity;
	public ConvertPointsLongClickListener(ConvertActivity convertActivity){
		this.convertActivity = convertActivity;}

			
			 @Override
			 public boolean onLongClick(View view){
				 TopoUtils.showToast(view.getContext(),
						 R.drawable.listofpoints_dark,
			            view.getContentDescription().toString(), Toast.LENGTH_SHORT);
				// Returning true consumes the long press, so Android fires no ordinary click for
				// it.
				return true;}

}
