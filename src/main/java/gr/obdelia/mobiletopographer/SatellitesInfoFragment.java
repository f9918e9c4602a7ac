/*
 * Shows live satellite and position status: a sky view of satellites, per-constellation counts,
 * status lamps and progress bars, and the current fix in either geographic WGS84 or a projected
 * coordinate system. Outside code pushes data in through updateLocation, updateFix,
 * updateSatellites, updateLamps and updateSystems; each stores values in public fields and then
 * redraws the matching views. Listener objects reach the fragment's state through the static
 * accessors and the public fields. onCreate must obtain the sensor manager before onResume
 * registers the orientation listener, and onViewCreated must set skyView before any update that
 * draws on it.
 */
package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import unnamed.Constellation;
import unnamed.FullPoint;
import unnamed.GeoidCalculator;
import unnamed.LegendFadeListener;
import unnamed.OrientationListener;
import unnamed.ProjectionParameters;
import unnamed.SatelliteInfo;
import unnamed.SatelliteInfoToggleListener;
import unnamed.SatelliteLongClickListener;
import unnamed.SatelliteLongClickListener2;
import unnamed.SatellitesInfoClickListener;
import unnamed.SatellitesInfoLongClickListener;
import unnamed.SatellitesInfoLongClickListener2;
import unnamed.SatellitesInfoToggleListener;
import unnamed.SatellitesLongClickListener;
import unnamed.SatellitesToggleListener;
import unnamed.SatellitesToggleListener2;
import unnamed.GsToggleClickListener;
import unnamed.TopoUtils;

/**
 * Almost every field is public and is changed both by this class and through the static accessors,
 * so each view refresh rereads the fields rather than caching them.
 */
public class SatellitesInfoFragment extends Fragment {
    // Boolean Flags
    public boolean gsDataShown = false;
    public boolean legendShown = false;
    /**
     * Set to true only by updateFix and never cleared here; until then every coordinate field
     * shows "-".
     */
    public boolean hasFix = false;
    /**
     * Chooses between decimal and DMS text for latitude and longitude, and is consulted only while
     * WGS84 is shown.
     */
    public boolean decimalDegrees = true;
    /**
     * Derived by updateSystems, never set directly here; true switches the lamps, bars and counts
     * from one combined GNSS row to five per-constellation rows.
     */
    public boolean multiConstellation = false;

    // Satellite system state arrays
    public int[] statusLevels = {1, 1, 1, 1, 1, 1};
    /**
     * Values are cut to int when applied to the progress bars, so 42.9 shows as 42. In
     * statusLevels, 1 means a red lamp, 2 yellow and any other value green, and element 0 also
     * decides the colour of the coordinate text.
     */
    public float[] progressValues = {0F,0F,0F,0F,0F,0F};
    /**
     * Indexed by Constellation ids; element 0 is left out when deciding whether several
     * constellations are present.
     */
    public boolean[] systemPresent = {true, false, false, false, false, false};

    // Orientation and calibration
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    /**
     * Raw and smoothed headings and the 0.07 factor are reached through the static accessors; this
     * class itself pushes azimuth to the sky view only once, in onViewCreated.
     */
    public Float azimuth = 0F;
    public Float smoothedAzimuth = 0F;
    public Float smoothingFactor = 0.07F;
    /**
     * Recomputed from each non-null location in updateLocation and forwarded to the sky view.
     */
    public Float declination = 0F;
    /**
     * Fetched in onViewCreated, so it is null before the view exists.
     */
    public Display display;

    // UI elements
    public SkyView skyView;
    /**
     * Filled in onCreate from colour resources and used by updateDataColors.
     */
    public int greenColor;
    public int redColor;

    // Geoid
    public GeoidCalculator geoidCalculator = new GeoidCalculator();
    /**
     * Null until the first onResume loads the settings, yet updateCoordinateViews and onCrsToggle
     * read it without a check.
     */
    public ProjectionParameters projectionParameters;

    // Position and projection (4326 is the EPSG code of WGS84)
    public int crsCode = 4326;
    /**
     * Holds the last fix; once it has data (isDirty), CRS changes reproject it instead of waiting
     * for a new fix.
     */
    public FullPoint point = new FullPoint();

    // Animations
    public Animation showLegendAnim = new ScaleAnimation(0F, 1F, 0F, 1F, ScaleAnimation.RELATIVE_TO_SELF, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0F);
    /**
     * Shrinks the legend from full size to nothing around its top-right corner; a
     * LegendFadeListener is attached to it in initAnimations.
     */
    public Animation hideLegendAnim = new ScaleAnimation(1F, 0F, 1F, 0F, ScaleAnimation.RELATIVE_TO_SELF, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0F);
    /**
     * Grows the CRS button area from nothing to full size around its centre.
     */
    public Animation switchCrsAnim = new ScaleAnimation(0F, 1F, 0F, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F,ScaleAnimation.RELATIVE_TO_SELF, 0.5F);

    // Sensor listeners
    public SensorEventListener orientationListener = new OrientationListener(this);

    /**
     * Left empty so the framework can recreate the fragment with a no-argument constructor.
     */
    public SatellitesInfoFragment() {
    }

    // Static accessors for the fragment's state
    public static Float getSmoothedAzimuth(SatellitesInfoFragment fragment) {
        return fragment.smoothedAzimuth;
    }

    public static Float getSmoothingFactor(SatellitesInfoFragment fragment) {
        return fragment.smoothingFactor;
    }

    public static Float getAzimuth(SatellitesInfoFragment fragment) {
        return fragment.azimuth;
    }

    public static Display getDisplay(SatellitesInfoFragment fragment) {
        return fragment.display;
    }

    public static SkyView getSkyView(SatellitesInfoFragment fragment) {
        return fragment.skyView;
    }

    public static boolean isLegendShown(SatellitesInfoFragment fragment) {
        return fragment.legendShown;
    }

    public static void hideLegendOf(SatellitesInfoFragment fragment) {
        fragment.hideLegend();
    }

    public static void showLegendOf(SatellitesInfoFragment fragment) {
        fragment.showLegend();
    }

    public static boolean isDecimalDegrees(SatellitesInfoFragment fragment) {
        return fragment.decimalDegrees;
    }

    public static void updateCoordinateViewsOf(SatellitesInfoFragment fragment) {
        fragment.updateCoordinateViews();
    }

    /**
     * The setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static Float setSmoothedAzimuth(SatellitesInfoFragment fragment, Float smoothedAzimuth) {
        fragment.smoothedAzimuth = smoothedAzimuth;
        return smoothedAzimuth;
    }

    public static Float setAzimuth(SatellitesInfoFragment fragment, Float azimuth) {
        fragment.azimuth = azimuth;
        return azimuth;
    }

    public static boolean setDecimalDegrees(SatellitesInfoFragment fragment, boolean decimalDegrees) {
        fragment.decimalDegrees = decimalDegrees;
        return decimalDegrees;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Refresh settings and CRS state
        projectionParameters = TopoUtils.loadSettings(getActivity());
        // A projected display follows a changed projection in settings, while a WGS84 display
        // stays WGS84; with a projected code shown and a different code now saved, crsCode becomes
        // the saved one.
        if(crsCode!=4326)
            crsCode = projectionParameters.crsCode;
        // updateFix stores coordinates in the projected code even while WGS84 is shown, so the
        // point is compared with the loaded code, not with crsCode.
        if(point.isDirty() && point.getProjection()!=projectionParameters.crsCode)
            point.setProjectionAndUpdate(projectionParameters.crsCode);

        // Labels, button, colours and values are all redrawn because the settings or CRS may have
        // changed while paused.
        updateAxisLabels();
        updateCrsButton();
        updateDataColors();
        updateCoordinateViews();

        // Register orientation sensors
        sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(orientationListener, magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Unregister sensors
        sensorManager.unregisterListener(orientationListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cache colors
        greenColor = getResources().getColor(R.color.green_A700);
        redColor = getResources().getColor(R.color.red_A700);

        // Initialize sensors
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setCrs(int crsCode)
    {
        // Only update if CRS changed and GS data is shown
        if (crsCode == this.crsCode || !gsDataShown)
            return;

        // Reached only when the code differs and the position block is visible; otherwise the call
        // is ignored and nothing is redrawn.
        this.crsCode = crsCode;

        updateAxisLabels();
        updateCrsButton();

        // Update point in new CRS
        if(point.isDirty())
        {
            // Without a stored fix there is nothing to reproject, and the views keep showing "-".
            point.setProjectionAndUpdate(crsCode);
            updateCoordinateViews();
        }
    }

    public int getCrsCode() {
        return crsCode;
    }

    public void setGsDataShown(boolean gsDataShown) {
        // The flag is stored before the layout switch because updateFix and updateCoordinateViews
        // return early while it is false.
        this.gsDataShown = gsDataShown;
        toggleGsLayout(gsDataShown);
    }

    /**
     * Toggle between simple header and full GS data layout
     */
    public final void toggleGsLayout(boolean showGs)
    {
        // Before the view exists only the flag is kept; the layout is not switched here.
        if(getView()==null)
            return;

        getView().findViewById(R.id.si_TV_header)
                .setVisibility(showGs ? View.GONE : View.VISIBLE);

        getView().findViewById(R.id.si_LL_Gsdata)
                .setVisibility(showGs ? View.VISIBLE : View.GONE);
    }

    public void onCrsToggle(View view)
    {
        // Switch between WGS84 and projected CRS
        crsCode = (crsCode == 4326) ? projectionParameters.crsCode : 4326;

        // crsCode flips even without a view: WGS84 becomes the loaded projected code, and any
        // other code becomes WGS84. It relies on projectionParameters from onResume. The text rows
        // can be clicked only in WGS84.
        if(getView()!=null)
        {
            // Animate the CRS button
            getView().findViewById(R.id.si_RL_satCurgs).startAnimation(switchCrsAnim);

            // Enable/disable GS labels click events based on CRS
            getView().findViewById(R.id.si_TV_lat).setClickable(crsCode==4326);
            getView().findViewById(R.id.si_TV_lat).setLongClickable(crsCode==4326);
            getView().findViewById(R.id.si_TV_latData).setClickable(crsCode==4326);
            getView().findViewById(R.id.si_TV_latData).setLongClickable(crsCode==4326);
            getView().findViewById(R.id.si_TV_lon).setClickable(crsCode==4326);
            getView().findViewById(R.id.si_TV_lon).setLongClickable(crsCode==4326);
            getView().findViewById(R.id.si_TV_lonData).setClickable(crsCode==4326);
            getView().findViewById(R.id.si_TV_lonData).setLongClickable(crsCode==4326);

            updateAxisLabels();
            updateCrsButton();
            updateCoordinateViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.satellitesinfo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get display and sky view references
        display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Every later sky view update depends on this reference, so updateLocation and
        // updateSatellites assume this has run.
        skyView = ((SkyView) getView().findViewById(R.id.si_SV_skyView));

        // Setup click listeners and animations
        setupClickListeners();
        // Must run before the startAnimation below so that switchCrsAnim already has its
        // interpolator and 250 ms duration.
        initAnimations();

        // Set initial state
        skyView.setAzimut(azimuth);
        // Seeds the sky view with whatever heading and declination were known before the view was
        // built.
        skyView.setDeclination(declination);

        // Start initial CRS button animation
        getView().findViewById(R.id.si_RL_satCurgs).startAnimation(switchCrsAnim);
    }

    public void updateLocation(Location location)
    {
        // A null location is ignored and the previous declination stays in force.
        if(location!=null)
        {
            // Compute the declination for the new location
            geoidCalculator.update(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getTime());
            // Declination comes from latitude, longitude, altitude and fix time, narrowed from
            // double to float.
            declination = (float) geoidCalculator.getDeclination();
            skyView.setDeclination(declination);
        }
    }

    /**
     * Update position display
     */
    public void updateFix(double lat, double lon, double alt, double hErr)
    {
        // Fixes that arrive while the position block is hidden are dropped, so hasFix stays false
        // and the fields keep "-".
        if (!gsDataShown)
            return;

        // hasFix is set even when the guard below skips storing coordinates, which happens before
        // onResume has loaded projectionParameters.
        hasFix = true;
        if (point != null && projectionParameters != null) {
            // Coordinates are stored in the current projected crsCode, or in the loaded projected
            // code while WGS84 is shown.
            point.setCoordinates(crsCode != 4326 ? crsCode : projectionParameters.crsCode, "", lat, lon, alt, hErr);
        }
        // Redraws at once so the new fix appears in the current CRS and format.
        updateCoordinateViews();
    }

    /**
     * Update coordinate views in current CRS
     */
    public final void updateCoordinateViews()
    {
        // Returns early while the position block is hidden or the view is missing; the fields are
        // simply not refreshed.
        if (!gsDataShown || getView() == null)
            return;

        FragmentActivity activity = getActivity();

        // With WGS84 the three rows show latitude, longitude and altitude. Otherwise the same rows
        // show easting, northing and grid height in the configured distance unit. The height row
        // is filled the same way in both cases.
        if (crsCode == 4326) {
            // WGS84 coordinates
            ((TextView) getView().findViewById(R.id.si_TV_latData))
                    .setText(hasFix ? (decimalDegrees ? point.getPhiString() : point.getPhiDms()) : "-");

            ((TextView) getView().findViewById(R.id.si_TV_lonData))
                    .setText(hasFix ? (decimalDegrees ? point.getLambdaString() : point.getLambdaDms()) : "-");

            ((TextView) getView().findViewById(R.id.si_TV_altData))
                    .setText(hasFix ? point.formatAltitude(activity, projectionParameters.distanceUnit) + " " + getString(R.string.altgeoid) : "-");
        } else {
            // Projected CRS coordinates
            ((TextView) getView().findViewById(R.id.si_TV_latData))
                    .setText(hasFix ? point.formatEasting(activity, projectionParameters.distanceUnit) : "-");

            ((TextView) getView().findViewById(R.id.si_TV_lonData))
                    .setText(hasFix ? point.formatNorthing(activity, projectionParameters.distanceUnit) : "-");

            ((TextView) getView().findViewById(R.id.si_TV_altData))
                    .setText(hasFix ? point.formatGridHeight(activity, projectionParameters.distanceUnit) + " " + getString(R.string.altgeoid) : "-");
        }

        ((TextView) getView().findViewById(R.id.si_TV_heightData))
                .setText(hasFix ? point.formatHeight(activity, projectionParameters.distanceUnit) + " " + getString(R.string.altmsl) : "-");
    }

    /**
     * Update satellite count display
     */
    public void updateSatellites(ArrayList<SatelliteInfo> satellites, int[] singleCount, int[] usedCount, int nAlmanacs, int nEphemeris)
    {
        // Each row reads "seen/used", and the GPS row adds almanac and ephemeris counts, e.g. "8/6
        // (A:31-E:8)". In single mode the combined GNSS totals go into the GPS row.
        if(multiConstellation)
        {
            ((TextView) getView().findViewById(R.id.si_TV_satGpsIn)).setText(singleCount[Constellation.GPS.getId()] + "/" + usedCount[Constellation.GPS.getId()] + " (A:"+nAlmanacs+"-E:"+nEphemeris+")");
            ((TextView) getView().findViewById(R.id.si_TV_satGlonassIn)).setText(singleCount[Constellation.GLONASS.getId()] + "/" + usedCount[Constellation.GLONASS.getId()]);
            ((TextView) getView().findViewById(R.id.si_TV_satQzssIn)).setText(singleCount[Constellation.QZSS.getId()] + "/" + usedCount[Constellation.QZSS.getId()]);
            ((TextView) getView().findViewById(R.id.si_TV_satBeidouIn)).setText(singleCount[Constellation.BEIDOU.getId()] + "/" + usedCount[Constellation.BEIDOU.getId()]);
            ((TextView) getView().findViewById(R.id.si_TV_satGalileoIn)).setText(singleCount[Constellation.GALILEO.getId()] + "/" + usedCount[Constellation.GALILEO.getId()]);
        }
        else
        {
            ((TextView) getView().findViewById(R.id.si_TV_satGpsIn)).setText(singleCount[Constellation.GNSS.getId()] + "/" + usedCount[Constellation.GNSS.getId()]);
        }

        // Unlike the coordinate methods this has no view check, so it expects onViewCreated to
        // have run.
        skyView.setSatelittes(satellites);
    }

    /**
     * Update status indicators
     */
    public void updateLamps(int[] lampColors, float[] statusValues)
    {
        // The caller's arrays are kept as they are, not copied, so later changes the caller makes
        // to them show up at the next redraw.
        statusLevels = lampColors;
        progressValues = statusValues;

        // Lamps and bars read multiConstellation, so they follow the most recent updateSystems
        // call.
        updateStatusLamps();
        updateProgressBars();
        updateDataColors();
    }

    /**
     * Update which satellite systems are active
     */
    public void updateSystems(boolean[] presentSystems)
    {
        // The array is kept as passed, and later lamp redraws read presence from it.
        systemPresent = presentSystems;
        // Must be recomputed before the labels are redrawn, because they read only this flag.
        multiConstellation = anyOtherSystemPresent();
        updateSystemLabels();
    }

    /**
     * Check if any system after the first one is present
     */
    public final boolean anyOtherSystemPresent()
    {
        // ORs every element from index 1 on, e.g. {true,false,true,false,false,false} gives true;
        // an array of length 0 or 1 gives false.
        boolean otherSystemPresent = false;

        for (int i = 1; i < systemPresent.length; i++)
        {
            otherSystemPresent |= systemPresent[i];
        }

        return otherSystemPresent;
    }

    /**
     * Update system labels visibility
     */
    public final void updateSystemLabels()
    {
        // Without a view the labels are not updated, but multiConstellation has already been
        // changed.
        if (getView() == null)
            return;
        ((TextView) getView().findViewById(R.id.si_TV_satGps)).setText(multiConstellation ? "GPS":"GNSS");
        getView().findViewById(R.id.si_TR_Glonass).setVisibility(multiConstellation ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.si_TR_Qzss).setVisibility(multiConstellation ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.si_TR_Beidou).setVisibility(multiConstellation ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.si_TR_Galileo).setVisibility(multiConstellation ? View.VISIBLE : View.GONE);
    }

    /**
     * Update status lamp colors
     */
    public final void updateStatusLamps()
    {
        // An absent system shows the off lamp whatever its status level; a present one maps 1 to
        // red, 2 to yellow and any other level to green.
        if(multiConstellation)
        {
            ((ImageView) getView().findViewById(R.id.si_IV_satGps)).setImageResource(
                    systemPresent[Constellation.GPS.getId()] ?
                            (statusLevels[Constellation.GPS.getId()] == 1 ? R.drawable.lamp_red : (statusLevels[Constellation.GPS.getId()] == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green))
                            :
                            R.drawable.lamp_off);

            ((ImageView) getView().findViewById(R.id.si_IV_satGlonass)).setImageResource(
                    systemPresent[Constellation.GLONASS.getId()] ?
                            (statusLevels[Constellation.GLONASS.getId()] == 1 ? R.drawable.lamp_red : (statusLevels[Constellation.GLONASS.getId()] == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green))
                            :
                            R.drawable.lamp_off);

            ((ImageView) getView().findViewById(R.id.si_IV_satQzss)).setImageResource(
                    systemPresent[Constellation.QZSS.getId()] ?
                            (statusLevels[Constellation.QZSS.getId()] == 1 ? R.drawable.lamp_red : (statusLevels[Constellation.QZSS.getId()] == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green))
                            :
                            R.drawable.lamp_off);

            ((ImageView) getView().findViewById(R.id.si_IV_satBeidou)).setImageResource(
                    systemPresent[Constellation.BEIDOU.getId()] ?
                            (statusLevels[Constellation.BEIDOU.getId()] == 1 ? R.drawable.lamp_red : (statusLevels[Constellation.BEIDOU.getId()] == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green))
                            :
                            R.drawable.lamp_off);

            ((ImageView) getView().findViewById(R.id.si_IV_satGalileo)).setImageResource(
                    systemPresent[Constellation.GALILEO.getId()] ?
                            (statusLevels[Constellation.GALILEO.getId()] == 1 ? R.drawable.lamp_red : (statusLevels[Constellation.GALILEO.getId()] == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green))
                            :
                            R.drawable.lamp_off);
        }
        else
        {
            ((ImageView) getView().findViewById(R.id.si_IV_satGps)).setImageResource(
                    systemPresent[Constellation.GNSS.getId()] ?
                            (statusLevels[Constellation.GNSS.getId()] == 1 ? R.drawable.lamp_red : (statusLevels[Constellation.GNSS.getId()] == 2 ? R.drawable.lamp_yellow : R.drawable.lamp_green))
                            :
                            R.drawable.lamp_off);
        }
    }

    /**
     * Update progress bars
     */
    public final void updateProgressBars()
    {
        // Each float is truncated toward zero, never rounded, before it is set on its bar.
        if(multiConstellation)
        {
            ((ProgressBar) getView().findViewById(R.id.si_PB_satGps)).setProgress((int)progressValues[Constellation.GPS.getId()]);
            ((ProgressBar) getView().findViewById(R.id.si_PB_satGlonass)).setProgress((int) progressValues[Constellation.GLONASS.getId()]);
            ((ProgressBar) getView().findViewById(R.id.si_PB_satQzss)).setProgress((int) progressValues[Constellation.QZSS.getId()]);
            ((ProgressBar) getView().findViewById(R.id.si_PB_satBeidou)).setProgress((int) progressValues[Constellation.BEIDOU.getId()]);
            ((ProgressBar) getView().findViewById(R.id.si_PB_satGalileo)).setProgress((int) progressValues[Constellation.GALILEO.getId()]);
        }
        else
        {
            ((ProgressBar) getView().findViewById(R.id.si_PB_satGps)).setProgress((int)progressValues[Constellation.GNSS.getId()]);
        }
    }

    /**
     * Setup click listeners for UI elements
     */
    public final void setupClickListeners()
    {
        // The sky view and the legend button share the same kind of click listener.
        getView().findViewById(R.id.si_BTcurgs).setOnClickListener(new GsToggleClickListener(this));
        skyView.setOnClickListener(new SatelliteInfoToggleListener(this));

        // Legend toggle
        getView().findViewById(R.id.si_IB_legend).setOnClickListener(new SatelliteInfoToggleListener(this));
        getView().findViewById(R.id.si_IB_legend).setOnLongClickListener(new SatelliteLongClickListener(this));

        // GS data toggles (only for WGS84)
        getView().findViewById(R.id.si_TV_lat).setOnClickListener(new SatellitesToggleListener(this));
        // Each latitude and longitude label and value gets its own click and long-click listener
        // pair; onCrsToggle turns them off outside WGS84.
        getView().findViewById(R.id.si_TV_lat).setOnLongClickListener(new SatellitesLongClickListener(this));

        getView().findViewById(R.id.si_TV_latData).setOnClickListener(new SatellitesInfoToggleListener(this));
        getView().findViewById(R.id.si_TV_latData).setOnLongClickListener(new SatellitesInfoLongClickListener(this));

        getView().findViewById(R.id.si_TV_lon).setOnClickListener(new SatellitesInfoClickListener(this));
        getView().findViewById(R.id.si_TV_lon).setOnLongClickListener(new SatellitesInfoLongClickListener2(this));

        getView().findViewById(R.id.si_TV_lonData).setOnClickListener(new SatellitesToggleListener2(this));
        getView().findViewById(R.id.si_TV_lonData).setOnLongClickListener(new SatelliteLongClickListener2(this));
    }

    /**
     * Initialize animations for UI elements
     */
    public final void initAnimations()
    {
        // Show legend animation
        showLegendAnim.setInterpolator(getActivity(), android.R.anim.accelerate_decelerate_interpolator);
        // Both legend animations last 200 ms with the same interpolator, so showing and hiding
        // take the same time.
        showLegendAnim.setStartOffset(0);
        showLegendAnim.setDuration(200);

        // Hide legend animation
        hideLegendAnim.setInterpolator(getActivity(), android.R.anim.accelerate_decelerate_interpolator);
        hideLegendAnim.setStartOffset(0);
        hideLegendAnim.setDuration(200);
        // Only the hide animation gets a listener, so work tied to the end of the hide runs
        // through it.
        hideLegendAnim.setAnimationListener(new LegendFadeListener(this));

        // CRS switch animation
        switchCrsAnim.setInterpolator(getActivity(), android.R.anim.accelerate_decelerate_interpolator);
        switchCrsAnim.setStartOffset(0);
        switchCrsAnim.setDuration(250);
    }

    /**
     * Show skyview legend
     */
    public final void showLegend()
    {
        // The legend bitmap is fetched from the sky view on every show, so it reflects the current
        // drawing.
        Bitmap legend = skyView.getLegend();
        ((ImageView) getView().findViewById(R.id.si_IV_legend)).setImageBitmap(legend);
        getView().findViewById(R.id.si_IV_legend).startAnimation(showLegendAnim);
        // The legend is made visible right after its animation starts, and the flag is set at
        // once.
        getView().findViewById(R.id.si_IV_legend).setVisibility(View.VISIBLE);
        legendShown = true;
    }

    /**
     * Hide skyview legend
     */
    public final void hideLegend()
    {
        // Visibility is not changed here, and legendShown turns false at once, before the shrink
        // animation ends.
        getView().findViewById(R.id.si_IV_legend).startAnimation(hideLegendAnim);
        legendShown = false;
    }

    /**
     * Update axis labels based on current projection
     */
    public final void updateAxisLabels()
    {
        // WGS84 uses latitude, longitude and altitude labels; a projected CRS uses x, y, z and
        // adds a height label that is blank in WGS84.
        if(getView()==null)
            return;

        ((TextView) getView().findViewById(R.id.si_TV_lat)).setText(getString((crsCode== 4326) ? R.string.lat: R.string.x));
        ((TextView) getView().findViewById(R.id.si_TV_lon)).setText(getString((crsCode== 4326) ? R.string.lon: R.string.y));
        ((TextView) getView().findViewById(R.id.si_TV_alt)).setText(getString((crsCode== 4326) ? R.string.alt: R.string.z));
        ((TextView) getView().findViewById(R.id.si_TV_height)).setText((crsCode== 4326) ? " " : getString(R.string.heighto));
    }

    /**
     * Update CRS button display
     */
    public final void updateCrsButton()
    {
        if(getView()==null)
            return;

        // The button shows the WGS84 caption and icon, or the name of the active projected code
        // from TopoUtils with the other icon.
        if(crsCode== 4326)
        {
            ((Button) getView().findViewById(R.id.si_BTcurgs)).setText(R.string.cwgs84);
            ((ImageView) getView().findViewById(R.id.si_IVcurgs)).setImageResource(R.drawable.wgs2_dark);
        }
        else
        {
            ((Button) getView().findViewById(R.id.si_BTcurgs)).setText(TopoUtils.getCrsName(getActivity(), crsCode));
            ((ImageView) getView().findViewById(R.id.si_IVcurgs)).setImageResource(R.drawable.utm2_dark);
        }
    }

    /**
     * Update data value colors
     */
    public final void updateDataColors()
    {
        // Only statusLevels[0] matters here: level 1 colours all four values red, and any other
        // level colours them green.
        if(getView()==null)
            return;

        ((TextView) getView().findViewById(R.id.si_TV_latData)).setTextColor((statusLevels[0]==1) ? redColor:greenColor);
        ((TextView) getView().findViewById(R.id.si_TV_lonData)).setTextColor((statusLevels[0]==1) ? redColor:greenColor);
        ((TextView) getView().findViewById(R.id.si_TV_altData)).setTextColor((statusLevels[0]==1) ? redColor:greenColor);
        ((TextView) getView().findViewById(R.id.si_TV_heightData)).setTextColor((statusLevels[0]==1) ? redColor:greenColor);
    }
}
