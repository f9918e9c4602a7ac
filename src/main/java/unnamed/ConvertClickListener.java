/*
 * Forwards every click to the given StandaloneActivity's onConvertClick, passing along the clicked
 * view.
 */
package unnamed;

import android.view.View;

import gr.obdelia.mobiletopographer.StandaloneActivity;

public class ConvertClickListener implements View.OnClickListener{
    public final StandaloneActivity activity;
    public ConvertClickListener(StandaloneActivity context){
        activity = context;
    }
    @Override public void onClick(View v){activity.onConvertClick(v);}
}
