/*
 * Runs the standalone GNSS measuring screen. It shows the live position, runs a measuring phase
 * whose result (accFix) can be named and stored in a PointStore, opened in a map app, or handled
 * by the convert screen. A GpsTracker gets a ManagerCallback built on this activity as its
 * listener. The public static setters and update wrappers at the end let outside code write the
 * shared state fields and then redraw the views from them. onCreate reads theme values, opens the
 * store and starts the tracker. onStart reloads settings, computes calibrationCode and shows the
 * calibration dialog once. Each setContentView leads to onContentChanged, which rebinds listeners
 * and redraws everything; dialog answers return through onActivityResult with request codes 5, 6
 * and 50.
 */
package gr.obdelia.mobiletopographer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import unnamed.AccDetailsClickListener;
import unnamed.AddPointClickListener;
import unnamed.AddPointLongClickListener;
import unnamed.BaseActivity;
import unnamed.ContentDescriptionToastListener2;
import unnamed.ConvertClickListener;
import unnamed.CurGnssClickListener;
import unnamed.CurrAccDetailsClickListener;
import unnamed.DriveMeClickListener;
import unnamed.FullPoint;
import unnamed.GpsTracker;
import unnamed.ManagerCallback;
import unnamed.PointListClickListener;
import unnamed.PointListLongClickListener;
import unnamed.PointStore;
import unnamed.StandaloneClickListener;
import unnamed.StandaloneClickListener2;
import unnamed.StandaloneClickListener5;
import unnamed.StandaloneLongClickListener;
import unnamed.StandaloneLongClickListener2;
import unnamed.StandaloneSaveClickListener;
import unnamed.ToMapLongClickListener;
import unnamed.TopoUtils;

public class StandaloneActivity extends BaseActivity
{
	public ScrollView scrollMain;
	public Intent i;
	/**
	 * Set only through setHasFix. It enables the measuring button and picks fix or no-fix colors
	 * for both reading blocks.
	 */
	public boolean hasFix          =false;
	public boolean showCurrent     =false;
	public boolean lampsEnabled    =false;
	public boolean accRunning      =false;
	/**
	 * Either 4326, the geographic system shown with the WGS84 label, or the projected code taken
	 * from settings.crsCode. Every lat/lon versus easting/northing choice on the screen reads this
	 * field.
	 */
	public int coordSystem          =4326;
	public boolean switchLocked;
	public boolean switchOn;
	public boolean switchChanging;
	/**
	 * A current DOP of exactly 0 or 500.0 is shown as the no-fix text by updateDopText. The
	 * accuracy-phase values are always printed with two decimals.
	 */
	public double curAccuracy = 0.0, curPdop = 0.0, accPdop = 0.0, accAccuracy = 0.0;
	public double curHdop = 0.0, curVdop = 0.0, accHdop = 0.0, accVdop = 0.0;

	//  GNSS constellations in use, their status and progress
	public boolean multiGnss = false;
	public boolean gpsUsed=false;
	public boolean glonassUsed=false;
	public boolean qzssUsed=false;
	public boolean beidouUsed=false;
	public boolean galileoUsed=false;
	/**
	 * Lamp codes read by updateLamps: 1 gives red, 2 gives yellow, and any other value gives
	 * green. All start at 1 (red).
	 */
	public int gpsStatus=1;
	public int multiGpsStatus=1;
	public int glonassStatus=1;
	public int qzssStatus=1;
	public int beidouStatus=1;
	public int galileoStatus=1;
	/**
	 * Progress values are floats but are cut to int when pushed to the ProgressBars, so 57.9 shows
	 * as 57.
	 */
	public float gpsProgressSingle=00.0f;
	public float gpsProgress=00.0f;
	public float glonassProgress=00.0f;
	public float qzssProgress=00.0f;
	public float beidouProgress=00.0f;
	public float galileoProgress=00.0f;

	//  Details buttons
	public boolean showDetailButtons=false;
	/**
	 * All four flags are seeded from settings.measuringDetails in onCreate and flipped by the
	 * detail click handlers. updateLayout turns them into icon and visibility changes.
	 */
	public boolean curAltExpanded;
	public boolean curAccExpanded;
	public boolean accAltExpanded;
	public boolean accAccExpanded;

	public int     curSatsInUse=0,         curSatsInView=0;

	//  Accuracy phase
	public int     accHorizCount=0,        accVertCount=0;
	/**
	 * Calibration point handed to gnssManager.setPosition. It is reset to 0.0/0.0 whenever a
	 * calibration is declined or unavailable.
	 */
	public double  calLat=0.0,             calLon=0.0;
	/**
	 * Calibration states shown by updateCalColors: 0 grey (not asked), 1 red (declined or
	 * unavailable), 2 green (accepted).
	 */
	public int     calOnPointState=0,      calOnMapState=0;
	public int unusedCounter=0;
	/**
	 * Both fixes are final, so callers that fetch them through getCurrentFix or getAccFix write
	 * into these same objects.
	 */
	public final FullPoint currentFix = new FullPoint();
	public final FullPoint accFix = new FullPoint();
	/**
	 * Code from TopoUtils.updateLampIndicators. showCalibrationDialog reads its hundreds digit
	 * first and falls back to its tens digit only when the code is below 100.
	 */
	public int calibrationCode=0;

	//  Layout - icons and colors for expand status. Create all the Animations.
	public int collapseIconRes, expandIconRes;
	public int fixColor, noFixColor, textColor, resultsColor;
	/**
	 * Cleared on the first onStart, so the calibration dialog appears once per activity instance,
	 * not on each return to the screen.
	 */
	public boolean firstStart = true;
	/**
	 * Entry slide for the upper block: it starts one full height above its place and moves down to
	 * rest.
	 */
	public Animation upperSlideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation
			.RELATIVE_TO_SELF, 0.0f);
	/**
	 * Same slide as above but starting one full height below, used for the bottom bar.
	 */
	public Animation bottomSlideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation
			.RELATIVE_TO_SELF, 0.0f);
	public Animation curgsScaleIn = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
	public Animation scaleOut = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
	public Animation accScaleIn = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
	public Animation fadeOut= new AlphaAnimation(1,0);
	public Animation fadeIn= new AlphaAnimation(0,1);
	/**
	 * The four knob slides start displaced by a fraction of the knob's own width or height and
	 * move back to its resting place.
	 */
	public Animation switchKnobFromLeft= new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.6818f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation
			.RELATIVE_TO_SELF,0f);
	public Animation switchKnobFromRight= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.6818f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation
			.RELATIVE_TO_SELF,0f);
	public Animation switchKnobFromTop= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.6818f, Animation
			.RELATIVE_TO_SELF,0f);
	public Animation switchKnobFromBottom= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.6818f, Animation
			.RELATIVE_TO_SELF,0f);

	//  GPS manager - using ManagerCallback as listener
	public PointStore pointManager;
	/**
	 * One tracker per activity instance. Its listener is registered in onCreate and removed in
	 * onDestroy.
	 */
	public final GpsTracker gnssManager         =new GpsTracker();
	public final GpsTracker.GnssListener gnssListener = new ManagerCallback(this);

	/**
	 * Chooses start or stop from accRunning, which this method reads but never writes; accRunning
	 * changes only through setAccRunning. switchOn is passed to startMeasurement, the same flag
	 * onSwitchClick hands to setAutoStop. The buttons, colors and accuracy readings are then
	 * redrawn from whatever the state fields hold at that moment.
	 */
	public void BTaccCH(View v)
	{
		//  Start or stop the accuracy phase. Enable or switch the position buttons.
		if (!accRunning)
		{
			gnssManager.startMeasurement(switchOn);
			TopoUtils.showToastResource(this, 0, R.string.incacc2, Toast.LENGTH_LONG);
		}
		else
		{
			gnssManager.stopMeasurement(false);
			TopoUtils.showToastResource(this, 0, R.string.stopacc2, Toast.LENGTH_LONG);
		}
		updateButtons();
		resetIndicatorColors();
		updateAccReadings();
	}

	/**
	 * Toggles coordSystem between 4326 and settings.crsCode: with a crsCode of c, 4326 becomes c
	 * and c becomes 4326. If crsCode is itself 4326, the toggle never leaves 4326.
	 */
	public void BTcurgsClick(View v)
	{
		//  Switch between coordinate systems
		coordSystem = coordSystem == 4326 ? settings.crsCode : 4326;
		// curgsScaleIn is shared with startEntryAnimations, which gives it a 1000 ms offset and
		// 500 ms duration. Offset and duration are reset here before each start so a tap animates
		// at once.
		curgsScaleIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		curgsScaleIn.setStartOffset(0);
		curgsScaleIn.setDuration(250);
		findViewById(R.id.RL_curgs).startAnimation(curgsScaleIn);
		updateCoordLabels(0);
		updateButtons();
		updateCurrentReadings();
		updateLamps();
		// With both counts at zero the accuracy block already shows dashes in any system, so it is
		// redrawn only when there are samples.
		if (accHorizCount>0 || accVertCount>0) updateAccReadings();
	}

	/**
	 * The name box is prefilled with the number of stored points; with 7 points it reads "7".
	 * Request code 50 sends the answer to the case 50 branch of onActivityResult.
	 */
	public void IBaddPointClick(View v)
	{
		//  Enter the point name and add it to the list
		i = new Intent(this, MyDialogActivity.class);
		i.putExtra("Icon", R.drawable.edit_dark);
		i.putExtra("Title", R.string.pointnametitle);
		i.putExtra("EditTextText", "" + pointManager.count());
		i.putExtra("Button1Icon", R.drawable.check_light);
		i.putExtra("Button1ToastIcon", R.drawable.check_dark);
		i.putExtra("Button1Desc", R.string.button_ok);
		i.putExtra("Button2Icon", R.drawable.x_light);
		i.putExtra("Button2ToastIcon", R.drawable.x_dark);
		i.putExtra("Button2Desc", R.string.button_cancel);
		startActivityForResult(i, 50);
	}

	public void IBpointListClick(View v)
	{
		i = new Intent(this, ListOfPointsActivity.class);
		startActivity(i);
	}

	/**
	 * Redraws the expand/collapse state of the detail sections from the four expanded flags and
	 * showDetailButtons. Portrait handles both the current and the accuracy blocks; landscape
	 * handles only the current block and shows the satellite panel.
	 */
	public final void updateLayout()
	{
		// If any looked-up view is null, the NullPointerException ends the method quietly and the
		// steps after it are skipped.
		try
		{
			// Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; any other value takes the
			// landscape branch.
			if (getResources().getConfiguration().orientation == 1)
			{
				//  Portrait layout
				((ImageButton) findViewById(R.id.IBcurraltdetails)).setImageDrawable(getResources().getDrawable(curAltExpanded ? collapseIconRes : expandIconRes));
				((LinearLayout) findViewById(R.id.LL_curraltline2)).setVisibility(curAltExpanded ? View.VISIBLE : View.GONE);
				((RelativeLayout) findViewById(R.id.RL_curracc)).setVisibility(View.VISIBLE);

				// When detail buttons are off, the button and its second line are hidden whatever
				// the expanded flag says. The flag is kept, so the old state returns once the
				// buttons come back.
				if (showDetailButtons)
				{
					((ImageButton) findViewById(R.id.IBcurraccudetails)).setVisibility(View.VISIBLE);
					if (curAccExpanded)
					{
						((ImageButton) findViewById(R.id.IBcurraccudetails)).setImageDrawable(getResources().getDrawable(collapseIconRes));
						((LinearLayout) findViewById(R.id.LL_curraccline2)).setVisibility(View.VISIBLE);
					}
					else
					{
						((ImageButton) findViewById(R.id.IBcurraccudetails)).setImageDrawable(getResources().getDrawable(expandIconRes));
						((LinearLayout) findViewById(R.id.LL_curraccline2)).setVisibility(View.GONE);
					}
				} else {
					((ImageButton) findViewById(R.id.IBcurraccudetails)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.LL_curraccline2)).setVisibility(View.GONE);
				}

				((ImageButton) findViewById(R.id.IBaccaltdetails)).setImageDrawable(getResources().getDrawable(accAltExpanded ? collapseIconRes : expandIconRes));
				((LinearLayout) findViewById(R.id.LL_accaltline2)).setVisibility(accAltExpanded ? View.VISIBLE : View.GONE);
				((RelativeLayout) findViewById(R.id.RL_accacc)).setVisibility(View.VISIBLE);

				if (showDetailButtons)
				{
					((ImageButton) findViewById(R.id.IBaccaccudetails)).setVisibility(View.VISIBLE);
					if (accAccExpanded)
					{
						((ImageButton) findViewById(R.id.IBaccaccudetails)).setImageDrawable(getResources().getDrawable(collapseIconRes));
						((LinearLayout) findViewById(R.id.LL_accaccline2)).setVisibility(View.VISIBLE);
					}
					else
					{
						((ImageButton) findViewById(R.id.IBaccaccudetails)).setImageDrawable(getResources().getDrawable(expandIconRes));
						((LinearLayout) findViewById(R.id.LL_accaccline2)).setVisibility(View.GONE);
					}
				} else {
					((ImageButton) findViewById(R.id.IBaccaccudetails)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.LL_accaccline2)).setVisibility(View.GONE);
				}
			}
			else
			{
				//  Landscape layout, with the satellite panel
				((ImageButton) findViewById(R.id.IBcurraltdetails)).setImageDrawable(getResources().getDrawable(curAltExpanded ? collapseIconRes : expandIconRes));
				((LinearLayout) findViewById(R.id.LL_curraltline2)).setVisibility(curAltExpanded ? View.VISIBLE : View.GONE);

				// Landscape applies the same detail rule to the current-accuracy section only. The
				// accuracy-phase views are not touched in this branch.
				if (showDetailButtons)
				{
					((ImageButton) findViewById(R.id.IBcurraccudetails)).setVisibility(View.VISIBLE);

					if (curAccExpanded)
					{
						((ImageButton) findViewById(R.id.IBcurraccudetails)).setImageDrawable(getResources().getDrawable(collapseIconRes));
						((LinearLayout) findViewById(R.id.LL_curraccline2)).setVisibility(View.VISIBLE);
					}
					else
					{
						((ImageButton) findViewById(R.id.IBcurraccudetails)).setImageDrawable(getResources().getDrawable(expandIconRes));
						((LinearLayout) findViewById(R.id.LL_curraccline2)).setVisibility(View.GONE);
					}
				} else {
					((ImageButton) findViewById(R.id.IBcurraccudetails)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.LL_curraccline2)).setVisibility(View.GONE);
				}

				((LinearLayout) findViewById(R.id.LL_sat)).setVisibility(View.VISIBLE);
			}
		}
		catch (NullPointerException e)
		{
		}
	}

	/**
	 * Gives the switch animations a shared 250 ms accelerate-decelerate timing. Called once from
	 * onCreate; the same objects are then reused on every switch tap by updateButtons.
	 */
	public final void setupSwitchAnimations()
	{
		fadeOut.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		fadeOut.setStartOffset(0);
		fadeOut.setDuration(250);
		// fillAfter keeps the last frame drawn after the animation ends, so a faded-out view stays
		// invisible instead of jumping back to full opacity.
		fadeOut.setFillAfter(true);

		fadeIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		fadeIn.setStartOffset(0);
		fadeIn.setDuration(250);
		fadeIn.setFillAfter(true);

		switchKnobFromLeft.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		switchKnobFromLeft.setStartOffset(0);
		switchKnobFromLeft.setDuration(250);
		switchKnobFromLeft.setFillAfter(true);

		switchKnobFromRight.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		switchKnobFromRight.setStartOffset(0);
		switchKnobFromRight.setDuration(250);
		switchKnobFromRight.setFillAfter(true);

		switchKnobFromTop.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		switchKnobFromTop.setStartOffset(0);
		switchKnobFromTop.setDuration(250);
		switchKnobFromTop.setFillAfter(true);

		switchKnobFromBottom.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		switchKnobFromBottom.setStartOffset(0);
		switchKnobFromBottom.setDuration(250);
		switchKnobFromBottom.setFillAfter(true);
	}

	/**
	 * Staggers the entry effects. The upper block slides from 250 to 750 ms, the bottom bar from
	 * 750 to 1000 ms, and the measuring button and coordinate-system block scale in from 1000 to
	 * 1500 ms.
	 */
	public final void startEntryAnimations()
	{
		// A 1000 ms start offset makes the scale-in begin only after both slides have finished.
		accScaleIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		accScaleIn.setStartOffset(1000);
		accScaleIn.setDuration(500);
		findViewById(R.id.IBacc).startAnimation(accScaleIn);

		upperSlideIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		upperSlideIn.setStartOffset(250);
		upperSlideIn.setDuration(500);
		findViewById(R.id.LL_upper_currargsgpsglonass).startAnimation(upperSlideIn);

		bottomSlideIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		bottomSlideIn.setStartOffset(750);
		bottomSlideIn.setDuration(250);
		findViewById(R.id.LL_bottombar).startAnimation(bottomSlideIn);

		curgsScaleIn.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		curgsScaleIn.setStartOffset(1000);
		curgsScaleIn.setDuration(500);
		findViewById(R.id.RL_curgs).startAnimation(curgsScaleIn);
	}

	/**
	 * Handles the answers of the dialogs opened with request codes 5 (known point), 6 (point on
	 * map) and 50 (point name). Any other request code is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case 5:
				//  Calibration on a point. Get the point from settings and take it if wanted.
				if (resultCode == 1)
				{
					// Known-point offsets are scaled by 1e8: an offset of 3797500000 gives 37.975
					// degrees.
					calLat = settings.knownPointLatOffset / 100000000.0;
					calLon = settings.knownPointLonOffset / 100000000.0;
					calOnPointState = 2;
				}
				else
				{
					calLat = 0.0;
					calLon = 0.0;
					calOnPointState = 1;
				}
				// Runs after either branch, so declining also sends 0.0/0.0 to the tracker and
				// clears any earlier calibration point.
				gnssManager.setPosition(calLat, calLon, 0.0);
				updateCalColors();
				break;
			case 6:
				//  Calibration on a point by placing it on the map. Get the point from settings and take it if wanted.
				if (resultCode == 1)
				{
					// Point-on-map offsets use a different scale, 1e6: an offset of 37975000 gives
					// 37.975 degrees.
					calLat = settings.pointOnMapLatOffset / 1000000.0;
					calLon = settings.pointOnMapLonOffset / 1000000.0;
					calOnMapState = 2;
				}
				else
				{
					calLat = 0.0;
					calLon = 0.0;
					calOnMapState = 1;
				}
				gnssManager.setPosition(calLat, calLon, 0.0);
				updateCalColors();
				break;

			case 50:
				//  Add the named point to the list.
				if (resultCode == 1)
				{
					// data is read only when the result code is 1, so a cancelled dialog never
					// touches it.
					accFix.setName(data.getStringExtra("EditTextText"));
					// Inserting at index count() appends the point after the existing ones; with 7
					// stored points it goes in at index 7. The position and heights come from
					// accFix as it is at this moment.
					pointManager.insert(pointManager.count(), accFix.getName(), accFix.getPhi(), accFix.getLambda(), accFix.getAlt(), accFix.getHeight());
				}
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * setContentView replaces the whole view tree, so earlier view references are stale. The
	 * scroll view is looked up again, and Android calls onContentChanged for the new tree.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		//  Set layout depending on orientation, find the scroll view.
		super.onConfigurationChanged(newConfig);
		setContentView(R.layout.standalone);
		scrollMain = (ScrollView) findViewById(R.id.SV_main);
		updateLayout();
	}

	/**
	 * Runs after every setContentView, including each orientation change. The fresh views carry no
	 * listeners, colors or texts, so all of them are reapplied here and the entry animations
	 * replay.
	 */
	@Override
	public void onContentChanged()
	{
		super.onContentChanged();

		if (getResources().getConfiguration().orientation == 1)
		{
			((AngleTextView) findViewById(R.id.ATV_current)).setText("" + getResources().getText(R.string.currreading));
		}

		// Set click listeners, refresh all views and start the entry animations.
		bindClickListeners();
		updateLayout();
		updateButtons();
		// calibrationCode is recomputed with the current settings, so showCalibrationDialog sees
		// an up-to-date value if it runs later.
		calibrationCode = TopoUtils.updateLampIndicators(this, settings, false, true, true);
		updateCalColors();
		updateGnssLabels();
		updateCoordLabels(0);
		resetIndicatorColors();
		startEntryAnimations();
		updateLamps();
		updateProgress();
		updateCurrentReadings();
		updateAccReadings();
	}

	/**
	 * Reads the theme values, opens the point store and starts the tracker. Settings-driven
	 * refreshes happen later in onStart.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//  Read the theme icons and colors
		try
		{
			// The order of this attribute array fixes the indices read below: 0 collapse icon, 1
			// expand icon, 2 fix color, 3 no-fix color, 4 text color, 5 results color.
			TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{R.attr.navigation_collapse,R.attr.navigation_expand,R.attr.fixcolor,R.attr
					.nofixcolor,android.R.attr.textColor, R.attr.results});
			collapseIconRes = typedArray.getResourceId(0, 0);
			expandIconRes = typedArray.getResourceId(1, 0);
			// A missing attribute yields resource id 0. getColor(0) then throws, the catch below
			// prints it, and that field and the ones after it stay 0.
			fixColor = getResources().getColor(typedArray.getResourceId(2, 0));
			noFixColor = getResources().getColor(typedArray.getResourceId(3, 0));
			textColor = getResources().getColor(typedArray.getResourceId(4, 0));
			resultsColor = getResources().getColor(typedArray.getResourceId(5, 0));
			typedArray.recycle();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		curAltExpanded=settings.measuringDetails;
		curAccExpanded=settings.measuringDetails;
		accAltExpanded=settings.measuringDetails;
		accAccExpanded=settings.measuringDetails;

		TopoUtils.initTitleBarLayout(this,R.layout.standalone,true,true,true,true);
		helpText = getResources().getText(R.string.standaloneactivityhelptext);

		// Opened here and closed in onDestroy. Point insertion in onActivityResult relies on it
		// being open.
		pointManager = new PointStore(this);
		pointManager.open();

		// The listener is registered before start, so it is in place for anything start
		// reports.
		gnssManager.setListener(gnssListener);
		// calLat and calLon are still 0.0 at this point. Later calibration choices reach the
		// tracker through setPosition in onStart and in the dialog handlers.
		gnssManager.start(getApplicationContext(), calLat, calLon, 0.0);
		setupSwitchAnimations();
	}

	/**
	 * Releases in order: the point store is closed, tracker updates stop, then this activity's
	 * listener is removed from the tracker.
	 */
	@Override
	public void onDestroy()
	{
		//  Stop the manager
		super.onDestroy();
		pointManager.close();
		gnssManager.stopUpdates();
		gnssManager.clearListener(gnssListener);
	}

	/**
	 * Hands the current settings.crsCode to both fixes before anything is drawn, so every reading
	 * below is drawn after that call.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		currentFix.setProjectionAndUpdate(settings.crsCode);
		accFix.setProjectionAndUpdate(settings.crsCode);
		updateGnssLabels();
		updateLamps();
		updateProgress();
		updateLayout();
		updateCoordLabels(coordSystem);
		resetIndicatorColors();
		updateCurrentReadings();
		updateAccReadings();
		updateButtons();
	}

	/**
	 * Settings are reloaded on every start, so changes made on other screens apply here. They are
	 * loaded before the lamp indicators and the dialog, both of which depend on them.
	 */
	@Override
	public void onStart()
	{
		//  Load the settings and update the lamps, show the calibration dialog once and pass the calibration point.
		super.onStart();
		settings = TopoUtils.loadSettings(getApplicationContext());
		calibrationCode=TopoUtils.updateLampIndicators(this, settings, false, true, true);
		if (firstStart)
		{
			firstStart=false;
			showCalibrationDialog();
		}
		// Runs on every start, so the tracker always holds the latest calibration point, or
		// 0.0/0.0 if none was accepted.
		gnssManager.setPosition(calLat,calLon,0.0);
		gnssManager.requestAiding();
		// A projected view follows the crsCode now in settings, while the geographic view (4326)
		// stays as it is.
		if (coordSystem != 4326) coordSystem =settings.crsCode;
		updateCurrentReadings();
	}

	/**
	 * Passing 0 lets each color method choose its color from hasFix, accRunning and the sample
	 * counts.
	 */
	public final void resetIndicatorColors()
	{
		//  Reset indicator colors to the default for the current state
		applyCurrentColor(0);
		applyAccColor(0);
	}

	public final void updateGnssLabels()
	{
		//  Change GNSS labels
		((TextView) findViewById(R.id.TVGps)).setText(!gpsUsed && !glonassUsed ? "GNSS" : "GPS");
		findViewById(R.id.LL_glonass).setVisibility(glonassUsed ? View.VISIBLE : View.GONE);
		findViewById(R.id.LL_qzss).setVisibility(qzssUsed ? View.VISIBLE : View.GONE);
		findViewById(R.id.LL_beidou).setVisibility(beidouUsed ? View.VISIBLE : View.GONE);
		findViewById(R.id.LL_galileo).setVisibility(galileoUsed ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shown as in-use over in-view; 8 in use of 14 in view reads "8/14".
	 */
	public final void updateSatCount()
	{
		//  Update satellite count in the current position visual
		((TextView) findViewById(R.id.TVcurrsat)).setText( curSatsInUse + "/" + curSatsInView );
	}

	/**
	 * Values are shown with the default double formatting, so 1.4 prints as "1.4", unlike the
	 * two-decimal accuracy-phase values.
	 */
	public final void updateDopText()
	{
		//  Update PDOP, HDOP and VDOP
		((TextView) findViewById(R.id.TVcurrPdop)).setText(""+((curPdop == 0 || curPdop == 500.0) ? getResources().getString(R.string.nofix) : curPdop));
		((TextView) findViewById(R.id.TVcurrHdop)).setText(""+((curHdop == 0 || curHdop == 500.0) ? getResources().getString(R.string.nofix) : curHdop));
		((TextView) findViewById(R.id.TVcurrVdop)).setText(""+((curVdop == 0 || curVdop == 500.0) ? getResources().getString(R.string.nofix) : curVdop));

	}

	/**
	 * Redraws the measuring button, the switch, the map and add-point buttons, and the
	 * coordinate-system button from the current state fields.
	 */
	public final void updateButtons()
	{
		//  Enable or switch the buttons
		findViewById(R.id.IBacc).setEnabled(accRunning || hasFix);
		((ImageButton)findViewById(R.id.IBacc)).setImageDrawable(
				getResources().getDrawable(accRunning || hasFix ? R.drawable.target_dark : R.drawable.target_dark_dis));
		findViewById(R.id.IBacc).setBackgroundResource(accRunning ? R.drawable.button_circle_red_700_level2 : R.drawable.button_circle_cyan_700_level2);
		((TextView) findViewById(R.id.TVacc)).setTextColor(accRunning ? getResources().getColor(R.color.red_700) : getResources().getColor(R.color.cyan_700));
		((TextView) findViewById(R.id.TVacc)).setText(accRunning ? R.string.stopacc : R.string.incacc);

		// switchChanging is true only inside onSwitchClick's call. Every other caller takes the
		// plain visibility branch with no animation.
		if (switchChanging)
		{
			if(switchOn)
			{
				findViewById(R.id.IV_switch_bar_on).startAnimation(fadeIn);
				findViewById(R.id.IV_switch_bar_off).startAnimation(fadeOut);
				findViewById(R.id.IV_switch_button_on).startAnimation(switchKnobFromLeft);
				findViewById(R.id.IV_switch_button_off).startAnimation(switchKnobFromTop);
				findViewById(R.id.IV_switch_button_on).startAnimation(fadeIn);
				findViewById(R.id.IV_switch_button_off).startAnimation(fadeOut);
				findViewById(R.id.IV_switch_bar_on).startAnimation(fadeIn);
				findViewById(R.id.IV_switch_bar_off).startAnimation(fadeOut);
			}
			else
			{
				findViewById(R.id.IV_switch_bar_on).startAnimation(fadeOut);
				findViewById(R.id.IV_switch_bar_off).startAnimation(fadeIn);
				findViewById(R.id.IV_switch_button_on).startAnimation(switchKnobFromBottom);
				findViewById(R.id.IV_switch_button_off).startAnimation(switchKnobFromRight);
				findViewById(R.id.IV_switch_button_on).startAnimation(fadeOut);
				findViewById(R.id.IV_switch_button_off).startAnimation(fadeIn);
				findViewById(R.id.IV_switch_bar_on).startAnimation(fadeOut);
				findViewById(R.id.IV_switch_bar_off).startAnimation(fadeIn);
			}
			// During a change all four images are made visible so the on and off pairs can fade
			// across each other. fillAfter keeps the end state drawn.
			findViewById(R.id.IV_switch_bar_off).setVisibility(View.VISIBLE);
			findViewById(R.id.IV_switch_bar_on).setVisibility(View.VISIBLE);
			findViewById(R.id.IV_switch_button_off).setVisibility(View.VISIBLE);
			findViewById(R.id.IV_switch_button_on).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.IV_switch_bar_off).setVisibility(switchOn ? View.GONE : View.VISIBLE);
			findViewById(R.id.IV_switch_bar_on).setVisibility(switchOn ? View.VISIBLE : View.GONE);
			findViewById(R.id.IV_switch_button_off).setVisibility(switchOn ? View.GONE : View.VISIBLE);
			findViewById(R.id.IV_switch_button_on).setVisibility(switchOn ? View.VISIBLE : View.GONE);
		}

		// Both counts must be positive. With H=5 and V=0 the accuracy values are already shown,
		// but the map and add-point buttons stay disabled.
		if (accHorizCount>0 && accVertCount>0)
		{
			findViewById(R.id.IBtomap).setEnabled(true);
			((ImageButton) findViewById(R.id.IBtomap)).setImageResource(R.drawable.pointonmap_dark);
			findViewById(R.id.IBaddPoint).setEnabled(true);
			((ImageButton) findViewById(R.id.IBaddPoint)).setImageResource(R.drawable.addtolist_dark);
		} else {
			findViewById(R.id.IBtomap).setEnabled(false);
			((ImageButton) findViewById(R.id.IBtomap)).setImageResource(R.drawable.pointonmap_dark_dis);
			findViewById(R.id.IBaddPoint).setEnabled(false);
			((ImageButton) findViewById(R.id.IBaddPoint)).setImageResource(R.drawable.addtolist_dark_dis);
		}

		// Any code other than 4326 is labelled with TopoUtils.getCrsName and the projected icon.
		if (coordSystem == 4326)
		{
			((Button) findViewById(R.id.BTcurgs)).setText(R.string.cwgs84);
			((ImageView) findViewById(R.id.IVcurgs)).setImageResource(R.drawable.wgs2_dark);
		}
		else
		{
			((Button) findViewById(R.id.BTcurgs)).setText(TopoUtils.getCrsName(this, coordSystem));
			((ImageView) findViewById(R.id.IVcurgs)).setImageResource(R.drawable.utm2_dark);
		}
	}

	/**
	 * With lampsEnabled false, every lamp this method touches shows off, whatever its status code.
	 */
	public final void updateLamps()
	{
		//  Choose the lamp image for each constellation; off if the lamps are disabled.
		if (multiGnss)
		{
			((ImageView) findViewById(R.id.IVGps)).setImageResource(
					!lampsEnabled ? R.drawable.lamp_off : multiGpsStatus == 1 ? R.drawable.lamp_red : multiGpsStatus == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green);
			((ImageView) findViewById(R.id.IVGlonass)).setImageResource(
					!lampsEnabled ? R.drawable.lamp_off : glonassStatus == 1 ? R.drawable.lamp_red : glonassStatus == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green);
			((ImageView) findViewById(R.id.IVQzss)).setImageResource(
					!lampsEnabled ? R.drawable.lamp_off : qzssStatus == 1 ? R.drawable.lamp_red : qzssStatus == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green);
			((ImageView) findViewById(R.id.IVBeidou)).setImageResource(
					!lampsEnabled ? R.drawable.lamp_off : beidouStatus == 1 ? R.drawable.lamp_red : beidouStatus == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green);
			((ImageView) findViewById(R.id.IVGalileo)).setImageResource(
					!lampsEnabled ? R.drawable.lamp_off : galileoStatus == 1 ? R.drawable.lamp_red : galileoStatus == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green);
		}
		else
			((ImageView) findViewById(R.id.IVGps)).setImageResource(
					!lampsEnabled ? R.drawable.lamp_off : gpsStatus == 1 ? R.drawable.lamp_red : gpsStatus == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green);
	}

	/**
	 * Multi-GNSS mode fills one bar per constellation and uses gpsProgress for GPS; single mode
	 * fills the GPS bar from gpsProgressSingle.
	 */
	public final void updateProgress()
	{
		//  Update the progress bars - multiple or single
		if (multiGnss)
		{
			((ProgressBar) findViewById(R.id.PBGps)).setProgress((int)gpsProgress);
			((ProgressBar) findViewById(R.id.PBGlonass)).setProgress((int)glonassProgress);
			((ProgressBar) findViewById(R.id.PBQzss)).setProgress((int)qzssProgress);
			((ProgressBar) findViewById(R.id.PBBeidou)).setProgress((int)beidouProgress);
			((ProgressBar) findViewById(R.id.PBGalileo)).setProgress((int)galileoProgress);
		}
		else
		{
			((ProgressBar) findViewById(R.id.PBGps)).setProgress((int)gpsProgressSingle);
		}
	}

	/**
	 * Fills the current-position block from currentFix, but only when showCurrent is set.
	 */
	public final void updateCurrentReadings()
	{
		// When showCurrent is false nothing is written, so the views keep their last text.
		if (showCurrent)
		{
			// In the projected branch the latitude view shows easting and the longitude view shows
			// northing, using grid height for altitude.
			if (coordSystem == 4326)
			{
				((TextView) findViewById(R.id.TVcurrlat)).setText(currentFix.getPhiString());
				((TextView) findViewById(R.id.TVcurrlon)).setText(currentFix.getLambdaString());
				((TextView) findViewById(R.id.TVcurralt)).setText(currentFix.formatAltitude(this, settings.distanceUnit) + " " + getString(R.string.altgeoid));
			}
			else
			{
				((TextView) findViewById(R.id.TVcurrlat)).setText(currentFix.formatEasting(this, settings.distanceUnit));
				((TextView) findViewById(R.id.TVcurrlon)).setText(currentFix.formatNorthing(this, settings.distanceUnit));
				((TextView) findViewById(R.id.TVcurralt)).setText(currentFix.formatGridHeight(this, settings.distanceUnit) + " " + getString(R.string.altgeoid));
			}
			((TextView) findViewById(R.id.TVcurraltmsl)).setText(currentFix.formatHeight(this, settings.distanceUnit) + " " + getString(R.string.altmsl));
			((TextView) findViewById(R.id.TVcurracc)).setText(TopoUtils.formatDistance(this, settings.distanceUnit, curAccuracy, 2, true));
                        
                        // Satellite count and DOP are refreshed only together with the position,
                        // under the same showCurrent check.
                        updateSatCount();
                        updateDopText();
		}
	}

	/**
	 * Fills the accuracy block from accFix and the acc* fields. Dashes are shown when there are no
	 * samples yet.
	 */
	public final void updateAccReadings()
	{
		// The counter line is still written as "H=0/V=0", so the sample count stays visible before
		// any result exists.
		if (accHorizCount==0 && accVertCount==0){
			((TextView) findViewById(R.id.TVacclat)).setText("-");
			((TextView) findViewById(R.id.TVacclon)).setText("-");
			((TextView) findViewById(R.id.TVaccalt)).setText("-");
			((TextView) findViewById(R.id.TVaccaltmsl)).setText("-");
			((TextView) findViewById(R.id.TVaccacc)).setText("-");
			((TextView) findViewById(R.id.TVaccPdop)).setText("-");
			((TextView) findViewById(R.id.TVaccHdop)).setText("-");
			((TextView) findViewById(R.id.TVaccVdop)).setText("-");
			((TextView) findViewById(R.id.TVacccou)).setText("H="+accHorizCount+"/V="+accVertCount);
		}
		else
		{
			// One positive count is enough to reach this branch, so values appear with H=5 and
			// V=0.
			if (coordSystem == 4326)
		    		{
		    			((TextView) findViewById(R.id.TVacclat)).setText(accFix.getPhiString());
		    			((TextView) findViewById(R.id.TVacclon)).setText(accFix.getLambdaString());
		    			((TextView) findViewById(R.id.TVaccalt)).setText(accFix.formatAltitude(this,settings.distanceUnit)+" "+getString(R.string.altgeoid));
		    		}
		    		else
		    		{
		    			((TextView) findViewById(R.id.TVacclat)).setText(accFix.formatEasting(this,settings.distanceUnit));
		    			((TextView) findViewById(R.id.TVacclon)).setText(accFix.formatNorthing(this,settings.distanceUnit));
		    			((TextView) findViewById(R.id.TVaccalt)).setText(accFix.formatAltitude(this,settings.distanceUnit)+" "+getString(R.string.altgeoid));

		    		}
					((TextView) findViewById(R.id.TVaccaltmsl)).setText(accFix.formatHeight(this,settings.distanceUnit)+" "+getString(R.string.altmsl));
					((TextView) findViewById(R.id.TVaccacc)).setText(TopoUtils.formatDistance(this, settings.distanceUnit, accAccuracy, 2, true));
					((TextView) findViewById(R.id.TVaccPdop)).setText(String.format(Locale.US,"%.2f",accPdop));
					((TextView) findViewById(R.id.TVaccHdop)).setText(String.format(Locale.US,"%.2f",accHdop));
					((TextView) findViewById(R.id.TVaccVdop)).setText(String.format(Locale.US,"%.2f",accVdop));
					((TextView) findViewById(R.id.TVacccou)).setText("H="+accHorizCount+"/V="+accVertCount);
		    		
		}
	}

	/**
	 * Colors all nine current-position views with one color. Called with 0 from
	 * resetIndicatorColors, or with an explicit code through the static wrapper.
	 */
	public final void applyCurrentColor(int stat)
	{
		//  Apply the color for the current position
		//  1: fix color, otherwise no-fix color; 0 chooses by whether there is a fix
		if (stat == 0) stat = hasFix ? 1 : -1;
		// After the 0 mapping, any code other than 1, such as 2, gives the no-fix color.
		if (stat == 1)
		{
			((TextView) findViewById(R.id.TVcurrlat)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurrlon)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurralt)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurraltmsl)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurracc)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurrsat)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurrPdop)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurrHdop)).setTextColor(fixColor);
			((TextView) findViewById(R.id.TVcurrVdop)).setTextColor(fixColor);
		}
		else
		{
			((TextView) findViewById(R.id.TVcurrlat)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurrlon)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurralt)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurraltmsl)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurracc)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurrsat)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurrPdop)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurrHdop)).setTextColor(noFixColor);
			((TextView) findViewById(R.id.TVcurrVdop)).setTextColor(noFixColor);
		}
	}

	/**
	 * The default case covers 0 and any unlisted code.
	 */
	public final void applyAccColor(int stat)
	{
		//  Apply the color for the accuracy position
		//  1: fix color, 2: results color, -1: no-fix color, otherwise chosen from the current state
		int c;
		switch (stat)
		{
			case 1:  c = fixColor;     break;
			case 2:  c = resultsColor; break;
			case -1: c = noFixColor;   break;
			// Example: a stopped phase with H=12 gives resultsColor. A running phase, or one with
			// no samples, uses the fix or no-fix color, like the current block.
			default: c = (accRunning || (accHorizCount<=0 && accVertCount<=0)) ? (hasFix ? fixColor : noFixColor) : resultsColor;
		}
		((TextView) findViewById(R.id.TVacclat)).setTextColor(c);
		((TextView) findViewById(R.id.TVacclon)).setTextColor(c);
		((TextView) findViewById(R.id.TVaccalt)).setTextColor(c);
		((TextView) findViewById(R.id.TVaccaltmsl)).setTextColor(c);
		((TextView) findViewById(R.id.TVaccacc)).setTextColor(c);
		((TextView) findViewById(R.id.TVaccPdop)).setTextColor(c);
		((TextView) findViewById(R.id.TVaccHdop)).setTextColor(c);
		((TextView) findViewById(R.id.TVaccVdop)).setTextColor(c);
		((TextView) findViewById(R.id.TVacccou)).setTextColor(c);
	}

	/**
	 * onResume passes coordSystem directly, which has the same effect as passing 0. Any code other
	 * than 4326 gets the x/y/z labels.
	 */
	public final void updateCoordLabels(int sys)
	{
		//  Change coordinate labels for the given system (0: the current one). Accuracy labels only in portrait.
		if (sys == 0) sys = coordSystem;
		((TextView) findViewById(R.id.TVcurrlatlabel)).setText (sys == 4326 ? getString(R.string.lat) : getString(R.string.x));
		((TextView) findViewById(R.id.TVcurrlonlabel)).setText (sys == 4326 ? getString(R.string.lon) : getString(R.string.y));
		((TextView) findViewById(R.id.TVcurraltlabel)).setText (sys == 4326 ? getString(R.string.alt) : getString(R.string.z));
		if (getResources().getConfiguration().orientation == 1)
		{
			((TextView) findViewById(R.id.TVacclatlabel)).setText ( sys == 4326 ? getString(R.string.lat) : getString(R.string.x));
			((TextView) findViewById(R.id.TVacclonlabel)).setText ( sys == 4326 ? getString(R.string.lon) : getString(R.string.y));
			((TextView) findViewById(R.id.TVaccaltlabel)).setText ( sys == 4326 ? getString(R.string.alt) : getString(R.string.z));
		}

	}

	/**
	 * Colors follow the states: 0 greyDF, 1 red_light, any other value green_pastel. The states
	 * are set by showCalibrationDialog and onActivityResult.
	 */
	public final void updateCalColors()
	{
		((TextView) findViewById(R.id.TVcalOnMap)).setTextColor(calOnMapState == 0 ? getResources().getColor(R.color.greyDF) : calOnMapState == 1 ? getResources().getColor(R.color.red_light) : getResources().getColor(R.color.green_pastel));
		((TextView) findViewById(R.id.TVcalOnPoint)).setTextColor(calOnPointState == 0 ?getResources().getColor(R.color.greyDF) :  calOnPointState== 1 ? getResources().getColor(R.color.red_light) : getResources().getColor(R.color.green_pastel));
	}

	public final void bindClickListeners()
	{
		// Called from onContentChanged, so every new layout gets its listeners. Each listener
		// object receives this activity.
		findViewById(R.id.BTcurgs).setOnClickListener(new CurGnssClickListener(this));
		findViewById(R.id.BTcurgs).setOnLongClickListener(new StandaloneLongClickListener2(this));

		findViewById(R.id.IBcurraltdetails).setOnClickListener(new StandaloneClickListener2(this));
		findViewById(R.id.IBcurraccudetails).setOnClickListener(new CurrAccDetailsClickListener(this));

		findViewById(R.id.IBacc).setOnClickListener(new DriveMeClickListener(this));

		findViewById(R.id.IBaccaltdetails).setOnClickListener(new StandaloneSaveClickListener(this));
		findViewById(R.id.IBaccaccudetails).setOnClickListener(new AccDetailsClickListener(this));

		findViewById(R.id.IBtomap).setOnClickListener(new StandaloneClickListener5(this));
		findViewById(R.id.IBtomap).setOnLongClickListener(new ToMapLongClickListener(this));

		findViewById(R.id.IBconvert).setOnClickListener(new ConvertClickListener(this));
		findViewById(R.id.IBconvert).setOnLongClickListener(new ContentDescriptionToastListener2(this));

		findViewById(R.id.IBaddPoint).setOnClickListener(new AddPointClickListener(this));
		findViewById(R.id.IBaddPoint).setOnLongClickListener(new AddPointLongClickListener(this));

		findViewById(R.id.IBpointList).setOnClickListener(new PointListClickListener(this));
		findViewById(R.id.IBpointList).setOnLongClickListener(new PointListLongClickListener(this));

		findViewById(R.id.RL_Switch).setOnClickListener(new StandaloneClickListener(this));
		findViewById(R.id.RL_Switch).setOnLongClickListener(new StandaloneLongClickListener(this));
	}

	/**
	 * Flips the switch and tells the tracker the new auto-stop flag. switchChanging is raised only
	 * for this one updateButtons call so that only a tap plays the switch animation.
	 */
	public void onSwitchClick(View v)
	{
		switchOn=!switchOn;
		gnssManager.setAutoStop(switchOn);
		switchChanging=true;
		updateButtons();
		switchChanging=false;
	}

	/**
	 * Builds a geo URI from accFix's latitude and longitude strings, so the map app gets the phase
	 * result, not the live fix.
	 */
	public void onMapClick(View v)
	{
		try
		{
			i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("geo:" + accFix.getPhiString() + "," + accFix.getLambdaString()));
			startActivity(i);
		} catch (android.content.ActivityNotFoundException e)
		{
			Intent i = new Intent(this, MyDialogActivity.class);
			i.putExtra("Icon", R.drawable.error_dark);
			i.putExtra("Title", R.string.errortitle);
			i.putExtra("Message", R.string.errornomapactivity);
			i.putExtra("Button1Icon", R.drawable.check_light);
			i.putExtra("Button1ToastIcon", R.drawable.check_dark);
			i.putExtra("Button1Desc", R.string.button_ok);
			startActivity(i);
		}
	}

	/**
	 * Each of the four detail handlers flips one flag and redraws through updateLayout. In
	 * landscape the accuracy-phase flags change but have no visible effect until portrait.
	 */
	public void onCurrAltDetailsClick(View v)
	{
		curAltExpanded=!curAltExpanded;
		updateLayout();
	}

	public void onCurrAccDetailsClick(View v)
	{
		curAccExpanded=!curAccExpanded;
		updateLayout();
	}

	public void onAccAltDetailsClick(View v)
	{
		accAltExpanded=!accAltExpanded;
		updateLayout();
	}

	public void onAccAccDetailsClick(View v)
	{
		accAccExpanded=!accAccExpanded;
		updateLayout();
	}

	/**
	 * Opens the convert screen with AddMode set to false.
	 */
	public void onConvertClick(View v)
        {
	    i = new Intent(this, ConvertActivity.class);
            i.putExtra("AddMode", false);
	    startActivity(i);
        }

	/**
	 * Chooses the calibration dialog from calibrationCode. Codes of 100 and up use only the
	 * hundreds digit (known point, request 5); codes from 10 to 99 use the tens digit (point on
	 * map, request 6).
	 */
	public final void showCalibrationDialog()
	{
		//  Show a dialog if some calibration position is available. One-use only (firstStart is reset in onStart()).
		Intent i = new Intent(this, MyDialogActivity.class);

		// Example: 215 gives 215/100 = 2, the known-point yes/no dialog; its tens digit is never
		// looked at.
		if (calibrationCode>=100)
		{
			switch(calibrationCode/100)
			{
				// Case 1 is a plain notice with no result, so the calibration point is cleared and
				// marked declined right away.
				case 1:
					i.putExtra("Icon", R.drawable.important_dark);
					i.putExtra("Title", R.string.calonpoint);
					i.putExtra("Message", R.string.calibrateknownpointisred);
					i.putExtra("Button1Icon", R.drawable.check_light);
					i.putExtra("Button1ToastIcon", R.drawable.check_dark);
					i.putExtra("Button1Desc", R.string.button_ok);
					startActivity(i);
					calLat = 0.0;
					calLon = 0.0;
					gnssManager.setPosition(calLat,calLon,0.0);
					calOnPointState=1;
					updateCalColors();
					break;
				// Cases 2 and 3 ask yes/no with request 5. The point is then taken or cleared in
				// onActivityResult.
				case 2:
					i.putExtra("Icon", R.drawable.cal_knownpoint_dark);
					i.putExtra("Title", R.string.calonpoint);
					i.putExtra("Message", R.string.calibrateknownpointisyellow);
					i.putExtra("Button1Icon", R.drawable.check_light);
					i.putExtra("Button1ToastIcon", R.drawable.check_dark);
					i.putExtra("Button1Desc", R.string.button_yes);
					i.putExtra("Button2Icon", R.drawable.x_light);
					i.putExtra("Button2ToastIcon", R.drawable.x_dark);
					i.putExtra("Button2Desc", R.string.button_no);
					startActivityForResult(i, 5);
					break;
				case 3:
					i.putExtra("Icon", R.drawable.cal_pointonmap_dark);
					i.putExtra("Title", R.string.calonpoint);
					i.putExtra("Message", R.string.calibrateknownpointisgreen);
					i.putExtra("Button1Icon", R.drawable.check_light);
					i.putExtra("Button1ToastIcon", R.drawable.check_dark);
					i.putExtra("Button1Desc", R.string.button_yes);
					i.putExtra("Button2Icon", R.drawable.x_light);
					i.putExtra("Button2ToastIcon", R.drawable.x_dark);
					i.putExtra("Button2Desc", R.string.button_no);
					startActivityForResult(i, 5);
					break;
			}
		}
		else if (calibrationCode>=10)
		{
			switch(calibrationCode/10)
			{
				// The point-on-map notice also clears the calibration point at once, marking
				// calOnMapState as declined.
				case 1:
					i.putExtra("Icon", R.drawable.important_dark);
					i.putExtra("Title", R.string.calonmap);
					i.putExtra("Message", R.string.calibratepointonmapisred);
					i.putExtra("Button1Icon", R.drawable.check_light);
					i.putExtra("Button1ToastIcon", R.drawable.check_dark);
					i.putExtra("Button1Desc", R.string.button_ok);
					startActivity(i);
					calLat = 0.0;
					calLon = 0.0;
					gnssManager.setPosition(calLat,calLon,0.0);
					calOnMapState=1;
					updateCalColors();
					break;
				case 2:
					i.putExtra("Icon", R.drawable.cal_pointonmap_dark);
					i.putExtra("Title", R.string.calonmap);
					i.putExtra("Message", R.string.calibratepointonmapisyellow);
					i.putExtra("Button1Icon", R.drawable.check_light);
					i.putExtra("Button1ToastIcon", R.drawable.check_dark);
					i.putExtra("Button1Desc", R.string.button_yes);
					i.putExtra("Button2Icon", R.drawable.x_light);
					i.putExtra("Button2ToastIcon", R.drawable.x_dark);
					i.putExtra("Button2Desc", R.string.button_no);
					startActivityForResult(i, 6);
					break;
				case 3:
					i.putExtra("Icon", R.drawable.cal_pointonmap_dark);
					i.putExtra("Title", R.string.calonmap);
					i.putExtra("Message", R.string.calibratepointonmapisgreen);
					i.putExtra("Button1Icon", R.drawable.check_light);
					i.putExtra("Button1ToastIcon", R.drawable.check_dark);
					i.putExtra("Button1Desc", R.string.button_yes);
					i.putExtra("Button2Icon", R.drawable.x_light);
					i.putExtra("Button2ToastIcon", R.drawable.x_dark);
					i.putExtra("Button2Desc", R.string.button_no);
					startActivityForResult(i, 6);
					break;
			}
		}
	}

	//  Methods for the hidden gnss callback
	public static boolean setLampsEnabled(StandaloneActivity activity, boolean b) { return activity.lampsEnabled = b; }
	/**
	 * Each setter assigns the field and returns the new value. None of them redraws, so the
	 * matching update method must be called before the screen changes.
	 */
	public static boolean setGlonassUsed(StandaloneActivity activity, boolean b) { return activity.glonassUsed = b; }
	public static boolean setQzssUsed(StandaloneActivity activity, boolean b) { return activity.qzssUsed = b; }
	public static boolean setBeidouUsed(StandaloneActivity activity, boolean b) { return activity.beidouUsed = b; }
	public static boolean setGalileoUsed(StandaloneActivity activity, boolean b) { return activity.galileoUsed = b; }
	public static int setGalileoStatus(StandaloneActivity activity, int i) { return activity.galileoStatus = i; }
	/**
	 * Returns the activity's own final FullPoint, not a copy, so changes made through it show up
	 * in updateCurrentReadings.
	 */
	public static FullPoint getCurrentFix(StandaloneActivity activity) { return activity.currentFix; }
	public static int setCurSatsInUse(StandaloneActivity activity, int i) { return activity.curSatsInUse = i; }
	public static int setCurSatsInView(StandaloneActivity activity, int i) { return activity.curSatsInView = i; }
	/**
	 * Likewise returns the live accFix, which is the object stored by the add-point flow and
	 * opened by onMapClick.
	 */
	public static FullPoint getAccFix(StandaloneActivity activity) { return activity.accFix; }
	public static GpsTracker getGnssManager(StandaloneActivity activity) { return activity.gnssManager; }

	/**
	 * Static forwarders to the instance redraw methods. They find views by id, so they must run
	 * where touching the activity's views is allowed.
	 */
	public static void applyCurrentColor(StandaloneActivity activity, int i) { activity.applyCurrentColor(i); }
	public static void applyAccColor(StandaloneActivity activity, int i) { activity.applyAccColor(i); }
	public static void updateLamps(StandaloneActivity activity) { activity.updateLamps(); }
	public static void updateProgress(StandaloneActivity activity) { activity.updateProgress(); }
	public static void updateButtons(StandaloneActivity activity) { activity.updateButtons(); }
	public static void updateAccReadings(StandaloneActivity activity) { activity.updateAccReadings(); }
	public static void updateCurrentReadings(StandaloneActivity activity) { activity.updateCurrentReadings(); }
	public static void updateLayout(StandaloneActivity activity) { activity.updateLayout(); }
	public static void updateGnssLabels(StandaloneActivity activity) { activity.updateGnssLabels(); }
	public static void updateSatCount(StandaloneActivity activity) { activity.updateSatCount(); }

	/**
	 * The counts drive updateButtons, updateAccReadings and applyAccColor. Set both before calling
	 * those methods so they agree.
	 */
	public static int setAccHorizCount(StandaloneActivity activity, int i) { return activity.accHorizCount = i; }
	public static int setAccVertCount(StandaloneActivity activity, int i) { return activity.accVertCount = i; }
	/**
	 * Setting a current DOP to 0 or 500.0 makes updateDopText show the no-fix text.
	 */
	public static double setCurAccuracy(StandaloneActivity activity, double c) { return activity.curAccuracy = c; }
        public static double setCurPdop(StandaloneActivity activity, double c) { return activity.curPdop = c; }
        public static double setCurHdop(StandaloneActivity activity, double c) { return activity.curHdop = c; }
        public static double setCurVdop(StandaloneActivity activity, double c) { return activity.curVdop = c; }

        public static double setAccAccuracy(StandaloneActivity activity, double c) { return activity.accAccuracy = c; }
        public static double setAccHdop(StandaloneActivity activity, double c) { return activity.accHdop = c; }
        public static double setAccVdop(StandaloneActivity activity, double c) { return activity.accVdop = c; }
        public static double setAccPdop(StandaloneActivity activity, double c) { return activity.accPdop = c; }
        
	/**
	 * hasFix and accRunning together decide whether the measuring button is enabled.
	 */
	public static boolean setHasFix(StandaloneActivity activity, boolean b) { return activity.hasFix = b; }
	/**
	 * While showCurrent is false, updateCurrentReadings leaves the current block unchanged.
	 */
	public static boolean setShowCurrent(StandaloneActivity activity, boolean b) { return activity.showCurrent = b; }
	public static boolean setShowDetailButtons(StandaloneActivity activity, boolean b) { return activity.showDetailButtons = b; }
	public static boolean setSwitchLocked(StandaloneActivity activity, boolean b) { return activity.switchLocked = b; }
	/**
	 * Switches updateLamps and updateProgress between the per-constellation views and the single
	 * GPS view.
	 */
	public static boolean setMultiGnss(StandaloneActivity activity, boolean b) { return activity.multiGnss = b; }
	public static boolean setAccRunning(StandaloneActivity activity, boolean b) { return activity.accRunning = b; }
	public static boolean setGpsUsed(StandaloneActivity activity, boolean b) { return activity.gpsUsed = b; }

	public static int setGpsStatus(StandaloneActivity activity, int i) { return activity.gpsStatus = i; }
	public static int setMultiGpsStatus(StandaloneActivity activity, int i) { return activity.multiGpsStatus = i; }
	public static int setGlonassStatus(StandaloneActivity activity, int i) { return activity.glonassStatus = i; }
	public static int setQzssStatus(StandaloneActivity activity, int i) { return activity.qzssStatus = i; }
	public static int setBeidouStatus(StandaloneActivity activity, int i) { return activity.beidouStatus = i; }

	/**
	 * gpsProgressSingle feeds the GPS bar in single mode, while gpsProgress feeds it in multi-GNSS
	 * mode.
	 */
	public static float setGpsProgressSingle(StandaloneActivity activity, float f) { return activity.gpsProgressSingle = f; }
	public static float setGpsProgress(StandaloneActivity activity, float f) { return activity.gpsProgress = f; }
	public static float setGlonassProgress(StandaloneActivity activity, float f) { return activity.glonassProgress = f; }
	public static float setQzssProgress(StandaloneActivity activity, float f) { return activity.qzssProgress = f; }
	public static float setBeidouProgress(StandaloneActivity activity, float f) { return activity.beidouProgress = f; }
	public static float setGalileoProgress(StandaloneActivity activity, float f) { return activity.galileoProgress = f; }

}
