/*
 * Runs a GNSS point measurement through a GpsTracker and shows its state: a lamp, progress bar and
 * satellite count per constellation, plus an overall reading percentage. The activity's public
 * fields hold that state, and they are written through the static setters below. Each update
 * method then redraws one group of views from those fields, and the refresh methods call them on a
 * given activity. onCreate loads the settings and attaches the listener before starting the
 * tracker, and onDestroy stops updates before detaching it. A reset goes through a confirmation
 * dialog with request code 50, and cancel finishes with RESULT_CANCELED.
 */
package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.GnssPointListener;
import unnamed.ResetLongClickListener;
import unnamed.CancelLongClickListener;
import unnamed.GnssPointHelpListener;
import unnamed.TopoUtils;
import unnamed.GpsTracker;
import unnamed.ProjectionParameters;

public class GetGnssPointActivity extends Activity {

	// Sensor Receiver Variables
	public boolean measuring = false;
	/**
	 * When true, updateReadingPanel shows the reading panel; when false, it shows the
	 * wait-for-GNSS panel.
	 */
	public boolean reading = false;
	public boolean gnssOn = false;
	public boolean pointSaved = false;
	/**
	 * Set from the "MapMode" extra. In IBhelponCLick, 1 and 2 pick the help content; any other
	 * value, including 0 for a missing key, adds no icon, title or message.
	 */
	public int mapMode = 0;
	// GNSS Receiver Variables
	public int epsgCode = 4326; // default SRID for GPS
	public boolean multiGnss = false;
	/**
	 * Each flag shows or hides its constellation row in updateConstellationViews; the GPS and
	 * GLONASS flags together also pick the first row's label.
	 */
	public boolean gpsEnabled = false, glonassEnabled = false, qzssEnabled = false, beidouEnabled = false, galileoEnabled = false;
	/**
	 * singleGpsLamp is read only when multiGnss is false. In every lamp field, 1 means red, 2
	 * means yellow and any other value means green, unless gnssOn is false.
	 */
	public int singleGpsLamp = 1;
	public int gpsLamp = 1, glonassLamp = 1, qzssLamp = 1, beidouLamp = 1, galileoLamp = 1;
	/**
	 * Truncated to int when set on the progress bars, so 42.9 shows as 42.
	 */
	public float singleProgress = 0, gpsProgress = 0, glonassProgress = 0, qzssProgress = 0, beidouProgress = 0, galileoProgress = 0;
	public int gpsSats = 0, glonassSats = 0, qzssSats = 0, beidouSats = 0, galileoSats = 0;
	public int gpsTotal = 0, glonassTotal = 0, qzssTotal = 0, beidouTotal = 0, galileoTotal = 0;
	public boolean resetPending = false;
	public boolean helpPending = false;
	public boolean followLocation = true;
	/**
	 * Default only; onCreate and onResume replace it with settings.autoStopSamples.
	 */
	public int requiredSamples = 300;
	/**
	 * The reset button is enabled when either of these counts is non-zero. updateProgress uses the
	 * smaller of the two, so 150 readings and 120 points count as 120.
	 */
	public int readingCount = 0;
	public int pointCount = 0;
	/**
	 * minValue comes from settings.autoStopRadius; currentValue and maxValue are written by the listener
	 * through setCurrentValue and setMaxValue.
	 */
	public double minValue = 0, currentValue = 0, maxValue = 0;
	// Other variables
	public Intent resultIntent = new Intent();
	/**
	 * Moves the bottom bar from one own height below its place (Y delta 1) up to its place (Y
	 * delta 0), with no horizontal move.
	 */
	public Animation bottomBarAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
			Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
	public ProjectionParameters settings;

	public final GpsTracker gnssManager = new GpsTracker();
	/**
	 * Built with this activity at field initialisation, so the listener holds a reference to the
	 * activity for as long as the listener exists.
	 */
	public final GpsTracker.GnssListener gnssListener = new GnssPointListener(this);

	// Accessors used by the GNSS and long-click listeners
	public static boolean setGnssOn(GetGnssPointActivity activity, boolean value) {
		activity.gnssOn = value;
		return value;
	}

	public static int setSingleGpsLamp(GetGnssPointActivity activity, int value) {
		activity.singleGpsLamp = value;
		return value;
	}

	public static int setGlonassLamp(GetGnssPointActivity activity, int value) {
		activity.glonassLamp = value;
		return value;
	}

	public static int setQzssLamp(GetGnssPointActivity activity, int value) {
		activity.qzssLamp = value;
		return value;
	}

	public static int setBeidouLamp(GetGnssPointActivity activity, int value) {
		activity.beidouLamp = value;
		return value;
	}

	public static int setGalileoLamp(GetGnssPointActivity activity, int value) {
		activity.galileoLamp = value;
		return value;
	}

	public static int setGpsSats(GetGnssPointActivity activity, int value) {
		activity.gpsSats = value;
		return value;
	}

	public static int setGlonassSats(GetGnssPointActivity activity, int value) {
		activity.glonassSats = value;
		return value;
	}

	public static int setQzssSats(GetGnssPointActivity activity, int value) {
		activity.qzssSats = value;
		return value;
	}

	public static int setBeidouSats(GetGnssPointActivity activity, int value) {
		activity.beidouSats = value;
		return value;
	}

	public static int setGalileoSats(GetGnssPointActivity activity, int value) {
		activity.galileoSats = value;
		return value;
	}

	public static int setGpsTotal(GetGnssPointActivity activity, int value) {
		activity.gpsTotal = value;
		return value;
	}

	public static int setGlonassTotal(GetGnssPointActivity activity, int value) {
		activity.glonassTotal = value;
		return value;
	}

	public static int setQzssTotal(GetGnssPointActivity activity, int value) {
		activity.qzssTotal = value;
		return value;
	}

	public static int setBeidouTotal(GetGnssPointActivity activity, int value) {
		activity.beidouTotal = value;
		return value;
	}

	public static int setGalileoTotal(GetGnssPointActivity activity, int value) {
		activity.galileoTotal = value;
		return value;
	}

	public static int setReadingCount(GetGnssPointActivity activity, int value) {
		activity.readingCount = value;
		return value;
	}

	public static int setPointCount(GetGnssPointActivity activity, int value) {
		activity.pointCount = value;
		return value;
	}

    /**
     * Finishes with RESULT_CANCELED but still passes resultIntent, which carries whatever extras
     * the listeners have put in it.
     */
    public void IBcancelonCLick(View view) {
    	// This will be passed by default as no result
    	setResult(Activity.RESULT_CANCELED, resultIntent);
    	finish();
    }

    public void IBhelponCLick(View view) {
    	Intent intent = new Intent(this, MyDialogActivity.class);

    	switch (mapMode) {
		case 1:
			intent.putExtra("Icon", R.drawable.cal_pointonmap_dark);
			intent.putExtra("Title", R.string.helptextcalOnMapTitle);
			intent.putExtra("Message", R.string.helptextcalOnMapMessage);
			break;
		case 2:
			intent.putExtra("Icon", R.drawable.cal_knownpoint_dark);
			intent.putExtra("Title", R.string.helptextcalOnPointTitle);
			intent.putExtra("Message", R.string.helptextcalOnPointMessage);
			break;
		}
    	// Button1 gets icons but no description extra, unlike the reset dialog, which also gives
    	// each button a Button1Desc or Button2Desc.
    	intent.putExtra("Button1Icon", R.drawable.check_light);
        intent.putExtra("Button1ToastIcon", R.drawable.check_dark);

    	startActivity(intent);
    }

    public void IBresetonCLick(View view) {
    	Intent intent = new Intent(this, MyDialogActivity.class);

    	intent.putExtra("Icon", R.drawable.important_dark);
    	intent.putExtra("Title", R.string.reset_measuring_title);
		intent.putExtra("Message", R.string.reset_measuring_messaging);
    	intent.putExtra("Button1Icon", R.drawable.check_light);
        intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
    	intent.putExtra("Button1Desc", R.string.button_ok);
    	intent.putExtra("Button2Icon", R.drawable.x_light);
    	intent.putExtra("Button2ToastIcon", R.drawable.x_dark);
    	intent.putExtra("Button2Desc", R.string.button_cancel);

    	// The request code 50 must match the check in onActivityResult, or a confirmed reset is
    	// ignored.
    	startActivityForResult(intent, 50); // Waits for a return value
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	   	// Check which request we're responding to
	    super.onActivityResult(requestCode, resultCode, data);
    	if (requestCode == 50) {
			// Only a dialog result of 1 restarts the tracker; a cancel or any other code leaves
			// the readings collected so far.
			if (resultCode == 1) {
				gnssManager.restart();
			}
	    }	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    
		// The theme is set before setContentView so that the layout inflates with the panel style.
		setTheme(R.style.myTheme_Panel);
        setContentView(R.layout.getgnsspoint);
        
        // Load the settings
        settings = TopoUtils.loadSettings(this);

    	// The same two values are read again in onResume, so a settings change made while the
    	// activity is paused takes effect when it returns.
    	requiredSamples = settings.autoStopSamples;
		minValue = settings.autoStopRadius;

        // The listener is attached before start and startMeasurement, so the tracker already has
        // it when measurement begins.
        this.gnssManager.setListener(gnssListener);
		this.gnssManager.start(getApplicationContext(), 0, 0, 0);
		this.gnssManager.startMeasurement(followLocation);

        // Get the actual mapMode from the bundle
        Bundle extras = getIntent().getExtras();
        // The caller must put an int "MapMode" in the intent extras; a missing key reads as 0.
        mapMode = extras.getInt("MapMode");
        
        // Setup the Long click listeners
        setupLongClicks();

        // Disable/Enable the GNSS constellations views
        updateConstellationViews();

        // Always check which View to show
        updateReadingPanel();

        // Always check if the Reset Button is enabled
        updateResetButton();
        
    	// setupLongClicks, the view updates and the animation all call findViewById, so they must
    	// run after setContentView.
    	startBottomBarAnimation();

        // These first draws use the field defaults: gnssOn is false, so every lamp is off, and
        // every count reads 0/0.
        updateLamps();
        updateProgressBars();
        updateSatelliteCounts();
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
		// Updates stop first, then the listener is detached, so the detached listener should not
		// receive further updates.
		this.gnssManager.stopUpdates();
		this.gnssManager.clearListener(gnssListener);
    }

    @Override
    public void onResume() {
    	super.onResume();
        // Load the variables from Settings
        settings = TopoUtils.loadSettings(this);
    	requiredSamples = settings.autoStopSamples;
		minValue = settings.autoStopRadius;
        // The tracker takes the settings again, with zero offsets as in onCreate; the readings so
        // far stay, as only a confirmed reset (request 50) clears them.
        this.gnssManager.loadSettings();
        this.gnssManager.setPosition(0, 0, 0);
    }

	public static int setGpsLamp(GetGnssPointActivity activity, int value) {
		activity.gpsLamp = value;
		return value;
	}

	public static float setGpsProgress(GetGnssPointActivity activity, float value) {
		activity.gpsProgress = value;
		return value;
	}

	public static float setGlonassProgress(GetGnssPointActivity activity, float value) {
		activity.glonassProgress = value;
		return value;
	}

	public static float setQzssProgress(GetGnssPointActivity activity, float value) {
		activity.qzssProgress = value;
		return value;
	}

	public static float setBeidouProgress(GetGnssPointActivity activity, float value) {
		activity.beidouProgress = value;
		return value;
	}

	public static float setGalileoProgress(GetGnssPointActivity activity, float value) {
		activity.galileoProgress = value;
		return value;
	}

	public static boolean setMeasuring(GetGnssPointActivity activity, boolean value) {
		activity.measuring = value;
		return value;
	}

	/**
	 * The refresh methods below write to views, which Android allows only on the UI thread, so a
	 * caller on another thread must post its call there.
	 */
	public static void refreshProgress(GetGnssPointActivity activity) {
		activity.updateProgress();
	}

	public static void refreshReadingPanel(GetGnssPointActivity activity) {
		activity.updateReadingPanel();
	}

	public static void refreshResetButton(GetGnssPointActivity activity) {
		activity.updateResetButton();
	}

	public static double getMinValue(GetGnssPointActivity activity) {
		return activity.minValue;
	}

	public static Intent getResultIntent(GetGnssPointActivity activity) {
		return activity.resultIntent;
	}

	public static float setSingleProgress(GetGnssPointActivity activity, float value) {
		activity.singleProgress = value;
		return value;
	}

	public static boolean setReading(GetGnssPointActivity activity, boolean value) {
		activity.reading = value;
		return value;
	}

	public static boolean setResetPending(GetGnssPointActivity activity, boolean value) {
		activity.resetPending = value;
		return value;
	}

	public static boolean setHelpPending(GetGnssPointActivity activity, boolean value) {
		activity.helpPending = value;
		return value;
	}

	public static boolean setMultiGnss(GetGnssPointActivity activity, boolean value) {
		activity.multiGnss = value;
		return value;
	}

	public static boolean setPointSaved(GetGnssPointActivity activity, boolean value) {
		activity.pointSaved = value;
		return value;
	}

	public static void refreshSatelliteCounts(GetGnssPointActivity activity) {
		activity.updateSatelliteCounts();
	}

	public static boolean setGpsEnabled(GetGnssPointActivity activity, boolean value) {
		activity.gpsEnabled = value;
		return value;
	}

	public static boolean setGlonassEnabled(GetGnssPointActivity activity, boolean value) {
		activity.glonassEnabled = value;
		return value;
	}

	public static boolean setQzssEnabled(GetGnssPointActivity activity, boolean value) {
		activity.qzssEnabled = value;
		return value;
	}

	public static boolean setBeidouEnabled(GetGnssPointActivity activity, boolean value) {
		activity.beidouEnabled = value;
		return value;
	}

	public static boolean setGalileoEnabled(GetGnssPointActivity activity, boolean value) {
		activity.galileoEnabled = value;
		return value;
	}

	public static GpsTracker getGnssManager(GetGnssPointActivity activity) {
		return activity.gnssManager;
	}

	public static boolean isMultiGnss(GetGnssPointActivity activity) {
		return activity.multiGnss;
	}

	public static double getMaxValue(GetGnssPointActivity activity) {
		return activity.maxValue;
	}

	public static void refreshConstellationViews(GetGnssPointActivity activity) {
		activity.updateConstellationViews();
	}

	public static void refreshLamps(GetGnssPointActivity activity) {
		activity.updateLamps();
	}

	public static void refreshProgressBars(GetGnssPointActivity activity) {
		activity.updateProgressBars();
	}
    
    /**
     * IBreset, IBcancel and IBhelp each get a listener built with this activity, so that listener
     * can reach the activity's state through the static accessors.
     */
    public final void setupLongClicks(){
    	// Setup the Long click listeners
        findViewById(R.id.IBreset).setOnLongClickListener(new ResetLongClickListener(this));
        findViewById(R.id.IBcancel).setOnLongClickListener(new CancelLongClickListener(this));
        findViewById(R.id.IBhelp).setOnLongClickListener(new GnssPointHelpListener(this));
    }

    /**
     * After a 500 ms delay, the bar slides in over 250 ms, easing in and out.
     */
    public final void startBottomBarAnimation(){
    	bottomBarAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
    	bottomBarAnimation.setStartOffset(500);
        bottomBarAnimation.setDuration(250);        
    	findViewById(R.id.LL_bottombar).startAnimation(bottomBarAnimation);
    }

    /**
     * The shown percentage is the smaller of two fractions. scalePart measures how far
     * currentValue has come down from maxValue toward minValue, clamped to 0..1. For example, with
     * min 2, max 10 and current 4, it is 1-(2/8)=0.75. tilePart is min(readingCount,
     * pointCount)/requiredSamples, for example 150/300=0.5. The result is min(75, 50) = 50%.
     * tilePart has no upper clamp, but scalePart caps the result at 100.
     */
    public final void updateProgress(){
		// If maxValue equals minValue, the division gives infinity or NaN. The clamp then yields
		// 0, or 1 when currentValue is below minValue, and (int) of NaN is 0.
		double scalePart = Math.max(Math.min(1-((currentValue-minValue)/(maxValue-minValue)), 1), 0);
		double tilePart = Math.min(readingCount, pointCount) / (double)requiredSamples;
		int progress = Math.min((int) (scalePart*100), (int) (tilePart*100));
		((ProgressBar)findViewById(R.id.PR_reading)).setProgress(progress);
		((TextView)findViewById(R.id.TV_ReadingPercent)).setText(progress+"%");
    }

	public static double setCurrentValue(GetGnssPointActivity activity, double value) {
		activity.currentValue = value;
		return value;
	}

	public static double setMaxValue(GetGnssPointActivity activity, double value) {
		activity.maxValue = value;
		return value;
	}

    /**
     * All five counts are written as "seen/total", whether or not their rows are visible.
     */
    public final void updateSatelliteCounts(){
        ((TextView)findViewById(R.id.TVGpsSats)).setText(Integer.toString(gpsSats) + "/" + Integer.toString(gpsTotal));
        ((TextView)findViewById(R.id.TVGlonassSats)).setText(Integer.toString(glonassSats) + "/" + Integer.toString(glonassTotal));
        ((TextView)findViewById(R.id.TVQzssSats)).setText(Integer.toString(qzssSats) + "/" + Integer.toString(qzssTotal));
        ((TextView)findViewById(R.id.TVBeidouSats)).setText(Integer.toString(beidouSats) + "/" + Integer.toString(beidouTotal));
        ((TextView)findViewById(R.id.TVGalileoSats)).setText(Integer.toString(galileoSats) + "/" + Integer.toString(galileoTotal));
    }
   
    /**
     * The first row is never hidden. Its label reads "GNSS" when neither GPS nor GLONASS is
     * enabled, and "GPS" otherwise.
     */
    public final void updateConstellationViews(){
    	((TextView)findViewById(R.id.TVGps)).setText( ((!gpsEnabled && !glonassEnabled) ? "GNSS" : "GPS") );
    	findViewById(R.id.LL_glonass).setVisibility(glonassEnabled ? View.VISIBLE : View.GONE);
    	findViewById(R.id.LL_qzss).setVisibility(qzssEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.LL_beidou).setVisibility(beidouEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.LL_galileo).setVisibility(galileoEnabled ? View.VISIBLE : View.GONE);
    }
    
    /**
     * The icon and the enabled state use the same test, so a disabled button always shows the
     * dimmed icon.
     */
    public final void updateResetButton() {
    	((ImageButton)findViewById(R.id.IBreset)).setImageResource( (readingCount==0 && pointCount == 0) ? R.drawable.reset_light_dis : R.drawable.reset_light);
    	findViewById(R.id.IBreset).setEnabled( ( readingCount != 0 || pointCount != 0) ? true : false );
    }
	
    public final void updateReadingPanel(){
        // Not reading: wait for GNSS
        // Reading: show the reading panel
        findViewById(R.id.LL_WaitGnss).setVisibility(reading ? View.GONE : View.VISIBLE);
        findViewById(R.id.LL_Reading).setVisibility(reading ? View.VISIBLE : View.GONE);
    }
    
    /**
     * In multi-GNSS mode, each of the five lamps maps its own code the same way. In single mode,
     * only IVGps changes, and the other lamp views keep whatever image they last had.
     */
    public final void updateLamps(){
        if (multiGnss) {
            ImageView LAMP = (ImageView)findViewById(R.id.IVGps);
            if (gnssOn) {
                int lampres = R.drawable.lamp_green;
                switch(gpsLamp) {
                    case 1: lampres = R.drawable.lamp_red; break;
                    case 2: lampres = R.drawable.lamp_yellow; break;
                }
                LAMP.setImageResource( lampres );
            } else {
                LAMP.setImageResource( R.drawable.lamp_off );
            }

            LAMP = (ImageView)findViewById(R.id.IVGlonass);
            if (gnssOn) {
                int lampres = R.drawable.lamp_green;
                switch(glonassLamp) {
                    case 1: lampres = R.drawable.lamp_red; break;
                    case 2: lampres = R.drawable.lamp_yellow; break;
                }
                LAMP.setImageResource( lampres );
            } else {
                LAMP.setImageResource( R.drawable.lamp_off );
            }

            LAMP = (ImageView)findViewById(R.id.IVQzss);
            if (gnssOn) {
                int lampres = R.drawable.lamp_green;
                switch(qzssLamp) {
                    case 1: lampres = R.drawable.lamp_red; break;
                    case 2: lampres = R.drawable.lamp_yellow; break;
                }
                LAMP.setImageResource( lampres );
            } else {
                LAMP.setImageResource( R.drawable.lamp_off );
            }

            LAMP = (ImageView)findViewById(R.id.IVBeidou);
            if (gnssOn) {
                int lampres = R.drawable.lamp_green;
                switch(beidouLamp) {
                    case 1: lampres = R.drawable.lamp_red; break;
                    case 2: lampres = R.drawable.lamp_yellow; break;
                }
                LAMP.setImageResource( lampres );
            } else {
                LAMP.setImageResource( R.drawable.lamp_off );
            }

            LAMP = (ImageView)findViewById(R.id.IVGalileo);
            if (gnssOn) {
                int lampres = R.drawable.lamp_green;
                switch(galileoLamp) {
                    case 1: lampres = R.drawable.lamp_red; break;
                    case 2: lampres = R.drawable.lamp_yellow; break;
                }
                LAMP.setImageResource( lampres );
            } else {
                LAMP.setImageResource( R.drawable.lamp_off );
            }
        } else {
            ImageView LAMP = (ImageView)findViewById(R.id.IVGps);
            int lampres = R.drawable.lamp_off;
            if (gnssOn) {
                lampres = (singleGpsLamp == 1 ?
                        R.drawable.lamp_red :
                        ((singleGpsLamp == 2) ? R.drawable.lamp_yellow : R.drawable.lamp_green)
                );
            }
            LAMP.setImageResource( lampres );
        }
	}
	
	/**
	 * In single-GPS mode, only PBGps changes, taking singleProgress; the other bars keep their
	 * last values.
	 */
	public final void updateProgressBars(){
        if (multiGnss) {
            ((ProgressBar) findViewById(R.id.PBGps)).setProgress((int) gpsProgress);
            ((ProgressBar) findViewById(R.id.PBGlonass)).setProgress((int) glonassProgress);
            ((ProgressBar) findViewById(R.id.PBQzss)).setProgress((int) qzssProgress);
            ((ProgressBar) findViewById(R.id.PBBeidou)).setProgress((int) beidouProgress);
            ((ProgressBar) findViewById(R.id.PBGalileo)).setProgress((int) galileoProgress);
        } else { // Single GPS
            ((ProgressBar) findViewById(R.id.PBGps)).setProgress((int) singleProgress);
        }
	}
	
	
}
