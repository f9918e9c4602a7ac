package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import gr.obdelia.mobiletopographer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main menu's calibration lamps: age and distance of each stored calibration against the last passive fix. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationLampsTest {

    private static final long HOUR = 3600000L;
    private Activity activity;

    @Before
    public void mainMenuLayout() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.main);
    }

    private void lastFix(double lat, double lon) {
        Location fix = new Location(LocationManager.PASSIVE_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, fix);
    }

    /** Stores the three calibrations as Map2viewActivity does, each dLat degrees north of 38,23. */
    private void calibrations(double googleDLat, double mapDLat, long mapAge, double pointDLat, long pointAge) {
        long now = System.currentTimeMillis();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("googlecenterlat", (int) ((38 + googleDLat) * 1E6)).putInt("googlecenterlon", 23000000)
                .putInt("pointonmapcenterlat", (int) ((38 + mapDLat) * 1E6)).putInt("pointonmapcenterlon", 23000000)
                .putLong("pointonmaptime", now - mapAge)
                .putLong("knownpointcenterlat", (long) ((38 + pointDLat) * 1E8)).putLong("knownpointcenterlon", 2300000000L)
                .putLong("knownpointtime", now - pointAge).commit();
    }

    /** Called as the main menu calls it: settings from loadSettings, all lamps, tablet views too. */
    private int update() {
        return TopoUtils.updateLampIndicators(activity, TopoUtils.loadSettings(activity), true, true, true, true);
    }

    private int lamp(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void freshCalibrationsNearTheLastFixAreGreen() {
        lastFix(38, 23);
        calibrations(0.01, 0.02, HOUR, 0.03, 2 * HOUR);
        assertEquals(333, update());
        assertEquals(R.drawable.lamp_green, lamp(R.id.IVcalGoogleMaps));
        assertEquals(R.drawable.lamp_green, lamp(R.id.IVcalOnMap2));
        assertEquals(R.drawable.lamp_green, lamp(R.id.IVcalOnPoint));
    }

    @Test
    public void oldOrFarCalibrationsAreYellowOrRed() {
        lastFix(38, 23);
        // Google 7 km away: yellow. On-map near but 5 h old: red. Known point fresh but 20 km away: red.
        calibrations(0.063, 0.01, 5 * HOUR, 0.18, HOUR);
        assertEquals(112, update());
        assertEquals(R.drawable.lamp_yellow, lamp(R.id.IVcalGoogleMaps2));
        assertEquals(R.drawable.lamp_red, lamp(R.id.IVcalOnMap));
        assertEquals(R.drawable.lamp_red, lamp(R.id.IVcalOnPoint2));
        // On-map 3.5 h old and near: yellow.
        calibrations(0.01, 0.01, 7 * HOUR / 2, 0.01, HOUR);
        assertEquals(323, update());
    }

    @Test
    public void lampsAreOffWithoutCalibrationAndRedWithoutAFix() {
        assertEquals(0, update());
        assertEquals(R.drawable.lamp_off, lamp(R.id.IVcalOnPoint));
        assertEquals(R.drawable.lamp_off, lamp(R.id.IVcalGoogleMaps2));
        calibrations(0.01, 0.01, 0, 0.01, 0);
        assertEquals(111, update());
    }
}
