/*
 * Robolectric tests of guidance to a target point. setUp grants location permission, enables the
 * GPS provider, registers an accelerometer and a magnetometer, and opens the screen with a target
 * in its extras. Tests push GPS fixes through fix, or sensor events through the shared
 * ShadowSensorManager. They then read the distance and bearing texts, the compass view fields or
 * mTargetDistance.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** DriveMeActivity with GNSS fixes from ShadowLocationManager and compass sensors from ShadowSensorManager. */
@RunWith(RobolectricTestRunner.class)
public class DriveMeActivityTest {

    Application app;
    ShadowSensorManager sensors;
    DriveMeActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Both sensors are added before the activity is built, and the tests read them back from
        // mAccelerometer and mMagneticField.
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Target as the point list hands it over.
        Intent intent = new Intent(app, DriveMeActivity.class)
                .putExtra("Latitude", 37.9838).putExtra("Longitude", 23.7275);
        activity = Robolectric.buildActivity(DriveMeActivity.class, intent).setup().get();
    }

    void fix(double lat, double lon) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        loc.setAltitude(100);
        loc.setAccuracy(3f);
        loc.setTime(System.currentTimeMillis());
        // Idling the main looper runs any callbacks posted for the simulated fix, so the screen
        // shows it before the asserts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Expected values: WGS84 inverse geodesic (Vincenty), initial azimuth at the fix. */
    void assertDistanceAndBearing(double metres, double degrees) {
        // The texts carry units, m and the degree sign, which are stripped before parsing. The
        // tolerances are 0.01 m and 0.001 degrees.
        assertEquals(metres, Double.parseDouble(text(R.id.TVtargdis).replace("m", "")), 0.01);
        assertEquals(degrees, Double.parseDouble(text(R.id.TVtargbea).replace("°", "")), 0.001);
    }

    @Test
    public void fixesShowGeodesicDistanceAndBearingToTheTarget() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LL_targetposition).getVisibility());
        // From 37.9700, 23.7000 to the target 37.9838, 23.7275 the expected result is 2860.774 m
        // on 57.61843 degrees. The compass view's bearing must match.
        fix(37.9700, 23.7000);
        assertDistanceAndBearing(2860.774, 57.61843);
        assertEquals(57.61843f, activity.compassView.bearing, 0.001f);
    }

    @Test
    public void sensorEventsTurnTheCompass() {
        Sensor accel = activity.mAccelerometer;
        Sensor magnetic = activity.mMagneticField;
        // Device flat, magnetic north to its right: it points west, azimuth -pi/2.
        for (int i = 0; i < 200; i++) {
            // Each of the 200 rounds sends one accelerometer and one magnetometer event. Only the
            // azimuth after the last round is checked, within 1e-3 rad.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accel).setValues(new float[] {0f, 0f, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(magnetic).setValues(new float[] {30f, 0f, -40f}).build());
        }
        assertEquals((float) (-Math.PI / 2), activity.compassView.azimut, 1e-3f);
    }

    @Test
    public void typedTargetReplacesTheOldOne() {
        activity.findViewById(R.id.IBkeyboard).performClick();
        // The keyboard button opens InputPointActivity for result with request code 100, prefilled
        // with the current target.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(InputPointActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        assertEquals(37.9838, started.intent.getDoubleExtra("Latitude", 0), 0);

        // Result code 1 with new coordinates replaces the target. The same fix then measures to
        // 38.0, 23.75: 5512.018 m on 52.81953 degrees.
        shadowOf(activity).receiveResult(started.intent, 1,
                new Intent().putExtra("Latitude", 38.0).putExtra("Longitude", 23.75));
        fix(37.9700, 23.7000);
        assertDistanceAndBearing(5512.018, 52.81953);
    }

    @Test
    public void stopTargetingClearsTheTarget() {
        View stop = activity.findViewById(R.id.IBstoptargeting);
        assertTrue(stop.isEnabled());
        // Stopping hides the target panel, disables its own button and hides the compass needle. A
        // later fix leaves the target distance at 0.
        stop.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.LL_targetposition).getVisibility());
        assertFalse(stop.isEnabled());
        assertFalse(activity.compassView.showNeedle);
        fix(37.9700, 23.7000);
        assertEquals(0f, activity.mTargetDistance, 0f);
    }
}
