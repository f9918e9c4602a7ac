/*
 * Robolectric tests of SatellitesActivity, fed through shadow services instead of real hardware.
 * setUp grants fine location, enables the GPS provider and registers a fake accelerometer and
 * magnetometer before the activity is set up. It then keeps the activity's infoFragment, which the
 * text and lamp helpers read. Each test pushes a GnssStatus, a fix or a sensor event, or clicks a
 * view, and where the callbacks are posted it idles the main looper so they run before the
 * assertions.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The satellites screen driven by simulated GNSS status, fixes and orientation sensors. */
@RunWith(RobolectricTestRunner.class)
public class SatellitesActivityTest {

    ShadowLocationManager shadowLm;
    ShadowSensorManager shadowSm;
    /**
     * Sensors made by ShadowSensor exist only once addSensor registers them with the shadow
     * manager, which setUp does before setup.
     */
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    ActivityController<SatellitesActivity> controller;
    SatellitesActivity activity;
    SatellitesInfoFragment fragment;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so its location and GNSS requests can succeed
        // during setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowLm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowSm = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        shadowSm.addSensor(accelerometer);
        shadowSm.addSensor(magnetometer);
        // setup() runs create, start and resume, so the listeners are registered when a test
        // begins.
        controller = Robolectric.buildActivity(SatellitesActivity.class).setup();
        activity = controller.get();
        // Held in a field because the rotation test replaces it with the fragment in the landscape
        // container.
        fragment = activity.infoFragment;
    }

    String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    int lamp(int id) {
        // getCreatedFromResId gives the drawable resource a lamp was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) fragment.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    void fix(double lat, double lon, double alt) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        loc.setAltitude(alt);
        loc.setAccuracy(3f);
        loc.setTime(System.currentTimeMillis());
        shadowLm.simulateLocation(loc);
        // Idling delivers the simulated fix to the registered listener before the caller reads any
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The platform builder (API 30+): Robolectric's GnssStatusBuilder needs a constructor SDK 35 lacks.
    static GnssStatus status() {
        // Four satellites: GPS 4 used, GPS 5 in view only, GLONASS 70 used and Galileo 11 used.
        GnssStatus.Builder b = new GnssStatus.Builder();
        sat(b, GnssStatus.CONSTELLATION_GPS, 4, true);
        sat(b, GnssStatus.CONSTELLATION_GPS, 5, false);
        sat(b, GnssStatus.CONSTELLATION_GLONASS, 70, true);
        sat(b, GnssStatus.CONSTELLATION_GALILEO, 11, true);
        return b.build();
    }

    static void sat(GnssStatus.Builder b, int constellation, int svid, boolean used) {
        // The arguments are cn0 40 dB-Hz, elevation 45, azimuth 90, ephemeris and almanac present,
        // used flag, and no carrier frequency or baseband cn0.
        b.addSatellite(constellation, svid, 40f, 45f, 90f, true, true, used, false, 0f, false, 0f);
    }

    @Test
    public void gnssStatusListsSatellitesPerConstellationAndOnTheSkyView() {
        shadowLm.simulateGnssStatus(status());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("GPS", text(R.id.si_TV_satGps));
        // GPS has two satellites in view and one used, so its text starts "2/1"; startsWith allows
        // for any text that follows.
        assertTrue(text(R.id.si_TV_satGpsIn).startsWith("2/1"));
        assertEquals("1/1", text(R.id.si_TV_satGlonassIn));
        assertEquals("1/1", text(R.id.si_TV_satGalileoIn));
        // No BeiDou satellite was added, so both counts are zero.
        assertEquals("0/0", text(R.id.si_TV_satBeidouIn));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.si_TR_Galileo).getVisibility());
        // Each constellation's lamp sits on its own row: Galileo in use, QZSS not in view.
        assertEquals(R.drawable.lamp_green, lamp(R.id.si_IV_satGalileo));
        assertEquals(R.drawable.lamp_green, lamp(R.id.si_IV_satGlonass));
        assertEquals(R.drawable.lamp_off, lamp(R.id.si_IV_satQzss));
        // The sky view keeps every satellite in builder order, so index 2 is the GLONASS one with
        // svid 70.
        assertEquals(4, fragment.skyView.satellites.size());
        assertEquals(70, fragment.skyView.satellites.get(2).getPrn());
    }

    @Test
    public void orientationSensorsTurnTheSkyPlot() {
        // Before any sensor event the plot has not turned.
        assertEquals(0f, fragment.skyView.azimut, 0f);
        // Gravity along +z only means the device lies flat with its face up.
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).setTimestamp(1L).build());
        // Magnetic north along the device's right edge: the top points west, azimuth -pi/2, of
        // which the plot takes the smoothing factor 0.07 per event.
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {20f, 0f, -40f}).setTimestamp(2L).build());
        // The plot moves 0.07 of the way from 0 toward -pi/2, which is about -0.110 rad.
        assertEquals(-0.07f * (float) Math.PI / 2, fragment.skyView.azimut, 1e-4f);
    }

    @Test
    public void coordinateToggleAndFormatChangeTheShownText() {
        // UTM zone 34 (default grid 32600) has its central meridian at 21 E: easting 500000.
        fix(38.0, 21.0, 150.0);
        String wgs = text(R.id.si_TV_latData);
        // Before any toggle the latitude shows in WGS84 degrees, so it starts with 38.
        assertTrue(wgs.startsWith("38"));
        assertEquals(activity.getString(R.string.cwgs84), text(R.id.si_BTcurgs));

        // Tapping the value changes its format; the test checks only that the text differs.
        fragment.getView().findViewById(R.id.si_TV_latData).performClick();
        String dms = text(R.id.si_TV_latData);
        assertNotEquals(wgs, dms);

        // The grid toggle relabels the first row as x and shows the easting.
        fragment.getView().findViewById(R.id.si_BTcurgs).performClick();
        assertEquals(activity.getString(R.string.x), text(R.id.si_TV_lat));
        assertTrue(text(R.id.si_TV_latData), text(R.id.si_TV_latData).contains("500000"));
        assertNotEquals(activity.getString(R.string.cwgs84), text(R.id.si_BTcurgs));

        fragment.getView().findViewById(R.id.si_BTcurgs).performClick();
        // Switching back to WGS84 shows the format chosen before the grid was selected.
        assertEquals(dms, text(R.id.si_TV_latData));
    }

    /** Each fix turns the sky plot by that place's declination; leaving the screen stops tracking without a throw. */
    @Test
    public void fixesSetTheDeclinationAndLeavingTheScreenStopsCleanly() {
        fix(38.0, 21.0, 150.0);
        // The second fix is far from the first, so a stale declination from the first place would
        // fail the check.
        fix(64.5, -165.4, 10.0);
        // The expected value comes from GeomagneticField for the same place and time, with a
        // tolerance of 0.1 degree.
        float expected = new GeomagneticField(64.5f, -165.4f, 10f, System.currentTimeMillis()).getDeclination();
        assertEquals(expected, fragment.skyView.declination, 0.1f);
        // A declination above 5 degrees keeps the check from passing when no declination is
        // applied at all.
        assertTrue(Math.abs(expected) > 5f);
        // The test has no assertion after this, so it passes when teardown throws nothing.
        controller.pause().stop().destroy();
    }

    @Test
    public void rotationHandsGridAndSatellitesToTheLandscapeFragment() {
        shadowLm.simulateGnssStatus(status());
        fix(38.0, 21.0, 150.0);
        fragment.getView().findViewById(R.id.si_BTcurgs).performClick();
        // Landscape qualifiers plus configurationChange move the screen into its landscape layout.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The fragment is read again because the landscape one sits in FG_satellitesL.
        fragment = activity.infoFragment;
        assertEquals(R.id.FG_satellitesL, fragment.getId());
        assertEquals(activity.getString(R.string.x), text(R.id.si_TV_lat));
        assertTrue(text(R.id.si_TV_latData).contains("500000"));
        // Grid mode, the fix and the satellite counts all carry over into the landscape fragment.
        assertEquals("1/1", text(R.id.si_TV_satGlonassIn));
    }

    @Test
    public void titleBarHelpGivesTheScreensTextAndAboutLeadsToTheLicences() {
        // The title bar icon opens MyDialogActivity with the screen's help text in its "Message"
        // extra.
        activity.findViewById(R.id.imageView3).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDialogActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(activity.getText(R.string.satellitesactivityhelptext), help.getCharSequenceExtra("Message"));

        shadowOf(activity).clickMenuItem(R.id.mmabout);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAboutDialogActivity.class.getName(), about.getComponent().getClassName());
        // Result code 2 from the about dialog makes the activity start a dialog titled with the
        // licence string.
        shadowOf(activity).receiveResult(about, 2, null);
        assertEquals(R.string.button_open_license, shadowOf(activity).getNextStartedActivity().getIntExtra("Title", 0));
    }

    @Test
    public void skyViewClickShowsTheLegendAndTheLegendButtonHidesIt() {
        View legend = fragment.getView().findViewById(R.id.si_IV_legend);
        fragment.skyView.performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertTrue(((ImageView) legend).getDrawable() != null);
        fragment.getView().findViewById(R.id.si_IB_legend).performClick();
        // Idling 500 ms lets the delayed main-looper work that hides the legend run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, legend.getVisibility());
    }
}
