/*
 * Menu screen that loads projection settings and applies the window theme while it is created,
 * then sends buttons and options-menu items to one set of click handlers. Most handlers open a
 * dialog or preference screen. Exit opens a confirmation dialog under request 999, and About opens
 * under request 998. onActivityResult reads both codes: 999 can close this activity, and 998 can
 * open a licences dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import gr.obdelia.mobiletopographer.MyAboutDialogActivity;
import gr.obdelia.mobiletopographer.MyApplicalityDialogActivity;
import gr.obdelia.mobiletopographer.MyDialogActivity;
import gr.obdelia.mobiletopographer.Preferences;
import gr.obdelia.mobiletopographer.R;

public class MainMenuActivity extends FragmentActivity {
	/**
	 * helpclick sends this text as the dialog message; it starts empty.
	 */
	public CharSequence helpMessage = "";
	/**
	 * Filled from TopoUtils.loadSettings in onCreate.
	 */
	public ProjectionParameters settings;
	
	/**
	 * Request code 998 is what onActivityResult matches to offer the licences dialog.
	 */
	public void aboutclick(View v) {
		Intent i = new Intent(this, MyAboutDialogActivity.class);
		startActivityForResult(i, 998);
	}

	public void applicalityclick(View v) {
		Intent i = new Intent(this, MyApplicalityDialogActivity.class);
		startActivity(i);
	}
	
	public void backclick(View v) {
		finish();
	}
	
	/**
	 * The dialog cannot be cancelled, so it returns only through its buttons. Request 999 lets
	 * onActivityResult finish this activity when the result is 1.
	 */
	public void exitclick(View v) {
		Intent i = new Intent(this, MyDialogActivity.class);
		i.putExtra("Icon", R.drawable.mt_o_dark);
		i.putExtra("Title", R.string.app_name);
		i.putExtra("Message", R.string.exittext);
		i.putExtra("Button1Icon", R.drawable.check_light);
		i.putExtra("Button1ToastIcon", R.drawable.check_dark);
		i.putExtra("Button1Desc", R.string.button_yes);
		i.putExtra("Button2Icon", R.drawable.x_light);
		i.putExtra("Button2ToastIcon", R.drawable.x_dark);
		i.putExtra("Button2Desc", R.string.button_no);
		i.putExtra("Cancelable", false);
		startActivityForResult(i, 999);
	}

	/**
	 * Started without a request code, so no reply reaches onActivityResult.
	 */
	public void helpclick(View v) {
		Intent i = new Intent(this, MyDialogActivity.class);
		i.putExtra("Icon", R.drawable.mt_o_dark);
		i.putExtra("Title", R.string.app_name);
		i.putExtra("Message", helpMessage);
		i.putExtra("Button1Icon", R.drawable.check_light);
		i.putExtra("Button1ToastIcon", R.drawable.check_dark);
		i.putExtra("Button1Desc", R.string.button_ok);
		startActivity(i);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes other than 999 and 998 fall through with no action.
		switch (requestCode) {
		case (999):
			if(resultCode == 1) finish();
			break;
		case (998) :
			if(resultCode == 2) {
				Intent i = new Intent(this, MyDialogActivity.class);
				i.putExtra("Icon", R.drawable.open_license_dark);
				i.putExtra("Title", R.string.button_open_license);
				i.putExtra("Message", R.string.open_licenses);
				i.putExtra("Button1Icon", R.drawable.check_light);
				i.putExtra("Button1ToastIcon", R.drawable.check_dark);
				i.putExtra("Button1Desc", R.string.button_ok);
				startActivity(i);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedState) {
		// Settings load and the theme is applied before super.onCreate runs.
		settings = TopoUtils.loadSettings(getApplicationContext());
		TopoUtils.applyWindowTheme(this);
		super.onCreate(savedState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenuback, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The handlers never read their View, so passing null is harmless. Unknown item IDs also
		// return true, which reports them as handled.
		switch (item.getItemId()) {
	    case R.id.mmabout:
	    	aboutclick(null);
	        return true;
	    case R.id.mmback:
	    	finish();
	        return true;
	    case R.id.mmexit:
	    	exitclick(null);
	        return true;
	    case R.id.mmhelp:
	    	helpclick(null);
	        return true;
	    case R.id.mmsettings:
	    	settingsclick(null);
	        return true;
	    default:
	        return true;
		}
	}
	
	public void settingsclick(View v) {
		Intent i = new Intent(getBaseContext(), Preferences.class);
		startActivity(i);
	}
	
}
