/*
 * Converts between geodetic latitude and longitude in radians (x = latitude, y = longitude) and
 * Transverse Mercator easting and northing, using the ellipsoid, origin latitude, central
 * meridian, scale factor and false offsets from ProjectionParams. Both directions derive the same
 * meridian-arc coefficients a0–a3 from the ellipsoid and compute the arc m0 at the latitude of
 * origin. project evaluates power series in the longitude difference. unproject first iterates the
 * footpoint latitude from the northing and then applies inverse series in the easting offset.
 */
package unnamed;

public class TransverseMercator {
    public static PointD project(ProjectionParams crs, PointD point) {
        Ellipsoid ellipsoid = crs.ellipsoid;
        // Despite the name, f holds the first eccentricity squared e², as its use in N = a /
        // sqrt(1 − f·sin²B) shows.
        double f = ellipsoid.eccentricitySquared;
        // meridian arc series coefficients
        double n = 0.25 * f;
        double a0 = 1.0 - (1.0 + f / 16.0 * (3.0 + 1.25 * f)) * n;
        double a1 = 3.0 / 8.0 * f * (1.0 + n * (1.0 + 15.0 / 32.0 * f));
        double a2 = 15.0 / 256.0 * f * f * (1.0 + 3.0 / 4.0 * f);
        double a3 = f * f * f * 0.011393229166666666;
        double bla0 = Math.toRadians(crs.latitudeOfOrigin);
        // m0 is the meridian arc from the equator to the latitude of origin. Subtracting it from M
        // measures northing from the origin.
        double m0 = ellipsoid.semiMajorAxis * (a0 * bla0 - a1 * Math.sin(2.0 * bla0) + a2 * Math.sin(4.0 * bla0) - a3 * Math.sin(6.0 * bla0));
        double bla = point.x;
        double blo = point.y;
        double deltaL = Math.toRadians(crs.centralMeridian);
        double deltaBeta = CoordinateTransformer.wrapAngle(blo - deltaL);
        double cosB = Math.cos(bla);
        double senB = Math.sin(bla);
        double tanB = Math.tan(bla);
        // e12 is the second eccentricity squared, e² / (1 − e²).
        double e12 = f / (1 - f);
        double eta2 = e12 * cosB * cosB;
        // N is the prime-vertical radius of curvature at the point's latitude.
        double N = ellipsoid.semiMajorAxis / Math.sqrt(1 - f * senB * senB);
        // l = Δλ·cosB is the series variable, and both outputs are polynomials in l and l².
        double l = cosB * deltaBeta;
        double M = ellipsoid.semiMajorAxis * (a0 * bla - a1 * Math.sin(2.0 * bla) + a2 * Math.sin(4.0 * bla) - a3 * Math.sin(6.0 * bla));
        double phi2 = tanB * tanB;
        double l2 = l * l;
        double phi4 = phi2 * phi2;
        // Easting is k0·N·(l + l³/6·(…) + l⁵/120·(…)) + false easting, and northing is k0·(M − m0
        // + N·tanB·(l²/2 + …)) + false northing. On the central meridian l = 0, so easting equals
        // the false easting and northing equals k0·(M − m0) + the false northing.
        return new PointD(
                crs.scaleFactor * N * l * (l2 / 6d * (1 - phi2 + eta2 + l2 / 20d * (5 - 18 * phi2 + phi4 + 72 * eta2 - 58 * e12)) + 1) + crs.falseEasting,
                crs.scaleFactor * ((M - m0) + N * tanB * (l2 * (l2 / 24d * (5 - phi2 + 9 * eta2 + 4 * eta2 * eta2 + l2 / 30d * (61 - 58 * phi2 + phi4 + 600 * eta2 - 330 * e12)) + 0.5))) + crs.falseNorthing,
                point.z);
    }

    public static PointD unproject(ProjectionParams crs, PointD point) {
        Ellipsoid ellipsoid = crs.ellipsoid;
        double f = ellipsoid.eccentricitySquared;
        // meridian arc series coefficients
        double n = 0.25 * f;
        double a0 = 1.0 - (1.0 + f / 16.0 * (3.0 + 1.25 * f)) * n;
        double a1 = 3.0 / 8.0 * f * (1.0 + n * (1.0 + 15.0 / 32.0 * f));
        double a2 = 15.0 / 256.0 * f * f * (1.0 + 3.0 / 4.0 * f);
        double a3 = f * f * f * 0.011393229166666666;
        double bla0 = Math.toRadians(crs.latitudeOfOrigin);
        double m0 = ellipsoid.semiMajorAxis * (a0 * bla0 - a1 * Math.sin(2.0 * bla0) + a2 * Math.sin(4.0 * bla0) - a3 * Math.sin(6.0 * bla0));
        double e12 = f / (1 - f);
        // m is the rectifying arc in units of the semi-major axis: the origin arc plus the
        // unscaled northing offset.
        double m = (m0 + ((point.y - crs.falseNorthing) / crs.scaleFactor)) / ellipsoid.semiMajorAxis;
        double bl = m;
        int i = 0;
        // iterate the footpoint latitude, giving up after a few steps
        while (true) {
            // Each step rearranges a0·bl − a1·sin2bl + a2·sin4bl − a3·sin6bl = m to give a new bl.
            // delta is the change from the previous estimate.
            double delta = (m + a1 * Math.sin(2.0 * bl) - a2 * Math.sin(4.0 * bl) + a3 * Math.sin(6.0 * bl)) / a0 - bl;
            bl += delta;

            // Convergence means |delta| ≤ 1e-10, and the negated test also treats a NaN delta as
            // not converged. After seven steps without convergence, the method returns a point of
            // zeros without the input z or h.
            if (!(Math.abs(delta) <= 1e-10)) {
                if (i < 6) {
                    i++;
                    continue;
                } else {
                    return new PointD(0.0, 0.0, 0.0);
                }
            }
            // A footpoint at or past a pole gives ±π/2 on the central meridian, with the sign
            // taken from the northing offset. A zero offset counts as north.
            if (Math.abs(bl) >= Math.PI / 2) {
                return new PointD(signOf(point.y - crs.falseNorthing) * Math.PI / 2, Math.toRadians(crs.centralMeridian), point.z, point.h);
            }

            break;
        }
        double senE = Math.sin(bl);
        double cosE = Math.cos(bl);
        double tanE = Math.tan(bl);
        double phi2 = Math.pow(tanE, 2);

        double eta2L2 = e12 * Math.pow(cosE, 2);
        double eta4 = Math.pow(eta2L2, 2);

        double N = ellipsoid.semiMajorAxis / Math.sqrt(1 - f * Math.pow(senE, 2));
        // R is the meridian radius of curvature: N·(1 − e²) / (1 − e²·sin²) equals a·(1 − e²) / (1
        // − e²·sin²)^1.5.
        double R = N * (1 - f) / (1 - f * Math.pow(senE, 2));
        // deltaE is the easting offset divided by k0·N, the variable for the inverse series.
        double deltaE = (point.x - crs.falseEasting) / (N * crs.scaleFactor);

        // Latitude is the footpoint latitude minus a correction series in deltaE².
        double phi = bl - (N * tanE * (deltaE * deltaE) / R) * (1 / 2d - (deltaE * deltaE) / 24d * (5 + 3 * phi2 + 10 * eta2L2 - 4 * eta4 - 9 * e12 - (deltaE * deltaE) / 30d * (61 + 90 * phi2 + 298 * eta2L2 + 45 * Math.pow(phi2, 2) - 252 * e12 - 3 * eta4)));
        // Longitude offset from the central meridian, divided by cos of the footpoint latitude; it
        // is then added to the central meridian and wrapped.
        double deltaL = (deltaE * (1 - (deltaE * deltaE / 6d) * (1 + 2 * phi2 + eta2L2 - (deltaE * deltaE / 20d) * (5 - 2 * eta2L2 + 28 * phi2 - 3 * eta4 + 8 * e12 + 24 * Math.pow(phi2, 2))))) / cosE;

        return new PointD(phi, wrapAngle(Math.toRadians(crs.centralMeridian) + deltaL), point.z);
    }

    /**
     * Shifts the angle by a single 2π toward zero when |angle| ≥ π. For example, 4 becomes 4 − 2π
     * ≈ −2.283. Only inputs with magnitude below 3π end up within ±π.
     */
    public static double wrapAngle(double angle) {
        if (Math.abs(angle) < Math.PI)
            return angle;
        else
            return angle - 2d * signOf(angle) * Math.PI;
    }

    /**
     * Zero gives +1 rather than 0, so callers treat a zero argument as positive.
     */
    public static double signOf(double x) {
        return (x < 0) ? -1 : 1;
    }
}
