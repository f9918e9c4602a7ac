package gr.obdelia.mobiletopographer;

import android.widget.EditText;

/**
 * A MyDialogActivity whose list holds file extensions: selecting one replaces the extension of the file name in the
 * edit text, or appends it when the name has none.
 */
public class MygetfileDialogActivity extends MyDialogActivity
{
	/** An override method fired when items in a list are selected. */
	@Override
	public void onItemSelected(int position)
	{
		super.onItemSelected(position);
		
		String mytext = ((EditText) findViewById(R.id.mydialogEditText)).getText().toString();
		
		if (mytext.lastIndexOf(".") != -1)
		{
			for (int i = 0; i < listItems.length; i++)
			{
				// The lowercased last extension, dot included, is matched against the list items,
				// which therefore need to be lowercase with a leading dot. Example: "Map.TXT" with
				// ".dxf" selected gives "Map.dxf". An unlisted extension leaves the text
				// unchanged, and a name without a dot gets the selection appended.
				if (mytext.substring(mytext.lastIndexOf(".")).toLowerCase().equals(listItems[i]))
				{
					mytext = mytext.substring(0, mytext.lastIndexOf(".")) + listItems[position];

					// Replace the known extension with the selected one
					((EditText) findViewById(R.id.mydialogEditText)).setText(mytext);
					
					break;
				}
			}
		}
		else
		{
			((EditText) findViewById(R.id.mydialogEditText)).setText((((EditText) findViewById(R.id.mydialogEditText)).getText().toString() + listItems[position]));
		}
	}
}
