package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.DialogItemClickListener;
import unnamed.CheckedItemClickListener;
import unnamed.MyDialogLongClickListener;
import unnamed.MyDialogLongClickListener2;
import unnamed.DialogLongClickListener;

/**
 * A themed, dialog-style Activity with an optional icon, title, list, message, edit text and up to three buttons.
 *
 * <p>It is configured through intent extras and returns the pressed button as the result code, together with the
 * edit text and list selection when those were shown.
 */
public class MyDialogActivity extends Activity
{
	/** An int to store the id of the selected button (0 means the dialog was cancelled). */
	public int selectedButton;
	
	/** An int to store the icon of the dialog. */
	public int icon = -1;
	
	/** A String to store the title of the dialog. */
	public String title = null;
	
	/** A String array to store the list items of the dialog. */
	public String[] listItems;
	
	/** An int to store the index of the selected list item (used for single choice lists). */
	public int checkedItem = 0;
	
	/** A boolean array to store the selected list items if needed (used for multiple choice lists). */
	public boolean[] checkedItems;
	
	/** A boolean to determine if the list items are separated by dividers */
	public boolean listDivider = true;
	
	/** A String to store the message of the dialog. */
	public CharSequence message = null;
	
	/** A float to store the message text size if needed. */
	public float messageTextSize = 14;
	
	/** A String to store the text of the edit text. */
	public String editText = null;
	
	/** Where the icon of a normal button is placed: 0 left, 1 top, 2 right, 3 bottom. */
	public int buttonIconPosition = 0;
	
	/** A String to store the first button's text. */
	public String button1Text = null;
	
	/** A String to store the first button's description. */
	public CharSequence button1Desc = null;
	
	/** An int to store the first button's icon. */
	public int button1Icon = -1;
	
	/** An int to store the first button's toast icon. */
	public int button1ToastIcon = -1;
	
	/** An int to store the first button's color. */
	public int button1Color = 0;
	
	/** A String to store the second button's text. */
	public String button2Text = null;
	
	/** A String to store the second button's description. */
	public CharSequence button2Desc = null;
	
	/** An int to store the second button's icon. */
	public int button2Icon = -1;
	
	/** An int to store the second button's toast icon. */
	public int button2ToastIcon = -1;
	
	/** An int to store the second button's color. */
	public int button2Color = 0;
	
	/** A String to store the third button's text. */
	public String button3Text = null;
	
	/** A String to store the third button's description. */
	public CharSequence button3Desc = null;
	
	/** An int to store the third button's icon. */
	public int button3Icon = -1;
	
	/** An int to store the third button's toast icon. */
	public int button3ToastIcon = -1;
	
	/** An int to store the third button's color. */
	public int button3Color = 0;
	
	/** A boolean to determine if this dialog is cancelable. */
	public boolean cancelable = true;
	
	/** A boolean to determine if a single choice or a multiple choice list is needed. */
	public boolean singleItem = true;
	
	/** The used animation. */
	public Animation animation;
	
	/** Constructor */
	public MyDialogActivity()
	{
		super();
		
		// Slides the bottom section up from one own height below. It is configured in
		// playEntryAnimation, because setInterpolator needs the Activity's Context.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
										   Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	}
	
	/**
	 * Stores the index and hands the same value back, so a caller can set it and use it in one
	 * expression.
	 */
	public static int setCheckedItem(MyDialogActivity activity, int checkedItem)
	{
		activity.checkedItem = checkedItem;
		
		return checkedItem;
	}
	
	public static int getButton1ToastIcon(MyDialogActivity activity)
	{
		return activity.button1ToastIcon;
	}
	
	public static int getButton1Icon(MyDialogActivity activity)
	{
		return activity.button1Icon;
	}
	
	public static int getButton2ToastIcon(MyDialogActivity activity)
	{
		return activity.button2ToastIcon;
	}
	
	public static int getButton2Icon(MyDialogActivity activity)
	{
		return activity.button2Icon;
	}
	
	public static int getButton3ToastIcon(MyDialogActivity activity)
	{
		return activity.button3ToastIcon;
	}
	
	public static int getButton3Icon(MyDialogActivity activity)
	{
		return activity.button3Icon;
	}
	
	/**
	 * A method which is fired when the first button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogBTNormalButton1onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		selectedButton = 1;
		finishWithResult();
	}

	/**
	 * A method which is fired when the second button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogBTNormalButton2onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		selectedButton = 2;
		finishWithResult();
	}
	
	/**
	 * A method which is fired when the third button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogBTNormalButton3onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		selectedButton = 3;
		finishWithResult();
	}
	
	/**
	 * A method which is fired when the first button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogIBImageButton1onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		selectedButton = 1;
		finishWithResult();
	}

	/**
	 * A method which is fired when the second button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogIBImageButton2onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		selectedButton = 2;
		finishWithResult();
	}
	
	/**
	 * A method which is fired when the third button is pressed.
	 *
	 * @param view The view from which this method was fired
	 */
	public void mydialogIBImageButton3onClick(View view)
	{
		// Return the appropriate result code based on the button pressed
		selectedButton = 3;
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
		setContentView(R.layout.mydialog_layout);
		
		// Read the arguments supplied with this Activity
		readArguments();
		
		// Update the views of this Activity based on the read arguments
		updateViews();
		
		// Launch the Activity animation
		playEntryAnimation();
	}
	
	/** A method which is called when a key is pressed by the user. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// See if the back key was pressed and if this dialog is cancelable
		if (keyCode == KeyEvent.KEYCODE_BACK && cancelable)
		{
			// Cancel the Activity and set the appropriate result code
			selectedButton = 0;
			// Back only cancels when the Cancelable extra was not false. It goes through
			// finishWithResult, so the typed text and list choice are still returned, with result
			// 0 (Activity.RESULT_CANCELED).
			finishWithResult();
		}
		// Every key is consumed, so a non-cancelable dialog ignores back entirely.
		return true;
	}

	public static boolean[] getCheckedItems(MyDialogActivity activity)
	{
		return activity.checkedItems;
	}
	
	/** A hook fired when an item in the list is selected; subclasses override it. */
	public void onItemSelected(int position)
	{
		
	}
	
	/** Update the views of this Activity based on the read arguments. */
	@SuppressWarnings("deprecation")
	public void updateViews()
	{
		// Set the icon of the dialog
		if (icon != 0)
		{
			// Icon was passed
			((ImageView) findViewById(R.id.mydialogIVIcon)).setImageResource(icon);
		}
		else
		{
			// Else hide the icon
			findViewById(R.id.mydialogIVIcon).setVisibility(View.GONE);
		}
		
		// Set the title of the dialog
		if (title != null)
		{
			// Title was passed
			((TextView) findViewById(R.id.mydialogTVTitle)).setText(title);
		}
		else
		{
			// Else hide the title
			findViewById(R.id.mydialogTVTitle).setVisibility(View.GONE);
		}
		
		// See if no title nor an icon were passed
		if (icon == 0 && title == null)
		{
			// No title nor icon were passed so hide the top section of this dialog to give the bottom section more room
			findViewById(R.id.mydialogLLSectionTop).setVisibility(View.GONE);
		}
		
		// See if a list was passed
		if (listItems != null)
		{
			// List was passed so find the list view
			ListView listView = (ListView) findViewById(R.id.mydialogLVSectionListView);
			
			// See if a single choice list or a multiple choice list is needed
			if (singleItem)
			{
				// A single choice list is needed so apply the given arguments to the given list view
				listView.setAdapter(new ArrayAdapter<String>(this, R.layout.simple_list_item_single_choice, listItems));
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				// The item from the CheckedItem extra is pre-checked. When that extra is absent,
				// this is the first item.
				listView.setItemChecked(checkedItem, true);
				
				listView.setOnItemClickListener(new DialogItemClickListener(this));
			}
			else
			{
				// A multiple choice list is needed so apply the given arguments to the given list view
				listView.setAdapter(new ArrayAdapter<String>(this, R.layout.simple_list_item_multiple_choice, listItems));
				listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				
				// Preset checks apply only when the array has exactly one entry per list item;
				// otherwise every item starts unchecked.
				if (checkedItems != null && checkedItems.length == listItems.length)
				{
					for (int i = 0; i < listItems.length; i++)
						listView.setItemChecked(i, checkedItems[i]);
				}
				listView.setOnItemClickListener(new CheckedItemClickListener(this, listView));
			}
			
			// See if dividers for the individual list items are needed
			if (!listDivider)
			{
				// Remove dividers if needed
				listView.setDivider(null);
				// Both the divider drawable and its height are cleared so no gap is left between
				// items.
				listView.setDividerHeight(0);
			}
			
			// Make sure this list is visible
			listView.setVisibility(View.VISIBLE);
		}
		
		// See if a message was passed
		if (message != null)
		{
			// Message was passed so apply the given arguments to the given text view
			((TextView) findViewById(R.id.mydialogTVMessage)).setText(message);
			((TextView) findViewById(R.id.mydialogTVMessage)).setTextSize(messageTextSize);
			// The scroll section below is tied to the message alone: without a message it stays
			// hidden even when a list or edit text is shown.
			findViewById(R.id.mydialogTVMessage).setVisibility(View.VISIBLE);
		}
		else
		{
			// Else hide the message text view
			findViewById(R.id.mydialogTVMessage).setVisibility(View.GONE);
		}
		
		// See if a message was passed
		if (message != null)
		{
			// Show scroll section
			findViewById(R.id.mydialogSVSectionScrollView).setVisibility(View.VISIBLE);
		}
		else
		{
			// Hide scroll section
			findViewById(R.id.mydialogSVSectionScrollView).setVisibility(View.GONE);
		}

		// See if a text for the edit text was passed
		if (editText != null)
		{
			// Text was passed so show the edit text
			findViewById(R.id.mydialogLLSectionEditText).setVisibility(View.VISIBLE);
			findViewById(R.id.mydialogEditText).setVisibility(View.VISIBLE);
			((EditText) findViewById(R.id.mydialogEditText)).setText(editText);
		}
		else
		{
			// Else hide the edit text
			findViewById(R.id.mydialogLLSectionEditText).setVisibility(View.GONE);
			// The section and the field are toggled together so a hidden edit text leaves no empty
			// frame.
			findViewById(R.id.mydialogEditText).setVisibility(View.GONE);
		}
		
		// See if any button was passed
		if (button1Text == null && button2Text == null && button3Text == null && button1Icon == 0 && button2Icon == 0 && button3Icon == 0)
		{
			// No buttons were passed so hide the entire bottom section of this dialog
			findViewById(R.id.mydialogLLSectionBottom).setVisibility(View.GONE);
		}
		else if (button1Text == null && button2Text == null && button3Text == null)
		{
			// No button text was passed so hide the original buttons and show the image buttons
			findViewById(R.id.mydialogLLNormalButtons).setVisibility(View.GONE);
			// Image buttons are used only when no button has any text; if any button has text, all
			// buttons become normal buttons below. The whole bottom section is hidden only when
			// all three icons are also 0. Since readArguments defaults Button1Icon to a drawable,
			// a caller must pass 0 for it explicitly to get that.
			findViewById(R.id.mydialogLLImageButtons).setVisibility(View.VISIBLE);
			if (button1Icon == 0)
			{
				// No first button's icon was passed so hide this button
				findViewById(R.id.LL_mydialogIBImageButton1).setVisibility(View.GONE);
				// Both the wrapper layout and the button are hidden and made unclickable, so no
				// gap or stray tap target remains.
				findViewById(R.id.mydialogIBImageButton1).setVisibility(View.GONE);
				findViewById(R.id.mydialogIBImageButton1).setClickable(false);
			}
			else
			{
				// Else a first button's icon was passed so apply the given arguments to the first button
				findViewById(R.id.mydialogIBImageButton1).setVisibility(View.VISIBLE);
				findViewById(R.id.mydialogIBImageButton1).setClickable(true);
				// Color codes 1 to 5 pick a tinted circle; any other value, including the default
				// 0, gives a transparent background.
				findViewById(R.id.mydialogIBImageButton1).setBackgroundResource(getButtonColor(button1Color));
				((ImageButton) findViewById(R.id.mydialogIBImageButton1)).setImageResource(button1Icon);
				// A missing description becomes "" rather than null. The long-press listener is
				// attached only when a description was given.
				findViewById(R.id.mydialogIBImageButton1).setContentDescription(button1Desc == null ? "" : button1Desc);
				
				// See if a first button's description was given and if so initialize the listener for it
				if (button1Desc != null) findViewById(R.id.mydialogIBImageButton1).setOnLongClickListener(new MyDialogLongClickListener(this));
			}
			if (button2Icon == 0)
			{
				// No second button's icon was passed so hide this button
				findViewById(R.id.LL_mydialogIBImageButton2).setVisibility(View.GONE);
				findViewById(R.id.mydialogIBImageButton2).setVisibility(View.GONE);
				findViewById(R.id.mydialogIBImageButton2).setClickable(false);
			}
			else
			{
				// Else a second button's icon was passed so apply the given arguments to the second button
				findViewById(R.id.mydialogIBImageButton2).setVisibility(View.VISIBLE);
				findViewById(R.id.mydialogIBImageButton2).setClickable(true);
				findViewById(R.id.mydialogIBImageButton2).setBackgroundResource(getButtonColor(button2Color));
				((ImageButton) findViewById(R.id.mydialogIBImageButton2)).setImageResource(button2Icon);
				findViewById(R.id.mydialogIBImageButton2).setContentDescription(button2Desc == null ? "" : button2Desc);
				
				// See if a second button's description was given and if so initialize the listener for it
				if (button2Desc != null) findViewById(R.id.mydialogIBImageButton2).setOnLongClickListener(new MyDialogLongClickListener2(this));
			}
			if (button3Icon == 0)
			{
				// No third button's icon was passed so hide this button
				findViewById(R.id.LL_mydialogIBImageButton3).setVisibility(View.GONE);
				findViewById(R.id.mydialogIBImageButton3).setVisibility(View.GONE);
				findViewById(R.id.mydialogIBImageButton3).setClickable(false);
			}
			else
			{
				// Else a third button's icon was passed so apply the given arguments to the third button
				findViewById(R.id.mydialogIBImageButton3).setVisibility(View.VISIBLE);
				findViewById(R.id.mydialogIBImageButton3).setClickable(true);
				findViewById(R.id.mydialogIBImageButton3).setBackgroundResource(getButtonColor(button3Color));
				((ImageButton) findViewById(R.id.mydialogIBImageButton3)).setImageResource(button3Icon);
				findViewById(R.id.mydialogIBImageButton3).setContentDescription(button3Desc == null ? "" : button3Desc);
				
				// See if a third button's description was given and if so initialize the listener for it
				if (button3Desc != null) findViewById(R.id.mydialogIBImageButton3).setOnLongClickListener(new DialogLongClickListener(this));
			}
		}
		else
		{
			// Some button text was passed so hide the image buttons and show the original buttons
			findViewById(R.id.mydialogLLNormalButtons).setVisibility(View.VISIBLE);
			// In normal mode a button shows when it has text or an icon. With the default
			// Button1Icon, the first button appears even when no Button1Text was passed.
			findViewById(R.id.mydialogLLImageButtons).setVisibility(View.GONE);
			if (button1Icon == 0 && button1Text == null)
			{
				// Neither a first button's icon nor text was passed so hide this button
				findViewById(R.id.mydialogBTNormalButton1).setVisibility(View.GONE);
				findViewById(R.id.mydialogBTNormalButton1).setClickable(false);
			}
			else
			{
				// Else apply the given arguments to the first button
				findViewById(R.id.mydialogBTNormalButton1).setVisibility(View.VISIBLE);
				findViewById(R.id.mydialogBTNormalButton1).setClickable(true);
				
				// Put the button icon to its correct position
				if (button1Icon != 0)
				{
					// 0 puts the icon on the left, 1 on top, 2 on the right and 3 at the bottom.
					// Any other value leaves the button without an icon.
					switch (buttonIconPosition)
					{
						case 0:
							((Button) findViewById(R.id.mydialogBTNormalButton1)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(button1Icon), null, null, null);
							break;
							
						case 1:
							((Button) findViewById(R.id.mydialogBTNormalButton1)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(button1Icon), null, null);
							break;
							
						case 2:
							((Button) findViewById(R.id.mydialogBTNormalButton1)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(button1Icon), null);
							break;
							
						case 3:
							((Button) findViewById(R.id.mydialogBTNormalButton1)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(button1Icon));
							break;
							
						default:
							break;
					}
				}

				((Button) findViewById(R.id.mydialogBTNormalButton1)).setText(button1Text == null ? "" : button1Text);
				// A missing text is shown as "", so an icon-only normal button keeps its place.
				// The long-press listener again depends on a description.
				findViewById(R.id.mydialogBTNormalButton1).setContentDescription(button1Desc == null ? "" : button1Desc);
                
                if (button1Desc != null) findViewById(R.id.mydialogBTNormalButton1).setOnLongClickListener(new MyDialogLongClickListener(this));
			}
			if (button2Icon == 0 && button2Text == null)
			{
				// Neither a second button's icon nor text was passed so hide this button
				findViewById(R.id.mydialogBTNormalButton2).setVisibility(View.GONE);
				findViewById(R.id.mydialogBTNormalButton2).setClickable(false);
			}
			else
			{
				// Else apply the given arguments to the second button
				findViewById(R.id.mydialogBTNormalButton2).setVisibility(View.VISIBLE);
				findViewById(R.id.mydialogBTNormalButton2).setClickable(true);
				
				// Put the button icon to its correct position
				if (button2Icon != 0)
				{
					switch (buttonIconPosition)
					{
						case 0:
							((Button) findViewById(R.id.mydialogBTNormalButton2)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(button2Icon), null, null, null);
							break;
							
						case 1:
							((Button) findViewById(R.id.mydialogBTNormalButton2)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(button2Icon), null, null);
							break;
							
						case 2:
							((Button) findViewById(R.id.mydialogBTNormalButton2)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(button2Icon), null);
							break;
							
						case 3:
							((Button) findViewById(R.id.mydialogBTNormalButton2)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(button2Icon));
							break;
							
						default:
							break;
					}
				}
				
				((Button) findViewById(R.id.mydialogBTNormalButton2)).setText(button2Text == null ? "" : button2Text);
				findViewById(R.id.mydialogBTNormalButton2).setContentDescription(button2Desc == null ? "" : button2Desc);
                
                if (button2Desc != null) findViewById(R.id.mydialogBTNormalButton2).setOnLongClickListener(new MyDialogLongClickListener2(this));
			}
			if (button3Icon == 0 && button3Text == null)
			{
				// Neither a third button's icon nor text was passed so hide this button
				findViewById(R.id.mydialogBTNormalButton3).setVisibility(View.GONE);
				findViewById(R.id.mydialogBTNormalButton3).setClickable(false);
			}
			else
			{
				// Else apply the given arguments to the third button
				findViewById(R.id.mydialogBTNormalButton3).setVisibility(View.VISIBLE);
				findViewById(R.id.mydialogBTNormalButton3).setClickable(true);
				
				// Put the button icon to its correct position
				if (button3Icon != 0)
				{
					switch (buttonIconPosition)
					{
						case 0:
							((Button) findViewById(R.id.mydialogBTNormalButton3)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(button3Icon), null, null, null);
							break;
							
						case 1:
							((Button) findViewById(R.id.mydialogBTNormalButton3)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(button3Icon), null, null);
							break;
							
						case 2:
							((Button) findViewById(R.id.mydialogBTNormalButton3)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(button3Icon), null);
							break;
							
						case 3:
							((Button) findViewById(R.id.mydialogBTNormalButton3)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(button3Icon));
							break;
							
						default:
							break;
					}
				}
				
				((Button) findViewById(R.id.mydialogBTNormalButton3)).setText(button3Text == null ? "" : button3Text);
				findViewById(R.id.mydialogBTNormalButton3).setContentDescription(button3Desc == null ? "" : button3Desc);
                
                if (button3Desc != null) findViewById(R.id.mydialogBTNormalButton3).setOnLongClickListener(new DialogLongClickListener(this));
			}
		}
	}
	
	/** Read the arguments supplied with this Activity. */
	public void readArguments()
	{
		// Transform the received intent into a Bundle
		Bundle bundle = getIntent().getExtras();
		
		// Read the value for each possible argument and store it's value
		icon = bundle.getInt("Icon");
		// The launching intent must carry extras, since the bundle is read directly. Icon reads 0
		// when absent, which hides the icon. Title may be a String or a string resource id.
		// Reading a key as the wrong type yields null or 0, so either form works, and a nonzero id
		// wins over a string.
		title = bundle.getString("Title");
		if (bundle.getInt("Title") != 0) title = getResources().getString(bundle.getInt("Title"));
		listItems = bundle.getStringArray("ListItems");
		checkedItem = bundle.getInt("CheckedItem", 0);
		checkedItems = bundle.getBooleanArray("CheckedItems");
		listDivider = bundle.getBoolean("ListDivider", true);
		message = bundle.getCharSequence("Message");
		// Message, EditTextText and the button texts and descriptions follow the same String-or-id
		// rule. Descriptions and the message use getText, which keeps styled text from the
		// resource.
		if (bundle.getInt("Message") != 0) message = getResources().getText(bundle.getInt("Message"));
		// The default of 14 is passed to setTextSize(float), which treats it as scaled pixels.
		messageTextSize = bundle.getFloat("MessageTextSize", 14f);
		editText = bundle.getString("EditTextText");
		if (bundle.getInt("EditTextText") != 0) editText = getResources().getString(bundle.getInt("EditTextText"));
		// The key is spelled ButtonsIconPosition. When it is absent, the value 0 puts icons on the
		// left.
		buttonIconPosition = bundle.getInt("ButtonsIconPosition");
		// Only the first button defaults to an icon and toast icon. Buttons 2 and 3 default to 0,
		// which hides them unless text or an icon is passed.
		button1Icon = bundle.getInt("Button1Icon", R.drawable.mt_o_dark);
		button1ToastIcon = bundle.getInt("Button1ToastIcon", R.drawable.mt_o_dark);
		button1Color = bundle.getInt("Button1Color", 0);
		button1Text = bundle.getString("Button1Text");
		if (bundle.getInt("Button1Text") != 0) button1Text = getResources().getString(bundle.getInt("Button1Text"));
		button1Desc = bundle.getCharSequence("Button1Desc");
		if (bundle.getInt("Button1Desc") != 0) button1Desc = getResources().getText(bundle.getInt("Button1Desc"));
		button2Icon = bundle.getInt("Button2Icon");
		button2ToastIcon = bundle.getInt("Button2ToastIcon", 0);
		button2Color = bundle.getInt("Button2Color", 0);
		button2Text = bundle.getString("Button2Text");
		if (bundle.getInt("Button2Text") != 0) button2Text = getResources().getString(bundle.getInt("Button2Text"));
		button2Desc = bundle.getCharSequence("Button2Desc");
		if (bundle.getInt("Button2Desc") != 0) button2Desc = getResources().getText(bundle.getInt("Button2Desc"));
		button3Icon = bundle.getInt("Button3Icon");
		button3ToastIcon = bundle.getInt("Button3ToastIcon", 0);
		button3Color = bundle.getInt("Button3Color", 0);
		button3Text = bundle.getString("Button3Text");
		if (bundle.getInt("Button3Text") != 0) button3Text = getResources().getString(bundle.getInt("Button3Text"));
		button3Desc = bundle.getCharSequence("Button3Desc");
		if (bundle.getInt("Button3Desc") != 0) button3Desc = getResources().getText(bundle.getInt("Button3Desc"));
		// Both default to true, so a dialog is cancelable and uses a single-choice list unless
		// told otherwise.
		cancelable = bundle.getBoolean("Cancelable", true);
		singleItem = bundle.getBoolean("SingleItem", true);
	}
	
	/** Launch the Activity animation. */
	public final void playEntryAnimation()
	{
		// Set the slide up animation for the launched Activity

		animation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);

		// The slide waits 250 ms and runs 250 ms. If updateViews hid the bottom section, nothing
		// visible moves.
		animation.setStartOffset(250);

		animation.setDuration(250);

		// This must come after setContentView, which the call order in onCreate ensures.
		findViewById(R.id.mydialogLLSectionBottom).startAnimation(animation);
		
	}
	
	/** Set the appropriate result code with the selected button for the Activity that started this Activity */
	public void finishWithResult()
	{
		// Create an intent where extra information will be stored
		Intent intent = new Intent();
		// The flag records whether any extra is worth sending; when it stays false, the result
		// carries no data Intent.
		boolean isIntent = false;
		
		// See if an edit text was given
		if (editText != null)
		{
			// An edit text was given so put its text into the intent
			intent.putExtra("EditTextText", ((EditText) findViewById(R.id.mydialogEditText)).getText().toString());
			// The current contents of the field are returned, not the text passed in.
			isIntent = true;
		}
		
		// See if a list was given
		if (listItems != null)
		{
			// A list was given so put the selected item into the intent
			intent.putExtra("CheckedItem", checkedItem);
			// The single-choice index is sent whenever a list exists, in either choice mode.
			isIntent = true;
		}
		
		// See if selected items were given
		if (checkedItems != null)
		{
			// Selected items were given so see if they are empty (no item was selected)
			isIntent = false;
			// The flag is reset before this any-true scan. So when the array exists but nothing is
			// checked, no extras at all are sent (not even the text or index) and the result
			// becomes 0. Example: {false, false} with button 1 pressed returns 0 with no data;
			// {false, true} returns 1 with every extra.
			for (int i = 0; i < checkedItems.length; i++)
				if (isIntent || checkedItems[i]) isIntent = true;
			
			if (!isIntent)
				selectedButton = 0;
			else
				intent.putExtra("CheckedItems", checkedItems);
		}
		
		// See if extra information was stored inside the intent
		if (isIntent)
		{
			// Information was stored inside the intent so send it with the result
			setResult(selectedButton, intent);
		}
		else
		{
			// Without extras, the caller's onActivityResult receives a null data Intent.
			setResult(selectedButton);
		}
		
		finish();
	}
	
	/** Get button color for imagebuttons. */
	public int getButtonColor(int button)
	{
		// -1, the default 0 and any unlisted code all give the transparent background.
		switch (button)
		{
			case -1:
				return R.drawable.button_transparent_light;
				
			case 1:
				return R.drawable.button_circle_red_200;
				
			case 2:
				return R.drawable.button_circle_green_200;
				
			case 3:
				return R.drawable.button_circle_indigo_200;
				
			case 4:
				return R.drawable.button_circle_orange_200;
				
			case 5:
				return R.drawable.button_circle_teal_200;
				
			default:
				return R.drawable.button_transparent_light;
		}
	}
}
