/*
 * Shows satellite status through a SatellitesInfoFragment, using a GpsTracker started in onCreate
 * with a SatelliteListener bound to this activity. Each time the content view is set,
 * onContentChanged finds the fragment for the current orientation and pushes the activity's stored
 * state into it: system flags, slots and offsets, satellite arrays and, optionally, a fix. On
 * rotation, onConfigurationChanged saves the fragment's CRS code, removes the fragment and sets
 * the layout again, which starts that lookup again. onStart reloads settings, onResume applies
 * their CRS code to satelliteData, and onDestroy stops updates and detaches the listener.
 */
package gr.obdelia.mobiletopographer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import unnamed.FullPoint;
import unnamed.GpsTracker;
import unnamed.MainMenuActivity;
import unnamed.SatelliteInfo;
import unnamed.SatelliteListener;
import unnamed.TopoUtils;

public class SatellitesActivity extends MainMenuActivity { 

    /**
     * Can be null when the current layout has no fragment with the expected id, so every use is
     * guarded.
     */
    public SatellitesInfoFragment infoFragment;
    public boolean showPanel = false ;
	public boolean useVgValues = false;
	
    public boolean hasFix = false;
	/**
	 * The value 4326 marks the SRID as not yet requested; onStart replaces it with the settings
	 * value only in that case.
	 */
	public int requestedSrid = 4326;
	/**
	 * Holds the CRS across the fragment swap: it is saved on rotation and reapplied through
	 * setCrs.
	 */
	public int currentSrid = 4326;
 	
 	public boolean sendAlmanac = false;
    
   	public boolean showGps = false;
	public boolean showGlonass = false;
	public boolean showGalileo = false;
	public boolean showBeidou = false;
	public boolean showSbas = false;
	/**
	 * The six slots and offsets are passed to updateLamps as parallel arrays in A-to-F order.
	 */
	public int slotA = 1 ;
	public int slotB = 1 ;
	public int slotC = 1 ;
	public int slotD = 1 ;
	public int slotE = 1 ;
	public int slotF = 1 ;
	public float offsetA = 0.0f ;
	public float offsetB = 0.0f ;
	public float offsetC = 0.0f ;
	public float offsetD = 0.0f ;
	public float offsetE = 0.0f ;
	public float offsetF = 0.0f ;
    public boolean pending = false ;
    public boolean changed = false ;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d("Mobile Topographer", "SatellitesActivity.onConfigurationChanged() before super");
		if (this.infoFragment != null) {
			// The code is read before the fragment is removed so that the replacement fragment can
			// receive it in onContentChanged.
			this.currentSrid = this.infoFragment.getCrsCode() ;
			// drop the current fragment; the new layout brings its own
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(this.infoFragment) ;
			ft.commit() ;
		}
		
		super.onConfigurationChanged(newConfig);
		Log.d("Mobile Topographer", "SatellitesActivity.onConfigurationChanged() after super");
		// setContentView triggers onContentChanged, which finds the new fragment.
		setContentView(R.layout.satellites);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		Log.d("Mobile Topographer", "SatellitesActivity onContentChanged()");
		// Portrait and landscape layouts use different fragment ids.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {			
			this.infoFragment = (SatellitesInfoFragment) getSupportFragmentManager().findFragmentById(R.id.FG_satellites);
		}
		else {
			this.infoFragment = (SatellitesInfoFragment) getSupportFragmentManager().findFragmentById(R.id.FG_satellitesL);			
		}
		if (this.infoFragment != null) {
			this.infoFragment.setGsDataShown(true);
			this.infoFragment.setCrs(this.currentSrid);
			// The first flag is always true; the next five follow the show fields in declaration
			// order.
			this.infoFragment.updateSystems(new boolean[] {true, this.showGps, this.showGlonass, this.showGalileo, this.showBeidou, this.showSbas});
			this.infoFragment.updateLamps(new int[] {this.slotA, this.slotB, this.slotC, this.slotD, this.slotE, this.slotF}, new float[] {this.offsetA, this.offsetB, this.offsetC, this.offsetD, this.offsetE, this.offsetF});
			this.infoFragment.updateSatellites(this.satellites, this.prnIds, this.elevations, this.satCount, this.usedCount);
			// Fix values are pushed only when useVgValues is set.
			if (this.useVgValues) {
				this.infoFragment.updateFix(this.satelliteData.phi, this.satelliteData.lambda, this.satelliteData.alt, this.satelliteData.height);
			}
		}
		Log.d("Mobile Topographer", "SatellitesActivity onContentChanged() finished");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TopoUtils.initTitleBarLayout(this, R.layout.satellites, true, true, true, true) ;
		this.helpMessage = this.getResources().getText(R.string.satellitesactivityhelptext) ;

		this.gnssManager.setListener(this.listener);
		this.gnssManager.start(this.getApplicationContext(), 0.0, 0.0, 0.0);
		// infoFragment is set only if onContentChanged has already run during the layout setup,
		// hence the null check.
		if (this.infoFragment != null) this.infoFragment.updateLocation(this.gnssManager.findLastLocation(2, false));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gnssManager.stopUpdates();
		// Stops updates before clearing the listener, undoing the two steps of onCreate in reverse
		// order.
		this.gnssManager.clearListener(this.listener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onStart runs before onResume, so settings has been loaded by this point.
		this.satelliteData.setProjection(this.settings.crsCode);
	}

	@Override
	public void onStart() {
		super.onStart();
		this.settings = TopoUtils.loadSettings(this.getApplicationContext());
		this.gnssManager.stopMeasurement(false);
		// While requestedSrid is still 4326 it is replaced by the settings SRID.
		if (this.requestedSrid == 4326) this.requestedSrid = this.settings.crsCode;
	}
 	
 	/**
 	 * These six-entry arrays go to updateSatellites together with satellites, satCount and
 	 * usedCount.
 	 */
 	public int[] prnIds = {0,0,0,0,0,0};
 	public int[] elevations = {0,0,0,0,0,0};
 	public ArrayList<SatelliteInfo> satellites;
    public int satCount = 0;
    public int usedCount = 0;
 	public double latitude = 0.0;
 	public double longitude = 0.0;
 	public double altitude = 0.0;
 	public final FullPoint satelliteData = new FullPoint() ;
 	public final GpsTracker gnssManager = new GpsTracker();
 	/**
 	 * Built with this activity as its argument at field initialisation; onCreate attaches it to
 	 * gnssManager before calling start.
 	 */
 	public final GpsTracker.GnssListener listener = new SatelliteListener(this);

}
