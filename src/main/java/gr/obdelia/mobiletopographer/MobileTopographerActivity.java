/*
 * Main menu screen. It loads settings before the base class starts and lays out the menu through
 * TopoUtils. On each content change it either treats timesRan 0 as a first run and opens GetPro,
 * or plays staggered entrance animations. Menu buttons run hideMainMenu and start the matching
 * activity, and help buttons open MyDialogActivity with a fixed icon, title and message. settings
 * is reloaded in onStart, and slidingMenu is looked up again on resume and after a configuration
 * change. GetPro is started for a result, and its code picks which store listing opens.
 */
package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;

import unnamed.ActivityAlphaAnimation;
import unnamed.ActivityScaleAnimation;
import unnamed.ActivitySlideAnimation;
import unnamed.ActivityTranslateAnimation2;
import unnamed.ActivityTranslateAnimation3;
import unnamed.ActivityTranslateAnimation4;
import unnamed.BaseActivity;
import unnamed.TopoUtils;

/**
 * Main menu, MASTER ACTIVITY
 *
 **/

public class MobileTopographerActivity extends BaseActivity {
    
	/**
	 * Set to this activity at the start of onCreate.
	 */
	public Context hostContext;

	/**
	 * Looked up in onResume and onConfigurationChanged. backclick relies on it being set.
	 */
	public SlidingMenu slidingMenu;

	//Animations
	public Animation indicatorsSlideIn = new ActivityTranslateAnimation2(this, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 
			0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	/**
	 * Starts one of its own widths to the left and slides into place. One instance drives both
	 * left buttons, so they move together.
	 */
	public Animation leftButtonsAnimation = new ActivityTranslateAnimation3(this, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 
			0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	/**
	 * Mirror of the left animation, starting one width to the right. It is shared by both right
	 * buttons.
	 */
	public Animation rightButtonsAnimation = new ActivitySlideAnimation(this, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 
			0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	/**
	 * Starts one of its own heights above its place.
	 */
	public Animation measureButtonAnimation = new ActivityTranslateAnimation4(this, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 
			0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	public Animation proButtonAnimation = new ActivityScaleAnimation(this, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 
			0.0f, Animation.RELATIVE_TO_SELF, 1.2f, Animation.RELATIVE_TO_SELF, 0.0f);
	public Animation mainMenuAnimation = new ActivityAlphaAnimation(this, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 
			0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // settings must be loaded before super.onCreate and the layout setup. Setting the content
        // view triggers onContentChanged, which reads settings.timesRan.
        hostContext = this;
        //Load preferences   		
  		settings = TopoUtils.loadSettings(this);
        super.onCreate(savedInstanceState);
        //Setup UI
        TopoUtils.initTitleBarLayout(this, R.layout.main, false, true, true,true);

        // helpText is an inherited field, filled here after the layout is set.
        helpText = getResources().getText(R.string.mobiletopographerhelptext);
        
    }
    
    @Override
    public void onStart() {
    	// onStart runs each time the activity becomes visible, so reloading here picks up
    	// preference changes made in other screens.
    	super.onStart();
    	//Reload preferences
    	settings = TopoUtils.loadSettings(this);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
  	    super.onConfigurationChanged(newConfig);
  	    // Re-inflating replaces every view, so slidingMenu is fetched again and the lamp
  	    // indicators are redrawn. setContentView also calls onContentChanged, which replays the
  	    // menu animations once timesRan is no longer 0.
  	    setContentView(R.layout.main);
  	    slidingMenu = (SlidingMenu)findViewById(R.id.SM_main);
  	    TopoUtils.updateLampIndicators(this, settings, true, true, true, true);
  	}
    
    @Override
    public void onContentChanged() {
    	// timesRan 0 is read as the first run. Writing timesRan and reloading keeps settings in step
    	// with the stored preference before the next content change. GetPro is opened with a null
    	// view, which sends fullscreen false.
    	if(settings.timesRan==0) {
    		//Record that the app has run
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
			// commit writes synchronously, so the reload just after it already sees timesRan 1.
			editor.putInt("timesRan", 1);
			// Commit the edits!
			editor.commit(); 
			//Reload settings
			settings = TopoUtils.loadSettings(this);
    		//Just installed app, go to getpro activity
    		BTGetProClick(null);
          } else {
      	   //Start all animations
      	   startMenuAnimations();
          }
	    // The base class handles the content change only after the first-run branch has run.
	    super.onContentChanged();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		TopoUtils.showToastResource(this, 0, R.string.exited, 1);
	}
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Intercept back button to exit
        if (keyCode == KeyEvent.KEYCODE_BACK) {
       	   // Back is handed to exitclick, and returning false skips the default back handling. All
       	   // other keys go to the base class.
       	   exitclick(null);
       	   return false;
         } 
        return super.onKeyDown(keyCode, event);
      }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// The custom exit transition is set only when the activity is finishing, not when another
    	// screen covers it.
    	if (isFinishing()) {
    	    overridePendingTransition(R.anim.fade_in, R.anim.shrink_to_back);  
    	}
    }
    
    @Override
	public void onResume() {
		super.onResume();
		// Re-fetched on each resume so backclick works with the current layout.
		slidingMenu = (SlidingMenu)findViewById(R.id.SM_main);
	    TopoUtils.updateLampIndicators(this, settings, true, true, true, true);
	}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.mainmenu, menu);
	    return true;
	}
    
    @Override
	public void backclick(View v) {
    	// The back action toggles the sliding menu instead of leaving.
    	slidingMenu.toggleMenu();
    }

    
    /**
     * Start delays stagger the views: measure at 500 ms, left buttons 700, Pro badge 800, right
     * buttons 900, indicators 1100. All run 500 ms except the badge at 600, so the indicators
     * finish last at 1600 ms.
     */
    public final void startMenuAnimations() {
    	//Animate indicators panel
		indicatorsSlideIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);  
		indicatorsSlideIn.setStartOffset(1100);
		indicatorsSlideIn.setDuration(500);
		findViewById(R.id.LL_indicators).startAnimation(indicatorsSlideIn);
		//Animate left buttons
		leftButtonsAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);  
		leftButtonsAnimation.setStartOffset(700);
		leftButtonsAnimation.setDuration(500);
		findViewById(R.id.BTListofPoints).startAnimation(leftButtonsAnimation);
		findViewById(R.id.BTDriveMe).startAnimation(leftButtonsAnimation);
		//Animate right buttons
		rightButtonsAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);  
		rightButtonsAnimation.setStartOffset(900);
		rightButtonsAnimation.setDuration(500);
		findViewById(R.id.BTConvert).startAnimation(rightButtonsAnimation);
		findViewById(R.id.BTSatellites).startAnimation(rightButtonsAnimation);
		//Animate Pro badge
		proButtonAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);  
		proButtonAnimation.setStartOffset(800);
		proButtonAnimation.setDuration(600);
		findViewById(R.id.BTgetpro).startAnimation(proButtonAnimation);
		//Animate measure button
		measureButtonAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);  
		measureButtonAnimation.setStartOffset(500);
		measureButtonAnimation.setDuration(500);
		findViewById(R.id.BTMeasure).startAnimation(measureButtonAnimation);
    }
    
    /**
     * Called before each menu launch. It plays mainMenuAnimation on LL_mainmenu with no delay for
     * 500 ms, then resets it.
     */
    public final void hideMainMenu() {
    	//Animate hiding main menu
    	mainMenuAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);  
		mainMenuAnimation.setStartOffset(0);
		mainMenuAnimation.setDuration(500);
		findViewById(R.id.LL_mainmenu).startAnimation(mainMenuAnimation);
		mainMenuAnimation.reset();
    }
    
    ///////////////////////////////////////MENU BUTTON HANDLERS///////////////////////////////////////////////////////
    public void BTListofPointsClick(View v){
		//Start List of Points activity
    	hideMainMenu();
    	Intent listofpoints = new Intent(this, ListOfPointsActivity.class);
		startActivity(listofpoints);
	}     
	
	public void BTMeasureonClick(View v){
		//Start Measure On activity
    	hideMainMenu();
    	Intent measureon = new Intent(this, StandaloneActivity.class);
		startActivity(measureon);
	}
	
	public void BTConvertClick(View v){
		//Start Convert activity
    	hideMainMenu();
    	//Launch coordinate converter, disable add mode
		Intent intent = new Intent(this, ConvertActivity.class);
		intent.putExtra("AddMode", false);
		this.startActivity(intent);
	} 
	
	public void BTDriveMeClick(View v){
		//Start Drive Me activity
    	hideMainMenu();
		Intent driveme = new Intent(this, DriveMeActivity.class);
		startActivity(driveme);
		
	}
	
	public void BTSatellitesClick(View v){
		//Start GPS Status activity
    	hideMainMenu();
		Intent satellites = new Intent(this, SatellitesActivity.class);
		startActivity(satellites);
	} 
	
	public void BTGetProClick(View v){
		//Start GetPro activity
    	hideMainMenu();
    	Bundle extras = new Bundle();
    	// fullscreen is true only when a view triggered the call. The first-run path in
    	// onContentChanged passes null, which sends false.
    	extras.putBoolean("fullscreen", v != null);
    	Intent getpro = new Intent(this, GetProActivity.class);
    	getpro.putExtras(extras);
		// Request code 1 is the case matched in onActivityResult.
		startActivityForResult(getpro, 1);//demand result from activity
	}

	public void BTcalGoogleMapsonClick(View v){
		//Start Calibrate_Google_Maps activity
		Intent calibrage = new Intent(this, Map2viewActivity.class);
    	// The three calibration buttons open the same activity and differ only in MapMode: 0 here,
    	// 1 and 2 below.
    	calibrage.putExtra("MapMode", 0);
		startActivity(calibrage);
	}       
	
	public void BTcalOnMaponClick(View v){
		//Start Calibrate_On_Map activity
		Intent calibrage = new Intent(this, Map2viewActivity.class);
    	calibrage.putExtra("MapMode", 1);
		startActivity(calibrage);
	}
	
	public void BTcalOnPointonClick(View v){
		//Start Calibrate_On_Point activity
		Intent calibrage = new Intent(this, Map2viewActivity.class);
    	calibrage.putExtra("MapMode", 2);
		startActivity(calibrage);	    	
	}
	
	////////////////////////////////////////////HELP BUTTON HANDLERS//////////////////////////////////////
	//HELP calibrage
	public void helpclickcalGoogleMaps(View v) {
    	// The three help handlers build the same dialog shape and differ only in icon, title and
    	// message.
    	Intent intent = new Intent(this, MyDialogActivity.class);
    	intent.putExtra("Icon", R.drawable.cal_maps_dark);
		intent.putExtra("Title",R.string.helptextcalGoogleMapsTitle);
		intent.putExtra("Message",R.string.helptextcalGoogleMapsMessage);
		intent.putExtra("Button1Icon", R.drawable.check_light);
		intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
		intent.putExtra("Button1Desc", R.string.button_ok);
    	startActivity(intent);
	}       
	
	//HELP calibrage
	public void helpclickcalOnMap(View v) {
    	Intent intent = new Intent(this, MyDialogActivity.class);
    	intent.putExtra("Icon", R.drawable.cal_pointonmap_dark);
		intent.putExtra("Title",R.string.helptextcalOnMapTitle);
		intent.putExtra("Message",R.string.helptextcalOnMapMessage);
		intent.putExtra("Button1Icon", R.drawable.check_light);
		intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
		intent.putExtra("Button1Desc", R.string.button_ok);
    	startActivity(intent);    	
	}
	
	//HELP calibrage
	public void helpclickcalOnPoint(View v) {
    	Intent intent = new Intent(this, MyDialogActivity.class);
    	intent.putExtra("Icon", R.drawable.cal_knownpoint_dark);
		intent.putExtra("Title",R.string.helptextcalOnPointTitle);
		intent.putExtra("Message",R.string.helptextcalOnPointMessage);
		intent.putExtra("Button1Icon", R.drawable.check_light);
		intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
		intent.putExtra("Button1Desc", R.string.button_ok);
    	startActivity(intent);    	
	}

	//Response to GetPro Activity OnClick events
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	    switch (requestCode) {
	    	case 1:
	    		// Result 1 opens the pro listing and 2 the GIS listing. Any other code, such as
	    		// RESULT_CANCELED after a back press, does nothing.
	    		if (resultCode == 1) {
	    			  //Open Pro Version in MARKET
		              openProAppInMarket();
		        } else if (resultCode == 2) {
		              //Open GISPro Version in MARKET
		              openGisAppInMarket();
		        }
	    		break;
	    }
	 }			
	//Open Gis in Android Market
	public void openGisAppInMarket() {
			// ACTION_VIEW with a market scheme URI lets the system choose an app that handles that
			// scheme.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.surveyapp.gis"));
			startActivity(intent);
	}
	//Open Pro in Android Market
	public void openProAppInMarket() {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.surveyapp.pro"));
			startActivity(intent);
	 }

}
