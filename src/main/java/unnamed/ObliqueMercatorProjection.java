/*
 * projectForward and projectInverse each rebuild the same projection constants from the origin
 * latitude, scale factor, azimuth, false origin and ellipsoid in the given ProjectionParams.
 * Forward then maps a latitude and longitude in radians to easting and northing, and inverse maps
 * back. The static helpers at the end supply the clamped arcsine, the isometric-latitude term and
 * its iterative inverse, a single-step angle wrap and a sign function. Bad parameters or points
 * that cannot be projected raise ProjectionException.
 */
package unnamed;

/**
 * Hotine oblique Mercator projection, forward and inverse.
 */
public class ObliqueMercatorProjection {

    /**
     * in.x is latitude and in.y longitude, in radians, as both go straight into sin and
     * isometricLatitude. The result holds easting, northing and the unchanged z.
     */
    public static PointD projectForward(ProjectionParams params, PointD in) {

        double k0 = Math.toRadians(params.latitudeOfOrigin); // latitude of projection centre
        Math.toRadians(params.minLatitude);
        Math.toRadians(params.maxLatitude);
        Math.toRadians(params.centerLongitude);
        double s = params.scaleFactor,
            FE = params.falseEasting,
            FN = params.falseNorthing;
        Ellipsoid ellipsoid = params.ellipsoid;
        double es = ellipsoid.eccentricitySquared,
            ecc = ellipsoid.eccentricity,
            semiMajorAxis = ellipsoid.semiMajorAxis,
            lambdaC = Math.toRadians(params.centerLongitude), // longitude of projection centre
            alphaC = Math.toRadians(params.azimuth); // azimuth of the initial line

        // co holds the sine and so the cosine of the origin latitude, as the names stand. w, p and
        // ap depend only on these values, the eccentricity and the scale factor.
        double co = Math.sin(k0),
                so = Math.cos(k0),
                w = 1.0 - es * co * co,
                omo = 1.0 - es,
                sq = Math.sqrt(omo),
                p = Math.sqrt(es * Math.pow(so, 4.0) / omo + 1.0),
                ap = semiMajorAxis * p * s * sq / w,
                f, d, fd;
        if (Math.abs(k0) < 1e-10) {
            f = 1.0;
            d = 1.0;
            fd = 1.0;
        }
        else {
            double t0 = isometricLatitude(ecc, k0, co);
            d = sq * p / (so * Math.sqrt(w));
            double dSq = d * d - 1.0;
            // If d is not above 1, fd falls back to d instead of taking the root of a negative.
            if (dSq > 0.0) {
                // The root is chosen by the sign of the origin latitude, so southern origins take
                // d − √(d² − 1).
                fd = k0 >= 0.0 ? Math.sqrt(dSq) + d : d - Math.sqrt(dSq);
            } else
                fd = d;
            f = Math.pow(t0, p) * fd;
        }
        // asinClamped stops an argument past ±1 from turning gamma0 or lambda0 into NaN.
        double g = (fd - 1.0 / fd) * 0.5,
            gamma0 = asinClamped(Math.sin(alphaC) / d),
            lambda0 = lambdaC - asinClamped(g * Math.tan(gamma0)) / p,
            absLat = Math.abs(k0);

        // Rejects an origin within 1e-10 of the equator or of a pole, so the zero-latitude branch
        // above ends in this exception.
        if (!(absLat > 1e-10) || !(Math.abs(absLat - Math.PI * 0.5) > 1e-10))
            throw new ProjectionException("Error in omerc parameters!");

        double sinGamma0 = Math.sin(gamma0),
            cosGamma0 = Math.cos(gamma0),
            sinAlpha = Math.sin(alphaC),
            cosAlpha = Math.cos(alphaC),
            uScale,
            atanD;
        // The branches differ only in the sign of uScale. uc is the u value of the projection
        // centre, and it is subtracted from ub below.
        if (k0 >= 0.0) {
            uScale = ap / p;
            atanD = Math.atan(Math.sqrt(d * d - 1.0) / cosAlpha);
        } else {
            uScale = -(ap / p);
            atanD = Math.atan(Math.sqrt(d * d - 1.0) / cosAlpha);
        }
        double uc = uScale * atanD;

        double lat = in.x,
            lon = in.y,
            sinLat = Math.sin(lat),
            dLon = wrapAngle(lon - lambda0),
            bdLon = p * dLon,
            sinBdLon = Math.sin(bdLon),
            v,
            ub,
            vb;

        if (Math.abs(Math.abs(lat) - Math.PI * 0.5) > 1e-10) {
            double q = f / Math.pow(isometricLatitude(ecc, lat, sinLat), p),
                invQ = 1.0 / q,
                sHalf = (q - invQ) * 0.5;
            v = (sHalf * sinGamma0 - sinBdLon * cosGamma0) / ((q + invQ) * 0.5);
            double cosBdLon = Math.cos(bdLon);
            // Near cos = 0 the atan quotient would blow up, so ub falls back to the linear form
            // ap·dLon.
            if (Math.abs(cosBdLon) < 1e-7)
                ub = ap * dLon;
            else {
                ub = ap * Math.atan((sHalf * cosGamma0 + sinBdLon * sinGamma0) / cosBdLon) / p;
                // atan only covers (-π/2, π/2). Shifting by π·ap/p toward the sign of the numerator
                // carries ub onto the far side when cosBdLon is negative.
                if (cosBdLon < 0.0)
                    ub -= signOf(ub * ap) * Math.PI * ap / p;
            }
        }
        else {
            // At a pole ub is linear in latitude, and v is ±sin(gamma0) by hemisphere.
            ub = ap * lat / p;
            v = !(lat >= 0.0) ? -sinGamma0 : sinGamma0;
        }

        // v = ±1 would put zero or a division by zero into the log that gives vb.
        if (Math.abs(Math.abs(v) - 1.0) <= 1e-10)
            throw new ProjectionException("omerc Error Point projects into infinity!");

        vb = 0.5 * ap * Math.log((1.0 - v) / (v + 1.0)) / p;
        ub -= uc;

        // Rotates (vb, ub) by the azimuth and adds the false origin.
        return new PointD(
                FE + vb * cosAlpha + ub * sinAlpha,
                FN + ub * cosAlpha - vb * sinAlpha,
                in.z
        );
    }

    /**
     * Reads easting from in.x and northing from in.y, then writes latitude and longitude in
     * radians back into the same object and returns it, so the caller's point is changed.
     */
    public static PointD projectInverse(ProjectionParams params, PointD in) {

        double k0 = Math.toRadians(params.latitudeOfOrigin); // latitude of projection centre
        Math.toRadians(params.minLatitude);
        Math.toRadians(params.maxLatitude);
        Math.toRadians(params.centerLongitude);
        double s = params.scaleFactor,
            FE = params.falseEasting,
            FN = params.falseNorthing;
        Ellipsoid ellipsoid = params.ellipsoid;
        double es = ellipsoid.eccentricitySquared,
            ecc = ellipsoid.eccentricity,
            semiMajorAxis = ellipsoid.semiMajorAxis,
            lambdaC = Math.toRadians(params.centerLongitude), // longitude of projection centre
            alphaC = Math.toRadians(params.azimuth); // azimuth of the initial line

        double co = Math.sin(k0),
            so = Math.cos(k0),
            w = 1.0 - es * co * co,
            omo = 1.0 - es,
            sq = Math.sqrt(omo),
            p = Math.sqrt(es * Math.pow(so, 4.0) / omo + 1.0),
            ap = semiMajorAxis * p * s * sq / w,
            f, d, fd;
        if (Math.abs(k0) < 1e-10) {
            f = 1.0;
            d = 1.0;
            fd = 1.0;
        }
        else {
            double t0 = isometricLatitude(ecc, k0, co);
            d = sq * p / (so * Math.sqrt(w));
            double dSq = d * d - 1.0;
            if (dSq > 0.0) {
                fd = k0 >= 0.0 ? Math.sqrt(dSq) + d : d - Math.sqrt(dSq);
            }
            else
                fd = d;
            f = Math.pow(t0, p) * fd;
        }
        double g = (fd - 1.0 / fd) * 0.5,
            gamma0 = asinClamped(Math.sin(alphaC) / d),
            lambda0 = lambdaC - asinClamped(g * Math.tan(gamma0)) / p,
            absLat = Math.abs(k0);

        // Same parameter check as projectForward, written as nesting: failing either test reaches
        // the throw at the end.
        if (absLat > 1e-10) {
            double lat = Math.PI * 0.5;
            if (Math.abs(absLat - Math.PI * 0.5) > 1e-10) {
                double sinGamma0 = Math.sin(gamma0),
                    cosGamma0 = Math.cos(gamma0),
                    sinAlpha = Math.sin(alphaC),
                    cosAlpha = Math.cos(alphaC),
                    uScale,
                    atanD;
                if (k0 >= 0.0) {
                    uScale = ap / p;
                    atanD = Math.atan(Math.sqrt(d * d - 1.0) / cosAlpha);
                } else {
                    uScale = -(ap / p);
                    atanD = Math.atan(Math.sqrt(d * d - 1.0) / cosAlpha);
                }
                double uc = uScale * atanD;

                // Removes the false origin in place before rotating back.
                in.x -= FE;
                in.y -= FN;
                double x = in.x,
                    y = in.y,
                    q = Math.exp(-p * (x * cosAlpha - y * sinAlpha) / ap),
                    invQ = 1.0 / q,
                    sHalf = (q - invQ) * 0.5,
                    u = (y * cosAlpha + x * sinAlpha + uc) * p / ap,
                    sinU = Math.sin(u),
                    t = (sinU * cosGamma0 + sHalf * sinGamma0) / ((q + invQ) * 0.5);

                // t at ±1 means a pole: latitude stays +π/2 or becomes −π/2, and longitude is left
                // at lambda0.
                if (Math.abs(Math.abs(t) - 1.0) <= 1e-10) {
                    if (!(t >= 0.0))
                        lat = -(Math.PI * 0.5);
                }
                else {
                    lat = latitudeFromIsometric(ecc, Math.pow(f / Math.sqrt((t + 1.0) / (1.0 - t)), 1.0 / p));
                    // lambda0 is reused as the output longitude.
                    lambda0 = wrapAngle(lambda0 - Math.atan2(sHalf * cosGamma0 - sinU * sinGamma0, Math.cos(u)) / p);
                }

                in.x = lat;
                in.y = lambda0;

                return in;
            }
        }
        throw new ProjectionException("Error in omerc parameters!");
    }

    /**
     * Unchecked, since it extends IllegalArgumentException, so callers need not declare it.
     */
    public static class ProjectionException extends IllegalArgumentException {
        public ProjectionException(String message) {
            super(message);
        }
    }

    /**
     * Example: 1.0000001 is clamped to 1, giving π/2 instead of NaN.
     */
    public static double asinClamped(double x) {
        if (Math.abs(x) > 1)
            x = (x > 1) ? 1 : -1;
        return Math.asin(x);
    }

    /**
     * Called with the eccentricity despite the parameter name es. Example: lat 0 and sin_lat 0
     * give tan(π/4) / 1 = 1.
     */
    public static double isometricLatitude(double es, double lat, double sin_lat) {
        double con = sin_lat * es;
        return Math.tan(((Math.PI * 0.5) - lat) * 0.5) / Math.pow((1 - con) / (1 + con), es * 0.5);
    }

    /**
     * Shifts by 2π at most once, so it assumes |angle| < 3π. Example: 4 becomes 4 − 2π ≈ −2.283,
     * and π itself becomes −π.
     */
    public static double wrapAngle(double angle) {
        return Math.abs(angle) < Math.PI ? angle :
                angle - ( signOf(angle) * Math.PI * 2.0);
    }

    /**
     * Fixed-point iteration seeded from the spherical form, with up to 16 passes that stop once a
     * step is at most 1e-10, and -9999.0 if none is. Example: iso 1 seeds phi 0, whose first step
     * is 0, so 0 returns at once.
     */
    public static double latitudeFromIsometric(double es, double iso) {
        double phi = (Math.PI * 0.5) - 2.0 * Math.atan(iso),
            e = 0.5 * es,
            dphi,
            con;
        for (int i = 0; i <= 15; ++i) {
            con = es * Math.sin(phi);
            dphi= (Math.PI * 0.5) -2.0 *
                    Math.atan(iso *
                        Math.pow((1.0 - con) / (1.0 + con), e)) - phi;
            phi += dphi;
            if (Math.abs(dphi) <= 1e-10)
                return phi;
        }
        return -9999.0;
    }

    /**
     * Zero counts as positive.
     */
    public static double signOf(double val) {
        return (val < 0.0) ? -1 : 1;
    }
}
