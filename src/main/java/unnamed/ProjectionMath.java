/*
 * Forward and inverse formulas for an ellipsoidal equal-area conic projection built on the q
 * latitude function, plus small helpers. projectForward reads p.x as latitude and p.y as longitude
 * in radians and overwrites them with easting and northing. projectInverse does the reverse,
 * writing latitude and longitude in radians. Both derive the cone constant from the two standard
 * parallels and the radius rho0 at the origin latitude, and both modify and return the same
 * PointD.
 */
package unnamed;

public class ProjectionMath {
	
	public static PointD projectForward(ProjectionParams projection, PointD p) {
		double x = p.x;
		double y = p.y;
		
		double rLatitude01 = Math.toRadians(projection.latitudeOfOrigin);
        double rLatitude02 = Math.toRadians(projection.standardParallel1); //1rst std p
        double rLatitude03 = Math.toRadians(projection.standardParallel2); //2nd std p

        double rLongnitude0 = Math.toRadians(projection.centralMeridian);

        double ec = projection.ellipsoid.eccentricity; //eccentricity 

        // p.x is taken as a latitude already in radians; unlike the parameters above, it gets no
        // degree conversion.
        double q = ProjectionMath.computeQ(ec, java.lang.Math.sin(x)); //projected q
        double q0 = ProjectionMath.computeQ(ec, Math.sin(rLatitude01));
        double c1 = ProjectionMath.radiusOfCurvature(ec, java.lang.Math.sin(rLatitude02), java.lang.Math.cos(rLatitude02));
        double q1 = ProjectionMath.computeQ(ec, java.lang.Math.sin(rLatitude02));
        double c2 = ProjectionMath.radiusOfCurvature(ec, java.lang.Math.sin(rLatitude03), java.lang.Math.cos(rLatitude03));
        double q2 = ProjectionMath.computeQ(ec, java.lang.Math.sin(rLatitude03));
        double k; //cone constant
        
        // Distinct parallels give n = (m1² − m2²)/(q2 − q1). When the parallels differ by at most
        // 1e-10 rad, sin of the first parallel is used instead, which also avoids dividing by a
        // near-zero q2 − q1.
        if(Math.abs(rLatitude02 - rLatitude03) > 1.0E-10) {
			k = (c1 * c1 - c2 * c2) / (q2 - q1);
		} else {
			k = java.lang.Math.sin(rLatitude02);
		}
        double ap2 = (c1 * c1) + (q1 * k);
        // rho0 is the radius at the origin latitude, so a point on that latitude at the central
        // meridian gets theta 0 and lands at (falseEasting, falseNorthing).
        double rho0 = projection.ellipsoid.semiMajorAxis * Math.sqrt(ap2 - k * q0) / k;
        double rho = projection.ellipsoid.semiMajorAxis * Math.sqrt(ap2 - k * q) / k; //projected rho
		
		// Scales the longitude offset by the cone constant; for example, n = 0.5 and an offset of
		// 0.2 rad give theta = 0.1 rad.
		double theta = k * ProjectionMath.normalizeLongitude(y - rLongnitude0);
		p.x = java.lang.Math.sin(theta) * rho + projection.falseEasting;
		p.y = rho0 - rho * java.lang.Math.cos(theta) + projection.falseNorthing;
		return p;
	}
	
	public static PointD projectInverse(ProjectionParams projection, PointD p) {
		double rLatitude01 = Math.toRadians(projection.latitudeOfOrigin);
        double rLatitude02 = Math.toRadians(projection.standardParallel1);
        double rLatitude03 = Math.toRadians(projection.standardParallel2);
        double rLongnitude0 = Math.toRadians(projection.centralMeridian); //central longnitude

        double ec = projection.ellipsoid.eccentricity; //eccentricity
		
		// Starts as sin of the first parallel and is replaced by the two-parallel value only when
		// the parallels differ, as in projectForward.
		double n = java.lang.Math.sin(rLatitude02);
		double c1 = ProjectionMath.radiusOfCurvature(ec, java.lang.Math.sin(rLatitude02), java.lang.Math.cos(rLatitude02));
		double r = ProjectionMath.computeQ(ec, java.lang.Math.sin(rLatitude02));
		double c2 = ProjectionMath.radiusOfCurvature(ec, java.lang.Math.sin(rLatitude03), java.lang.Math.cos(rLatitude03));
		double r2 = ProjectionMath.computeQ(ec, java.lang.Math.sin(rLatitude03));
		double q0 = ProjectionMath.computeQ(ec, java.lang.Math.sin(rLatitude01));
		if(java.lang.Math.abs(rLatitude02 - rLatitude03) > 1.0E-10D) {
			n = (c1 * c1 - c2 * c2) / (r2 - r);
		}
		double c = c1 * c1 + r * n;
		double rho0 = projection.ellipsoid.semiMajorAxis * java.lang.Math.sqrt(c - q0 * n) / n;
		p.x = p.x - projection.falseEasting;
		// Moves the northing into the cone frame: y becomes rho0 minus the offset from the false
		// northing.
		p.y = rho0 - p.y + projection.falseNorthing;
		double rho;
		double n1;
		// With a negative cone constant, rho and both atan2 arguments are negated so that theta
		// follows the forward formula's sign convention.
		if(n >= 0.0D) {
			rho = java.lang.Math.sqrt(p.x * p.x + p.y * p.y);
			n1 = 1.0D;
		} else {
			rho = -java.lang.Math.sqrt(p.x * p.x + p.y * p.y);
			n1 = -1.0D;
		}
		double theta = rho != 0.0D ? java.lang.Math.atan2(p.x * n1, n1 * p.y) : 0.0D;
		double ratioQ = rho * n / projection.ellipsoid.semiMajorAxis;
		// (c − (rho·n/a)²)/n inverts rho = a·sqrt(c − n·q)/n to recover q, and latitudeFromQ turns
		// q back into a latitude.
		double lat = ProjectionMath.latitudeFromQ(ec, (c - ratioQ * ratioQ) / n);
		double lon = ProjectionMath.normalizeLongitude(theta / n + rLongnitude0);
		p.x = lat;
		p.y = lon;
		return p;
	}
	
	/**
	  normalizes longnitud to stay between -pi and +pi
	 */
	public static double normalizeLongitude(double angle) {
        // The bound is slightly above π, so ±π is returned unchanged. A larger magnitude is
        // shifted once by 2π toward zero, so 4.0 becomes about −2.283; a single shift cannot bring
        // an input beyond 3π into range.
        if(Math.abs(angle) <= 3.141592653599793) {
            return angle;
        }
        return angle - ProjectionMath.signOf(angle) * 2 * Math.PI;
    }
	
	/**
	 computes q, the latitude function of the equal-area conic computation
	 
	 use ec as eccentricity 
	 instead of es as eccentricity squared
	 */
	public static double computeQ(double ec, double sinLat) {
		
        // Below eccentricity 1e-7 the sphere limit 2·sinLat is used, which avoids dividing by
        // 2·ec.
        if (ec > 1.0E-7) {
            double con = ec * sinLat;
            
            return (1.0 - ec * ec) * ((sinLat / (1.0 - con * con)) - (1.0 / (2.0 * ec)) * 
            		Math.log((1.0 - con)/(1.0+con)));
        
        } else {
            return 2.0 * sinLat;
        }
    }
	/** Returns the inverse sine of a value after ensuring that it is in
	range.*/
	public static double asinClamped(double x){
		// Values beyond ±1 are clamped, so 1.0000001 gives asin(1) = π/2 rather than NaN.
		if(Math.abs(x)>1) {
			x = (x>1) ? 1 : -1;
		}
		return Math.asin(x);
	}
	
	/** computes cos(lat) / sqrt(1 - ec^2 sin^2(lat))*/
	public static double radiusOfCurvature(double ec, double sinLat, double cosLat) {
		return cosLat / Math.sqrt(1.0D - ec * sinLat * ec * sinLat);
	}
	
    /**
     * converts q back to geographic latitude by iteration
     * 
     * use ec as eccentricity instead of es as eccentricity squared
     */
	public static double latitudeFromQ(double ec, double qs) {
        final int MAX_ITER = 25;
        final double EPSILON = 1.0E-7;
        double phi;
        double sinPhi;
        double cosPhi;
        double con;                         /* temporary result */
        double dphi;
        int i;

        // For near-zero eccentricity, q = 2·sin φ is inverted directly.
        if (ec < 1.0E-10) {
            return ProjectionMath.asinClamped(qs * 0.5);
        }

        // Starts from the spherical estimate and adds a correction each step until a step is at
        // most 1e-7 rad; if 25 steps do not converge, the result is NaN.
        phi = ProjectionMath.asinClamped( qs/ 2 );
        for (i = 1; i <= MAX_ITER; i += 1) {
        	sinPhi = Math.sin(phi); cosPhi = Math.cos(phi);
            con = ec * sinPhi;
            double count = (1.0 - con * con);
            dphi = 0.5 * count * count / cosPhi *
            		(qs/(1.0 - ec * ec) - sinPhi/(1.0 - con * con) + 
            				(1/(2.0 * ec)) * Math.log((1.0 - con)/(1.0 + con)));
            phi = phi + dphi;
            if (Math.abs(dphi) <= EPSILON) {
                return(phi);
            }
        }

        return Double.NaN;
    }
	
	
	/** Returns the sign of an angle */
	  public static double signOf(double x){
		  // Zero counts as positive and returns 1.0.
		  return (x<0.0) ? -1.0 : 1.0;
	  }
	
}
