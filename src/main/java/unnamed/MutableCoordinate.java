package unnamed;

/**
 * One point passed through an NTv2 grid shift. The caller sets latitude and longitude in degrees
 * (east positive); NtV2SubGrid reads them back in the file's units (arc-seconds, longitude
 * positive west) and writes the interpolated shifts and accuracies, also in arc-seconds.
 * After NtV2GridFile.applyForward or applyInverse, getX() and getY() hold the longitude and
 * latitude offsets in degrees that the caller subtracts to get the shifted point (0 outside the
 * grid).
 */
public class MutableCoordinate {
    double latitude;
    double longitude;
    double latitudeShift;
    double longitudeShift;
    double latitudeAccuracy;
    double longitudeAccuracy;
    boolean hasLatitudeAccuracy;
    boolean hasLongitudeAccuracy;
    double x;
    double y;

    public void setLatitude(double degrees) {
        this.latitude = degrees;
    }

    public void setLongitude(double degreesEast) {
        this.longitude = degreesEast;
    }

    /** Latitude in arc-seconds. */
    public double getLatitude() {
        return latitude * 3600.0;
    }

    /** Longitude in arc-seconds, positive west. */
    public double getLongitude() {
        return -longitude * 3600.0;
    }

    public void setLatitudeShift(double seconds) {
        this.latitudeShift = seconds;
    }

    public void setLongitudeShift(double secondsWest) {
        this.longitudeShift = secondsWest;
    }

    public void setLatitudeAccuracy(double accuracy) {
        this.latitudeAccuracy = accuracy;
    }

    public void setLongitudeAccuracy(double accuracy) {
        this.longitudeAccuracy = accuracy;
    }

    public void setHasLatitudeAccuracy(boolean has) {
        this.hasLatitudeAccuracy = has;
    }

    public void setHasLongitudeAccuracy(boolean has) {
        this.hasLongitudeAccuracy = has;
    }

    /** Longitude offset in degrees, to be subtracted. */
    public double getX() {
        return x;
    }

    /** Latitude offset in degrees, to be subtracted. */
    public double getY() {
        return y;
    }
}
