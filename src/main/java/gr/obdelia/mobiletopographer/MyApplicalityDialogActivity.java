package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.TopoUtils;

/**
 * A themed, dialog-style Activity showing the applicality screen with one image button.
 *
 * <p>The pressed button is returned as the result code (0 when cancelled with the back key).
 */
public class MyApplicalityDialogActivity extends Activity
{
	/** An int to store the id of the selected button */
	public int resultCode;
	
	/** The used animation. */
	public Animation animation;
	
	/** Constructor */
	public MyApplicalityDialogActivity()
	{
		super();
		
		// Slides the view up from its own height below (Y fraction 1.0 to 0.0). Configuring it
		// waits for playEntryAnimation, because the interpolator needs a Context.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
										   Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	}
	
	/** Set the appropriate result code with the selected button for the Activity that started this Activity */
	public void finishWithResult()
	{
		// The only button returns 1. The back key returns 0, which equals
		// Activity.RESULT_CANCELED.
		setResult(resultCode);
		finish();
	}

	/** Launch the Activity animation. */
	public final void playEntryAnimation()
	{
		// Set the slide up animation for the launched Activity

		animation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);

		// A 250 ms delay plus a 250 ms slide ends the entry 500 ms after the call.
		animation.setStartOffset(250);

		animation.setDuration(250);

		// This must follow setContentView, or the view lookup finds nothing.
		findViewById(R.id.mydialogLLSectionBottom).startAnimation(animation);

	}

	/**
	 * A method which is fired when the first image button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogIBImageButton1onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		resultCode = 1;
		finishWithResult();
	}

	/** A method which is called when this Activity is created. */
	@Override
	public void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);

		// Set the style of this Activity

		setTheme(R.style.mystyle);
		setTheme(R.style.myTheme_Panel);

		// Set the layout to use for this Activity
		setContentView(R.layout.my_applicalitydialog_layout);

		TopoUtils.applyOverscrollStyle(this);
		
		// Launch the Activity animation
		playEntryAnimation();
	}

	/** A method which is called when a key is pressed by the user. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// See if the back key was pressed
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Cancel the Activity and set the appropriate result code
			setResult(0);
			finish();
		}
		// All keys are swallowed, not just back.
		return true;
	}
}
