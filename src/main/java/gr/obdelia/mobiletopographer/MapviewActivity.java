package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import gr.obdelia.mobiletopographer.data.PointStore;

import java.util.List;
import java.util.Locale;

/**
 *  Activity that displays the Map View.
 */
public class MapviewActivity extends MapActivity {
    // Nested class to keep latitude and longitude of a point (in E8 format)
    private class Coordinate {
        /**
         * E8 means degrees times 10^8. It is kept in long because any value beyond about 21.47
         * degrees leaves the int range; 37.971492 degrees is 3797149200 in E8.
         */
        public long latitudeE8 = 0;
        public long longitudeE8 = 0;

        /**
         * Constructor with initial latitude and longitude values
         * @param latE8 latitude in E8 format
         * @param lonE8 longitude in E8 format
         */
        public Coordinate(long latE8, long lonE8) {
            latitudeE8 = latE8;
            longitudeE8 = lonE8;
        }

        /**
         * Set both latitude and longitude values
         * @param latE8 latitude in E8 format
         * @param lonE8 longitude in E8 format
         */
        public void setCoordinates(long latE8, long lonE8) {
            latitudeE8 = latE8;
            longitudeE8 = lonE8;
        }
    }

    CalibrationSettings calibration;

    /**
     * This default is replaced in onCreate by the MapMode extra.
     */
    private int mapMode = 3;                    // Mode = 3 by default ("Show Point on Map")
    private LocationManager locationManager;    // Required to access the current device location
    private Location lastLocation;              // Last known location of the device
    PointStore pointStore;                      // Used for loading stored points
    private MapView mapView;                    // the Map view that is displayed on the screen
    private GeoPoint referencePoint;            // map center point of the real position
    private GeoPoint calibratedPoint;           // map center point after correction
    private GeoPoint knownPoint;                // point calibration on known local coordinates
    private GeoPoint areaCenter;                // center of the area defined by input points
    private GeoPoint scrollTarget;
    private Bundle extras;                      // extras that were passed between activities
    private CharSequence helpText;
    private Point pixel = new Point();

    private Coordinate originCoordinate = new Coordinate(0, 0);   // coordinate of the origin point
    private Coordinate targetCoordinate = new Coordinate(0, 0);   // coordinate of the target point

    /**
     * Modes 1 and 2 clear this in onCreate until a point is supplied.
     */
    private boolean okEnabled = true;
    private boolean pendingRedraw = false;
    private boolean interactive = true;

    private String pointLabel;

    // Bounds for the area to show in the map
    private float minLatitude = 100.0f;
    /**
     * The starting bounds lie outside the valid ranges (latitude ±90, longitude ±180), so the
     * first point replaces both min and max. With no points, the center becomes (0, 0) because 100
     * + -100 = 0 and 200 + -200 = 0.
     */
    private float maxLatitude = -100.0f;
    private float minLongitude = 200.0f;
    private float maxLongitude = -200.0f;

    private Animation topAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,      // top animation
            Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0) {};
    private Animation bottomAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,   // bottom animation
            Animation.RELATIVE_TO_SELF, +1, Animation.RELATIVE_TO_SELF, 0) {};
    
    /**
     * Starts on screen linear layout animations.
     */
    private void startAnimations() {
        // prepare top linear layout animation
        topAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        // The top bars slide down from one own height above, wait 250 ms, run for 500 ms and end
        // at 750 ms. One animation instance drives both top layouts, so they move together.
        topAnimation.setStartOffset(250);
        topAnimation.setDuration(500);
        
        // Get required Layouts and add them "animations"
        ((LinearLayout)this.findViewById(R.id.LLinfo)).startAnimation(topAnimation);
        ((LinearLayout)this.findViewById(R.id.LLbuttons)).startAnimation(topAnimation);
                        
        
        // prepare bottom linear layout animation
        bottomAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        // The bottom bar waits 750 ms, when the top bars finish, then slides up from below in 250
        // ms, ending at 1 s.
        bottomAnimation.setStartOffset(750);
        bottomAnimation.setDuration(250);
        
        // Get required Layouts and add them "animations"
        ((LinearLayout)findViewById(R.id.LL_bottombar)).startAnimation(bottomAnimation);  
    } // startAnimations
    
    /**
     * Shows the calibration overlay
     * @param theMapView the {@link com.google.android.maps.MapView MapView} to add the overlay.
     */
    private void addCalibrationOverlay(MapView theMapView) {
        Overlay calibrationOverlay = new CalibrationOverlay(calibration);
        List<Overlay> overlayList = theMapView.getOverlays();
        overlayList.add(calibrationOverlay);       
    } // addCalibrationOverlay

    /**
     * Shows a set of points on the map.
     * @param theMapView the {@link com.google.android.maps.MapView MapView} to add the overlay.
     */
    private void addPointsOverlay(MapView theMapView, List points) {
        Overlay pointsOverlay = new PointsOverlay(points, calibration);
        List<Overlay> overlayList = theMapView.getOverlays();
        overlayList.add(pointsOverlay);   
    } // addPointsOverlay

    /**
     * Affects the map center point based on the last known latitude and longitude values.
     * If no location is available, a default point in Athens, Greece is set. 
     */
    private void initFromLocation() {
        // get the location manager
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);    
        // The passive provider only returns a fix that some other source already obtained. It can
        // be null, which is handled below.
        lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        // verify if last location is available
        if (lastLocation != null) {
            // The E6 GeoPoint and the E8 origin come from the same fix. Both casts truncate toward
            // zero instead of rounding.
            referencePoint = new GeoPoint((int)(lastLocation.getLatitude()*1E6), (int)(lastLocation.getLongitude()*1E6));
            originCoordinate = new Coordinate((long)(lastLocation.getLatitude()*1E8), (long)(lastLocation.getLongitude()*1E8));
        }
        else {
            // set to the center of Athens
            referencePoint = new GeoPoint(37971492, 23726364);
            // The multiplier is cast to long before multiplying. 37971492 * 100 = 3797149200 is
            // larger than the int maximum 2147483647, so int arithmetic would overflow before the
            // result is widened.
            originCoordinate = new Coordinate(37971492 * (long)100, 23726364 * (long)100);      // cast multipliers to long value
        }
    } // initFromLocation

    /**
     * Opens the {@link gr.obdelia.mobiletopographer.InputPointActivity InputPointActivity}.
     */
    private void openInputPoint() {
            // start the input activity and pass the map mode as an intent parameter
            Intent myIntent = new Intent(this, InputPointActivity.class);
            // The request code is mapMode + 100, so mode 0 sends 100 and mode 2 sends 102;
            // onActivityResult switches on these codes. Mode 2 passes the E8 origin, which carries
            // two more digits than the E6 referencePoint.
            myIntent.putExtra("MapMode", mapMode);
            // set latitude and longitude (use originCoordinate for knownPoint calibration).
            if (mapMode == 2) {
                myIntent.putExtra("Latitude", originCoordinate.latitudeE8 / 1E8);
                myIntent.putExtra("Longitude", originCoordinate.longitudeE8 / 1E8);
            }
            else {
                myIntent.putExtra("Latitude", referencePoint.getLatitudeE6() / 1E6);
                myIntent.putExtra("Longitude", referencePoint.getLongitudeE6() / 1E6);
            }
            
            // start the activity
            startActivityForResult(myIntent, mapMode + 100); // <--- add 100 to differentiate between requests
    } // openInputPoint

    /**
     * Displays a warning for respective modes of the map.
     */
    private void showWarningDialog() {
        // If a warning is required, 
        if (CalibrationUtils.hasPointOnMapCalibration(calibration) || CalibrationUtils.hasKnownPointCalibration(calibration)){
            // open the alert activity
            Intent ai = new Intent(this, MyDialogActivity.class);
            // The warning appears when either a point-on-map or a known-point calibration already
            // exists, because saving the other kind zeroes it. A result of 1 from request 50
            // continues to openGnssPoint.
            ai.putExtra("Icon", R.drawable.important_dark);
            ai.putExtra("Title", R.string.warning);
            if (CalibrationUtils.hasPointOnMapCalibration(calibration)){
                ai.putExtra("Message", R.string.otherpointonmapcalibration);
            }
            else {
                ai.putExtra("Message", R.string.otherknownpointcalibration);
            }
            ai.putExtra("Button1Icon", R.drawable.check_light);
            ai.putExtra("Button1ToastIcon", R.drawable.check_dark);
            ai.putExtra("Button1Desc", R.string.button_yes);
            ai.putExtra("Button2Icon", R.drawable.x_light);
            ai.putExtra("Button2ToastIcon", R.drawable.x_dark);
            ai.putExtra("Button2Desc", R.string.button_no);
            startActivityForResult(ai, 50);
        }
        else {
            openGnssPoint();
        }
    } // showWarningDialog()
    
    /**
     * Opens the {@link gr.obdelia.mobiletopographer.GetGnssPointActivity GetGnssPointActivity}
     */
    private void openGnssPoint() {
        // start the Activity
        Intent myIntent = new Intent(this, GetGnssPointActivity.class);
        // The request code is mapMode + 200: 201 for mode 1 and 202 for mode 2.
        myIntent.putExtra("MapMode", mapMode);
        startActivityForResult(myIntent, mapMode + 200);    
    } // openGnssPoint()
	
    /**
     * Computes the area center, the minimum and maximum values for latitude and longitude.   
     */
    private void computeAreaBounds() {
        List<StoredPoint> points = pointStore.getPoints(pointStore.getActiveList());

        // if there are points, compute area bounds 
        for (int i = 0; i < points.size(); i++) {
            float lat = (float) points.get(i).getLatitudeValue();
            float lon = (float) points.get(i).getLongitudeValue();

            // Bounds are never reset in this method, so each call can only widen the previous
            // values. onCreate calls it once, for mode 4.
            minLatitude = lat < minLatitude ? lat : minLatitude;
            maxLatitude = lat > maxLatitude ? lat : maxLatitude;
            minLongitude = lon < minLongitude ? lon : minLongitude;
            maxLongitude = lon > maxLongitude ? lon : maxLongitude;
        }
        // areaCenter : the center of the area
        areaCenter = new GeoPoint((int)((minLatitude + maxLatitude) / 2 * 1E6f
                ), (int)((minLongitude + maxLongitude) / 2 * 1E6f));
    } // computeAreaBounds() 

    /**
     * Hides buttons that are not necessary for each mode of the map. 
     */
    private void hideButtonsForMode() {
        switch (mapMode) {
        case 0:                                 // "Calibrate Google Maps"
            ((ImageButton)findViewById(R.id.IBsatellite)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBsatellite)).setVisibility(View.GONE);
            break;
        case 1:                                 // "Calibrate using Point on Map"
            ((ImageButton)findViewById(R.id.IBkeyboard)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setVisibility(View.GONE);
            break;
        case 2:                                  // "Calibrate using Known Point"
            ((LinearLayout)findViewById(R.id.LLbuttons)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBok)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBok)).setVisibility(View.GONE);
            break;
        case 3:                                 // "Show point on Map"
            ((ImageButton)findViewById(R.id.IBkeyboard)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBsatellite)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBsatellite)).setVisibility(View.GONE);
            break;
        case 4:                                  // "Show area On map"
            ((LinearLayout)findViewById(R.id.LLbuttons)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBsatellite)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBsatellite)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBok)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBok)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBcancel)).setContentDescription(getResources().getText(R.string.exit));
            break;
        case 7:                                 // "Show Points and Lines"
            ((LinearLayout)findViewById(R.id.LLbuttons)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBkeyboard)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBsatellite)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBsatellite)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBok)).setEnabled(false);
            ((ImageButton)findViewById(R.id.IBok)).setVisibility(View.GONE);
            ((ImageButton)findViewById(R.id.IBcancel)).setContentDescription(getResources().getText(R.string.exit));
            break;
        }    
    } // hideButtonsForMode()
    
    /**
     * Updates the state of all buttons according to current configuration and selected mode of the map.
     */
    private void updateButtonStates() {
        switch (mapMode) {
        case 0:                                 // "Calibrate Google Maps"
            // Cancel is enabled only when the current mode has a stored calibration to clear.
            if (CalibrationUtils.hasGoogleCalibration(calibration)) {
                ((ImageButton)findViewById(R.id.IBcancel)).setEnabled(true);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark);
            }
            else {
                ((ImageButton)findViewById(R.id.IBcancel)).setEnabled(false);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
            }
            ((ImageButton)findViewById(R.id.IBok)).setEnabled(okEnabled);
            ((ImageButton)findViewById(R.id.IBok)).setImageResource(okEnabled ? R.drawable.check_dark : R.drawable.check_dark_dis);
            break;
        case 1:                                 // "Calibrate using Point on Map"
            if (CalibrationUtils.hasPointOnMapCalibration(calibration)) {
                ((ImageButton)findViewById(R.id.IBcancel)).setEnabled(true);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark);
            }
            else {
                ((ImageButton)findViewById(R.id.IBcancel)).setEnabled(false);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
            }
            ((ImageButton)findViewById(R.id.IBok)).setEnabled(okEnabled);
            ((ImageButton)findViewById(R.id.IBok)).setImageResource(okEnabled ? R.drawable.check_dark : R.drawable.check_dark_dis);
            break;
        case 2:                                 // "Calibrate using Known Point"
            if (CalibrationUtils.hasKnownPointCalibration(calibration)) {
                ((ImageButton)findViewById(R.id.IBcancel)).setEnabled(true);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark);
            }
            else {
                ((ImageButton)findViewById(R.id.IBcancel)).setEnabled(false);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
            }
            break;
        default:
            break;
        }
    } // updateButtonStates()
    
    /**
     * Updates the label at the bottom the screen, according to the map mode.
     */
    private void updateTextLabels() {
        switch (mapMode) {
        case 0:                                 // Calibrate Google Maps
            ((TextView)findViewById(R.id.TVcalGoogleMaps)).setTextAppearance(this,(int)R.style.myTextViewTextAppearanceEmbossed_Small);
            ((TextView)findViewById(R.id.TVcalGoogleMaps)).setTextColor(getResources().getColor(R.color.fixcolor_grey));
            break;
        case 1:                                 // Calibrate on Map
            ((TextView)findViewById(R.id.TVcalOnMap)).setTextAppearance(this,(int)R.style.myTextViewTextAppearanceEmbossed_Small);
            ((TextView)findViewById(R.id.TVcalOnMap)).setTextColor(getResources().getColor(R.color.fixcolor_grey));
            break;
        case 2:                                 // Calibrate on Point
            ((TextView)findViewById(R.id.TVcalOnPoint)).setTextAppearance(this,(int)R.style.myTextViewTextAppearanceEmbossed_Small);
            ((TextView)findViewById(R.id.TVcalOnPoint)).setTextColor(getResources().getColor(R.color.fixcolor_grey));
            break;
        case 4:                                  // "Show many points on map"
            ((LinearLayout)findViewById(R.id.LL_MV_calonmap)).setVisibility(View.GONE);
            ((LinearLayout)findViewById(R.id.LL_MV_calonpoint)).setVisibility(View.GONE);
            break;
        case 7:                                  // "Show points and lines"
            ((LinearLayout)findViewById(R.id.LLbuttons)).setVisibility(View.GONE);
            ((LinearLayout)findViewById(R.id.LL_MV_calonmap)).setVisibility(View.GONE);
            ((LinearLayout)findViewById(R.id.LL_MV_calonpoint)).setVisibility(View.GONE);
            break;
        case 3:
        default:
            break;
        }
    } // updateTextLabels()
    
    /**
     * Configures listeners for long click on buttons.
     */
    private void setupLongClickHints() {
	// handlers
	((ImageButton)findViewById(R.id.IBsatellite)).setOnLongClickListener(new View.OnLongClickListener() {
		public boolean onLongClick(View v){
			// Returning true consumes the long click, so the normal click handler does not run as
			// well.
			CalibrationUtils.showToast(v.getContext(), R.drawable.satellite_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
			return true;
		}
	});
	
	((ImageButton)findViewById(R.id.IBkeyboard)).setOnLongClickListener(new View.OnLongClickListener() {
		public boolean onLongClick(View v){
			CalibrationUtils.showToast(v.getContext(), R.drawable.keyboard_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
			return true;
		}
	});
	
	((ImageButton)findViewById(R.id.IBok)).setOnLongClickListener(new View.OnLongClickListener() {
		public boolean onLongClick(View v){
			CalibrationUtils.showToast(v.getContext(), R.drawable.check_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
			return true;
		}
	});
	
	((ImageButton)findViewById(R.id.IBcancel)).setOnLongClickListener(new View.OnLongClickListener() {
		public boolean onLongClick(View v){
			CalibrationUtils.showToast(v.getContext(), R.drawable.x_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
			return true;
		}
	});
    } // setupLongClickHints()

    /****************************************
     * Listeners for button click functions.
     ****************************************/    
    
    /** 
     * Handle the cancel (X) button.
     * @param view the button view.
     */
    public void BTcancelonCLick(View view){
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mapView.getContext());
            SharedPreferences.Editor settingsEditor = settings.edit();
            
            // Cancel zeroes only the current mode's keys. Modes 4, 6 and 7 close the activity
            // instead.
            switch (mapMode) {
            case 0: // calibration for Google Maps 
                settingsEditor.putInt("googlelat", 0);
                settingsEditor.putInt("googlelon", 0);
                settingsEditor.putInt("googlecenterlat", 0);
                settingsEditor.putInt("googlecenterlon", 0);
                settingsEditor.commit();
                // The calibration is reloaded only after commit, so it reads the zeros just
                // written.
                calibration = CalibrationUtils.loadCalibration(view.getContext());
                calibratedPoint = new GeoPoint(
                        referencePoint.getLatitudeE6() + calibration.googleLatOffset,
                        referencePoint.getLongitudeE6() + calibration.googleLonOffset);
                break;
            case 1: // calibration using point on map
                settingsEditor.putInt("pointonmaplat", 0);
                settingsEditor.putInt("pointonmaplon", 0);
                settingsEditor.putInt("pointonmapcenterlat", 0);
                settingsEditor.putInt("pointonmapcenterlon", 0);
                settingsEditor.putLong("pointonmaptime", 0);
                settingsEditor.commit();
                calibration = CalibrationUtils.loadCalibration(view.getContext());
                calibratedPoint = new GeoPoint(
                        referencePoint.getLatitudeE6() + calibration.pointOnMapLatOffset,
                        referencePoint.getLongitudeE6() + calibration.pointOnMapLonOffset);
                break;
            case 2: // calibration using known point
                // Known-point keys are always written with putLong (E8) and point-on-map keys with
                // putInt (E6), here and in BTokonCLick. Each key keeps a single type across all
                // writers.
                settingsEditor.putLong("knownpointlat", 0);
                settingsEditor.putLong("knownpointlon", 0);
                settingsEditor.putLong("knownpointcenterlat", 0);
                settingsEditor.putLong("knownpointcenterlon", 0);
                settingsEditor.putLong("knownpointtime", 0);
                settingsEditor.commit();
                calibration = CalibrationUtils.loadCalibration(view.getContext());
                calibratedPoint = new GeoPoint(
                        referencePoint.getLatitudeE6() + (int)(calibration.knownPointLatOffset/100),
                        referencePoint.getLongitudeE6() + (int)(calibration.knownPointLonOffset/100));
                break;
            case 4:           
                backclick(null);
                break;
            case 6:
                backclick(null);
                break;
            case 7:           
                backclick(null);
                break;
            default:        // all others
                calibratedPoint = referencePoint;
                break;
            }            
        CalibrationUtils.showCalibrationInfo(this, calibration, true, true, true);
        refreshMap(mapView, calibratedPoint);
    } // BTcancelonCLick()

    /** 
     * Handles the key button.
     * @param view the button view.
     */
    public void BTkeyboardonCLick(View view){
        openInputPoint();
    } // BTkeyboardonCLick()

    /** 
     * Handle the OK (check) button.
     * @param view the button view.
     */
    public void BTokonCLick(View view){
        GeoPoint cPoint = mapView.getMapCenter();
        // Update preferences
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mapView.getContext());
        SharedPreferences.Editor settingsEditor = settings.edit();

        switch (mapMode) {
        case 0: // calibration using Google Maps
            // The offset is the map center minus the reference, in E6. Example: reference 37971492
            // and center 37971500 store 8.
            settingsEditor.putInt("googlelat", cPoint.getLatitudeE6() - referencePoint.getLatitudeE6());
            settingsEditor.putInt("googlelon", cPoint.getLongitudeE6() - referencePoint.getLongitudeE6());
            // If the center was not moved, the center and time are also stored as zero. These are
            // the same values the cancel button writes.
            if ((cPoint.getLatitudeE6() - referencePoint.getLatitudeE6() == 0) && (cPoint.getLongitudeE6() - referencePoint.getLongitudeE6() == 0)) {
                settingsEditor.putInt("googlecenterlat", 0);
                settingsEditor.putInt("googlecenterlon", 0);
            }
            else {
                settingsEditor.putInt("googlecenterlat", referencePoint.getLatitudeE6());
                settingsEditor.putInt("googlecenterlon", referencePoint.getLongitudeE6());
            }
            settingsEditor.commit();
            // The commit comes before the reload so that the new offsets are read back.
            calibration = CalibrationUtils.loadCalibration((Context)mapView.getContext());
            break;
        case 1: // calibration using Point on Map
            // The Google offset is subtracted because refreshMap always adds it back. That way
            // reference + Google + stored offset lands exactly on the chosen center. Example:
            // reference 37971492, center 37971510, Google 10 stores 8.
            settingsEditor.putInt("pointonmaplat", cPoint.getLatitudeE6() - referencePoint.getLatitudeE6() - calibration.googleLatOffset);
            settingsEditor.putInt("pointonmaplon", cPoint.getLongitudeE6() - referencePoint.getLongitudeE6() - calibration.googleLonOffset);
            if ((cPoint.getLatitudeE6() - referencePoint.getLatitudeE6() - calibration.googleLatOffset == 0) && (cPoint.getLongitudeE6() - referencePoint.getLongitudeE6() - calibration.googleLonOffset == 0)) {
                settingsEditor.putInt("pointonmapcenterlat", 0);
                settingsEditor.putInt("pointonmapcenterlon", 0);
                settingsEditor.putLong("pointonmaptime", 0);
            }
            else {
                settingsEditor.putInt("pointonmapcenterlat", referencePoint.getLatitudeE6());
                settingsEditor.putInt("pointonmapcenterlon", referencePoint.getLongitudeE6());
                settingsEditor.putLong("pointonmaptime", (System.currentTimeMillis()));
                settingsEditor.putLong("knownpointlat", 0);
                settingsEditor.putLong("knownpointlon", 0);
                settingsEditor.putLong("knownpointcenterlat", 0);
                settingsEditor.putLong("knownpointcenterlon", 0);
                settingsEditor.putLong("knownpointtime", 0);
            }
            settingsEditor.commit();
            calibration = CalibrationUtils.loadCalibration((Context)mapView.getContext());
            break;
        case 2: // calibration using Known Point
            // The offset is target minus origin, in E8. targetCoordinate must be filled before
            // this runs, which request 102 does. Example: origin 3797149200 and target 3797149550
            // store 350.
            settingsEditor.putLong("knownpointlat", targetCoordinate.latitudeE8 - originCoordinate.latitudeE8);
            settingsEditor.putLong("knownpointlon", targetCoordinate.longitudeE8 - originCoordinate.longitudeE8);
            if ((targetCoordinate.latitudeE8 - originCoordinate.latitudeE8 == 0) && (targetCoordinate.longitudeE8 - originCoordinate.longitudeE8 == 0)) {
                settingsEditor.putLong("knownpointcenterlat", 0);
                settingsEditor.putLong("knownpointcenterlon", 0);
                settingsEditor.putLong("knownpointtime", 0);
            }
            else {
                // store the known point and clear the point on map calibration (set zero)
                settingsEditor.putLong("knownpointcenterlat", originCoordinate.latitudeE8);
                settingsEditor.putLong("knownpointcenterlon", originCoordinate.longitudeE8);
                settingsEditor.putLong("knownpointtime", (System.currentTimeMillis()));
                settingsEditor.putInt("pointonmaplat", 0);
                settingsEditor.putInt("pointonmaplon", 0);
                settingsEditor.putInt("pointonmapcenterlat", 0);
                settingsEditor.putInt("pointonmapcenterlon", 0);
                settingsEditor.putLong("pointonmaptime", 0);
            }
            settingsEditor.commit();
            calibration = CalibrationUtils.loadCalibration((Context)mapView.getContext());
            break;
        default: // for others do nothing
            break;
        }            
        CalibrationUtils.showCalibrationInfo(this, calibration, true, true, true);
        refreshMap(mapView, referencePoint);
    } // BTokonCLick()

    /** 
     * Move the map center to the left (1 pixel).
     * @param view the button view.
     */
    public void BTleft(View view){
        // The center is converted to screen pixels, shifted by one, and converted back. The step
        // in degrees therefore shrinks as the zoom grows. The shared pixel field is overwritten by
        // toPixels on every call.
        mapView.getProjection().toPixels(mapView.getMapCenter(), pixel);
        pixel.x = pixel.x - 1;
        scrollTarget = mapView.getProjection().fromPixels(pixel.x, pixel.y);
        mapView.getController().setCenter(scrollTarget);
    } // BTleft()
    
    /** 
     * Move the map center to the right (1 pixel).
     * @param view the button view.
     */
    public void BTright(View view){
        mapView.getProjection().toPixels(mapView.getMapCenter(), pixel);
        pixel.x = pixel.x + 1;
        scrollTarget = mapView.getProjection().fromPixels(pixel.x, pixel.y);
        mapView.getController().setCenter(scrollTarget);
    } // BTright()
    
    /** 
     * Move the map center to the top (1 pixel).
     * @param view the button view.
     */
    public void BTup(View view){
        mapView.getProjection().toPixels(mapView.getMapCenter(), pixel);
        pixel.y = pixel.y - 1;
        scrollTarget = mapView.getProjection().fromPixels(pixel.x, pixel.y);
        mapView.getController().setCenter(scrollTarget);
    } // BTup()
    
    /** 
     * Move the map center to the bottom (1 pixel).
     * @param view the button view.
     */
    public void BTdown(View view){
        mapView.getProjection().toPixels(mapView.getMapCenter(), pixel);
        pixel.y = pixel.y + 1;
        scrollTarget = mapView.getProjection().fromPixels(pixel.x, pixel.y);
        mapView.getController().setCenter(scrollTarget);
    } // BTdown()
    
    /** 
     * Center the map to target point.
     * @param view the button view.
     */
    public void BTcenter(View view){
        mapView.getProjection().toPixels(mapView.getMapCenter(), pixel);
        scrollTarget = mapView.getProjection().fromPixels(pixel.x, pixel.y);
        // This returns the view to calibratedPoint as last computed by refreshMap or the cancel
        // button.
        mapView.getController().animateTo(calibratedPoint);
    } // BTcenter()

    /** 
     * Opens the GetGnssPointActivity, showing a warning first if required. 
     * @param view the button view.
     */
    public void BTsatelliteonCLick(View view) {
        showWarningDialog();
    } // BTsatelliteonCLick

    /**
     * Force a redraw of the map.
     * 
     * @param theMapView the {@link com.google.android.maps.MapView MapView} to redraw.
     * @param theCenter new map center to apply to the {@link com.google.android.maps.MapView MapView}.
     */
    public void refreshMap(MapView theMapView, GeoPoint theCenter) {
        // point on map and known point offsets are added only in their calibration modes
        calibratedPoint = new GeoPoint(
                calibration.googleLatOffset + theCenter.getLatitudeE6()
                        + ((mapMode != 2 && mapMode != 1) ? 0 : calibration.pointOnMapLatOffset + (int)(calibration.knownPointLatOffset/100)),
                calibration.googleLonOffset + theCenter.getLongitudeE6()
                        + ((mapMode != 2 && mapMode != 1) ? 0 : calibration.pointOnMapLonOffset + (int)(calibration.knownPointLonOffset/100)));
        
        // calibratedPoint, computed above, always includes the Google offset. The point-on-map
        // offset and the known-point offset (E8 / 100) are added only in modes 1 and 2. Example in
        // mode 1: center 37971492 + Google 10 + point on map 5 + known point 300 E8 (3 E6) =
        // 37971510.
        updateButtonStates();
        CalibrationUtils.showCalibrationInfo(this, calibration, true, true, true);
        
        // All overlays are removed before the ones for this mode are added again, so repeated
        // refreshes do not stack duplicate markers.
        mapView.getOverlays().clear();    
        configureMapView(mapView, calibratedPoint);
        switch (mapMode) {
        case 0: // calibration for Google Maps 
            addCalibrationOverlay(mapView);
            addOriginMarker(mapView, calibratedPoint);
            break;
        case 1: // calibration using point on map
            addCalibrationOverlay(mapView);
            addOriginMarker(mapView, calibratedPoint);
            break;
        case 2: // calibration using know point
            addOriginMarker(mapView, calibratedPoint);
            break;
        case 4: // show all points
            // get points from store
            List<StoredPoint> p;
            p = pointStore.getPoints(pointStore.getActiveList());
            // add a marker for each stored point
            for (int i = 0; i < p.size(); i++) {
                // addPointMarker builds its title from the pointLabel field, not from pd, so the
                // field must be set before each call.
                pointLabel = p.get(i).label;
                int latitudeE6 = (int)(p.get(i).latitude * 1E6);
                int longitudeE6 = (int)(p.get(i).longitude * 1E6);
                referencePoint = new GeoPoint(latitudeE6, longitudeE6);
                
        	// Stored points get only the Google offset, not the point-on-map or known-point
        	// offsets.
        	int latOffset = referencePoint.getLatitudeE6() + calibration.googleLatOffset;
        	int lonOffset = referencePoint.getLongitudeE6() + calibration.googleLonOffset;
        	calibratedPoint = new GeoPoint(latOffset, lonOffset);
                addPointMarker(
                                mapView, calibratedPoint, 
                                new PointData(
                                                1,
                                                calibration.pointId,
                                                p.get(i).label,
                                                p.get(i).latitude,
                                                p.get(i).longitude,
                                                p.get(i).altitude,
                                                Double.NaN
                                ));
            } // for i
            // The loop overwrote referencePoint with each stored point, so it is restored to the
            // center passed in. calibratedPoint stays at the last marker's position.
            referencePoint = theCenter;
            if (p.size() > 0) {
                addPointsOverlay(mapView, p);             
            }
            break;
        } // switch    
    } // refreshMap()
    
    /**
     * Add a point on the existing {@link com.google.android.maps.MapView MapView}. 
     * 
     * @param theMapView a MapView
     * @param thePoint the position of the marker
     * @param pd the point data shown in the marker's description
     */
    public void addPointMarker(MapView theMapView, GeoPoint thePoint, PointData pd) {
        Drawable marker = getResources().getDrawable(R.drawable.pointmarker2);
        MarkerOverlay mapMarker = new MarkerOverlay(marker, this) {
                // empty body
        };
        mapMarker.addItem(new OverlayItem(
                        thePoint, 
                        getString(R.string.point) + ": " + pointLabel,
                        getString(R.string.lat) + " " + pd.getLatitudeText() + "\n"
                        + getString(R.string.lon) + " " + pd.getLongitudeText() + "\n"
                        + getString(R.string.alt) + " " + pd.getAltitude(this, calibration.geoidCorrection) + "\n"
                        + getString(R.string.x) + " " + pd.getX(this, calibration.geoidCorrection) + "\n"
                        + getString(R.string.y) + " " + pd.getY(this, calibration.geoidCorrection) + "\n"
                        + getString(R.string.z) + " " + pd.getZ(this, calibration.geoidCorrection) + "\n"
                        + getString(R.string.height) + " " + pd.getHeight(this, calibration.geoidCorrection)
        ));
        List<Overlay> mapOverlays = theMapView.getOverlays();
        mapOverlays.add(mapMarker);  
    }   // addPointMarker()
    
    /**
     * Add a point marker showing the reference point coordinates on the existing {@link com.google.android.maps.MapView MapView}. 
     * 
     * @param theMapView a MapView
     * @param thePoint the position of the marker
     */
    public void addOriginMarker(MapView theMapView, GeoPoint thePoint) {
        Drawable marker = getResources().getDrawable(R.drawable.pointmarker2);
        MarkerOverlay mapMarker = new MarkerOverlay(marker, this) {
                // empty body
        };
        // The marker is placed at thePoint, but its text shows referencePoint, the uncalibrated
        // position. Locale.US keeps '.' as the decimal separator whatever the device language.
        mapMarker.addItem(new OverlayItem(thePoint,
                        getString(R.string.point),
                        getString(R.string.lat) + " " +
                        String.format(Locale.US, "%.6f", ((double)(referencePoint.getLatitudeE6())/1E6)) + "\n" +
                        getString(R.string.lon) + " " +
                        String.format(Locale.US, "%.6f", ((double)(referencePoint.getLongitudeE6())/1E6))
        ));
        List<Overlay> mapOverlays = theMapView.getOverlays();
        mapOverlays.add(mapMarker);  
    }   // addOriginMarker()
    
    /** 
     * Configures zoom, satellite view and center of the map.
     * 
     * @param theView The Map View   
     * @param theCenter the new map center
     */
    public void configureMapView(MapView theView, GeoPoint theCenter) {
        // add Google Maps myUI controls to the MapView (ZOOM only)
        theView.setBuiltInZoomControls(true);
        theView.setSatellite(true);
        // access MapView's Graphical and Zoom user interface myUI
        MapController mc = theView.getController();
        // set zoom to max
        mc.setZoom(21);
        // set map center
        mc.setCenter(theCenter);
        
           // In the area modes, the span is given in E6, e.g. 0.002 degrees of latitude becomes
           // 2000. This replaces the zoom of 21 set just above.
           if ((mapMode == 4) || (mapMode == 6) || (mapMode == 7)){ //  Show points on Map, Show lines on Map
             mc.zoomToSpan((int)((maxLatitude - minLatitude) * 1E6f), (int)((maxLongitude - minLongitude) * 1E6f));
               // The resulting zoom is clamped to no more than 21 and to the view's maximum zoom
               // level.
               Integer iZoomLevel = Math.min(21, Math.min(theView.getMaxZoomLevel(), theView.getZoomLevel()));
               mc.setZoom(iZoomLevel);
        }
        // place compass icon under other overlays
        theView.setReticleDrawMode(MapView.ReticleDrawMode.DRAW_RETICLE_UNDER);
    } // configureMapView()
    
    /**
     * Activity Callback. Handles the "back" button.
     * @param view the button view.
     */
    public void backclick(View view){
        finish();
    } // backclick()

    /**
     * Activity Callback. Handles the "Help" button.
     * @param view the button view.
     */
    public void helpclick(View view){
        Intent i = new Intent(this, MyDialogActivity.class);
        i.putExtra("Icon", R.drawable.mt_o_dark);
        i.putExtra("Title", R.string.app_name);
        i.putExtra("Message", helpText);
        i.putExtra("Button1Icon", R.drawable.check_light);
        i.putExtra("Button1ToastIcon", R.drawable.check_dark);
        i.putExtra("Button1Desc", R.string.button_ok);
        startActivity(i);
    } // helpclick()

    /** 
     * Activity Callback. Opens the Preference Activity.
     * @param view the button view.
     */
    public void settingsclick(View view){
        startActivity(new Intent(this.getBaseContext(), Preferences.class));
    } // settingsclick

    /**
     * Activity Callback. Handles the "About" button.
     * @param view the button view.
     */
    public void aboutclick(View view){
        startActivityForResult(new Intent(this, MyAboutDialogActivity.class), 998);
    } // aboutclick()

    /**
     * Activity Callback. Handles the "Applicality" button.
     * @param view the button view.
     */
    public void applicalityclick(View view){
        startActivity(new Intent(this, MyApplicalityDialogActivity.class));
    } // applicalityclick()

    /*******************************************************************
     * Class Callbacks.
     ******************************************************************/

    /**
     * Reports whether route information is displayed.
     * @see com.google.android.maps.MapActivity#isRouteDisplayed()
     */
    @Override
    protected boolean isRouteDisplayed() {
        // MapActivity requires this override; this map never displays route information.
        return false;
    } // isRouteDisplayed

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 50 is the warning, 100 and 102 are keyboard input, 201 and 202 are GNSS
        // reads, and 998 is About. A result code of 1 means the user confirmed, and 2 from About
        // means the license button.
        switch (requestCode) {
        case 50:    // SHOW warning dialog 
            if (resultCode == 1) {
                openGnssPoint();
            }
            break;
        case 100:   // GET USER INPUT POINT
            if (resultCode == 1) { // if user cliked OK
                // Get user input lat & lon
                extras = data.getExtras();
                // referencePoint = zero offset for real lat & lon
                referencePoint = new GeoPoint(
                        (int)(extras.getDouble("Latitude")*1E6),
                        (int)(extras.getDouble("Longitude")*1E6));  
                // Enable OK button
                okEnabled = true;
                refreshMap(mapView, referencePoint);
            }
            break;
        case 102:   // GET USER INPUT POINT
            if (resultCode == 1) {
                // Get user input lat & lon
                extras = data.getExtras();
                knownPoint = new GeoPoint(
                        (int)(extras.getDouble("Latitude")*1E6),
                        (int)(extras.getDouble("Longitude")*1E6));
                // The target is set before BTokonCLick because that method stores target minus
                // origin. BTokonCLick never reads its view argument, so passing null is fine.
                targetCoordinate.setCoordinates(
                        (long)(extras.getDouble("Latitude")*1E8),
                        (long)(extras.getDouble("Longitude")*1E8));
                // store the known point calibration
                BTokonCLick(null);
                // Enable OK button
                okEnabled = true;
                refreshMap(mapView, referencePoint);
            }
            break;
        case 201:   // READ GNSS POINT for point on map calibration
            if (resultCode == 1) {
                // Get current device location values 
                // referencePoint = zero offset for real lat & lon
                extras = data.getExtras();
                // In mode 1 the GNSS fix becomes the zero-offset reference. The user then moves
                // the map and confirms with OK.
                referencePoint = new GeoPoint(
                                (int)(extras.getDouble("Latitude")*1E6),
                                (int)(extras.getDouble("Longitude")*1E6));
                okEnabled = true;
                refreshMap(mapView, referencePoint);
            }
            break;
        case 202:   // READ GPS POINT
            if (resultCode == 1) {
                extras = data.getExtras();
                referencePoint = new GeoPoint(
                                (int)(extras.getDouble("Latitude")*1E6),
                                (int)(extras.getDouble("Longitude")*1E6));  
                // In mode 2 the GNSS fix becomes the origin. Input then opens for the known
                // coordinates, which return as request 102 and are saved.
                originCoordinate = new Coordinate(
                        (long)(extras.getDouble("Latitude")*1E8),
                        (long)(extras.getDouble("Longitude")*1E8));
                openInputPoint();
            }
            break;
        case 998:   // User pressed "License" button in About Dialog 
            if (resultCode == 2) {
                // show Java library and other licenses
                Intent ip = new Intent(this, MyDialogActivity.class);
                ip.putExtra("Icon", R.drawable.open_license_dark);
                ip.putExtra("Title", R.string.button_open_license);
                ip.putExtra("Message", R.string.open_licenses);
                ip.putExtra("Button1Icon", R.drawable.check_light);
                ip.putExtra("Button1ToastIcon", R.drawable.check_dark);
                ip.putExtra("Button1Desc", R.string.button_ok);
                startActivity(ip);
            }
            break;
        default:
            break;
        }       
    } // onActivityResult()

    /** 
     * Activity Callback. Called when the activity is created.
     * @param savedInstanceState a bundle with saved parameters
     */
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Get extras passed through intent  
                extras = getIntent().getExtras();
                // The starting intent must carry extras. A missing MapMode key reads as 0, which
                // is Google calibration mode.
                mapMode = extras.getInt("MapMode");

                // Get Shared Preferences to read calibration
                calibration = CalibrationUtils.loadCalibration((Context)this);

                // prepare the activity window
                CalibrationUtils.prepareWindow(this);
                // set layout to mapview.xml
                CalibrationUtils.setContentLayout(this, R.layout.mapview, true, mapMode != 4, true, true);

                // check if internet connection is available
                ConnectivityManager ni = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = ni.getActiveNetworkInfo();
    
                // finish() only asks the activity to close, so the rest of onCreate still runs and
                // the map is still set up.
                if ((activeNetwork == null) || (!activeNetwork.isConnectedOrConnecting())){
                    // display a Toast with Warning
                    CalibrationUtils.showToast(this, 0, R.string.nointernetaccess, Toast.LENGTH_LONG);
                    // Exit MapViewActivity
                    finish();
                }
                
                // The store stays open for the activity's life and is closed in onDestroy.
                pointStore = new PointStore(this);
                pointStore.open();
                
                // Assign long click hints to the buttons
        setupLongClickHints();    
                
                // Add GoogleMaps on MapView
                mapView = (MapView) findViewById(R.id.MVmapview);
        
        // Configure mapView and show correct help info
        switch (mapMode){
            case 0: // calibrate using Google Maps
                helpText = getResources().getText(R.string.mapviewcalibrategooglemapshelptext);
               if (CalibrationUtils.hasGoogleCalibration(calibration)) {
                   // calibration values exist, display current calibration
                   referencePoint = new GeoPoint(calibration.googleLatE6, calibration.googleLonE6);
               }
               else{
                   // no calibration exists, so it is required to create it
                   // initialize to current device location point
                   initFromLocation();
            }
               break;
            
            case 1: // calibrate using Point on Map
                helpText = getResources().getText(R.string.mapviewcalibratepointonmaphelptext);
                // OK starts disabled in modes 1 and 2 and is enabled only after a point comes back
                // in onActivityResult.
                okEnabled = false;
                if (CalibrationUtils.hasPointOnMapCalibration(calibration)) {
                    referencePoint = new GeoPoint(calibration.pointOnMapLatE6, calibration.pointOnMapLonE6);
                }
                else {
                    okEnabled = false;
                    // initialize to current device location point
                    initFromLocation();
                }
                break;
                
            case 2: // calibrate using Known Point
                helpText = getResources().getText(R.string.mapviewcalibrateknownpointhelptext);
                okEnabled = false;
                // Known point values are stored in E8, and dividing by 100 gives the E6 units that
                // GeoPoint uses. Integer division truncates toward zero, so 3797149299 becomes
                // 37971492.
                if (CalibrationUtils.hasKnownPointCalibration(calibration)) {
                    // compute E6 from E8
                    referencePoint = new GeoPoint((int)(calibration.knownPointLatE8/100), (int)(calibration.knownPointLonE8/100));  
                    originCoordinate = new Coordinate(calibration.knownPointLatE8, calibration.knownPointLonE8);
                }
                else {
                    // no calibration exists, so it is required to create it
                    // initialize to current device location point
                    initFromLocation();
                }
                break;
        
            case 3: // show point on map
                    helpText = "Show point on map help text";
                    referencePoint = new GeoPoint(37855270,23774280);
                    break;

            case 4: // show points on map
            case 6:
            case 7:
                    helpText = getResources().getText(R.string.mapviewshowareaonmaphelptext);
                    computeAreaBounds();
                    referencePoint = areaCenter;
                    break;

        }    
        
        // Set label appearance based on mode
        updateTextLabels();
        
        // hide not required buttons/controls for the current mode
        hideButtonsForMode();
        // start on screen linear layouts animations (top and bottom)
        startAnimations();

        // draw the map
        refreshMap(mapView, referencePoint);
        
        // show a warning if required
        switch (mapMode){
        case 0: // calibration Google Maps
                if (!CalibrationUtils.hasGoogleCalibration(calibration)) {
                    // no calibration has been made yet, show the input point.
                    openInputPoint();       
                }           
            break;
        case 1: // calibration Point on Map
            if (!CalibrationUtils.hasPointOnMapCalibration(calibration)) {              
                // no calibration has been made yet, show the warning if needed
                showWarningDialog();
            }
            break;
        case 2: // calibration Known Point
            if (!CalibrationUtils.hasKnownPointCalibration(calibration)) {
                // no calibration has been made yet, show the warning if needed
                showWarningDialog();
            }
            break;
        } // switch
    } // onCreate()

    /**
     * Callback method that creates the Activity's menu.
     * @param menu The menu to create
     * @return true if the menu should be shown
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Mode 4 inflates the menu without a settings entry, and setContentLayout is also passed
        // mapMode != 4.
        if (mapMode == 4) {
        	inflater.inflate(R.menu.mainmenunosettingsback, menu);
        }
        else {
        	inflater.inflate(R.menu.mainmenuback, menu);
        }
        return true;
    } // onCreateOptionsMenu()

    /**
     * Callback method that is called when the activity is about to be destroyed.
     */
    @Override
    protected void onDestroy() {
        // This closes the store opened in onCreate, before the superclass tears down the activity.
        pointStore.close();
        super.onDestroy();
    } // onDestroy

    /**
     * Callback method that handles selected menu items.
     * @param item the selected item 
     * @return always true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.mmabout:
                aboutclick(null);
                break;
            case R.id.mmhelp:
                helpclick(null);
                break;
            case R.id.mmsettings:
                settingsclick(null);
                break;
            case R.id.mmback:
                backclick(null);
                break;
        }
        return true;
    } // onOptionsItemSelected

    /**
     * Callback method that is executed when the activity is resumed or recreated.
     */
    @Override
    protected void onResume() {
        // Calibration is reloaded so that changes made in other activities, such as Preferences,
        // are used. The map is not redrawn here.
        super.onResume();
        // Read shared preferences to refresh calibration
        calibration = CalibrationUtils.loadCalibration((Context)this);      
    } // onResume

} // MapviewActivity
