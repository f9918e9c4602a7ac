/*
 * Converts between latitude and longitude in radians (x = latitude, y = longitude) and a local
 * easting/northing grid. It uses fixed linear scales per axis. project first brings the angles
 * into range and then offsets the grid values by the ProjectionParams false easting and northing.
 * unproject ignores grs and uses its own fixed offsets.
 */
package unnamed;

public class LocalGridProjection {
    public static PointD project(ProjectionParams grs, PointD point) {
        double longm = (Math.toDegrees(normalizeLongitude(point.y)) - 2.33722917) / 0.9;
        double easting = grs.falseEasting + (longm - 7.83445) / 0.012185 * 1000;

        double latitm = Math.toDegrees(clampLatitude(point.x)) / 0.9;
        // The northing scale changes at 36.5964 on the scaled latitude, so points north and south
        // of it use different factors.
        double scaleN = latitm > 36.5964 ? 0.010015 : 0.01002;
        double northing = grs.falseNorthing - 222000.0 + (latitm - 36.5964) / scaleN * 1000;

        return new PointD(easting, northing, point.z);
    }

    public static PointD unproject(ProjectionParams grs, PointD point) {
        // The scale is chosen by comparing the raw northing with 360000, not by latitude.
        double scaleN = point.y > 360000.0 ? 0.010015 : 0.01002;
        double lat = Math.toRadians(((point.y / 1000 - 360.0) * scaleN + 36.5964) * 0.9);
        double lon = Math.toRadians(((point.x / 1000 - 270.0) * 0.012185 + 7.83445) * 0.9 + 2.33722917);

        return new PointD(lat, lon, point.z, point.h);
    }

    /**
     * Reflects the latitude by π until it is within ±π/2. For example, 2.0 becomes 2.0 − π ≈
     * −1.1416.
     */
    public static double clampLatitude(double lat) {
        while (lat > Math.PI / 2) {
            lat -= Math.PI;
        }
        while (lat < -Math.PI / 2) {
            lat += Math.PI;
        }
        return lat;
    }

    /**
     * Shifts by 2π until the longitude is within ±π. For example, 4.0 becomes 4.0 − 2π ≈ −2.283.
     */
    public static double normalizeLongitude(double lon) {
        while (lon > Math.PI) {
            lon -= 2 * Math.PI;
        }
        while (lon < -Math.PI) {
            lon += 2 * Math.PI;
        }
        return lon;
    }
}
