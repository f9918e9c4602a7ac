/*
 * Lets the user enter one point, either as WGS84 latitude and longitude (decimal or
 * degree-minute-second) or as grid coordinates of the configured projected system, and returns it
 * in decimal degrees. onCreate fills every field from the Latitude and Longitude extras, sets up
 * gridConverter and may switch to the grid panel at once. After that, the toggles change only
 * which fields are shown. coordinateSystem and inputMode decide which fields onOkClickValidate
 * reads. A valid entry goes back through setResult under the same Latitude, Longitude and CGS keys
 * the launch extras use. Help, cancel and warnings open separate MyDialogActivity screens.
 */
package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DegreeMinuteSecond;
import unnamed.FullPoint;
import unnamed.InputPointClickListener;
import unnamed.InputPointClickListener2;
import unnamed.InputPointClickListener3;
import unnamed.InputPointClickListener4;
import unnamed.InputPointClickListener5;
import unnamed.InputPointLongClickListener;
import unnamed.InputPointLongClickListener2;
import unnamed.InputPointLongClickListener3;
import unnamed.InputPointLongClickListener4;
import unnamed.InputPointLongClickListener5;
import unnamed.ProjectionParameters;
import unnamed.TopoUtils;

/**
 *
 * Input Coordinates menu
 *
 */
public class InputPointActivity extends Activity {

	/**
	 * Settings read in onCreate. They supply crsCode for the grid system and distanceUnit for
	 * formatting and parsing the grid fields.
	 */
	public ProjectionParameters coordConfig;
	/**
	 * 0 shows the single decimal fields ETlat and ETlon, and 1 shows the degree, minute and second
	 * fields. toggleInputFormat flips it, and onOkClickValidate parses only the fields of the
	 * current mode.
	 */
	public int inputMode = 0;
	/**
	 * Starts as an empty Intent. IBcancelonCLick returns it as is, because onOkClickValidate
	 * builds a new one only just before finishing.
	 */
	public Intent resultIntent = new Intent();
	/**
	 * Decimal degrees that onOkClickValidate takes from whichever panel is active and sends back
	 * in the result.
	 */
	public double latitude = 0.0,
			       longitude = 0.0;
	/**
	 * Hold the starting point from the extras for display. In sexagesimal mode, onOkClickValidate
	 * replaces them with the parsed entry.
	 */
	public DegreeMinuteSecond latitudeCoord = new DegreeMinuteSecond();
	public DegreeMinuteSecond longitudeCoord = new DegreeMinuteSecond();
	/**
	 * 4326 selects the WGS84 panels. The only other value ever stored is coordConfig.crsCode,
	 * set by toggleCoordinateSystem.
	 */
	public int coordinateSystem = 4326;
	/**
	 * Projection state shared by onCreate, updateGridLabels and onOkClickValidate. It turns the
	 * start point into easting, northing and zone, and turns typed grid values back into latitude
	 * and longitude.
	 */
	public FullPoint gridConverter = new FullPoint();
	
	// Animations
	public Animation indicatorScaleIn = new ScaleAnimation(0f, 1f, 0f, 1f,
			Animation.RELATIVE_TO_SELF, 0.5f,
	        Animation.RELATIVE_TO_SELF, 0.5f);
	/**
	 * Shrinks from full size to nothing about the view centre, the reverse of indicatorScaleIn.
	 */
	public Animation indicatorScaleOut = new ScaleAnimation(1f, 0f, 1f, 0f,
			Animation.RELATIVE_TO_SELF, 0.5f,
	        Animation.RELATIVE_TO_SELF, 0.5f);
	/**
	 * Moves the bottom bar up from one of its own heights below its place to rest. Only the
	 * vertical start is non-zero.
	 */
	public Animation bottomBarSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both setTheme calls must come before setContentView so the inflated views take the
        // styles. The second call lays the panel overlay on top of the app theme.
        setTheme(R.style.mystyle);//app-wide theme
        setTheme(R.style.myTheme_Panel);//custom theme-overlay
        setContentView(R.layout.inputpoint);

        // Load settings
      	coordConfig = TopoUtils.loadSettings(getApplicationContext());
        
        // Load starting inputs
        Bundle extras = this.getIntent().getExtras();
        // Both keys must be present. With only one, the text fields keep their layout contents and
        // the converter starts at 0, 0.
        if(extras.containsKey("Latitude") && extras.containsKey("Longitude")) {
        	latitudeCoord = new DegreeMinuteSecond(extras.getDouble("Latitude", 0.0));
        	longitudeCoord = new DegreeMinuteSecond(extras.getDouble("Longitude", 0.0));
        	
        	// Initial coordinate input
        	((EditText)findViewById(R.id.ETlat)).setText(latitudeCoord.formatValue(8));
        	((EditText)findViewById(R.id.ETlatdeg)).setText(latitudeCoord.formatDegrees());
        	((EditText)findViewById(R.id.ETlatmin)).setText(latitudeCoord.formatMinutes());
        	((EditText)findViewById(R.id.ETlatsec)).setText(latitudeCoord.formatSeconds(6));
        	
        	((EditText)findViewById(R.id.ETlon)).setText(longitudeCoord.formatValue(8));
        	((EditText)findViewById(R.id.ETlondeg)).setText(longitudeCoord.formatDegrees());
        	((EditText)findViewById(R.id.ETlonmin)).setText(longitudeCoord.formatMinutes());
        	((EditText)findViewById(R.id.ETlonsec)).setText(longitudeCoord.formatSeconds(6));	
        
        	//init coordinate converter
        	gridConverter.setCoordinates(coordConfig.crsCode, "temp", latitudeCoord.value, longitudeCoord.value, 0.0, 0.0);
        	
        	// Initial CGS coordinate input
        	if(gridConverter.isOutOfRange()==false){
            	//Show grid coordinates
            	((EditText)findViewById(R.id.ETgx)).setText(TopoUtils.formatDistance(this, coordConfig.distanceUnit, gridConverter.easting, 3, false));
            	((EditText)findViewById(R.id.ETgy)).setText(TopoUtils.formatDistance(this, coordConfig.distanceUnit, gridConverter.northing, 3, false));
            	((EditText)findViewById(R.id.ETgzone)).setText(""+gridConverter.zoneNumber);
            	((EditText)findViewById(R.id.ETgns)).setText(gridConverter.zoneLabel);
        	}
        
        } else {
        	
        	//init coordinate converter
        	gridConverter.setCoordinates(coordConfig.crsCode, "temp", 0.0, 0.0, 0.0, 0.0);
        	
        }
        	
    	// Start in the projected coordinate system if requested
    	if(extras.getInt("CGS", 4326) != 4326) {
    		// Only whether CGS differs from 4326 matters; the system switched to is always
    		// coordConfig.crsCode. This also starts the indicator animation, which
    		// startEntranceAnimations then restarts with its own timing.
    		toggleCoordinateSystem(null);
    	}
    	
    	//register as button listeners
    	bindButtonListeners();
    	
    	//Update visibility
    	updateGridLabels();

    	//Start animations
    	startEntranceAnimations();
              
        }
	
    /**
     * The bar starts at 500 ms and runs 250 ms, and the indicator starts at 250 ms and runs 500
     * ms, so both finish together at 750 ms. indicatorScaleIn is the same object
     * toggleCoordinateSystem uses, so each caller sets its own offset and duration before starting
     * it.
     */
    public final void startEntranceAnimations() {
    	//Load animation
    	bottomBarSlide.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator); 
    	bottomBarSlide.setStartOffset(500);
    	bottomBarSlide.setDuration(250);
    	//Now set animation for button
    	findViewById(R.id.LL_bottombar).startAnimation(bottomBarSlide);
    	//Load animation
    	indicatorScaleIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator); 
    	indicatorScaleIn.setStartOffset(250);
    	indicatorScaleIn.setDuration(500);
    	//Now set animation for button
    	findViewById(R.id.RL_curgsindicator).startAnimation(indicatorScaleIn);
    }
    
    //SWITCH COORDINATE SYSTEM
    public final void toggleCoordinateSystem(View v) {
		// Flips between 4326 and coordConfig.crsCode. If crsCode is itself 4326, both branches
		// yield 4326 and the WGS84 panel stays shown.
		coordinateSystem = (coordinateSystem == 4326) ? coordConfig.crsCode : 4326;
        //expand
		indicatorScaleIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);  
		// Zero offset and 250 ms make the indicator pop in at once on a user toggle, unlike the
		// delayed entrance timing.
		indicatorScaleIn.setStartOffset(0);
		indicatorScaleIn.setDuration(250);
		findViewById(R.id.RL_curgsindicator).startAnimation(indicatorScaleIn);
      	
    	// These three updates read the new coordinateSystem, so the assignment above must come
    	// first.
    	updateCurgsButton();
    	updateDataPanels();
    	updateFormatButton();
	}
    
    //SWITCH FORMAT
    public final void toggleInputFormat(View v) {
    	 // Any mode other than 1 goes to 1. Typed text is not copied between the two sets of
    	 // fields, so each set keeps what it last held and only the visible set is validated.
    	 if(inputMode==1) {
         	inputMode=0;
    		 findViewById(R.id.ETlatdeg).setVisibility(View.GONE);
    		 findViewById(R.id.ETlatmin).setVisibility(View.GONE);
    		 findViewById(R.id.ETlatsec).setVisibility(View.GONE);
    		 findViewById(R.id.ETlat).setVisibility(View.VISIBLE);
    		 findViewById(R.id.ETlondeg).setVisibility(View.GONE);
    		 findViewById(R.id.ETlonmin).setVisibility(View.GONE);
    		 findViewById(R.id.ETlonsec).setVisibility(View.GONE);
    		 findViewById(R.id.ETlon).setVisibility(View.VISIBLE);
         } else {
         	inputMode=1;
    		 findViewById(R.id.ETlat).setVisibility(View.GONE);
    		 findViewById(R.id.ETlatdeg).setVisibility(View.VISIBLE);
    		 findViewById(R.id.ETlatmin).setVisibility(View.VISIBLE);
    		 findViewById(R.id.ETlatsec).setVisibility(View.VISIBLE);
    		 findViewById(R.id.ETlon).setVisibility(View.GONE);
    		 findViewById(R.id.ETlondeg).setVisibility(View.VISIBLE);
    		 findViewById(R.id.ETlonmin).setVisibility(View.VISIBLE);
    		 findViewById(R.id.ETlonsec).setVisibility(View.VISIBLE);
         }
    } 
    
    /**
     * Static forwarders that take the activity explicitly. onCancelClick and onHelpClick give code
     * outside this class a route to the private cancel and help handlers.
     */
    public static void onCurgsClick(InputPointActivity activity, View v) {
		activity.toggleCoordinateSystem(v);
	}

	public static void onFormatClick(InputPointActivity activity, View v) {
		activity.toggleInputFormat(v);
	}

	public static void onOkClick(InputPointActivity activity, View v) {
		activity.onOkClickValidate(v);
	}

	public static void onCancelClick(InputPointActivity activity, View v) {
		activity.IBcancelonCLick(v);
	}

	public static void onHelpClick(InputPointActivity activity, View v) {
		activity.IBhelponCLick(v);
	}
    
    /**
     * Each of the five buttons gets one click listener and one long-click listener, each built
     * with this activity. This runs after the optional toggle in onCreate, which is called with a
     * null view and needs no listener.
     */
    public final void bindButtonListeners(){    
		findViewById(R.id.BTcurgs).setOnClickListener(
				new InputPointClickListener(this));
		findViewById(R.id.BTcurgs).setOnLongClickListener(
				new InputPointLongClickListener2(this));
		
		findViewById(R.id.IBformat).setOnClickListener(
				new InputPointClickListener2(this));
		findViewById(R.id.IBformat).setOnLongClickListener(
				new InputPointLongClickListener3(this));
		findViewById(R.id.IBok).setOnClickListener(
				new InputPointClickListener3(this));
		findViewById(R.id.IBok).setOnLongClickListener(
				new InputPointLongClickListener4(this));
		findViewById(R.id.IBcancel).setOnClickListener(
				new InputPointClickListener4(this));
		findViewById(R.id.IBcancel).setOnLongClickListener(
				new InputPointLongClickListener5(this));
		findViewById(R.id.IBhelp).setOnClickListener(
				new InputPointClickListener5(this));
		findViewById(R.id.IBhelp).setOnLongClickListener(
				new InputPointLongClickListener(this));
    }

    /**
     * Exactly one of the two panels is visible, chosen from coordinateSystem.
     */
    public final void updateDataPanels() {
    	//Change panel visibility accordingly
    	if(coordinateSystem == 4326){
       		 findViewById(R.id.LL_wgsdata).setVisibility(View.VISIBLE);
       		 findViewById(R.id.LL_crsdata).setVisibility(View.GONE);
        } else {
        	 findViewById(R.id.LL_wgsdata).setVisibility(View.GONE);
       		 findViewById(R.id.LL_crsdata).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * ETgzone and ETgns follow the converter state set in onCreate; this runs only there, not
     * after a toggle. Both distance labels use the unit for coordConfig.distanceUnit, the same unit
     * used to format and parse ETgx and ETgy.
     */
    public final void updateGridLabels() {
    	//Show zone fields only where the grid uses them
    	findViewById(R.id.ETgzone).setVisibility(gridConverter.hasGridInfo() ? View.VISIBLE : View.GONE);
    	findViewById(R.id.ETgns).setVisibility(gridConverter.hasDatumInfo() ? View.VISIBLE : View.GONE);
    	//Display unit name
    	String unitName = TopoUtils.getDistanceUnitSymbol(this, coordConfig.distanceUnit);
    	((TextView)findViewById(R.id.TVgxm)).setText(unitName);
    	((TextView)findViewById(R.id.TVgym)).setText(unitName);
    }
    
    /**
     * Only errorNum 5 adds a Message extra. Every call here passes 5; any other value would open
     * the dialog with just the icon, title and button.
     */
    public final void showErrorDialog(int errorNum) { 
    	Intent intent;
    	intent = new Intent(this, MyDialogActivity.class);
    	intent.putExtra("Icon", R.drawable.important_dark);
		intent.putExtra("Title",R.string.warning);
		if(errorNum == 5) intent.putExtra("Message",R.string.wrongformattext);
		intent.putExtra("Button1Icon", R.drawable.check_light);
		intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
		intent.putExtra("Button1Desc", R.string.button_ok);
    	startActivity(intent);
    }
    
    /**
     * In grid mode the label comes from TopoUtils.getCrsName for the current code.
     */
    public final void updateCurgsButton() {
    	if(coordinateSystem == 4326) {
    		((Button)findViewById(R.id.BTcurgs)).setText(R.string.cwgs84);
    		((ImageView)findViewById(R.id.IVcurgs)).setImageResource(R.drawable.wgs2_light);
    		
    	} else {
    		((Button)findViewById(R.id.BTcurgs)).setText(TopoUtils.getCrsName(this, coordinateSystem));
    		((ImageView)findViewById(R.id.IVcurgs)).setImageResource(R.drawable.utm2_light);
    	}
    }
    
    /**
     * Every parse sits inside the try, so non-numeric text in the active fields ends in warning 5
     * rather than an exception. Empty fields are first written back as zero, so the user sees what
     * was used. On success the result carries decimal degrees and the active system under result
     * code 1, not RESULT_OK. Every failure returns early and leaves the activity open.
     */
    public final void onOkClickValidate(View v) {
    	try {
    	//WGS84 coordinate system selected
    	if(coordinateSystem==4326){
        	 //Validate Input from text fields
           if(inputMode==0) {
          	//Decimal format
          	if(((EditText)findViewById(R.id.ETlat)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlat)).setText("0.0");
          	}
          	// Only empty text is replaced. Other text that is not a number reaches Double.valueOf,
          	// whose NumberFormatException the catch below turns into warning 5.
          	latitude =  Double.valueOf(((EditText)findViewById(R.id.ETlat)).getText().toString() );
          	if(((EditText)findViewById(R.id.ETlon)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlon)).setText("0.0");
          	}
          	longitude =  Double.valueOf(((EditText)findViewById(R.id.ETlon)).getText().toString() );
           } else {
          	//Sexagesimal format
          	if(((EditText)findViewById(R.id.ETlatdeg)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlatdeg)).setText("0");
          	}
          	if(((EditText)findViewById(R.id.ETlatmin)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlatmin)).setText("0");
          	}
          	if(((EditText)findViewById(R.id.ETlatsec)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlatsec)).setText("0.0");
          	}
          	// Minutes and seconds must lie between 0 and 60 inclusive, so 60 passes while 60.5 or
          	// -1 is rejected. Degrees are not checked here; the range test further down checks
          	// them after conversion.
          	if(Double.valueOf(((EditText)findViewById(R.id.ETlatmin)).getText().toString())<0 || 
          			Double.valueOf(((EditText)findViewById(R.id.ETlatmin)).getText().toString())>60 || 
          			Double.valueOf(((EditText)findViewById(R.id.ETlatsec)).getText().toString())<0 || 
          			Double.valueOf(((EditText)findViewById(R.id.ETlatsec)).getText().toString())>60) {
          		showErrorDialog(5);
          		return;
          	} else {
          		// Degrees and minutes go through Integer.valueOf, so a fractional entry such as
          		// 12.5 throws NumberFormatException and shows warning 5. Seconds accept decimals.
          		latitudeCoord = new DegreeMinuteSecond( Integer.valueOf(((EditText)findViewById(R.id.ETlatdeg)).getText().toString()),
          				Integer.valueOf(((EditText)findViewById(R.id.ETlatmin)).getText().toString()),
          				Double.valueOf(((EditText)findViewById(R.id.ETlatsec)).getText().toString()) );
          		// latitudeCoord is already replaced if a longitude check below then returns early.
          		latitude =  latitudeCoord.value;
          	}
          	if(((EditText)findViewById(R.id.ETlondeg)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlondeg)).setText("0");
          	}
          	if(((EditText)findViewById(R.id.ETlonmin)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlonmin)).setText("0");
          	}
          	if(((EditText)findViewById(R.id.ETlonsec)).getText().toString().equals("")) {
          		((EditText)findViewById(R.id.ETlonsec)).setText("0.0");
          	}
          	// The same inclusive 0 to 60 test, applied to the longitude minutes and seconds.
          	if(Double.valueOf(((EditText)findViewById(R.id.ETlonmin)).getText().toString())<0 || 
          			Double.valueOf(((EditText)findViewById(R.id.ETlonmin)).getText().toString())>60 || 
          			Double.valueOf(((EditText)findViewById(R.id.ETlonsec)).getText().toString())<0 || 
          			Double.valueOf(((EditText)findViewById(R.id.ETlonsec)).getText().toString())>60) {
          		showErrorDialog(5);
          		return;
          	} else {
          		longitudeCoord = new DegreeMinuteSecond( Integer.valueOf(((EditText)findViewById(R.id.ETlondeg)).getText().toString()),
          				Integer.valueOf(((EditText)findViewById(R.id.ETlonmin)).getText().toString()),
          				Double.valueOf(((EditText)findViewById(R.id.ETlonsec)).getText().toString()) );
          		longitude =  longitudeCoord.value;
          	}    
           }
        	 //Check coordinate ranges
        	 if(latitude<-90 || latitude>90) {
           		// These bounds apply to both input modes. Latitude must lie in -90 to 90 and
           		// longitude in -180 to 180, ends included, so 90.0 passes and 90.5 warns.
           		TopoUtils.showOutOfBoundsWarning(this, null);
           		return;
           }
           if(longitude<-180 || longitude>180) {
           		TopoUtils.showOutOfBoundsWarning(this, null);
           		return;
             }
         }
         //Projected coordinate system selected
         else {
         	 //Validate Input from text fields
         	if(((EditText)findViewById(R.id.ETgx)).getText().toString().equals("")) {
         		((EditText)findViewById(R.id.ETgx)).setText("0.0");
         	}
         	if(((EditText)findViewById(R.id.ETgy)).getText().toString().equals("")) {
         		((EditText)findViewById(R.id.ETgy)).setText("0.0");
         	}
         	// An empty zone becomes 0 and an empty ETgns becomes X. Whether those values give a
         	// usable point is left to the converter's range check.
         	if(((EditText)findViewById(R.id.ETgzone)).getText().toString().equals("")) {
         		((EditText)findViewById(R.id.ETgzone)).setText("0");
         	}
         	if(((EditText)findViewById(R.id.ETgns)).getText().toString().equals("")) {
         		((EditText)findViewById(R.id.ETgns)).setText("X");
         	}            
             //convert to lat-long
             gridConverter.setCoordinates(coordConfig.crsCode, "",
            		 TopoUtils.convertDistance(Double.valueOf(((EditText)findViewById(R.id.ETgx)).getText().toString()), coordConfig.distanceUnit),
            		 TopoUtils.convertDistance(Double.valueOf(((EditText)findViewById(R.id.ETgy)).getText().toString()), coordConfig.distanceUnit),
            		 0.0, 0.0, Integer.valueOf(((EditText)findViewById(R.id.ETgzone)).getText().toString() ),
            		 ((EditText)findViewById(R.id.ETgns)).getText().toString());
             // The converter is passed to the warning, while the WGS84 branch passes null.
             if(gridConverter.isOutOfRange()) {
           		// On an out-of-range result the activity stays open, and latitude and longitude
           		// keep their earlier values.
           		TopoUtils.showOutOfBoundsWarning(this, gridConverter);
           		return;
             }else {
               	//all ok, return result
                   latitude = gridConverter.getPhi();
                   longitude = gridConverter.getLambda();
             }
         }     
    	} catch (NumberFormatException e) {
    		showErrorDialog(5);
    		return;
    	}
        // Latitude, Longitude and CGS match the extras onCreate reads, so a caller can feed the
        // result back to reopen this screen at the same point and system.
        resultIntent = new Intent();
    	resultIntent.putExtra("Latitude", latitude);
    	resultIntent.putExtra("Longitude", longitude);
    	resultIntent.putExtra("CGS", coordinateSystem);
    	// Callers must test for result code 1. Cancel sends RESULT_CANCELED instead.
    	setResult(1, resultIntent);
    	finish();
    }
    
    //CANCEL
    private void IBcancelonCLick(View v) {
        	// resultIntent is never replaced on a failed validation, so cancel always sends the
        	// empty Intent set at field setup.
        	setResult(RESULT_CANCELED, resultIntent);
        	finish();
    }

    //HELP
    private void IBhelponCLick(View v) {
        	// Uses the same dialog extras as showErrorDialog, with the keyboard icon and this
        	// screen's help title and message.
        	Intent intent = new Intent(this, MyDialogActivity.class);
        	intent.putExtra("Icon", R.drawable.keyboard_dark);
			intent.putExtra("Title",R.string.inputpointhelptextTitle);
			intent.putExtra("Message",R.string.inputpointhelptextMessage);
			intent.putExtra("Button1Icon", R.drawable.check_light);
			intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
			intent.putExtra("Button1Desc", R.string.button_ok);
        	startActivity(intent);
	}

    /**
     * The format toggle affects only the WGS84 fields, so it is hidden while the grid panel is
     * shown.
     */
    public final void updateFormatButton() {
    	if(coordinateSystem == 4326) {
        	(findViewById(R.id.IBformat)).setVisibility(View.VISIBLE);
        } else {
        	(findViewById(R.id.IBformat)).setVisibility(View.GONE);
        }
    }
    

}
