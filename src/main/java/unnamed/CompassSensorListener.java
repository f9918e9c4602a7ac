package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import gr.obdelia.mobiletopographer.DriveMeActivity;

/**
 * Turns DriveMeActivity's compass from the accelerometer and the magnetometer: the azimuth is
 * smoothed with the activity's filter factor, then the screen rotation is added before it reaches
 * the compass view.
 */
public class CompassSensorListener implements SensorEventListener {

    public final DriveMeActivity activity;
    public float[] gravity;
    public float[] geomagnetic;

    public CompassSensorListener(DriveMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values;
        }
        // No azimuth until both sensors have reported once.
        if (gravity != null && geomagnetic != null) {
            float[] rotation = new float[9];
            if (SensorManager.getRotationMatrix(rotation, new float[9], gravity, geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotation, orientation);
                // The step is wrapped into [-pi, pi) so the smoothing crosses the seam the short way.
                double d = orientation[0] - DriveMeActivity.getAzimut(activity);
                DriveMeActivity.setAzimut(activity, DriveMeActivity.getAzimut(activity)
                        + DriveMeActivity.getFilterDiff(activity)
                        * ((float) (d + 3 * Math.PI) % (float) (2 * Math.PI) - (float) Math.PI));
                // add the screen rotation in quarter turns; the activity keeps this shown azimuth
                // in mGPSAccuracy
                DriveMeActivity.setGpsAccuracy(activity, DriveMeActivity.getAzimut(activity)
                        + DriveMeActivity.getScreenDisplay(activity).getRotation() * (float) (Math.PI / 2));
                DriveMeActivity.getCompassView(activity).setAzimut(DriveMeActivity.getGpsAccuracy(activity));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
