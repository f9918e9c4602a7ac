package unnamed;

/**
 * Projection type 7: the oblique conformal cylindrical projection of Switzerland (CH1903 LV03/LV95)
 * and Hungary (EOV), i.e. Hotine oblique Mercator variant B with azimuth and skew angle 90°.
 * The ellipsoid is mapped conformally onto a sphere fitted at the origin latitude, which is then
 * projected onto a cylinder touching the great circle through the origin at right angles to its
 * meridian. Geographic points hold latitude in x and longitude in y, in radians; projected points
 * hold easting in x and northing in y. z passes through.
 */
public class SwissObliqueMercator {

    /** Sphere constants for crs: radius (scaled by k0), alpha, b0 and K. */
    private static double[] constants(ProjectionParams crs) {
        double e2 = crs.ellipsoid.eccentricitySquared;
        double e = crs.ellipsoid.eccentricity;
        double phi0 = Math.toRadians(crs.latitudeOfOrigin);
        double sin0 = Math.sin(phi0);
        double cos0 = Math.cos(phi0);
        double radius = crs.scaleFactor * crs.ellipsoid.semiMajorAxis * Math.sqrt(1 - e2) / (1 - e2 * sin0 * sin0);
        double alpha = Math.sqrt(1 + e2 / (1 - e2) * Math.pow(cos0, 4));
        double b0 = Math.asin(sin0 / alpha);
        double k = Math.log(Math.tan(Math.PI / 4 + b0 / 2)) - alpha * Math.log(Math.tan(Math.PI / 4 + phi0 / 2))
                + alpha * e / 2 * Math.log((1 + e * sin0) / (1 - e * sin0));
        return new double[] {radius, alpha, b0, k};
    }

    public static PointD project(ProjectionParams crs, PointD point) {
        double[] c = constants(crs);
        double e = crs.ellipsoid.eccentricity;
        double sinPhi = Math.sin(point.x);
        // latitude and longitude on the sphere
        double s = c[1] * Math.log(Math.tan(Math.PI / 4 + point.x / 2)) - c[1] * e / 2 * Math.log((1 + e * sinPhi) / (1 - e * sinPhi)) + c[3];
        double b = 2 * (Math.atan(Math.exp(s)) - Math.PI / 4);
        double l = c[1] * TransverseMercator.wrapAngle(point.y - Math.toRadians(crs.centralMeridian));
        // rotated to the pseudo-equator through the origin
        double lBar = Math.atan2(Math.sin(l), Math.sin(c[2]) * Math.tan(b) + Math.cos(c[2]) * Math.cos(l));
        double bBar = Math.asin(Math.cos(c[2]) * Math.sin(b) - Math.sin(c[2]) * Math.cos(b) * Math.cos(l));
        return new PointD(crs.falseEasting + c[0] * lBar,
                crs.falseNorthing + c[0] / 2 * Math.log((1 + Math.sin(bBar)) / (1 - Math.sin(bBar))),
                point.z);
    }

    public static PointD unproject(ProjectionParams crs, PointD point) {
        double[] c = constants(crs);
        double e = crs.ellipsoid.eccentricity;
        double lBar = (point.x - crs.falseEasting) / c[0];
        double bBar = 2 * (Math.atan(Math.exp((point.y - crs.falseNorthing) / c[0])) - Math.PI / 4);
        double b = Math.asin(Math.cos(c[2]) * Math.sin(bBar) + Math.sin(c[2]) * Math.cos(bBar) * Math.cos(lBar));
        double l = Math.atan2(Math.sin(lBar), Math.cos(c[2]) * Math.cos(lBar) - Math.sin(c[2]) * Math.tan(bBar));
        double lambda = Math.toRadians(crs.centralMeridian) + l / c[1];
        // isometric latitude on the ellipsoid, then the latitude by fixed-point iteration
        double q = (Math.log(Math.tan(Math.PI / 4 + b / 2)) - c[3]) / c[1];
        double phi = b;
        for (int i = 0; i < 10; i++) {
            double next = 2 * Math.atan(Math.exp(q + e / 2 * Math.log((1 + e * Math.sin(phi)) / (1 - e * Math.sin(phi))))) - Math.PI / 2;
            boolean done = Math.abs(next - phi) < 1e-12;
            phi = next;
            if (done) break;
        }
        return new PointD(phi, TransverseMercator.wrapAngle(lambda), point.z);
    }
}
