/*
 * Turns accelerometer and magnetometer readings into a smoothed compass heading for the satellites
 * fragment's sky view. Each event stores the latest reading of its sensor. Once both sensors have
 * reported, a rotation matrix gives the raw azimuth, which is blended into the fragment's stored
 * azimuth, adjusted for screen rotation and sent to the sky view.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class OrientationListener implements SensorEventListener {

    public final SatellitesInfoFragment fragment;
    /**
     * Both readings start as null, so no heading is computed until each sensor has reported at
     * least once.
     */
    public float[] gravity;
    public float[] geomagnetic;

    public OrientationListener(SatellitesInfoFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Type 1 is Sensor.TYPE_ACCELEROMETER and type 2 is Sensor.TYPE_MAGNETIC_FIELD; an event
        // from any other sensor only recomputes from the stored values.
        if (event.sensor.getType() == 1) {
            this.gravity = event.values;
        }
        if (event.sensor.getType() == 2) {
            this.geomagnetic = event.values;
        }
        if (this.gravity != null && this.geomagnetic != null) {
            float[] R = new float[9];
            // getRotationMatrix returns false when the readings cannot give an orientation, as in
            // free fall; the heading is then left as it was.
            if (SensorManager.getRotationMatrix(R, new float[9], this.gravity, this.geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                // smooth the azimuth; the difference is wrapped around +-pi before it is weighted
                double d = orientation[0] - SatellitesInfoFragment.getAzimuth(this.fragment);
                // Example: with a stored azimuth of 3.0 and a new reading of -3.0, d is -6.0, and
                // (d + 3π) % 2π - π is 0.283. The heading therefore steps forward across the ±π
                // seam instead of swinging back 6 radians; with a factor of 0.1 it becomes 3.028.
                SatellitesInfoFragment.setAzimuth(this.fragment,
                        Float.valueOf(SatellitesInfoFragment.getAzimuth(this.fragment).floatValue()
                        + SatellitesInfoFragment.getSmoothingFactor(this.fragment).floatValue()
                        * ((float) (d + 9.42477796076938) % 6.2831855F - 3.1415927F)));
                // add the screen rotation in quarter turns
                SatellitesInfoFragment.setSmoothedAzimuth(this.fragment,
                        Float.valueOf(SatellitesInfoFragment.getAzimuth(this.fragment).floatValue()
                        + SatellitesInfoFragment.getDisplay(this.fragment).getRotation() * 1.5707964F));
                // The sky view gets the rotated value, which is kept apart from the azimuth:
                // rotation 1 adds about 1.571 radians to the display only, and the next smoothing
                // step still starts from the unrotated azimuth.
                SatellitesInfoFragment.getSkyView(this.fragment)
                        .setAzimut(SatellitesInfoFragment.getSmoothedAzimuth(this.fragment));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

}
