/*
 * Shows a panel with three buttons, and each button finishes the activity with its own result code
 * for the caller: 0 for cancel, 1 for IBgetpro and 2 for IBgetgis.
 */
package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class GetProActivity extends Activity {
    
    public void IBcancelOnClick(View view) {
    	setResult(0);
    	finish();
    }

    public void IBgetgisOnClick(View view) {
    	setResult(2);
    	finish();
    }

    public void IBgetproOnClick(View view) {
    	setResult(1);
    	finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        boolean IsFullScreen = this.getIntent().getBooleanExtra("fullscreen",
                false);
    	setTheme(R.style.mystyle);
    	// This call replaces the mystyle theme set on the line above, so only the theme chosen
    	// from the "fullscreen" extra applies.
    	setTheme(IsFullScreen ? R.style.myTheme_Panel_Fullscreen : R.style.myTheme_Panel);
        setContentView(R.layout.getpro);
    }

}
