/*
 * Converts between geodetic and grid coordinates with an oblique stereographic projection built on
 * a conformal sphere. Both directions first derive the same sphere constants from the latitude of
 * origin and the ellipsoid: the exponent pp, the sphere latitude xi of the origin and the constant
 * c. project maps latitude in point.x and longitude in point.y, both in radians, to easting in x
 * and northing in y, and unproject reverses this. Each method overwrites the PointD it is given
 * and returns it.
 */
package unnamed;

public class Projection2 {

    public static PointD project(ProjectionParams p,PointD point) {
        double phi = Math.toRadians(p.latitudeOfOrigin);
        double lambda = Math.toRadians(p.centralMeridian);
        double sin_phi = Math.sin(phi);
        double cos_phi = Math.cos(phi);
        double cos_phi2 = cos_phi * cos_phi;
        double w1 = Math.sqrt(1 - p.ellipsoid.eccentricitySquared);
        double w2 = p.ellipsoid.eccentricitySquared * (cos_phi2 * cos_phi2) / (1. - p.ellipsoid.eccentricitySquared);
        // pp = sqrt(1 + e²cos⁴φ0/(1 − e²)) scales latitude and longitude onto the sphere; when e =
        // 0 it is 1.
        double pp = Math.sqrt(1 + w2);
        double xi = Math.asin(sin_phi/pp);
        double tan = p.ellipsoid.eccentricity * (pp/2d);
        // c makes the origin latitude map exactly to xi on the sphere.
        double c = (Math.tan(xi/2. + Math.PI/4.0)/(Math.pow(Math.tan(phi/2. + Math.PI/4.0), pp) * conformalTerm(p.ellipsoid.eccentricity * sin_phi, tan)));
        double sin_xi = Math.sin(xi);
        double cos_xi = Math.cos(xi);
        double degs = Math.PI / 180.0;
        double lambda_c = (0.0) * degs;
        // Longitude becomes relative to the central meridian: 3.0 rad with a central meridian of
        // −1.0 rad gives 4.0, which wraps to about −2.283.
        point.y = normalizeLongitude(point.y-lambda);
        lambda = point.y;
        phi = point.x;
        // conformal latitude and longitude on the sphere
        point.y = 2*(Math.atan(c*Math.pow(Math.tan(phi/2 + Math.PI / 4),pp) * conformalTerm(p.ellipsoid.eccentricity * Math.sin(phi),tan)) - Math.PI / 4);
        point.x = pp*(lambda-lambda_c);
        double e_t = Math.sin(point.y);
        double e_d = Math.cos(point.y);
        double e_cosz = Math.cos(point.x);
        // f is k0·2R/a, with R/a = sqrt(1 − e²)/(1 − e²sin²φ0), divided by 1 plus the cosine of
        // the sphere distance from the origin. At the origin both outputs are 0, which leaves only
        // the false offsets.
        double f = p.scaleFactor * (w1/(1-p.ellipsoid.eccentricitySquared * sin_phi * sin_phi) * 2d) / (1 + sin_xi * e_t + cos_xi * e_d * e_cosz);
        point.x = f * e_d * Math.sin(point.x);
        point.y = f * (cos_xi * e_t - sin_xi * e_d * e_cosz);

        point.x = p.ellipsoid.semiMajorAxis*point.x+p.falseEasting;
        point.y = p.ellipsoid.semiMajorAxis*point.y+p.falseNorthing;

        return point;
    }

    public static double sign(double a) {
        return a < 0 ? -1 : 1;
    }

    /**
     * Returns ((1 − x)/(1 + x))^k for first argument x and exponent k; callers pass e·sin φ as x.
     */
    public static double conformalTerm(double phi,double sinPhi) {
        return Math.pow((1-phi)/(1+phi),sinPhi);
    }

    /**
     * Shifts by one turn only when |lon| ≥ π, so exactly π becomes −π.
     */
    public static double normalizeLongitude(double lon) {
        if (Math.abs(lon) < Math.PI) {
            return lon;
        }
        return lon - sign(lon) * 2 * Math.PI;
    }

    public static PointD unproject(ProjectionParams p,PointD point) {
        double phi = Math.toRadians(p.latitudeOfOrigin);
        double lambda = Math.toRadians(p.centralMeridian);
        double sin_phi = Math.sin(phi);
        double cos_phi = Math.cos(phi);
        double cos_phi2 = cos_phi * cos_phi;
        double w1 = Math.sqrt(1 - p.ellipsoid.eccentricitySquared);
        double w2 = p.ellipsoid.eccentricitySquared * (cos_phi2 * cos_phi2) / (1. - p.ellipsoid.eccentricitySquared);
        double pp = Math.sqrt(1 + w2);
        double xi = Math.asin(sin_phi/pp);
        double tan = p.ellipsoid.eccentricity * (pp/2d);
        double c = (Math.tan(xi/2. + Math.PI/4.0)/(Math.pow(Math.tan(phi/2. + Math.PI/4.0), pp) * conformalTerm(p.ellipsoid.eccentricity * sin_phi, tan)));
        double sin_xi = Math.sin(xi);
        double cos_xi = Math.cos(xi);
        double t = 2d * (w1/(1-p.ellipsoid.eccentricitySquared * sin_phi * sin_phi));
        point.x = (point.x-p.falseEasting)/p.ellipsoid.semiMajorAxis;
        point.y = (point.y-p.falseNorthing)/p.ellipsoid.semiMajorAxis;
        point.x = point.x / p.scaleFactor;
        point.y = point.y / p.scaleFactor;
        double p2 = Math.sqrt(point.x*point.x+point.y*point.y);
        double e_phi = xi;
        double e_lambda;
        // Near zero radius the point is taken as the origin, which also avoids dividing by p2.
        if (p2 > 1e-10) {
            double _2p = 2d * Math.atan2(p2, t);
            double e_sinz = Math.sin(_2p);
            double e_cosz = Math.cos(_2p);
            e_phi = Math.asin(e_cosz * sin_xi + point.y * e_sinz * cos_xi / p2);
            e_lambda = Math.atan2(point.x * e_sinz,
                    p2 * cos_xi * e_cosz
                            - point.y * sin_xi * e_sinz);
        } else {
            // at the projection centre the sphere latitude stays xi
            e_lambda = 0.;
        }
        point.x = e_lambda;
        point.y = e_phi;

        double lambda_t = point.x / pp;
        double dphi = point.y;
        int j;
        final double HALFPI = Math.PI / 2.0;
        // g stays fixed, so the loop solves tan(φ/2 + π/4)·((1 − e sinφ)/(1 + e sinφ))^(e/2) = g
        // for φ, starting from the sphere latitude.
        double g = Math.pow(Math.tan(0.5 * dphi + Math.PI / 4) / c, 1d / pp);

        // iterate the geodetic latitude from the conformal one
        for (j = 20; j > 0; --j) {
            double sp = p.ellipsoid.eccentricity * Math.sin(point.y);
            dphi = Math.atan(conformalTerm(sp, p.ellipsoid.eccentricity * -0.5) * g) * 2 - HALFPI;
            if (Math.abs(dphi - point.y) < 1e-14)
                break;
            point.y = dphi;
        }
        // If the loop has not converged within 20 steps, latitude 0 and the central meridian are
        // returned.
        if (j == 0) {
            dphi = 0.0;
            lambda_t = 0.0;
        }
        point.x = dphi;
        point.y = normalizeLongitude(lambda_t + lambda);
        return point;
    }

}
