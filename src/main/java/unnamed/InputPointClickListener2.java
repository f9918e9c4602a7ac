/*
 * Click handler that holds an InputPointActivity and passes it, together with each clicked view,
 * to the static InputPointActivity.onFormatClick, which does all the work.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.InputPointActivity;

public class InputPointClickListener2 implements View.OnClickListener {
    
 public final InputPointActivity inputActivity;
    
    public InputPointClickListener2(InputPointActivity inputPointActivity){
        inputActivity = inputPointActivity;}

    
    @Override
    public void onClick(View view)
    {
    	
        InputPointActivity.onFormatClick(inputActivity, view);
    }
    
   
}
