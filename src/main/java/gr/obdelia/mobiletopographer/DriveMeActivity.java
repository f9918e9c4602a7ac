/*
 * Runs the screen that guides the user toward a target point, showing the live GNSS position,
 * per-constellation signal lamps, progress bars and satellite counts, and a compass with
 * declination and a bearing needle. GNSS and compass callbacks come through the listener objects
 * created here, which write into the public fields through the static set/get accessors and then
 * call the run* forwarders to redraw the affected views. The target arrives either in the
 * launching intent's extras or from InputPointActivity through request code 100. Each lifecycle
 * hook that rebuilds or resumes the layout replays the same ten update calls, so the views always
 * reflect the current fields. Coordinates switch between WGS-84 (4326) and the CRS code stored in
 * settings.
 */
package gr.obdelia.mobiletopographer;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.CompassSensorListener;
import unnamed.CoordSystemClickListener;
import unnamed.CoordSystemLongClickListener;
import unnamed.DriveMeCloseClickListener;
import unnamed.DriveMeUpdater;
import unnamed.FullPoint;
import unnamed.GeoidCalculator;
import unnamed.GpsTracker;
import unnamed.KeyboardClickListener;
import unnamed.StopTargetingLongClickListener;
import unnamed.ToggleKeyboardLongClickListener;
import unnamed.TopoUtils;

public class DriveMeActivity extends BaseActivity {

  /**
   * Holds the extras of the last accepted result from the target input screen; it is reassigned on
   * each such result.
   */
  public Bundle extras;

  // for compass
  public CompassView compassView;
  /**
   * Default display, fetched again each time the content view changes and handed to listeners
   * through getScreenDisplay.
   */
  public Display mDisplay;

  // States
  public int mFixColor;
  /**
   * Both colours are resolved from theme attributes in onCreate; if that fails they stay 0.
   */
  public int mNoFixColor;

  /**
   * Selects mFixColor or mNoFixColor in applyTextColors, and together with mTargetSet decides
   * whether onTargetSet shows the compass needle.
   */
  public boolean fixMode = false;
  /**
   * updateCurrentPosition does nothing until this is true, so the position rows keep their layout
   * text before the first fix.
   */
  public boolean mHasCurrentPosition = false;

  /**
   * When false, updateLamps shows lamp_off for every constellation whatever its status value is.
   */
  public boolean mGpsFix = false;

  /**
   * Chooses between the per-constellation lamps and progress bars and the single GPS lamp and bar
   * driven by the *Single fields.
   */
  public boolean mMultiGnss = false;

  public boolean mGpsAvailable = false;
  public boolean mGlonassAvailable = false;
  public boolean mQzssAvailable = false;
  public boolean mBeidouAvailable = false;
  public boolean mGalileoAvailable = false;

  // signal status: 1 = red lamp, 2 = yellow lamp, anything else = green lamp
  public int mGpsStatusSingle = 1;
  /**
   * Read only in multi-GNSS mode; mGpsStatusSingle serves the single-lamp mode.
   */
  public int mGpsStatus = 1;
  public int mGlonassStatus = 1;
  public int mQzssStatus = 1;

  public int mBeidouStatus = 1;
  public int mGalileoStatus = 1;

  // signal progress per constellation
  public float mGpsProgressSingle = 0f;
  /**
   * Cast to int when shown, so any fraction is dropped.
   */
  public float mGpsProgress = 0f;
  public float mGlonassProgress = 0f;
  public float mQzssProgress = 0f;
  public float mBeidouProgress = 0f;
  public float mGalileoProgress = 0f;

  // satellites used in the fix
  public int mGpsSatsInUse = 0;
  public int mGlonassSatsInUse = 0;
  public int mQzssSatsInUse = 0;
  public int mBeidouSatsInUse = 0;
  public int mGalileoSatsInUse = 0;

  // satellites in view
  public int mGpsSatsVisible = 0;
  public int mGlonassSatsVisible = 0;
  public int mQzssSatsVisible = 0;
  public int mBeidouSatsVisible = 0;
  public int mGalileoSatsVisible = 0;

  // Measurements
  public Float mAzimut = 0f;
  public Float mGPSAccuracy = 0f;
  public Float mFilterDiff = Float.valueOf(0.07f);

  public Float mDeclination = 0f;
  public Float mTargetBearing = 0f;
  public Float mTargetDistance = 0f;
  /**
   * Updated in readLocation with position, altitude and fix time before the declination is read
   * back from it.
   */
  public GeoidCalculator mDeclinationCalculator = new GeoidCalculator();

  /**
   * Decides the visibility of the target panel, whether the stop-targeting button is enabled, and
   * the needle.
   */
  public Boolean mTargetSet = false;

  public Location mTargetLoc = new Location("");

  /**
   * Any other value means the projected CRS from settings.crsCode is active, and easting/northing
   * labels and formats are used.
   */
  public int mCoordSystem = 4326; // constant for WGS-84
  public double mPositionAccuracy = 0;

  public double mCurrentLatitude = 0;
  public double mCurrentLongitude = 0;
  public double mCurrentAltitude = 0;
  /**
   * Passed to the current-position formatter together with the altitude; no assignment to it
   * appears here except setGeoidHeight.
   */
  public double mGeoidHeight;
  public long mFixTime;
  public double mTargetLatitude = 0;
  public double mTargetLongitude = 0;

  /**
   * Cleared on the first onStart; no other code here reads it.
   */
  public boolean firstRun = true;
  /**
   * Both formatters are reused, with new coordinates set before each redraw rather than being
   * created again.
   */
  public FullPoint mCurrentPositionFormatter = new FullPoint();
  public FullPoint mTargetPositionFormatter = new FullPoint();

  // for intro animations
  public Animation upperAnimation = new TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, -1.0f,
      Animation.RELATIVE_TO_SELF, 0.0f);
  /**
   * Slides the bottom bar up from one of its own heights below its final place; upperAnimation
   * slides the top block down from one height above.
   */
  public Animation bottomAnimation = new TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 1.0f,
      Animation.RELATIVE_TO_SELF, 0.0f);
  /**
   * Grows the coordinate block from zero to full size around its centre; the same object is reused
   * by BTcurgsClick, which changes its offset and duration.
   */
  public Animation coordAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f);

  // compass
  public SensorManager mSensorManager;
  public Sensor mAccelerometer;
  public Sensor mMagneticField;

  /**
   * A single tracker for the activity's lifetime; the listener is attached in onCreate and
   * detached in onDestroy.
   */
  public final GpsTracker locationTracker = new GpsTracker();

  /**
   * Receives GNSS updates from the tracker and writes into this activity through the static
   * accessors.
   */
  public final GpsTracker.GnssListener locationListener = new DriveMeUpdater(this);
  // compass listener
  public SensorEventListener sensorListener = new CompassSensorListener(this);

  /** Called when the user clicks the CoordinateSystem button */
  public void BTcurgsClick(View view) {

    // Toggles WGS-84 and the settings CRS: from 4326 it becomes settings.crsCode, and from
    // anything else back to 4326. If settings.crsCode is itself 4326, the mode stays at 4326 on
    // every tap.
    if (mCoordSystem == 4326) {
      mCoordSystem = settings.crsCode;
    } else {
      mCoordSystem = 4326;
    }
    // Replays the pop-in on the coordinate block with no delay and 250 ms, overriding the 1000 ms
    // offset that startIntroAnimations set on the same object.
    coordAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
    coordAnimation.setStartOffset(0);
    coordAnimation.setDuration(250);
    findViewById(R.id.RL_curgs).startAnimation(coordAnimation);

    // Labels, button text and position formats all depend on mCoordSystem, so the whole screen is
    // refreshed after the switch.
    updateGnssStatus();
    updateCoordinateLabels();
    updateTargetPanel();
    updateCoordinateButton();
    applyTextColors();
    updateLamps();
    updateProgressBars();
    updateSatelliteCounts();
    updateCurrentPosition();
    updateTargetPosition();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // result of the target input activity
    if ((requestCode == 100) && (resultCode == 1)) {
      extras = data.getExtras();
      mTargetLoc.setLatitude(extras.getDouble("Latitude"));
      mTargetLoc.setLongitude(extras.getDouble("Longitude"));
      onTargetSet();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // A new layout gives new view objects, so the click listeners must be attached again and every
    // view refilled from the fields. Android's setContentView also calls onContentChanged, which
    // fetches compassView again and replays the intro animations.
    setContentView(R.layout.driveme);
    bindClickListeners();

    updateGnssStatus();
    updateCoordinateLabels();
    updateTargetPanel();
    updateCoordinateButton();
    applyTextColors();
    updateLamps();
    updateProgressBars();
    updateSatelliteCounts();
    updateCurrentPosition();
    updateTargetPosition();
  }

  @Override
  public void onContentChanged() {
    super.onContentChanged();

    // Runs each time a layout is installed, so the intro animations play again after a
    // configuration change.
    startIntroAnimations();

    WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    mDisplay = mWindowManager.getDefaultDisplay();
    // compassView is assigned only here, and it is given the last azimuth, declination and bearing
    // so a newly inflated compass shows the current state at once.
    compassView = (CompassView) findViewById(R.id.compassView1);
    compassView.setAzimut(mAzimut);
    compassView.setDeclination(mDeclination);
    compassView.setBearing(mTargetBearing);

    bindClickListeners();

    updateGnssStatus();
    updateCoordinateLabels();
    updateTargetPanel();
    updateCoordinateButton();
    applyTextColors();
    updateLamps();
    updateProgressBars();
    updateSatelliteCounts();
    updateCurrentPosition();
    updateTargetPosition();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      // Theme attributes resolve to colour resource ids; a failure, such as a missing attribute,
      // is caught and printed, and both colours stay 0.
      TypedArray array = getTheme().obtainStyledAttributes(
          new int[] {
              R.attr.fixcolor,
              R.attr.nofixcolor
          });
      mFixColor = getResources().getColor(array.getResourceId(0, 0));
      mNoFixColor = getResources().getColor(array.getResourceId(1, 0));
      array.recycle();
    } catch (Exception e) {
      e.printStackTrace();
    }

    TopoUtils.initTitleBarLayout(this, R.layout.driveme, true, true, true, true);

    // set helptext
    helpText = this.getResources().getText(R.string.drivemeactivityhelptext);

    // get hardware resources for compass
    mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    // Sensors are only looked up here; registration happens in onResume and removal in onPause.
    mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    mMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

    // The listener is attached before start so that updates from the tracker's first run reach it.
    locationTracker.setListener(locationListener);

    locationTracker.start(this, 0, 0, 0);
    // Seeds the position and the declination from the tracker's last known location before any
    // live fix.
    readLocation();

    // compassView is assigned only in onContentChanged, so this needs the layout to have been
    // installed by the title-bar setup above.
    compassView.setBearing(mTargetBearing);

    // and be prepared to receive a target from opening activities..

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // A target is taken from the intent only when both keys are present. Otherwise, and when
      // there are no extras at all, the input screen opens so the user can enter one.
      if (bundle.containsKey("Latitude") && bundle.containsKey("Longitude")) {

        mTargetLoc.setLatitude(bundle.getDouble("Latitude"));
        mTargetLoc.setLongitude(bundle.getDouble("Longitude"));
        onTargetSet();
      } else {
        openInputPoint();
      }
    } else {
      openInputPoint();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Updates are stopped before the listener is detached, so no callback reaches a destroyed
    // activity in between.
    locationTracker.stopUpdates();

    locationTracker.clearListener(locationListener);

  }

  @Override
  public void onPause() {
    super.onPause();
    // Matches the registration in onResume, so compass events arrive only while the screen is in
    // the foreground.
    mSensorManager.unregisterListener(sensorListener);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Register for compass updates
    mSensorManager.registerListener(sensorListener, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
    mSensorManager.registerListener(sensorListener, mMagneticField, SensorManager.SENSOR_DELAY_UI);

    // Fields the listeners changed while paused are written to the views on return.
    updateGnssStatus();
    updateCoordinateLabels();
    updateTargetPanel();
    updateCoordinateButton();
    applyTextColors();
    updateLamps();
    updateProgressBars();
    updateSatelliteCounts();
    updateCurrentPosition();
    updateTargetPosition();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Load defaults
    settings = TopoUtils.loadSettings(this);

    if (firstRun) {
      firstRun = false;
    }

    // In projected mode the CRS code is refreshed from the newly loaded settings; WGS-84 mode is
    // kept as it is.
    if (mCoordSystem != 4326) {
      mCoordSystem = settings.crsCode;
    }

  }

  public final void updateTargetPanel() {
    // GONE instead of INVISIBLE, so the panel takes no space when there is no target.
    findViewById(R.id.LL_targetposition).setVisibility(mTargetSet ? View.VISIBLE : View.GONE);
  }

  public final void applyTextColors() {
    // The same seven position and target fields are tinted with either the fix colour or the
    // no-fix colour.
    if (fixMode) {
      ((TextView) findViewById(R.id.TVcurrlat)).setTextColor(mFixColor);
      ((TextView) findViewById(R.id.TVcurrlon)).setTextColor(mFixColor);
      ((TextView) findViewById(R.id.TVcurralt)).setTextColor(mFixColor);
      ((TextView) findViewById(R.id.TVcurraltmsl)).setTextColor(mFixColor);
      ((TextView) findViewById(R.id.TVcurracc)).setTextColor(mFixColor);
      ((TextView) findViewById(R.id.TVtargdis)).setTextColor(mFixColor);
      ((TextView) findViewById(R.id.TVtargbea)).setTextColor(mFixColor);
    } else {

      ((TextView) findViewById(R.id.TVcurrlat)).setTextColor(mNoFixColor);
      ((TextView) findViewById(R.id.TVcurrlon)).setTextColor(mNoFixColor);
      ((TextView) findViewById(R.id.TVcurralt)).setTextColor(mNoFixColor);
      ((TextView) findViewById(R.id.TVcurraltmsl)).setTextColor(mNoFixColor);
      ((TextView) findViewById(R.id.TVcurracc)).setTextColor(mNoFixColor);
      ((TextView) findViewById(R.id.TVtargdis)).setTextColor(mNoFixColor);
      ((TextView) findViewById(R.id.TVtargbea)).setTextColor(mNoFixColor);

    }

  }

  public final void readLocation() {
    // When the tracker returns null, the fields and the declination keep their previous values.
    Location loc = locationTracker.findLastLocation(2, false);
    if (loc != null) {
      mCurrentLatitude = loc.getLatitude();
      mCurrentLongitude = loc.getLongitude();
      mCurrentAltitude = loc.getAltitude();
      mFixTime = loc.getTime();

      // and update declination too
      mDeclinationCalculator.update(mCurrentLatitude, mCurrentLongitude, mCurrentAltitude,
          mFixTime);
      // The declination is narrowed to float and pushed straight to the compass, since the compass
      // keeps its own copy.
      mDeclination = (float) mDeclinationCalculator.getDeclination();
      compassView.setDeclination(mDeclination);

    }
  }

  public final void openInputPoint() {
    Intent intent = new Intent(this, InputPointActivity.class);
    // Sends the current target (0,0 until one is set or after clearTarget) and the active CRS so
    // the input screen can start from them.
    intent.putExtra("MapMode", 0);
    intent.putExtra("Latitude", mTargetLatitude);
    intent.putExtra("Longitude", mTargetLongitude);

    intent.putExtra("CGS", mCoordSystem);
    // The reply comes back through onActivityResult with request code 100.
    startActivityForResult(intent, 100); // result is handled in onActivityResult
  }

  public final void onTargetSet() {
    mTargetSet = true;
    // The needle is shown only when there is a target and fixMode is true. Bearing and distance
    // are not worked out here; they keep whatever values the listeners last set.
    compassView.setShowNeedle(mTargetSet && fixMode);
    // updateTargetPosition formats these copies, not mTargetLoc itself.
    mTargetLatitude = mTargetLoc.getLatitude();
    mTargetLongitude = mTargetLoc.getLongitude();

    updateTargetPanel();
    updateCoordinateButton();
    updateTargetPosition();

  }

  public final void startIntroAnimations() {

    // Staggered entrances: upper block runs 250–750 ms, bottom bar 750–1000 ms, and the coordinate
    // block 1000–1500 ms after start.
    upperAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
    upperAnimation.setStartOffset(250);
    upperAnimation.setDuration(500);
    findViewById(R.id.LL_upper).startAnimation(upperAnimation);

    bottomAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
    bottomAnimation.setStartOffset(750);
    bottomAnimation.setDuration(250);
    findViewById(R.id.LL_bottombar).startAnimation(bottomAnimation);

    coordAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
    coordAnimation.setStartOffset(1000);
    coordAnimation.setDuration(500);
    findViewById(R.id.RL_curgs).startAnimation(coordAnimation);

  }

  public final void clearTarget() {
    mTargetSet = false;

    // mTargetSet is already false, so the needle is always hidden here.
    compassView.setShowNeedle(mTargetSet);

    // Target text views are not rewritten; updateTargetPanel hides the whole panel instead.
    mTargetLatitude = 0;
    mTargetLongitude = 0;
    mTargetBearing = 0f;
    mTargetDistance = 0f;

    updateTargetPanel();
    updateCoordinateButton();
  }

  public void updateCoordinateButton() {
    if (mTargetSet) {
      // The stop-targeting button is enabled with the normal icon only while a target exists;
      // otherwise the disabled icon is shown.
      findViewById(R.id.IBstoptargeting).setEnabled(true);
      ((ImageButton) findViewById(R.id.IBstoptargeting))
          .setImageResource(R.drawable.x_dark);
    } else {
      findViewById(R.id.IBstoptargeting).setEnabled(false);
      ((ImageButton) findViewById(R.id.IBstoptargeting))
          .setImageResource(R.drawable.x_dark_dis);
    }

    // In projected mode the button shows the CRS name looked up for mCoordSystem, with the grid
    // icon.
    if (mCoordSystem == 4326) {
      ((Button) findViewById(R.id.BTcurgs)).setText(R.string.cwgs84);
      ((ImageView) findViewById(R.id.IVcurgs)).setImageResource(R.drawable.wgs2_dark);
    } else {
      ((Button) findViewById(R.id.BTcurgs)).setText(TopoUtils
          .getCrsName(this, mCoordSystem));
      ((ImageView) findViewById(R.id.IVcurgs)).setImageResource(R.drawable.utm2_dark);

    }

  }

  public final void bindClickListeners() {
    // Each view gets new listener objects that all hold this activity, and this must be repeated
    // for every new layout.
    findViewById(R.id.BTcurgs).setOnClickListener(new CoordSystemClickListener(this));
    findViewById(R.id.BTcurgs).setOnLongClickListener(
        new CoordSystemLongClickListener(this));
    findViewById(R.id.IBkeyboard).setOnClickListener(new KeyboardClickListener(this));
    findViewById(R.id.IBkeyboard).setOnLongClickListener(
        new ToggleKeyboardLongClickListener(this));
    findViewById(R.id.IBstoptargeting).setOnClickListener(
        new DriveMeCloseClickListener(this));
    findViewById(R.id.IBstoptargeting).setOnLongClickListener(
        new StopTargetingLongClickListener(this));

  }

  public void updateCoordinateLabels() {
    // Projected mode labels the rows x, y, z; WGS-84 labels them lat, lon, alt. The target rows
    // have no altitude label.
    if (mCoordSystem != 4326) {
      ((TextView) findViewById(R.id.TVcurrlatlabel)).setText(getString(R.string.x));
      ((TextView) findViewById(R.id.TVcurrlonlabel)).setText(getString(R.string.y));
      ((TextView) findViewById(R.id.TVcurraltlabel)).setText(getString(R.string.z));
      ((TextView) findViewById(R.id.TVtarglatlabel)).setText(getString(R.string.x));
      ((TextView) findViewById(R.id.TVtarglonlabel)).setText(getString(R.string.y));
    } else {
      ((TextView) findViewById(R.id.TVcurrlatlabel)).setText(getString(R.string.lat));
      ((TextView) findViewById(R.id.TVcurrlonlabel)).setText(getString(R.string.lon));
      ((TextView) findViewById(R.id.TVcurraltlabel)).setText(getString(R.string.alt));
      ((TextView) findViewById(R.id.TVtarglatlabel)).setText(getString(R.string.lat));
      ((TextView) findViewById(R.id.TVtarglonlabel)).setText(getString(R.string.lon));
    }
  }

  public final void updateGnssStatus() {

    ((TextView) findViewById(R.id.TVGps)).setText((mGpsAvailable || mGlonassAvailable) ? "GPS" : "GNSS");
    // Each other constellation row takes no space unless its availability flag is set.
    findViewById(R.id.LL_glonass).setVisibility(mGlonassAvailable ? View.VISIBLE : View.GONE);
    findViewById(R.id.LL_qzss).setVisibility(mQzssAvailable ? View.VISIBLE : View.GONE);
    findViewById(R.id.LL_beidou).setVisibility(mBeidouAvailable ? View.VISIBLE : View.GONE);
    findViewById(R.id.LL_galileo).setVisibility(
        mGalileoAvailable ? View.VISIBLE : View.GONE);

  }

  public final void updateLamps() {
    // Status 1 gives red, 2 gives yellow and any other value green. For example mGpsFix true with
    // mQzssStatus 3 lights the QZSS lamp green, while mGpsFix false switches every lamp off.
    if (mMultiGnss) {
      ((ImageView) findViewById(R.id.IVGps)).setImageResource(mGpsFix ? (mGpsStatus == 1 ? R.drawable.lamp_red
          : mGpsStatus == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green)
          : R.drawable.lamp_off);
      ((ImageView) findViewById(R.id.IVGlonass)).setImageResource(mGpsFix ? (mGlonassStatus == 1 ? R.drawable.lamp_red
          : mGlonassStatus == 2 ? R.drawable.lamp_yellow
              : R.drawable.lamp_green)
          : R.drawable.lamp_off);
      ((ImageView) findViewById(R.id.IVQzss)).setImageResource(mGpsFix ? (mQzssStatus == 1 ? R.drawable.lamp_red
          : mQzssStatus == 2 ? R.drawable.lamp_yellow
              : R.drawable.lamp_green)
          : R.drawable.lamp_off);
      ((ImageView) findViewById(R.id.IVBeidou)).setImageResource(mGpsFix ? (mBeidouStatus == 1 ? R.drawable.lamp_red
          : mBeidouStatus == 2 ? R.drawable.lamp_yellow
              : R.drawable.lamp_green)
          : R.drawable.lamp_off);
      ((ImageView) findViewById(R.id.IVGalileo)).setImageResource(mGpsFix ? (mGalileoStatus == 1 ? R.drawable.lamp_red
          : mGalileoStatus == 2 ? R.drawable.lamp_yellow
              : R.drawable.lamp_green)
          : R.drawable.lamp_off);
    } else {

      ((ImageView) findViewById(R.id.IVGps)).setImageResource(mGpsFix ? (mGpsStatusSingle == 1 ? R.drawable.lamp_red
          : mGpsStatusSingle == 2 ? R.drawable.lamp_yellow
              : R.drawable.lamp_green)
          : R.drawable.lamp_off);

    }
  }

  public final void updateProgressBars() {
    // The float progress is truncated, so 47.9 becomes 47. In single mode only the GPS bar is
    // updated, from mGpsProgressSingle.
    if (mMultiGnss) {
      ((ProgressBar) findViewById(R.id.PBGps)).setProgress((int) mGpsProgress);
      ((ProgressBar) findViewById(R.id.PBGlonass)).setProgress((int) mGlonassProgress);
      ((ProgressBar) findViewById(R.id.PBQzss)).setProgress((int) mQzssProgress);
      ((ProgressBar) findViewById(R.id.PBBeidou)).setProgress((int) mBeidouProgress);
      ((ProgressBar) findViewById(R.id.PBGalileo)).setProgress((int) mGalileoProgress);
    } else {
      ((ProgressBar) findViewById(R.id.PBGps)).setProgress((int) mGpsProgressSingle);
    }

  }

  /**
   * Shown as in-use/visible, so 5 used of 9 seen reads "5/9". All five rows are written whether or
   * not they are visible.
   */
  public final void updateSatelliteCounts() {
    ((TextView) findViewById(R.id.TVGpsSats)).setText(mGpsSatsInUse + "/" + mGpsSatsVisible);
    ((TextView) findViewById(R.id.TVGlonassSats)).setText(mGlonassSatsInUse + "/" + mGlonassSatsVisible);
    ((TextView) findViewById(R.id.TVQzssSats)).setText(mQzssSatsInUse + "/" + mQzssSatsVisible);
    ((TextView) findViewById(R.id.TVBeidouSats)).setText(mBeidouSatsInUse + "/" + mBeidouSatsVisible);
    ((TextView) findViewById(R.id.TVGalileoSats)).setText(mGalileoSatsInUse + "/" + mGalileoSatsVisible);
  }

  public final void updateTargetPosition() {
    // The formatter is built from settings.crsCode and not mCoordSystem. Altitude and geoid height
    // are passed as 0 because only horizontal target coordinates are shown.
    mTargetPositionFormatter.setCoordinates(settings.crsCode, "",
        mTargetLatitude, mTargetLongitude, 0, 0);
    if (mCoordSystem == 4326) {
      ((TextView) findViewById(R.id.TVtarglat)).setText(mTargetPositionFormatter
          .getPhiString());
      ((TextView) findViewById(R.id.TVtarglon)).setText(mTargetPositionFormatter
          .getLambdaString());
    } else {
      ((TextView) findViewById(R.id.TVtarglat)).setText(mTargetPositionFormatter
          .formatEasting(this, settings.distanceUnit));
      ((TextView) findViewById(R.id.TVtarglon)).setText(mTargetPositionFormatter
          .formatNorthing(this, settings.distanceUnit));
    }
    ((TextView) findViewById(R.id.TVtargdis)).setText(TopoUtils.formatDistance(this,
        settings.distanceUnit, mTargetDistance.floatValue(), 2, true));
    ((TextView) findViewById(R.id.TVtargbea)).setText(String.format(Locale.US,
        "%.4f",
        mTargetBearing) + "°");
  }

  public final void updateCurrentPosition() {
    // Skipped until a first position is reported, so stale or zero coordinates are never
    // formatted.
    if (mHasCurrentPosition) {
      mCurrentPositionFormatter.setCoordinates(settings.crsCode, "",
          mCurrentLatitude, mCurrentLongitude, mCurrentAltitude, mGeoidHeight);
      if (mCoordSystem == 4326) {
        ((TextView) findViewById(R.id.TVcurrlat)).setText(mCurrentPositionFormatter
            .getPhiString());
        ((TextView) findViewById(R.id.TVcurrlon)).setText(mCurrentPositionFormatter
            .getLambdaString());
        ((TextView) findViewById(R.id.TVcurralt)).setText(mCurrentPositionFormatter
            .formatAltitude(this, settings.distanceUnit)
            + " "
            + getString(R.string.altgeoid));
      } else {

        ((TextView) findViewById(R.id.TVcurrlat)).setText(mCurrentPositionFormatter
            .formatEasting(this, settings.distanceUnit));
        ((TextView) findViewById(R.id.TVcurrlon)).setText(mCurrentPositionFormatter
            .formatNorthing(this, settings.distanceUnit));
        ((TextView) findViewById(R.id.TVcurralt)).setText(mCurrentPositionFormatter
            .formatGridHeight(this, settings.distanceUnit)
            + " "
            + getString(R.string.altgeoid));
      }
      ((TextView) findViewById(R.id.TVcurraltmsl)).setText(mCurrentPositionFormatter
          .formatHeight(this, settings.distanceUnit)
          + " "
          + getString(R.string.altmsl));
      ((TextView) findViewById(R.id.TVcurracc)).setText(TopoUtils.formatDistance(this,
          settings.distanceUnit, mPositionAccuracy, 2, true));
    }
  }

  // Accessors used by the listener classes

  public static boolean setGpsFix(DriveMeActivity activity, boolean gpsFix) {
    // Each set* accessor stores its argument in the matching field and returns that same value, so
    // a listener can assign and use the value in one expression. None of them redraws the view.
    activity.mGpsFix = gpsFix;
    return gpsFix;
  }

  public static boolean setBeidouAvailable(DriveMeActivity activity, boolean available) {
    activity.mBeidouAvailable = available;
    return available;
  }

  public static boolean setGalileoAvailable(DriveMeActivity activity, boolean available) {
    activity.mGalileoAvailable = available;
    return available;
  }

  public static int setQzssStatus(DriveMeActivity activity, int status) {
    activity.mQzssStatus = status;
    return status;
  }

  public static int setBeidouStatus(DriveMeActivity activity, int status) {
    activity.mBeidouStatus = status;
    return status;
  }

  public static int setGalileoStatus(DriveMeActivity activity, int status) {
    activity.mGalileoStatus = status;
    return status;
  }

  public static int setGpsSatsInUse(DriveMeActivity activity, int count) {
    activity.mGpsSatsInUse = count;
    return count;
  }

  public static int setGlonassSatsInUse(DriveMeActivity activity, int count) {
    activity.mGlonassSatsInUse = count;
    return count;
  }

  public static int setQzssSatsInUse(DriveMeActivity activity, int count) {
    activity.mQzssSatsInUse = count;
    return count;
  }

  public static int setBeidouSatsInUse(DriveMeActivity activity, int count) {
    activity.mBeidouSatsInUse = count;
    return count;
  }

  public static int setGalileoSatsInUse(DriveMeActivity activity, int count) {
    activity.mGalileoSatsInUse = count;
    return count;
  }

  public static int setGpsSatsVisible(DriveMeActivity activity, int count) {
    activity.mGpsSatsVisible = count;
    return count;
  }

  public static int setGlonassSatsVisible(DriveMeActivity activity, int count) {
    activity.mGlonassSatsVisible = count;
    return count;
  }

  public static int setQzssSatsVisible(DriveMeActivity activity, int count) {
    activity.mQzssSatsVisible = count;
    return count;
  }

  public static int setBeidouSatsVisible(DriveMeActivity activity, int count) {
    activity.mBeidouSatsVisible = count;
    return count;
  }

  public static int setGalileoSatsVisible(DriveMeActivity activity, int count) {
    activity.mGalileoSatsVisible = count;
    return count;
  }

  /**
   * get* accessors return the live field; for Float and Location fields this is the same object
   * the activity holds, not a copy.
   */
  public static long getFixTime(DriveMeActivity activity) {
    return activity.mFixTime;
  }

  public static GeoidCalculator getDeclinationCalculator(DriveMeActivity activity) {
    return activity.mDeclinationCalculator;
  }

  public static Float getDeclination(DriveMeActivity activity) {
    return activity.mDeclination;
  }

  public static Location getTargetLoc(DriveMeActivity activity) {
    return activity.mTargetLoc;
  }

  public static Float getGpsAccuracy(DriveMeActivity activity) {
    return activity.mGPSAccuracy;
  }

  public static Float getFilterDiff(DriveMeActivity activity) {
    return activity.mFilterDiff;
  }

  public static Float getAzimut(DriveMeActivity activity) {
    return activity.mAzimut;
  }

  public static Display getScreenDisplay(DriveMeActivity activity) {
    return activity.mDisplay;
  }

  /**
   * The run* forwarders let listener classes start the instance methods that refresh the screen
   * after they have changed fields through the setters.
   */
  public static void runOpenInputPoint(DriveMeActivity activity) {
    activity.openInputPoint();
  }

  public static void runClearTarget(DriveMeActivity activity) {
    activity.clearTarget();
  }

  /**
   * Sets the status used by the single GPS lamp, read only when mMultiGnss is false.
   */
  public static int setGpsStatusSingle(DriveMeActivity activity, int status) {
    activity.mGpsStatusSingle = status;
    return status;
  }

  public static int setGpsStatus(DriveMeActivity activity, int status) {
    activity.mGpsStatus = status;
    return status;
  }

  public static int setGlonassStatus(DriveMeActivity activity, int status) {
    activity.mGlonassStatus = status;
    return status;
  }

  public static float setQzssProgress(DriveMeActivity activity, float progress) {
    activity.mQzssProgress = progress;
    return progress;
  }

  public static float setBeidouProgress(DriveMeActivity activity, float progress) {
    activity.mBeidouProgress = progress;
    return progress;
  }

  public static float setGalileoProgress(DriveMeActivity activity, float progress) {
    activity.mGalileoProgress = progress;
    return progress;
  }

  /**
   * Listeners call this after setFixMode, because text colours follow fixMode only when
   * applyTextColors is run again.
   */
  public static void runApplyTextColors(DriveMeActivity activity) {
    activity.applyTextColors();
  }

  public static void runUpdateLamps(DriveMeActivity activity) {
    activity.updateLamps();
  }

  public static CompassView getCompassView(DriveMeActivity activity) {
    return activity.compassView;
  }

  public static void runUpdateProgressBars(DriveMeActivity activity) {
    activity.updateProgressBars();
  }

  public static void runUpdateSatelliteCounts(DriveMeActivity activity) {
    activity.updateSatelliteCounts();
  }

  public static void runUpdateCurrentPosition(DriveMeActivity activity) {
    activity.updateCurrentPosition();
  }

  public static void runUpdateTargetPosition(DriveMeActivity activity) {
    activity.updateTargetPosition();
  }

  public static double getCurrentLatitude(DriveMeActivity activity) {
    return activity.mCurrentLatitude;
  }

  public static double getCurrentLongitude(DriveMeActivity activity) {
    return activity.mCurrentLongitude;
  }

  public static double getCurrentAltitude(DriveMeActivity activity) {
    return activity.mCurrentAltitude;
  }

  public static float setGpsProgressSingle(DriveMeActivity activity, float progress) {
    activity.mGpsProgressSingle = progress;
    return progress;
  }

  public static float setGpsProgress(DriveMeActivity activity, float progress) {
    activity.mGpsProgress = progress;
    return progress;
  }

  public static float setGlonassProgress(DriveMeActivity activity, float progress) {
    activity.mGlonassProgress = progress;
    return progress;
  }

  /**
   * updateLamps and updateProgressBars read this flag to pick between the five-constellation views
   * and the single GPS views.
   */
  public static boolean isMultiGnss(DriveMeActivity activity) {
    return activity.mMultiGnss;
  }

  public static void runUpdateGnssStatus(DriveMeActivity activity) {
    activity.updateGnssStatus();
  }

  public static void runUpdateTargetPanel(DriveMeActivity activity) {
    activity.updateTargetPanel();
  }

  public static boolean setGpsAvailable(DriveMeActivity activity, boolean available) {
    activity.mGpsAvailable = available;
    return available;
  }

  public static boolean setGlonassAvailable(DriveMeActivity activity, boolean available) {
    activity.mGlonassAvailable = available;
    return available;
  }

  public static boolean setQzssAvailable(DriveMeActivity activity, boolean available) {
    activity.mQzssAvailable = available;
    return available;
  }

  public static GpsTracker getLocationTracker(DriveMeActivity activity) {
    return activity.locationTracker;
  }

  /**
   * Returns the boxed flag, which is never null because it starts false and is only ever assigned
   * true or false.
   */
  public static Boolean getTargetSet(DriveMeActivity activity) {
    return activity.mTargetSet;
  }

  public static Float getTargetBearing(DriveMeActivity activity) {
    return activity.mTargetBearing;
  }

  public static boolean setMultiGnss(DriveMeActivity activity, boolean multiGnss) {
    activity.mMultiGnss = multiGnss;
    return multiGnss;
  }

  /**
   * Shown through formatDistance in the accuracy row of updateCurrentPosition.
   */
  public static double setPositionAccuracy(DriveMeActivity activity, double accuracy) {
    activity.mPositionAccuracy = accuracy;
    return accuracy;
  }

  /**
   * A new fixMode does not change the needle by itself; only onTargetSet reads it to set the
   * needle.
   */
  public static boolean setFixMode(DriveMeActivity activity, boolean fix) {
    activity.fixMode = fix;
    return fix;
  }

  /**
   * Distance and bearing set here are shown in the target rows the next time updateTargetPosition
   * runs.
   */
  public static Float setTargetDistance(DriveMeActivity activity, Float distance) {
    activity.mTargetDistance = distance;
    return distance;
  }

  public static Float setTargetBearing(DriveMeActivity activity, Float bearing) {
    activity.mTargetBearing = bearing;
    return bearing;
  }

  public static double setCurrentAltitude(DriveMeActivity activity, double altitude) {
    activity.mCurrentAltitude = altitude;
    return altitude;
  }

  public static double setGeoidHeight(DriveMeActivity activity, double height) {
    activity.mGeoidHeight = height;
    return height;
  }

  /**
   * Until this is set to true, updateCurrentPosition leaves the position rows as they are.
   */
  public static boolean setHasCurrentPosition(DriveMeActivity activity, boolean hasPosition) {
    activity.mHasCurrentPosition = hasPosition;
    return hasPosition;
  }

  public static double setCurrentLatitude(DriveMeActivity activity, double latitude) {
    activity.mCurrentLatitude = latitude;
    return latitude;
  }

  public static double setCurrentLongitude(DriveMeActivity activity, double longitude) {
    activity.mCurrentLongitude = longitude;
    return longitude;
  }

  public static Float setDeclination(DriveMeActivity activity, Float declination) {
    activity.mDeclination = declination;
    return declination;
  }

  public static Float setGpsAccuracy(DriveMeActivity activity, Float accuracy) {
    activity.mGPSAccuracy = accuracy;
    return accuracy;
  }

  public static Float setAzimut(DriveMeActivity activity, Float azimut) {
    activity.mAzimut = azimut;
    return azimut;
  }

  /**
   * The fix time is also passed to the declination calculator in readLocation.
   */
  public static long setFixTime(DriveMeActivity activity, long fixTime) {
    activity.mFixTime = fixTime;
    return fixTime;
  }

}
