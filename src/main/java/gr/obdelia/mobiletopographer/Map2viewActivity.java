package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ActivityTranslateAnimation;
import unnamed.SecondActivityTranslateAnimation;
import unnamed.BottomBarTranslateAnimation;
import unnamed.MapReadyListener;
import unnamed.CrossViewCameraListener;
import unnamed.MapInfoWindowAdapter;
import unnamed.DescriptionLongClickListener;
import unnamed.MapLongClickListener;
import unnamed.ContentDescriptionToastListener;
import unnamed.MapPoint;
import unnamed.TopoUtils;
import unnamed.ProjectionParameters;
import unnamed.PointStore;
import unnamed.FullPoint;
import unnamed.SurveyPoint;
import unnamed.MapLongClickListener2;

public class Map2viewActivity extends FragmentActivity
{

    public int mode=4;
    public boolean okEnabled=true;
    public int mapType;
    public LatLng pointLatLng;
    /**
     * The bounds start at opposite infinities so that the first real coordinate compared replaces
     * both the minimum and the maximum.
     */
    public double minLat=Double.POSITIVE_INFINITY,maxLat=Double.NEGATIVE_INFINITY,minLon=Double.POSITIVE_INFINITY,maxLon=Double.NEGATIVE_INFINITY;
    public ProjectionParameters calibration;
    public LatLng currentLatLng;
    public ScaledCoords centerScaled=new ScaledCoords(0,0);
    public ScaledCoords pointScaled=new ScaledCoords(0,0);
    public LatLng centerLatLng;
    public PointStore pointsLoader;
    public Location lastLocation;
    public LocationManager locationManager;
    public Bundle extras;

    public SupportMapFragment mapFragment;
    public ArrayList<MapPoint> points=new ArrayList<MapPoint>();
    public GoogleMap map;
    public CharSequence helpText; 
    public Marker tempMarker=null;
    public boolean infoHidden=true;
    public Animation infoSlideIn=new ActivityTranslateAnimation(this, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.15f, Animation.RELATIVE_TO_SELF, 0.0f);
    public Animation infoSlideOut=new SecondActivityTranslateAnimation(this, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.15f);
    public Animation bottomBarSlideIn=new BottomBarTranslateAnimation(this, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    public CrossView crossView;
    
    /**
     * Holds a latitude/longitude pair as degrees times 1E8. It is a long because 180 degrees
     * becomes 18,000,000,000, past the int limit of 2,147,483,647.
     */
    private class ScaledCoords {
        public long latScaled=0;
        public long lonScaled=0;
        
        public ScaledCoords (long latScaled, long lonScaled) {
            this.latScaled=latScaled;
            this.lonScaled=lonScaled;
        }
        
        public void set(long latScaled, long lonScaled) {
            this.latScaled=latScaled;
            this.lonScaled=lonScaled;
        }
    }

    // Accessors used by the map callbacks
    public static GoogleMap setMap(Map2viewActivity activity, GoogleMap map) {
        activity.map=map;
        return map;
    }

    public static void redrawMap(Map2viewActivity activity) {
        activity.redraw();
    }

    public static CrossView getCrossView(Map2viewActivity activity) {
        return activity.crossView;
    }

    public static void applyMapClickListener(Map2viewActivity activity) {
        activity.setMapClickListener();
    }

    /**
     * Cancel clears the stored calibration for the current mode, reloads the settings and redraws.
     * In mode 4 it closes a temporary marker first and exits only on a later press.
     */
    public void BTcancelOnClick(View view) {
        SharedPreferences settings=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor=settings.edit();
        switch (mode) {
            case 0: { // Google Maps calibration
                editor.putInt("googlelat",0);
                editor.putInt("googlelon",0);
                editor.putInt("googlecenterlat",0);
                editor.putInt("googlecenterlon",0);
                editor.commit();
                calibration=TopoUtils.loadSettings(view.getContext());
                // The point is rebuilt from the values still stored after the reset. Latitude
                // takes googleLatOffset and longitude takes googleLonOffset, both in millionths of a degree.
                pointLatLng=new LatLng(currentLatLng.latitude+(double)calibration.googleLatOffset/1E6,currentLatLng.longitude+(double)calibration.googleLonOffset/1E6);
                break;
            }
            case 1: { // point on map calibration
                editor.putInt("pointonmaplat",0);
                editor.putInt("pointonmaplon",0);
                editor.putInt("pointonmapcenterlat",0);
                editor.putInt("pointonmapcenterlon",0);
                editor.putLong("pointonmaptime",0);
                editor.commit();
                calibration=TopoUtils.loadSettings(view.getContext());
                // Here pointOnMapLatOffset and pointOnMapLonOffset are read as millionths of a degree, the same
                // scale as the point-on-map keys written in BTokOnClick.
                pointLatLng=new LatLng(currentLatLng.latitude+(double)calibration.pointOnMapLatOffset/1E6,currentLatLng.longitude+(double)calibration.pointOnMapLonOffset/1E6);
                break;
            }
            case 2: { // known point calibration
                editor.putLong("knownpointlat",0);
                editor.putLong("knownpointlon",0);
                editor.putLong("knownpointcenterlat",0);
                editor.putLong("knownpointcenterlon",0);
                editor.putLong("knownpointtime",0);
                editor.commit();
                calibration=TopoUtils.loadSettings(view.getContext());
                // The known-point keys are stored at 1E8 scale, so knownPointLatOffset and knownPointLonOffset are
                // divided by 1E8, not 1E6.
                pointLatLng=new LatLng(currentLatLng.latitude+(double)calibration.knownPointLatOffset/1E8,currentLatLng.longitude+(double)calibration.knownPointLonOffset/1E8);
                break;
            }
            case 4: { // show area on map
                // The first press only removes the temporary marker and returns early, so the
                // activity stays open and nothing is redrawn.
                if (tempMarker!=null) {
                    clearTempMarker();
                    updateButtons();
                    return;
                }
                setResult(RESULT_OK);
                finish();
                break;
            }
        }
        // All three lamps are refreshed, because cancelling one calibration changes the total
        // offset shown for the others.
        TopoUtils.updateLampIndicators(this,calibration,true,true,true);
        showAll(map,pointLatLng);
    }
    
    /**
     * Centers on pointLatLng, the offset-corrected point, not on the raw currentLatLng.
     */
    public void BTcenter(View view) {
        map.animateCamera(CameraUpdateFactory.newLatLng(pointLatLng));
    }
    
    /**
     * The scroll distance grows by one pixel on each pass, and the loop ends only once the camera
     * target differs from where it started. This gives the smallest step that actually moves the
     * map.
     */
    public void BTdown(View view) {
        LatLng position=map.getCameraPosition().target;
        int i=0;
        while (map.getCameraPosition().target.equals(position)) {
            i++;
            map.moveCamera(CameraUpdateFactory.scrollBy(0.0f,i));
        }
    }

    public void BTkeyboardOnClick(View view) {
        openInputPoint();
    }
    
    public void BTleft(View view) {
        LatLng position=map.getCameraPosition().target;
        int i=0;
        while (map.getCameraPosition().target.equals(position)) {
            i++;
            map.moveCamera(CameraUpdateFactory.scrollBy(-i,0.0f));
        }
    }

    /**
     * OK stores the difference between the camera target and currentLatLng as the calibration for
     * the current mode. Modes 1 and 2 each wipe the other's stored values when they save a
     * non-zero offset.
     */
    public void BTokOnClick(View view) {
        LatLng cameraPosition=map.getCameraPosition().target;
        SharedPreferences settings=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor=settings.edit();
        switch (mode) {
            case 0: { // Google Maps calibration
                // The offset is kept in millionths of a degree and truncated toward zero by the
                // int cast. For example, a camera at 37.000150 over a point at 37.000000 stores
                // 150.
                editor.putInt("googlelat",(int)((cameraPosition.latitude-currentLatLng.latitude)*1E6));
                editor.putInt("googlelon",(int)((cameraPosition.longitude-currentLatLng.longitude)*1E6));
                // When the camera was not moved the offset is zero, and the center is stored as
                // zero too, so the calibration counts as absent.
                if ((cameraPosition.latitude==currentLatLng.latitude)&&(cameraPosition.longitude==currentLatLng.longitude)) {
                    editor.putInt("googlecenterlat", 0);
                    editor.putInt("googlecenterlon", 0);
                } else {
                    editor.putInt("googlecenterlat", (int)(currentLatLng.latitude*1E6));
                    editor.putInt("googlecenterlon", (int)(currentLatLng.longitude*1E6));
                }
                editor.commit();
                calibration=TopoUtils.loadSettings(getApplicationContext());
                break;
            }
            case 1: { // point on map calibration
                // The Google Maps offset is subtracted so the stored value is relative to it;
                // showAll later adds both offsets back.
                editor.putInt("pointonmaplat",(int)((cameraPosition.latitude-currentLatLng.latitude)*1E6)-calibration.googleLatOffset);
                editor.putInt("pointonmaplon",(int)((cameraPosition.longitude-currentLatLng.longitude)*1E6)-calibration.googleLonOffset);
                // The map counts as unmoved when the camera stays where showAll put it, within the
                // truncation of the offsets stored above.
                if ((Math.round((cameraPosition.latitude-currentLatLng.latitude)*1E6)==calibration.googleLatOffset)&&(Math.round((cameraPosition.longitude-currentLatLng.longitude)*1E6)==calibration.googleLonOffset)) {
                    editor.putInt("pointonmapcenterlat", 0);
                    editor.putInt("pointonmapcenterlon", 0);
                    editor.putLong("pointonmaptime", 0);
                } else {
                    editor.putInt("pointonmapcenterlat", (int)(currentLatLng.latitude*1E6));
                    editor.putInt("pointonmapcenterlon", (int)(currentLatLng.longitude*1E6));
                    editor.putLong("pointonmaptime",System.currentTimeMillis());
                    // A point-on-map calibration replaces any known-point calibration, so only one
                    // of the two is ever in effect.
                    editor.putLong("knownpointlat", 0);
                    editor.putLong("knownpointlon", 0);
                    editor.putLong("knownpointcenterlat", 0);
                    editor.putLong("knownpointcenterlon", 0);
                    editor.putLong("knownpointtime",0);
                }
                editor.commit();
                calibration=TopoUtils.loadSettings(getApplicationContext());
                break;
            }
            case 2: { // known point calibration
                // Both operands are degrees times 1E8. For example, a center of 3797149200 and a
                // point of 3797150000 store 800, which is 0.000008 degrees.
                editor.putLong("knownpointlat",pointScaled.latScaled-centerScaled.latScaled);
                editor.putLong("knownpointlon",pointScaled.lonScaled-centerScaled.lonScaled);
                if (((pointScaled.latScaled-centerScaled.latScaled)==0)&&((pointScaled.lonScaled-centerScaled.lonScaled)==0)) {
                    editor.putLong("knownpointcenterlat", 0);
                    editor.putLong("knownpointcenterlon", 0);
                    editor.putLong("knownpointtime",0);
                } else {
                    editor.putLong("knownpointcenterlat", centerScaled.latScaled);
                    editor.putLong("knownpointcenterlon", centerScaled.lonScaled);
                    editor.putLong("knownpointtime",System.currentTimeMillis());
                    // The mirror of the mode 1 rule: saving a known point clears the point-on-map
                    // values.
                    editor.putInt("pointonmaplat", 0);
                    editor.putInt("pointonmaplon", 0);
                    editor.putInt("pointonmapcenterlat", 0);
                    editor.putInt("pointonmapcenterlon", 0);
                    editor.putLong("pointonmaptime",0);
                }
                editor.commit();
                calibration=TopoUtils.loadSettings(getApplicationContext());
                break;
            }
        }
        TopoUtils.updateLampIndicators(this,calibration,true,true,true);
        // The redraw uses currentLatLng, so showAll re-applies every offset just saved.
        showAll(map,currentLatLng);
    }
    
    public void BTright(View view) {
        LatLng position=map.getCameraPosition().target;
        int i=0;
        while (map.getCameraPosition().target.equals(position)) {
            i++;
            map.moveCamera(CameraUpdateFactory.scrollBy(i,0.0f));
        }
    }
    
    public void BTsatelliteOnClick(View view) {
        showCalibrationWarning();
    }
    
    public void BTup(View view) {
        LatLng position=map.getCameraPosition().target;
        int i=0;
        while (map.getCameraPosition().target.equals(position)) {
            i++;
            map.moveCamera(CameraUpdateFactory.scrollBy(0.0f,-i));
        }
    }

    public void aboutclick(View v) {
        Intent intent=new Intent(this,MyAboutDialogActivity.class);
        startActivityForResult(intent,998);
    }
    
    public void applicalityclick(View v) {
        Intent intent=new Intent(this,MyApplicalityDialogActivity.class);
        startActivity(intent);
    }
    
    public void backclick(View v) {
        finish();
    }

    /**
     * Places the single marker used by the calibration modes.
     */
    public void addPointMarker(GoogleMap map,LatLng point) {
        getResources().getDrawable(R.drawable.pointmarker2);
        MarkerOptions marker = new MarkerOptions();
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pointmarker2));
        marker.position(point);
        marker.title(" "+getString(R.string.point));
        marker.draggable(false);
        // Locale.US gives a dot as the decimal sign on every device, which keeps the comma free to
        // separate the two values.
        marker.snippet(String.format(Locale.US,"%.8f",point.latitude)+","+String.format(Locale.US,"%.8f",point.longitude));
        marker.anchor(0.5f,0.5f);
        map.addMarker(marker);  
    }

    /**
     * Sets the help text for the given map mode
     */
    public final void setHelpText(int mode) {
        switch(mode) {
            case 4: {
                helpText=getResources().getText(R.string.mapviewshowareaonmaphelptext);
                break;
            }
            case 2: {
                helpText=getResources().getText(R.string.mapviewcalibrateknownpointhelptext);
                break;
            }
            case 1: {
                helpText=getResources().getText(R.string.mapviewcalibratepointonmaphelptext);
                break;
            }
            case 0: {
                helpText=getResources().getText(R.string.mapviewcalibrategooglemapshelptext);
                break;
            }
        }
    }

    /**
     * Chooses the starting point for each mode. calibration and crossView must already be set,
     * because every calibration branch reads or writes them.
     */
    public final void setInitialValues2(int mode) {
        Log.d("MobileTopographer","setInitialValues()");
        switch(mode) {
            case 4: {
                // Points are loaded before the bounds are computed, because computeBounds reads
                // the points list.
                loadPoints();
                computeBounds();
                currentLatLng=centerLatLng;
                break;
            }
            case 2: {
                okEnabled=false;
                if (TopoUtils.hasKnownPoint(calibration)) {
                    // currentLatLng and centerScaled come from the same stored longs, so the
                    // center sent to openInputPoint matches the stored one exactly.
                    currentLatLng=new LatLng((double)calibration.knownPointCenterLat/1E8,(double)calibration.knownPointCenterLon/1E8);
                    centerScaled=new ScaledCoords(calibration.knownPointCenterLat,calibration.knownPointCenterLon); 
                } else {
                    useLastKnownLocation();
                }
                crossView.setDisplayCoords(currentLatLng);
                break;
            }
            case 1: {
                // OK stays disabled until a GNSS point arrives under request 201.
                okEnabled=false;
                if (TopoUtils.hasPointOnMap(calibration)) {
                    currentLatLng=new LatLng((double)calibration.pointOnMapCenterLat/1E6,(double)calibration.pointOnMapCenterLon/1E6);
                } else {
                    okEnabled=false;
                    useLastKnownLocation();
                }
                crossView.setDisplayCoords(currentLatLng);
                break;
            }
            case 0: {
                if (TopoUtils.hasGoogleCenter(calibration)) {
                    currentLatLng=new LatLng((double)calibration.googleCenterLat/1E6,(double)calibration.googleCenterLon/1E6);
                } else {
                    useLastKnownLocation();
                }
                crossView.setDisplayCoords(currentLatLng);
                break;
            }
        }
    }

    /**
     * Called through redrawMap. It shows the map first and then starts the calibration flow if the
     * mode still has none.
     */
    public final void redraw() {
        showAll(map, currentLatLng);
        promptCalibration(mode);
    }
    
    public void helpclick(View v) {
        Intent intent;
        intent=new Intent(this,MyDialogActivity.class);
        intent.putExtra("Icon", R.drawable.mt_o_dark);
        intent.putExtra("Title", R.string.app_name);
        intent.putExtra("Message",helpText);
        intent.putExtra("Button1Icon",R.drawable.check_light);
        intent.putExtra("Button1ToastIcon",R.drawable.check_dark);
        intent.putExtra("Button1Desc",R.string.button_ok);
        startActivity(intent);
    }

    /**
     * Computes the bounds of the saved points, shifted by the
     * calibration values, and their center.
     */
    public final void computeBounds() {
        // Resetting here lets the method be called again without keeping the old extremes.
        maxLat=Double.NEGATIVE_INFINITY;
        minLat=Double.POSITIVE_INFINITY;
        maxLon=Double.NEGATIVE_INFINITY;
        minLon=Double.POSITIVE_INFINITY;
        if (points.size()!=0) {
            for (int i=0;i<points.size();i++) {
                float lat=(float) points.get(i).getPosition().getPhi();
                float lon=(float) points.get(i).getPosition().getLambda();
                if (lat<minLat) { minLat = lat;}
                if (lat>maxLat) { maxLat = lat;}
                if (lon<minLon) { minLon = lon;}
                if (lon>maxLon) { maxLon = lon;}
            }
        } else {
            // With no points, a square of 0.001 degrees each way around the last known location is
            // shown instead. This call also overwrites currentLatLng and centerScaled.
            useLastKnownLocation();
            minLat=currentLatLng.latitude-0.001;
            maxLat=currentLatLng.latitude+0.001;
            minLon=currentLatLng.longitude-0.001;
            maxLon=currentLatLng.longitude+0.001;
        }
        // The bounds are shifted by the Google Maps offset, the same shift showAll applies to each
        // marker, so the camera frames the drawn markers.
        minLat=minLat+(double)calibration.googleLatOffset/1E6;
        maxLat=maxLat+(double)calibration.googleLatOffset/1E6;
        minLon=minLon+(double)calibration.googleLonOffset/1E6;
        maxLon=maxLon+(double)calibration.googleLonOffset/1E6;
        // The center is the midpoint of the box; for example, latitudes 37.0 and 37.2 give 37.1.
        centerLatLng=new LatLng((minLat+maxLat)/2,(minLon+maxLon)/2);
    }

    /**
     * tempMarker must be non-null here. The start offset is reset to 0 because startAnimations
     * gave this animation a 250 ms delay.
     */
    public final void clearTempMarker() {
        tempMarker.remove();
        tempMarker=null;
        if (!infoHidden) {  
            infoSlideIn.setStartOffset(0);
            findViewById(R.id.LLinfo).startAnimation(infoSlideIn);
            infoHidden=true;
        }
    }
    /**
     * Checks if the Google Play Services APK is missing or there is an updated
     * version available. Displays a notification if any of the above conditions
     * hold.
     */ 
    public final boolean checkPlayServices() {
        // Any status other than 0 is treated as services being unavailable.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        if (status != 0) {
            TopoUtils.showToastResource(this,R.drawable.pointonmap_dark,R.string.nogoogleplayservices,Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * Check if there is internet connection
     * @return true if connection exists
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isNetworkAvailable=false;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            isNetworkAvailable=true;
        } else {
            TopoUtils.showToastResource(this,0,R.string.nointernetaccess,Toast.LENGTH_LONG);
        }
        return isNetworkAvailable; 
    }

    /**
     * Replaces the list with every stored point. Each MapPoint starts with a null marker until
     * showAll creates one.
     */
    public final void loadPoints() {
        points.clear();
        pointsLoader=new PointStore(this);
        pointsLoader.open();
        for (SurveyPoint sp : pointsLoader.cursorToList(pointsLoader.queryAll())) {
            points.add(new MapPoint(new FullPoint(1, calibration.crsCode,sp.getLabel(),sp.getLatitude(),sp.getLongitude(),sp.getAltitude(),sp.getHeight()),null));
        }
        pointsLoader.close();
    }

    /**
     * Updates the state of the OK and cancel buttons.
     */
    public final void updateButtons() {
        // Cancel is enabled only when the mode has a stored calibration, since otherwise there is
        // nothing to clear.
        switch(mode) {
            case 0: {
                if (!TopoUtils.hasGoogleCenter(calibration)) {
                    findViewById(R.id.IBcancel).setEnabled(false);
                    ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
                } else {
                    findViewById(R.id.IBcancel).setEnabled(true);
                    ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark);
                }
                findViewById(R.id.IBok).setEnabled(okEnabled);
                ((ImageButton)findViewById(R.id.IBok)).setImageResource(okEnabled?R.drawable.check_dark:R.drawable.check_dark_dis);
                break;
            }
            case 1: {
                if (!TopoUtils.hasPointOnMap(calibration)) {
                    findViewById(R.id.IBcancel).setEnabled(false);
                    ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
                } else {
                    findViewById(R.id.IBcancel).setEnabled(true);
                    ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark);
                }
                findViewById(R.id.IBok).setEnabled(okEnabled);
                ((ImageButton)findViewById(R.id.IBok)).setImageResource(okEnabled?R.drawable.check_dark:R.drawable.check_dark_dis);
                break;
            }
            // Mode 2 leaves OK alone because setButtonsVisibility hides it; the known-point flow
            // saves through request 102 instead.
            case 2: {
                if (!TopoUtils.hasKnownPoint(calibration)) {
                    findViewById(R.id.IBcancel).setEnabled(false);
                    ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
                } else {
                    findViewById(R.id.IBcancel).setEnabled(true);
                    ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark);
                }
                break;
            }
            case 4: {
                findViewById(R.id.CVCross).setVisibility(View.GONE);
                findViewById(R.id.LLbuttons).setVisibility(View.GONE);
                findViewById(R.id.LLinfo).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Fixes visibility of buttons & info bars.
     */
    public final void setButtonsVisibility() {
        // Every calibration mode starts with OK and Cancel disabled; updateButtons enables them
        // later from the stored state.
        switch(mode) {
            case 0: {
                findViewById(R.id.LLbuttons).setVisibility(View.VISIBLE);
                findViewById(R.id.LLinfo).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_MV_calonmap).setVisibility(View.GONE);
                findViewById(R.id.LL_MV_calonpoint).setVisibility(View.GONE);
                findViewById(R.id.IBsatellite).setEnabled(false);
                findViewById(R.id.IBsatellite).setVisibility(View.GONE);
                findViewById(R.id.IBkeyboard).setEnabled(true);
                findViewById(R.id.IBkeyboard).setVisibility(View.VISIBLE);
                findViewById(R.id.IBok).setEnabled(false);
                findViewById(R.id.IBok).setVisibility(View.VISIBLE);
                ((ImageButton)findViewById(R.id.IBok)).setImageResource(R.drawable.check_dark_dis);
                findViewById(R.id.IBcancel).setEnabled(false);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
                break;
            }
            case 1: {
                findViewById(R.id.LLbuttons).setVisibility(View.VISIBLE);
                findViewById(R.id.LLinfo).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_MV_calonmap).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_MV_calonpoint).setVisibility(View.VISIBLE);
                findViewById(R.id.IBsatellite).setEnabled(true);
                findViewById(R.id.IBsatellite).setVisibility(View.VISIBLE);
                findViewById(R.id.IBkeyboard).setEnabled(false);
                findViewById(R.id.IBkeyboard).setVisibility(View.GONE);
                findViewById(R.id.IBok).setEnabled(false);
                findViewById(R.id.IBok).setVisibility(View.VISIBLE);
                ((ImageButton)findViewById(R.id.IBok)).setImageResource(R.drawable.check_dark_dis);
                findViewById(R.id.IBcancel).setEnabled(false);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
                break;
            }
            case 2: {
                findViewById(R.id.LLbuttons).setVisibility(View.VISIBLE);
                findViewById(R.id.LLinfo).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_MV_calonmap).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_MV_calonpoint).setVisibility(View.VISIBLE);
                findViewById(R.id.IBsatellite).setEnabled(true);
                findViewById(R.id.IBsatellite).setVisibility(View.VISIBLE);
                findViewById(R.id.IBkeyboard).setEnabled(false);
                findViewById(R.id.IBkeyboard).setVisibility(View.GONE);
                findViewById(R.id.IBok).setEnabled(false);
                findViewById(R.id.IBok).setVisibility(View.GONE);
                findViewById(R.id.IBcancel).setEnabled(false);
                ((ImageButton)findViewById(R.id.IBcancel)).setImageResource(R.drawable.x_dark_dis);
                break;
            }
            case 4: {
                findViewById(R.id.LLbuttons).setVisibility(View.GONE);
                findViewById(R.id.LLinfo).setVisibility(View.VISIBLE);
                findViewById(R.id.LL_MV_calonmap).setVisibility(View.GONE);
                findViewById(R.id.LL_MV_calonpoint).setVisibility(View.GONE);
                findViewById(R.id.IBsatellite).setEnabled(false);
                findViewById(R.id.IBsatellite).setVisibility(View.GONE);
                findViewById(R.id.IBkeyboard).setEnabled(false);
                findViewById(R.id.IBkeyboard).setVisibility(View.GONE);
                findViewById(R.id.IBok).setEnabled(true);
                findViewById(R.id.IBok).setVisibility(View.GONE);
                // In mode 4 Cancel is the only visible action and acts as exit, so its description
                // says so.
                findViewById(R.id.IBcancel).setContentDescription(getResources().getText(R.string.exit));
                break;
            }
        }
    }
    
    // Input point requests are 100+mode, GNSS point requests are 200+mode
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch(requestCode) {
            case 998: { // about dialog
                if (resultCode==2){
                    Intent intent=new Intent(this,MyDialogActivity.class);
                    intent.putExtra("Icon", R.drawable.open_license_dark);
                    intent.putExtra("Title", R.string.button_open_license);
                    intent.putExtra("Message",R.string.open_licenses);
                    intent.putExtra("Button1Icon",R.drawable.check_light);
                    intent.putExtra("Button1ToastIcon",R.drawable.check_dark);
                    intent.putExtra("Button1Desc",R.string.button_ok);
                    startActivity(intent);
                }
                break;
            }
            case 102: { // input of known point
                if (resultCode==1) {
                    extras=data.getExtras();
                    // The entered coordinates are scaled by 1E8 to match centerScaled, which was
                    // set by request 202.
                    pointScaled.set((long)(extras.getDouble("Latitude")*1E8), (long)(extras.getDouble("Longitude")*1E8));
                    // Saving goes straight through the OK handler, which reads the map camera, so
                    // map must already be assigned.
                    BTokOnClick(null);
                    okEnabled=true;
                    showAll(map,currentLatLng);
                }
                break;
            }
            case 201: { // GNSS point for point on map
                if (resultCode==1) {
                    extras=data.getExtras();
                    currentLatLng=new LatLng(extras.getDouble("Latitude"),extras.getDouble("Longitude"));
                    okEnabled=true;
                    showAll(map,currentLatLng);
                }
                break;
            }
            case 50: { // calibration warning dialog
                if (resultCode==1) {
                    // With the warning accepted, mode 1 continues at 201 and mode 2 at 202.
                    startGetGnssPoint(mode+200);
                }
                break;
            }
            case 202: { // GNSS point for known point
                if (resultCode==1) {
                    extras=data.getExtras();
                    currentLatLng=new LatLng(extras.getDouble("Latitude"),extras.getDouble("Longitude"));
                    // The GNSS fix becomes the known-point center. The user then types the point's
                    // true coordinates, which return under request 102.
                    centerScaled=new ScaledCoords((long)(extras.getDouble("Latitude")*1E8), (long)(extras.getDouble("Longitude")*1E8));
                    openInputPoint();
                }
                break;
            }
            case 100: { // input of Google Maps point
                if (resultCode==1) {
                    extras=data.getExtras();
                    currentLatLng=new LatLng(extras.getDouble("Latitude"),extras.getDouble("Longitude"));
                    okEnabled=true;
                    showAll(map,currentLatLng);
                }
                break;
            }
        }
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras=getIntent().getExtras();
        // The mode must be read before anything below, since every setup step switches on it.
        mode=extras.getInt("MapMode");
        // Calibration is loaded before setInitialValues2, which reads it.
        calibration=TopoUtils.loadSettings(this);
        TopoUtils.applyWindowTheme(this);
        TopoUtils.initTitleBarLayout(this,R.layout.map2view,true,mode!=4,true,true);
        // hybrid map when online, no map tiles otherwise
        mapType=isNetworkAvailable()?4:0;

        if (!checkPlayServices()||!isNetworkAvailable()) {
            finish();
            return;
        }
        setLongClickListeners();
        // crossView must be assigned before setInitialValues2, which calls setDisplayCoords on it.
        crossView=(CrossView) findViewById(R.id.CVCross);
        crossView.setZOrderOnTop(true);

        MapsInitializer.initialize(getApplicationContext());
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.FGmapview);
        mapFragment.getMapAsync(new MapReadyListener(this));
        setHelpText(mode);
        setInitialValues2(mode);
        setCalibrationTextStyle();
        setButtonsVisibility();
        startAnimations();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(mode==4?R.menu.mainmenunosettingsback:R.menu.mainmenuback,menu);
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back finishes the activity without setting a result.
                backclick(null);
                return false;
            }
            default: {
                return super.onKeyDown(keyCode,keyEvent);
            }
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle all of the possible menu actions.
        switch (item.getItemId()) {
            case R.id.mmhelp: {
                helpclick(null);
                break;
            }
            case R.id.mmabout: {
                aboutclick(null);
                break;
            }
            case R.id.mmsettings: {
                settingsclick(null);
                break;
            }
            case R.id.mmback: {
                backclick(null);
                break;
            }
        }
        return true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Settings may change while another activity is in front, so calibration and map type are
        // reread on every return.
        calibration=TopoUtils.loadSettings(this);
        mapType=isNetworkAvailable()?4:0;
    }

    /**
     * Set Text Style for calibrations texts
     */
    public final void setCalibrationTextStyle() {
        switch(mode) {
            case 0: {
                ((TextView)findViewById(R.id.TVcalGoogleMaps)).setTextAppearance(this,R.style.myTextViewTextAppearanceEmbossed_Small);
                ((TextView)findViewById(R.id.TVcalGoogleMaps)).setTextColor(getResources().getColor(R.color.fixcolor_grey));
                break;
            }
            case 1: {
                ((TextView)findViewById(R.id.TVcalOnMap)).setTextAppearance(this,R.style.myTextViewTextAppearanceEmbossed_Small);
                ((TextView)findViewById(R.id.TVcalOnMap)).setTextColor(getResources().getColor(R.color.fixcolor_grey));
                break;
            }
            case 2: {
                ((TextView)findViewById(R.id.TVcalOnPoint)).setTextAppearance(this,R.style.myTextViewTextAppearanceEmbossed_Small);
                ((TextView)findViewById(R.id.TVcalOnPoint)).setTextColor(getResources().getColor(R.color.fixcolor_grey));
                break;
            }
            case 4: {
                findViewById(R.id.LL_MV_calonmap).setVisibility(View.GONE);
                findViewById(R.id.LL_MV_calonpoint).setVisibility(View.GONE);
                break;
            }
        }
    }
    
    /**
     * Enables use of long click listeners for all the buttons
     */
    public final void setLongClickListeners() {
        findViewById(R.id.IBsatellite).setOnLongClickListener(new DescriptionLongClickListener(this));
        findViewById(R.id.IBkeyboard).setOnLongClickListener(new MapLongClickListener(this));
        findViewById(R.id.IBok).setOnLongClickListener(new ContentDescriptionToastListener(this));
        findViewById(R.id.IBcancel).setOnLongClickListener(new MapLongClickListener2(this));
    }
  
    /**
     * Going straight to GNSS is allowed only when neither point-on-map nor known-point calibration
     * exists. Otherwise the user is warned first, because saving one clears the other.
     */
    public final void showCalibrationWarning() {
        Intent intent;
        if ((!TopoUtils.hasPointOnMap(calibration))&&(!TopoUtils.hasKnownPoint(calibration))) {
            startGetGnssPoint(mode+200);
        } else {
            intent=new Intent(this,MyDialogActivity.class);
            intent.putExtra("Icon", R.drawable.important_dark);
            intent.putExtra("Title", R.string.warning);
            if (TopoUtils.hasPointOnMap(calibration)) {
                intent.putExtra("Message", R.string.otherpointonmapcalibration);
            } else {
                intent.putExtra("Message", R.string.otherknownpointcalibration);
            }
            intent.putExtra("Button1Icon", R.drawable.check_light);
            intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
            intent.putExtra("Button1Desc",R.string.button_yes);
            intent.putExtra("Button2Icon", R.drawable.x_light);
            intent.putExtra("Button2ToastIcon", R.drawable.x_dark);
            intent.putExtra("Button2Desc", R.string.button_no);
            startActivityForResult(intent,50);
        }
    }
      
    /**
     * In mode 2 the scaled center is passed back as degrees, so the value typed against it shares
     * the 1E8 scale. The request code is 100 plus the mode.
     */
    public final void openInputPoint() {
        Intent intent=new Intent(this,InputPointActivity.class);
        intent.putExtra("MapMode", mode);
        if (mode==2) {
            intent.putExtra("Latitude", (double)centerScaled.latScaled/1E8);
            intent.putExtra("Longitude", (double)centerScaled.lonScaled/1E8);
        } else {
            intent.putExtra("Latitude", currentLatLng.latitude);
            intent.putExtra("Longitude", currentLatLng.longitude);
        }
        startActivityForResult(intent, mode+100);
    }
  
    public void settingsclick(View v) {
        Intent intent=new Intent(getBaseContext(), Preferences.class);
        startActivity(intent);
    }

    public final void setMapClickListener() {
        map.setOnCameraChangeListener(new CrossViewCameraListener(this));
    }

    /**
     * Uses last known location as center of map
     */
    public final void useLastKnownLocation() {
        locationManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The passive provider returns only a fix already obtained elsewhere and requests none, so
        // the result may be null.
        lastLocation=locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (lastLocation!=null) {
            currentLatLng=new LatLng(lastLocation.getLatitude(),lastLocation.getLongitude());
            centerScaled=new ScaledCoords((long)(lastLocation.getLatitude()*1E8), (long)(lastLocation.getLongitude()*1E8));
        } else {
            // The fallback sets both fields to the same point. Here centerScaled is 37.971492
            // times 1E8, which is 3797149200.
            currentLatLng=new LatLng(37.971492,23.726364); // Fallback center when no location is known
            centerScaled=new ScaledCoords(3797149200L, 2372636400L);
        }     
    }

    public final void startAnimations() {
        infoSlideIn.setInterpolator(this,android.R.anim.accelerate_decelerate_interpolator);
        infoSlideIn.setStartOffset(250);
        infoSlideIn.setDuration(500);
        findViewById(R.id.LLinfo).startAnimation(infoSlideIn);
        findViewById(R.id.LLbuttons).startAnimation(infoSlideIn);
        bottomBarSlideIn.setInterpolator(this,android.R.anim.accelerate_decelerate_interpolator);
        // The bottom bar starts at 750 ms, when the 250 ms delay plus the 500 ms info slide have
        // finished.
        bottomBarSlideIn.setStartOffset(750);
        bottomBarSlideIn.setDuration(250);
        findViewById(R.id.LL_bottombar).startAnimation(bottomBarSlideIn);
        infoSlideOut.setInterpolator(this,android.R.anim.accelerate_decelerate_interpolator);
        infoSlideOut.setStartOffset(0);
        infoSlideOut.setDuration(500);
        // fillAfter keeps the view at its end position, 115% of its own height up, after the
        // slide-out ends.
        infoSlideOut.setFillAfter(true);
    }

    /**
     * Γεωεστίαση του χάρτη.
     */
    public final void moveCamera(GoogleMap map,LatLng location) {
        if (mode==4) {
            // Mode 4 fits the whole point box to the screen size with 50 px of padding; the other
            // modes center on the single location.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLat,minLon),new LatLng(maxLat,maxLon)),getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels,50));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location,map.getMaxZoomLevel()));    
        }
    }

    /**
     * Starts the calibration flow automatically when the mode has none stored. Mode 0 goes
     * straight to point entry; modes 1 and 2 go through the warning.
     */
    public final void promptCalibration(int mode) {
        switch (mode) {
            case 0: {
                if (!TopoUtils.hasGoogleCenter(calibration)) {
                    openInputPoint();
                }
                break;
            }
            case 1: {
                if (!TopoUtils.hasPointOnMap(calibration)) {
                    showCalibrationWarning();
                }
                break;
            }
            case 2: {
                if (!TopoUtils.hasKnownPoint(calibration)) {
                    showCalibrationWarning();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public void initMap(GoogleMap map,LatLng location) {
        map.setMapType(mapType);
        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
        moveCamera(map,location);
    }
    
    public Marker createMarker(GoogleMap map,LatLng point, FullPoint tag) {
        MarkerOptions marker = new MarkerOptions();
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pointmarker2));
        marker.position(point);
        marker.title(" "+getString(R.string.point)+": "+tag.name);
        marker.draggable(false);
        // The values are joined by commas in the order of MapInfoWindowAdapter's labels: lat, lon,
        // alt, x, y, z and height.
        marker.snippet(
            tag.getPhiString()+","+
            tag.getLambdaString()+","+
            tag.formatAltitude(this, calibration.distanceUnit)+","+
            tag.formatEasting(this, calibration.distanceUnit)+","+
            tag.formatNorthing(this, calibration.distanceUnit)+","+
            tag.formatGridHeight(this, calibration.distanceUnit)+","+
            tag.formatHeight(this, calibration.distanceUnit)
        );
        marker.anchor(0.5f,0.5f);
        return map.addMarker(marker);  
    }


    /**
     * Redraws everything from scratch. The same location always gives the same marker position,
     * because the offsets are added here and not stored in it.
     */
    public void showAll(GoogleMap map, LatLng location) {
        Log.d("MobileTopographer","doShowAll()");
        // Every mode adds the Google Maps offset. Modes 1 and 2 also add the point-on-map offset
        // (1E6 scale) and the known-point offset (1E8 scale); normally only one of these two is
        // non-zero.
        pointLatLng=new LatLng(
                location.latitude+(double)calibration.googleLatOffset/1E6+((mode==2)||(mode==1)?((double)calibration.pointOnMapLatOffset/1E6+(double)calibration.knownPointLatOffset/1E8):0),
                location.longitude+(double)calibration.googleLonOffset/1E6+((mode==2)||(mode==1)?((double)calibration.knownPointLonOffset/1E8+(double)calibration.pointOnMapLonOffset/1E6):0)
                );
        updateButtons();
        TopoUtils.updateLampIndicators(this,calibration,true,true,true);
        map.clear();
        initMap(map,pointLatLng);
        switch (mode) {
            case 0: {
                showCross(map);
                addPointMarker(map,pointLatLng);
                break;
            }
            case 1: {
                showCross(map);
                addPointMarker(map,pointLatLng);
                break;
            }
            case 2: {
                addPointMarker(map,pointLatLng);
                break;
            }
            case 4: {
                for (int i=0;i<points.size();i++) {
                    // currentLatLng is used as scratch inside the loop and restored to location
                    // after it.
                    currentLatLng=new LatLng(points.get(i).getPosition().phi,points.get(i).getPosition().lambda);
                    pointLatLng=new LatLng(currentLatLng.latitude+(double)calibration.googleLatOffset/1E6,currentLatLng.longitude+(double)calibration.googleLonOffset/1E6);
                    points.get(i).setMarker(createMarker(map,pointLatLng,points.get(i).getPosition())); 
                }
                currentLatLng=location;
                // A line needs at least two points.
                if (points.size()>1) {
                    drawPolyline(map,points);    
                }
                break;
            }
        }
    }
    
    public final void startGetGnssPoint(final int request) {
        Intent intent=new Intent(this,GetGnssPointActivity.class);
        intent.putExtra("MapMode", mode);
        startActivityForResult(intent, request);
    }
    
    public final void showCross(GoogleMap map) {
        crossView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Each vertex gets the same Google Maps offset as the markers, so the line runs through them.
     */
    public final Polygon drawPolyline(GoogleMap map,ArrayList<MapPoint> points) {
        PolygonOptions polygonOptions;
        polygonOptions=new PolygonOptions();
        polygonOptions.strokeWidth(3.0f);
        polygonOptions.strokeColor(Color.RED);
        for (Iterator<MapPoint> i = points.iterator();i.hasNext();) {
            MapPoint p = i.next();
            polygonOptions.add(new LatLng(p.getPosition().phi+(double)calibration.googleLatOffset/1E6,p.getPosition().lambda+(double)calibration.googleLonOffset/1E6));
        }
        return map.addPolygon(polygonOptions);
    }

}
