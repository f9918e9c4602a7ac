/*
 * Runs the settings screen over the app's default SharedPreferences. onCreate loads the preference
 * XML and caches each preference it edits in a field. onResume writes every summary and shows or
 * hides the two zone lists based on the gs_setting value, then registers this activity as a change
 * listener; onPause unregisters it. After that, onSharedPreferenceChanged refreshes only the
 * summary of the key that changed, and when gs_setting changes it also resets the stored value of
 * any zone list it hides. The menu and the click handlers open the about, applicability and help
 * dialogs, and an about result of 2 opens the open-licenses dialog.
 */
package gr.obdelia.mobiletopographer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import unnamed.ProjectionParameters;
import unnamed.TopoUtils;

public class Preferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	  /**
	   * Starts the about dialog with request code 998 so that onActivityResult can recognise its
	   * answer; the View argument is ignored, which is why the menu handler can pass null.
	   */
	  public void aboutclick(View v) {
		    startActivityForResult(new Intent(this, MyAboutDialogActivity.class), 998);
	}

	  /**
	   * No result is expected from this dialog, so it is started without a request code.
	   */
	  public void applicalityclick(View v) {
		    startActivity(new Intent(this, MyApplicalityDialogActivity.class));
	}
	  
	  public void backclick(View v) {
			this.finish() ;
	 }

	  /**
	   * Passes resource ids for icon, title and button, but the message is the text loaded in
	   * onCreate; before onCreate it is the empty default.
	   */
	  public void helpclick(View v) {
		    Intent shw = new Intent(this, MyDialogActivity.class);
		    shw.putExtra("Icon", R.drawable.mt_o_dark) ;
		    shw.putExtra("Title", R.string.app_name) ;
		    shw.putExtra("Message", this.helpText) ;
		    shw.putExtra("Button1Icon", R.drawable.check_light) ;
		    shw.putExtra("Button1ToastIcon", R.drawable.check_dark) ;
		    shw.putExtra("Button1Desc", R.string.button_ok) ;
		    startActivity(shw);
	 }


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the about dialog returns 2 when the open licenses should be shown
		if (requestCode == 998 && resultCode == 2) {
		    // Same extras as helpclick, except that the message here is a string resource id
		    // rather than loaded text.
		    Intent shw = new Intent(this, MyDialogActivity.class);
		    shw.putExtra("Icon", R.drawable.open_license_dark) ;
		    shw.putExtra("Title", R.string.button_open_license) ;
		    shw.putExtra("Message", R.string.open_licenses) ;
		    shw.putExtra("Button1Icon", R.drawable.check_light) ;
		    shw.putExtra("Button1ToastIcon", R.drawable.check_dark) ;
		    shw.putExtra("Button1Desc", R.string.button_ok) ;
		    startActivity(shw);
    	}
}


	public ProjectionParameters settings;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		settings = TopoUtils.loadSettings(this.getApplicationContext());
		TopoUtils.applyWindowTheme(this) ;
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		// imageView2 is looked up only after setFeatureInt has inflated window_title; it is both
		// disabled and removed from layout.
		this.findViewById(R.id.imageView2).setEnabled(false);
		this.findViewById(R.id.imageView2).setVisibility(View.GONE);

		this.helpText = getResources().getText(R.string.preferenceshelptext) ; 
		// Resolves the theme's seperator attribute to a drawable resource id used as the list
		// divider.
		TypedArray a = getTheme().obtainStyledAttributes(new int[] {R.attr.seperator});
		dividerResId =  a.getResourceId(0, 0); //set default to zero (no divider line) if not found
		a.recycle();
		getListView().setDivider(getResources().getDrawable( dividerResId ));
		getListView().setDividerHeight(1);

		// These keys must match preferences.xml; findPreference returns null for a key it cannot
		// find.
		this.generalCategory = (PreferenceCategory)findPreference("cat_general");
		this.geodeticCategory = (PreferenceCategory)findPreference("cat_geodetic");
		this.measuringCategory = (PreferenceCategory)findPreference("cat_measuring");
		this.emailPreference = (MyEditTextPreference)this.generalCategory.findPreference("defaultmail");
		this.unitsPreference = (ListPreference)this.geodeticCategory.findPreference("units");
		this.gsSettingPreference = (ListPreference)this.geodeticCategory.findPreference("gs_setting");
		this.usZonePreference = (ListPreference)this.geodeticCategory.findPreference("us_zone");
		this.caZonePreference = (ListPreference)this.geodeticCategory.findPreference("ca_zone");
		// us_zone starts detached, while ca_zone stays attached until onResume decides which of
		// the two to show.
		this.geodeticCategory.removePreference(this.usZonePreference);
		this.measuringDetailsPreference = (CheckBoxPreference)this.measuringCategory.findPreference("measuringdetails");
		this.maxAccuracyPreference = (SeekBarPreference)this.measuringCategory.findPreference("maxacc");
		
		ListView lv = (ListView)findViewById(android.R.id.list);
		// A cache colour hint of 0 (transparent) stops the list from painting a solid colour
		// behind itself while scrolling, so the themed background stays visible.
		lv.setCacheColorHint(0);

		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenunosettingsback, menu);
		return true;		
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every path returns true, so even an unknown item id counts as handled.
		switch (item.getItemId()) {
		case R.id.mmback:
			this.backclick(null);
			return true;
		case R.id.mmabout:
			this.aboutclick(null);
			return true;
		case R.id.mmhelp:
			this.helpclick(null);
			return true;
		}
		return true;
	}


	@Override
	public void onPause() {
		// Unregistering here pairs with the registration at the end of onResume, so change
		// callbacks only arrive while the screen is in the foreground.
		super.onPause();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}


	@Override
	public void onResume() {
		super.onResume();

		// An empty stored address shows the default summary text instead of a blank line.
		this.emailPreference.setSummary(this.emailPreference.getText().isEmpty() ? this.getResources().getText(R.string.defaultemailsummary) : this.emailPreference.getText());
		// getEntry returns the display label that matches the stored value, so the summary shows
		// the label the user picked, not the raw value.
		this.unitsPreference.setSummary(this.unitsPreference.getEntry());
		this.gsSettingPreference.setSummary(this.gsSettingPreference.getEntry());
		this.usZonePreference.setSummary(this.usZonePreference.getEntry());
		this.caZonePreference.setSummary(this.caZonePreference.getEntry());
		// Value "26929" shows only us_zone, "3154" shows only ca_zone, and any other value hides
		// both with their default summaries. Unlike the listener, this branch leaves the stored
		// zone values untouched.
		if (this.gsSettingPreference.getValue().equals("26929")) {
			this.usZonePreference.setSummary(this.usZonePreference.getEntry());
			this.usZonePreference.setEnabled(true);
			this.geodeticCategory.addPreference(this.usZonePreference);			
			this.caZonePreference.setSummary(this.getResources().getText(R.string.dca));
			this.caZonePreference.setEnabled(false);
			this.geodeticCategory.removePreference(this.caZonePreference);
		}
		else if (this.gsSettingPreference.getValue().equals("3154")) {
			this.caZonePreference.setSummary(this.caZonePreference.getEntry());
			this.caZonePreference.setEnabled(true);
			this.geodeticCategory.addPreference(this.caZonePreference);
			this.usZonePreference.setSummary(this.getResources().getText(R.string.dus));
			this.usZonePreference.setEnabled(false);
			this.geodeticCategory.removePreference(this.usZonePreference);
		}
		else {
			this.usZonePreference.setSummary(this.getResources().getText(R.string.dus));
			this.usZonePreference.setEnabled(false);
			this.geodeticCategory.removePreference(this.usZonePreference);
			this.caZonePreference.setSummary(this.getResources().getText(R.string.dca));
			this.caZonePreference.setEnabled(false);
			this.geodeticCategory.removePreference(this.caZonePreference);
		}
		this.measuringDetailsPreference.setSummary(this.measuringDetailsPreference.isChecked() ? this.getResources().getText(R.string.measuringdetailsson) : this.getResources().getText(R.string.measuringdetailssoff));
		

		// The units value is parsed as an int, so the stored value must be a numeric string or
		// parseInt throws NumberFormatException.
		this.maxAccuracyPreference.setUnitsRight(TopoUtils.getDistanceUnitSymbol(this.getApplicationContext(), Integer.parseInt(this.unitsPreference.getValue())));
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Registered last, after all summaries have been written.
		prefs.registerOnSharedPreferenceChangeListener(this);
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		
		if (key.equals("defaultmail")) {
			this.emailPreference.setSummary(this.emailPreference.getText().isEmpty() ? this.getResources().getText(R.string.defaultemailsummary) : this.emailPreference.getText());
		}
	
		if (key.equals("units")) {
			this.unitsPreference.setSummary(this.unitsPreference.getEntry());
		}

		if (key.equals("gs_setting")) {
			this.gsSettingPreference.setSummary(this.gsSettingPreference.getEntry());			
			if (this.gsSettingPreference.getValue().equals("26929")) {
				this.usZonePreference.setSummary(this.usZonePreference.getEntry());
				this.usZonePreference.setEnabled(true);
				this.geodeticCategory.addPreference(this.usZonePreference);
				// Resets the stored value of the zone list being hidden to "0", so a zone picked
				// under a previous gs_setting does not stay stored.
				this.caZonePreference.setValue("0");
				this.caZonePreference.setSummary(this.getResources().getText(R.string.dca));
				this.caZonePreference.setEnabled(false);
				this.geodeticCategory.removePreference(this.caZonePreference);
			}
			else if (this.gsSettingPreference.getValue().equals("3154")) {
				this.caZonePreference.setSummary(this.caZonePreference.getEntry());
				this.caZonePreference.setEnabled(true);
				this.geodeticCategory.addPreference(this.caZonePreference);
				this.usZonePreference.setValue("0");
				this.usZonePreference.setSummary(this.getResources().getText(R.string.dus));
				this.usZonePreference.setEnabled(false);
				this.geodeticCategory.removePreference(this.usZonePreference);
			}
			else {
				this.usZonePreference.setValue("0");
				this.usZonePreference.setSummary(this.getResources().getText(R.string.dus));
				this.usZonePreference.setEnabled(false);
				this.geodeticCategory.removePreference(this.usZonePreference);
				this.caZonePreference.setValue("0");
				this.caZonePreference.setSummary(this.getResources().getText(R.string.dca));
				this.caZonePreference.setEnabled(false);
				this.geodeticCategory.removePreference(this.caZonePreference);
			}
		}
		
		
		if (key.equals("us_zone")) {
			this.usZonePreference.setSummary(this.usZonePreference.getEntry());
		}

		if (key.equals("ca_zone")) {
			this.caZonePreference.setSummary(this.caZonePreference.getEntry());
		}

		if (key.equals("measuringdetails")) {
			this.measuringDetailsPreference.setSummary(this.measuringDetailsPreference.isChecked() ? this.getResources().getText(R.string.measuringdetailsson) : this.getResources().getText(R.string.measuringdetailssoff));
		}


		// Keeps the seek bar's unit label in step with the current units value.
		this.maxAccuracyPreference.setUnitsRight(TopoUtils.getDistanceUnitSymbol(this.getApplicationContext(), Integer.parseInt(this.unitsPreference.getValue())));
	
	}

	/**
	 * Stays empty until onCreate loads the help text, so helpclick would show an empty message
	 * before that.
	 */
	public CharSequence helpText = "" ;
	public int dividerResId ;
	public PreferenceCategory geodeticCategory ;
	public PreferenceCategory generalCategory ;
	public PreferenceCategory measuringCategory ;
	public MyEditTextPreference emailPreference ;
	public ListPreference unitsPreference ;
	public ListPreference gsSettingPreference ;
	public ListPreference usZonePreference ;
	public ListPreference caZonePreference ;
	public CheckBoxPreference measuringDetailsPreference ;
	public SeekBarPreference maxAccuracyPreference ;

}
