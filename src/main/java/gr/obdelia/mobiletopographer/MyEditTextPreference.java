package gr.obdelia.mobiletopographer;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * An extension of Android's EditTextPreference whose dialog uses the inverse background.
 */
public class MyEditTextPreference extends EditTextPreference
{
	/**
	 * Force the inverse background on the dialog.
	 *
	 * @param builder The AlertDialog Builder that will be used to create the dialog
	 */
	@Override
	public void onPrepareDialogBuilder(AlertDialog.Builder builder)
	{
		super.onPrepareDialogBuilder(builder);
		
		// This is set after super has configured the builder, so the base dialog setup is kept and
		// this is added on top.
		builder.setInverseBackgroundForced(true);
	}
	
	/**
	 * Inflation from preference XML uses this two-argument constructor.
	 */
	public MyEditTextPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public MyEditTextPreference(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public MyEditTextPreference(Context context)
	{
		super(context);
	}
}
