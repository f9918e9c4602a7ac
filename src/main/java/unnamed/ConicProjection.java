/*
 * Converts between geographic coordinates and Lambert conformal conic grid coordinates, on a
 * sphere or an ellipsoid, using the values held in a ProjectionParams. project and unproject
 * repeat the same setup: they settle the standard parallels and the origin latitude, derive the
 * cone constant n, the radius factor and the origin radius, and then apply the forward or inverse
 * formulas. PointD angles are in radians, while the ProjectionParams angles are in degrees. The
 * static helpers supply the ellipsoid terms, and inverseIsometricLatitude finds latitude by
 * iteration.
 */
package unnamed;

public class ConicProjection {

    // Lambert conformal conic: latitude (x) and longitude (y) in radians to easting (x) and northing (y)
    public static PointD project(ProjectionParams projection, PointD xyz) {
        double longitude = xyz.y;
        double latitude = xyz.x;
        double centralMeridian = Math.toRadians(projection.centralMeridian);
        double latitudeOfOrigin = Math.toRadians(projection.latitudeOfOrigin);
        double parallel1 = Math.toRadians(projection.standardParallel1);
        double parallel2 = Math.toRadians(projection.standardParallel2);
        double scaleFactor = projection.scaleFactor;
        // Missing parallels or origin latitude fall back to each other
        if (Double.isNaN(parallel2) || parallel2 == 0.0D) {
            // With a usable origin latitude only the second parallel copies the first; otherwise
            // the origin latitude takes it as well.
            if (!Double.isNaN(latitudeOfOrigin) && latitudeOfOrigin != 0.0D) {
                parallel2 = parallel1;
            } else {
                parallel2 = parallel1;
                latitudeOfOrigin = parallel2;
            }
        }
        // A zero first parallel makes both parallels equal to the origin latitude, which gives a
        // tangent cone there.
        if (parallel1 == 0.0D) {
            parallel2 = latitudeOfOrigin;
            parallel1 = parallel2;
        }
        // Parallels whose sum is zero, such as 30° and −30°, make n zero, and radiusFactor divides
        // by n; the point (0, 0, 0) is returned instead.
        if (Math.abs(parallel1 + parallel2) < 1.0E-010D)
            return new PointD(0.0D, 0.0D, 0.0D);
        // n starts as sin φ1, the cone constant for a single parallel; the ellipsoid branch also
        // passes it as that sine before replacing it for two parallels.
        double n = Math.sin(parallel1);
        double cosParallel1 = Math.cos(parallel1);
        // Parallels at least 1e-10 rad apart count as two distinct (secant) parallels.
        boolean secant = Math.abs(parallel1 - parallel2) >= 1.0E-010D;
        boolean spherical = projection.ellipsoid.eccentricitySquared == 0.0D;
        double radiusFactor;
        double originRadius;
        if (!spherical) {
            double m1 = primeVerticalRadius(n, cosParallel1, projection.ellipsoid.eccentricitySquared);
            double t1 = isometricLatitude(parallel1, n, projection.ellipsoid.eccentricity);
            if (secant) {
                double sinParallel2 = Math.sin(parallel2);
                // For two parallels, n = ln(m1/m2) / ln(t1/t2), which keeps the scale true on
                // both.
                n = Math.log(m1 / primeVerticalRadius(sinParallel2, Math.cos(parallel2), projection.ellipsoid.eccentricitySquared))
                        / Math.log(t1 / isometricLatitude(parallel2, sinParallel2, projection.ellipsoid.eccentricity));
            }
            // Gives F = m1 / (n·t1^n), a multiple of the semi-major axis.
            radiusFactor = m1 * Math.pow(t1, -n) / n;
            // An origin latitude within 1e-10 rad of ±π/2 gives a zero origin radius, so the cone
            // apex sits at the false origin.
            double t0 = Math.abs(Math.abs(latitudeOfOrigin) - 1.5707963267948966D) < 1.0E-010D ? 0.0D
                    : Math.pow(isometricLatitude(latitudeOfOrigin, Math.sin(latitudeOfOrigin), projection.ellipsoid.eccentricity), n);
            originRadius = t0 * radiusFactor;
        } else {
            if (secant)
                n = Math.log(cosParallel1 / Math.cos(parallel2)) / Math.log(Math.tan(parallel2 * 0.5D + 0.7853981633974483D)
                        / Math.tan(parallel1 * 0.5D + 0.7853981633974483D));
            radiusFactor = cosParallel1 * Math.pow(Math.tan(parallel1 * 0.5D + 0.7853981633974483D), n) / n;
            if (Math.abs(Math.abs(latitudeOfOrigin) - 1.5707963267948966D) < 1.0E-010D) {
                originRadius = 0.0D;
            } else {
                double t0 = Math.pow(Math.tan(latitudeOfOrigin * 0.5D + 0.7853981633974483D), -n);
                originRadius = t0 * radiusFactor;
            }
        }
        double radius;
        // A point within 1e-10 rad of a pole maps to radius zero, the apex.
        if (Math.abs(Math.abs(latitude) - 1.5707963267948966D) < 1.0E-010D)
            radius = 0.0D;
        else if (spherical)
            radius = radiusFactor * Math.pow(Math.tan(latitude * 0.5D + 0.7853981633974483D), -n);
        else
            radius = radiusFactor * Math.pow(isometricLatitude(latitude, Math.sin(latitude), projection.ellipsoid.eccentricity), n);
        // Example: a tangent cone at 45° has n = sin 45° ≈ 0.7071, so a point 1° (0.01745 rad)
        // east of the central meridian gets theta ≈ 0.01234 rad.
        double theta = n * (longitude - centralMeridian);
        double semiMajorAxis = projection.ellipsoid.semiMajorAxis;
        double scaledRadius = radius * semiMajorAxis;
        double easting = projection.falseEasting + scaleFactor * (Math.sin(theta) * scaledRadius);
        double northing = projection.falseNorthing + scaleFactor * (originRadius * semiMajorAxis - scaledRadius * Math.cos(theta));
        return new PointD(easting, northing, xyz.z);
    }

    // Inverse of project: easting (x) and northing (y) to latitude (x) and longitude (y) in radians
    public static PointD unproject(ProjectionParams projection, PointD xyz) {
        // Undoes the last step of project by removing the false origin and then dividing by the
        // scale factor.
        double offsetX = (xyz.x - projection.falseEasting) / projection.scaleFactor;
        double offsetY = (xyz.y - projection.falseNorthing) / projection.scaleFactor;
        double centralMeridian = Math.toRadians(projection.centralMeridian);
        double latitudeOfOrigin = Math.toRadians(projection.latitudeOfOrigin);
        double parallel1 = Math.toRadians(projection.standardParallel1);
        double parallel2 = Math.toRadians(projection.standardParallel2);
        PointD latlon = new PointD();
        // Uses the same fallbacks and cone setup as project, so both directions work on the same
        // cone.
        if (Double.isNaN(parallel2) || parallel2 == 0.0D) {
            if (!Double.isNaN(latitudeOfOrigin) && latitudeOfOrigin != 0.0D) {
                parallel2 = parallel1;
            } else {
                parallel2 = parallel1;
                latitudeOfOrigin = parallel2;
            }
        }
        if (parallel1 == 0.0D) {
            parallel2 = latitudeOfOrigin;
            parallel1 = parallel2;
        }
        if (Math.abs(parallel1 + parallel2) < 1.0E-010D)
            return new PointD(0.0D, 0.0D, 0.0D);
        double n = Math.sin(parallel1);
        double cosParallel1 = Math.cos(parallel1);
        boolean secant = Math.abs(parallel1 - parallel2) >= 1.0E-010D;
        boolean spherical = projection.ellipsoid.eccentricitySquared == 0.0D;
        double radiusFactor;
        double originRadius;
        if (!spherical) {
            double m1 = primeVerticalRadius(n, cosParallel1, projection.ellipsoid.eccentricitySquared);
            double t1 = isometricLatitude(parallel1, n, projection.ellipsoid.eccentricity);
            if (secant) {
                double sinParallel2 = Math.sin(parallel2);
                n = Math.log(m1 / primeVerticalRadius(sinParallel2, Math.cos(parallel2), projection.ellipsoid.eccentricitySquared))
                        / Math.log(t1 / isometricLatitude(parallel2, sinParallel2, projection.ellipsoid.eccentricity));
            }
            radiusFactor = m1 * Math.pow(t1, -n) / n;
            double t0 = Math.abs(Math.abs(latitudeOfOrigin) - 1.5707963267948966D) < 1.0E-010D ? 0.0D
                    : Math.pow(isometricLatitude(latitudeOfOrigin, Math.sin(latitudeOfOrigin), projection.ellipsoid.eccentricity), n);
            originRadius = t0 * radiusFactor;
        } else {
            if (secant)
                n = Math.log(cosParallel1 / Math.cos(parallel2)) / Math.log(Math.tan(parallel2 * 0.5D + 0.7853981633974483D)
                        / Math.tan(parallel1 * 0.5D + 0.7853981633974483D));
            radiusFactor = cosParallel1 * Math.pow(Math.tan(parallel1 * 0.5D + 0.7853981633974483D), n) / n;
            if (Math.abs(Math.abs(latitudeOfOrigin) - 1.5707963267948966D) < 1.0E-010D) {
                originRadius = 0.0D;
            } else {
                double t0 = Math.pow(Math.tan(latitudeOfOrigin * 0.5D + 0.7853981633974483D), -n);
                originRadius = t0 * radiusFactor;
            }
        }
        // Northing of the point measured from the apex.
        double dy = originRadius * projection.ellipsoid.semiMajorAxis - offsetY;
        double rho = hypotenuse(offsetX, dy);
        if (rho != 0.0D) {
            // For a southern cone (negative n), rho and both offsets change sign so that the power
            // and the atan2 below work with a positive rho.
            if (n < 0.0D) {
                rho = -rho;
                offsetX = -offsetX;
                dy = -dy;
            }
            // On the sphere, latitude = 2·atan((a·F/rho)^(1/n)) − π/2; on the ellipsoid, the power
            // yields t, which inverseIsometricLatitude turns into a latitude.
            if (spherical)
                latlon.x = Math.atan(Math.pow(projection.ellipsoid.semiMajorAxis * radiusFactor / rho, 1.0D / n)) * 2.0D - 1.5707963267948966D;
            else
                latlon.x = inverseIsometricLatitude(Math.pow(rho / (projection.ellipsoid.semiMajorAxis * radiusFactor), 1.0D / n), projection.ellipsoid.eccentricity);
            // Dividing by n undoes theta = n·(lon − lon0).
            latlon.y = Math.atan2(offsetX, dy) / n;
        } else {
            // Zero rho is the apex: the longitude offset is zero and the pole is on the side of
            // n's sign.
            latlon.y = 0.0D;
            latlon.x = !(n > 0.0D) ? -1.5707963267948966D : 1.5707963267948966D;
        }
        latlon.y += centralMeridian;
        // z and h are copied here, while project carries only z.
        latlon.z = xyz.z;
        latlon.h = xyz.h;
        return latlon;
    }

    /**
     * Returns cos φ / sqrt(1 − e²·sin²φ); on a sphere at 60° this is cos 60° = 0.5.
     */
    public static double primeVerticalRadius(double sinLatitude, double cosLatitude, double eccentricitySquared) {
        return cosLatitude / Math.sqrt(1.0D - eccentricitySquared * sinLatitude * sinLatitude);
    }

    public static double hypotenuse(double x, double y) {
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Returns t = tan(π/4 − φ/2) / ((1 − e·sinφ)/(1 + e·sinφ))^(e/2), using the caller's
     * precomputed sinφ; at φ = 0 it is 1 for any e.
     */
    public static double isometricLatitude(double latitude, double sinLatitude, double eccentricity) {
        sinLatitude *= eccentricity;
        return Math.tan((1.5707963267948966D - latitude) * 0.5D) / Math.pow((1.0D - sinLatitude) / (1.0D + sinLatitude), 0.5D * eccentricity);
    }

    // Iterative inverse of isometricLatitude; NaN when it does not converge within 15 steps
    public static double inverseIsometricLatitude(double latitude, double eccentricity) {
        double d = 0.5D * eccentricity;
        // The first argument is a t value, not an angle; π/2 − 2·atan(t) is the exact answer on a
        // sphere and serves as the starting guess.
        double latitude1 = 1.5707963267948966D - Math.atan(latitude) * 2.0D;
        int i = 15;
        double delta;
        do {
            double sinLatitude = Math.sin(latitude1) * eccentricity;
            // Each pass recomputes latitude from t, putting the current estimate in the
            // eccentricity term.
            delta = 1.5707963267948966D - Math.atan(Math.pow((1.0D - sinLatitude) / (sinLatitude + 1.0D), d) * latitude) * 2.0D - latitude1;
            latitude1 += delta;
        } while (Math.abs(delta) > 1.0E-010D && --i != 0);
        // i reaches zero only when all 15 passes kept |delta| above 1e-10; a pass that converges
        // exits before the decrement.
        if (i <= 0)
            return Double.NaN;
        else
            return latitude1;
    }
}
