package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.TopoUtils;

/**
 * A themed, dialog-style Activity showing the about screen with two image buttons.
 *
 * <p>The pressed button is returned as the result code (0 when cancelled with the back key).
 */
public class MyAboutDialogActivity extends Activity
{
	/** An int to store the id of the selected button */
	public int resultCode;
	
	/** The used animation. */
	public Animation animation;
	
	/** Constructor */
	public MyAboutDialogActivity()
	{
		super();
		
		// Slides the view up from one full own height below its final place (Y fraction 1.0 to
		// 0.0) while X stays put. It is only built here; setInterpolator needs a Context, which
		// the Activity does not have yet during construction.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
										   Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	}
	
	/** Set the appropriate result code with the selected button for the Activity that started this Activity */
	public void finishWithResult()
	{
		// Buttons return 1 and 2. These values start at Activity.RESULT_FIRST_USER and stay clear
		// of RESULT_CANCELED (0), which the back key returns.
		setResult(resultCode);
		finish();
	}
	
	/** Launch the Activity animation. */
	public final void playEntryAnimation()
	{
		// Set the slide up animation for the launched Activity

		animation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);

		// The view waits 250 ms and then slides for 250 ms, so the panel settles 500 ms after this
		// call.
		animation.setStartOffset(250);

		animation.setDuration(250);

		// This needs setContentView to have run first; before that, the lookup finds no view.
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
	
	/**
	 * A method which is fired when the second image button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogIBImageButton2onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		resultCode = 2;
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
		setContentView(R.layout.my_aboutdialog_layout);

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
		// Every key is consumed, not only back, so no key reaches the default Activity handling.
		return true;
	}
}
