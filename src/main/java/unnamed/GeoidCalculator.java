package unnamed;

import android.hardware.GeomagneticField;

/**
 * Magnetic declination at the last fix, from the world magnetic model in GeomagneticField.
 * Until the first update the declination is 0.
 */
public class GeoidCalculator {

    private GeomagneticField field;

    /**
     * Latitude and longitude in degrees, altitude in metres, time in milliseconds since the epoch.
     */
    public void update(double latitude, double longitude, double altitude, long timeMs) {
        field = new GeomagneticField((float) latitude, (float) longitude, (float) altitude, timeMs);
    }

    /**
     * Degrees east of true north.
     */
    public double getDeclination() {
        return field == null ? 0.0 : field.getDeclination();
    }
}
