/*
 * Long-press handler that shows a short toast with the addtolist_dark icon and the pressed view's
 * content description.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.ConvertActivity;
import gr.obdelia.mobiletopographer.R;

public class ConvertAddLongClickListener implements View.OnLongClickListener {
	
	public final ConvertActivity convertActivity;
	public ConvertAddLongClickListener(ConvertActivity convertActivity){
		this.convertActivity = convertActivity;}
			
			 @Override
			 public boolean onLongClick(View view){
				 TopoUtils.showToast(view.getContext(),
						 R.drawable.addtolist_dark,
			            view.getContentDescription().toString(), Toast.LENGTH_SHORT);
				// Returning true tells Android the long press was consumed, so no ordinary click
				// follows it.
				return true;}
}
