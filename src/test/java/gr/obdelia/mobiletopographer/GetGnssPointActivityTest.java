/*
 * Robolectric tests of the screen that averages GNSS fixes into one point, opened in map mode 1.
 * setUp enables GPS and starts the screen through a controller kept for later pause and resume. It
 * then feeds one fix that is not counted. Tests push NMEA sentences and fixes through the shared
 * ShadowLocationManager. They check readingCount, the reset and cancel buttons, the help dialog
 * and the averaged result.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

/** The GNSS point panel as the map's calibration starts it, fed through ShadowLocationManager. */
@RunWith(RobolectricTestRunner.class)
public class GetGnssPointActivityTest {

    ShadowLocationManager lm;
    /**
     * The controller is kept so a test can pause and resume the screen around a dialog's result.
     */
    ActivityController<GetGnssPointActivity> controller;
    GetGnssPointActivity a;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // As Map2viewActivity.startGetGnssPoint starts it for mode 1.
        controller = Robolectric.buildActivity(GetGnssPointActivity.class,
                new Intent(app, GetGnssPointActivity.class).putExtra("MapMode", 1)).setup();
        a = controller.get();
        // GNSS on (status 0) asks for fresh aiding data; the first fix after that is not averaged.
        fix(37.0, 23.0, 100.0);
        assertEquals(0, a.readingCount);
    }

    void nmea(String sentence) {
        // Each sentence is sent with timestamp 0, and idling the main looper delivers it before
        // the next step.
        lm.simulateNmeaMessage(sentence, 0L);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every fix has 1 m accuracy, and the alt argument is what the Altitude result averages.
     */
    void fix(double lat, double lon, double alt) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        loc.setAltitude(alt);
        loc.setAccuracy(1f);
        loc.setTime(System.currentTimeMillis());
        lm.simulateLocation(loc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixesUntilTheSampleTargetReturnTheAveragedPoint() {
        // This GGA sentence carries 150.5 as its altitude field, and that value comes back as the
        // Height extra, apart from the averaged fixes.
        nmea("$GPGGA,120000.00,3758.0000,N,02343.0000,E,1,08,1.0,150.5,M,35.2,M,,*4A");
        nmea("$GPGSA,A,3,04,05,09,12,,,,,,,,,2.5,1.0,1.0*39");
        // 250 samples (settings.autoStopSamples) with a radius under settings.autoStopRadius end the measurement.
        for (int i = 0; i < 249; i++) {
            // The loop sends 125 fixes at 38.0, 24.0, 110 and 124 at 38.2, 24.2, 130. The 250th
            // fix below makes the counts equal, so the mean is 38.1, 24.1, 120.
            if (i % 2 == 0) fix(38.0, 24.0, 110.0); else fix(38.2, 24.2, 130.0);
        }
        assertFalse(a.isFinishing());
        assertEquals(249, a.readingCount);
        fix(38.2, 24.2, 130.0);
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        // A finished measurement answers result code 1 with Latitude, Longitude, Altitude and
        // Height.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals(38.1, result.getDoubleExtra("Latitude", 0), 1e-6);
        assertEquals(24.1, result.getDoubleExtra("Longitude", 0), 1e-6);
        assertEquals(120.0, result.getDoubleExtra("Altitude", 0), 1e-6);
        assertEquals(150.5, result.getDoubleExtra("Height", 0), 1e-6);
    }

    @Test
    public void resetRestartsTheCountOnlyWhenConfirmed() {
        fix(38.0, 24.0, 110.0);
        fix(38.0, 24.0, 110.0);
        assertEquals(2, a.readingCount);
        assertTrue(a.findViewById(R.id.IBreset).isEnabled());
        // Reset does not clear at once: it asks first through a MyDialogActivity with request code
        // 50.
        a.findViewById(R.id.IBreset).performClick();
        ShadowActivity.IntentForResult dialog = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyDialogActivity.class.getName(), dialog.intent.getComponent().getClassName());
        assertEquals(50, dialog.requestCode);
        // Declined: the dialog pauses the panel and the readings survive its return.
        controller.pause();
        shadowOf(a).receiveResult(dialog.intent, Activity.RESULT_CANCELED, new Intent());
        controller.resume();
        fix(38.0, 24.0, 110.0);
        assertEquals(3, a.readingCount);
        // Result code 1 confirms the reset: the count drops to 0 and reset is disabled. Unlike the
        // start in setUp, the first fix after a reset is counted.
        shadowOf(a).receiveResult(dialog.intent, 1, new Intent());
        assertEquals(0, a.readingCount);
        assertFalse(a.findViewById(R.id.IBreset).isEnabled());
        fix(38.0, 24.0, 110.0);
        assertEquals(1, a.readingCount);
    }

    @Test
    public void cancelReturnsCanceled() {
        fix(38.0, 24.0, 110.0);
        // Cancel finishes with RESULT_CANCELED even after a reading has been taken.
        a.findViewById(R.id.IBcancel).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void helpShowsTheTextOfTheMapMode() {
        a.findViewById(R.id.IBhelp).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(MyDialogActivity.class.getName(), help.getComponent().getClassName());
        // For map mode 1, the help dialog's Title extra is the calibration-on-map title resource.
        assertEquals(R.string.helptextcalOnMapTitle, help.getIntExtra("Title", 0));
    }
}
