/*
 * Long-press handler that shows a short toast with the degsex_dark icon and the pressed view's
 * content description.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.InputPointActivity;
import gr.obdelia.mobiletopographer.R;

public class InputPointLongClickListener3 implements View.OnLongClickListener {
	
	public final InputPointActivity inputActivity;
	public InputPointLongClickListener3(InputPointActivity inputPointActivity){
		inputActivity = inputPointActivity;}

			
			 @Override
			 public boolean onLongClick(View view){
				 TopoUtils.showToast(view.getContext(),
						 R.drawable.degsex_dark,
			            view.getContentDescription().toString(), Toast.LENGTH_SHORT);
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;}

}
