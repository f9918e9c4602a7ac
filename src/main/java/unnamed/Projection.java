/*
 * Maps geographic coordinates in radians (x latitude, y longitude) to projected metres and back
 * with the Lambert azimuthal equal-area formulas. It chooses sphere or ellipsoid by the
 * eccentricity squared, and a polar, equatorial or oblique aspect from the latitude of origin via
 * zoneCase. Both directions first derive per-call constants from ProjectionParams, then run the
 * formula for that aspect. On the ellipsoid, forward works through the authalic latitude from
 * authalicFunction, and inverse turns it back with meridianCorrection and seriesCoefficients.
 * Points that cannot be projected come back as zero, with NaN as the fourth component.
 */
package unnamed;

public class Projection
{
	public static PointD forward(ProjectionParams parameters, PointD input)
	{
		double phi = input.x;
		double lambda = input.y;

		// Longitude is made relative to the central meridian and wrapped back into about -pi..pi.
		lambda = normalizeAngle(lambda - Math.toRadians(parameters.centralMeridian));
		double phi0 = Math.toRadians(parameters.latitudeOfOrigin);
		double f = parameters.ellipsoid.eccentricitySquared;
		double es = parameters.ellipsoid.eccentricity;
		int zone = zoneCase(phi0);

		double qp = Double.NaN;
		double xmf = Double.NaN;
		double ymf = Double.NaN;
		double sinb1 = Double.NaN;
		double cosb1 = Double.NaN;
		double sinphi0 = Double.NaN;
		double cosphi0 = Double.NaN;
		int mode;

		PointD output = new PointD(0.0, 0.0, input.z, Double.NaN);

		//Spheroid
		if (f>0)
		{
			mode = 1;
			double one_es = 1.0 - f;
			// qp is the authalic q at the pole (sin phi = 1), the divisor that turns any q into
			// the sine of an authalic latitude.
			qp = authalicFunction(1.0, es, one_es);
			double r_qp = Math.sqrt(qp * 0.5);
			// The coefficients are not needed for the forward mapping
			seriesCoefficients(f);

			switch (zone)
			{
			case EQUIT:
				xmf = 1.0;
				ymf = qp * 0.5;
				break;
			case OBLIQ:
				double sinOrigin = Math.sin(phi0);
				// sinb1 and cosb1 belong to the authalic latitude of origin; dd splits the scale
				// so that xmf times ymf is always r_qp squared.
				sinb1 = authalicFunction(sinOrigin, es, one_es) / qp;
				cosb1 = Math.sqrt(1.0 - sinb1 * sinb1);
				double dd = Math.cos(phi0) / (Math.sqrt(1.0 - f * sinOrigin * sinOrigin) * r_qp * cosb1);
				ymf = r_qp / dd;
				xmf = dd * r_qp;
				break;
			default:
				break;
			}
		} 
		else //sphere
		{
			mode = 0;

			if (zone == OBLIQ)
			{
				sinphi0 = Math.sin(phi0);
				cosphi0 = Math.cos(phi0);
			}
		}
		
		switch (mode)
		{
		case 0: //SPHERE
			double cosphi, sinphi;
			double cosll = Math.cos(lambda);

			sinphi = Math.sin(phi);
			cosphi = Math.cos(phi);
			switch (zone)
			{
			case EQUIT:
				output.y = 1.0 + (cosll * cosphi);
				// A value of 1 + cos c near zero marks the antipode of the centre, where 2 / y
				// would blow up, so the point is rejected.
				if (output.y <= ETOL)
				{
					return new PointD(0.0, 0.0, 0.0, Double.NaN);
				}
				output.y = Math.sqrt(2.0 / output.y);
				output.x = output.y * cosphi * Math.sin(lambda);
				output.y *= sinphi;
				break;
			case OBLIQ:
				output.y = 1.0 + (sinphi0 * sinphi) + (cosphi0 * cosphi * cosll);
				if (output.y <= ETOL)
				{
					return new PointD(0.0, 0.0, 0.0, Double.NaN);
				}
				output.y = Math.sqrt(2.0 / output.y);
				output.x = output.y * cosphi * Math.sin(lambda);
				output.y *= (cosphi0 * sinphi) - (sinphi0 * cosphi * cosll);
				break;
			case N_POLE:
				cosll = -cosll;
			case S_POLE:
				// phi + phi0 near zero is the pole opposite the centre, which cannot be projected.
				if (Math.abs(phi + phi0) < ETOL)
				{
					return new PointD(0.0, 0.0, 0.0, Double.NaN);
				}
				output.y = FORTPI - phi * 0.5;
				output.y = ((zone == S_POLE) ? Math.cos(output.y) : Math.sin(output.y)) * 2.0;
				output.x = (output.y * Math.sin(lambda));
				output.y = (output.y * cosll);
				break;
			}
			break;
			case 1://SPHEROID
				double coslam, sinlam, q, sinb = 0.0, cosb = 0.0, b;

				coslam = Math.cos(lambda);
				sinlam = Math.sin(lambda);
				q = authalicFunction(Math.sin(phi), es, 1.0 - f);

				if ((zone == OBLIQ) || (zone == EQUIT))
				{
					sinb = q / qp;
					cosb = Math.sqrt(1.0 - sinb * sinb);
				}

				switch (zone)
				{
				case N_POLE:
					// At the poles b is only tested against ETOL to reject the opposite pole, and
					// q becomes the squared radius: qp - q from the north pole, qp + q from the
					// south.
					b = phi + HALFPI;
					q = qp - q;
					break;
				case S_POLE: 
					b = phi - HALFPI;
					q = qp + q;
					break;
				case EQUIT:
					b = 1.0 + (cosb * coslam);
					break;
				case OBLIQ:
					b = 1.0 + (sinb1 * sinb) + (cosb1 * cosb * coslam);
					break;
				default:
					b = 0.0;
					break;
				}

				if (Math.abs(b) < ETOL)
				{
					return new PointD(0.0, 0.0, 0.0, Double.NaN);
				}

				switch (zone)
				{
				case OBLIQ:
					b = Math.sqrt(2.0 / b);
					output.y = ymf * b * (cosb1 * sinb - sinb1 * cosb * coslam);
					output.x = xmf * b * cosb * sinlam;
					break;
				case EQUIT:
					b = Math.sqrt(2.0 / (1.0 + coslam * cosb));
					output.y = sinb * b * ymf;
					output.x = xmf * b * cosb * sinlam;
					break;
				case N_POLE:
				case S_POLE:
					// q never exceeds qp, so it can only fall below zero through rounding; such
					// points are placed at the origin instead of taking a square root.
					if (q >= 0.0)
					{
						double rho = Math.sqrt(q);
						output.x = sinlam * rho;
						output.y = coslam * ((zone == S_POLE) ? rho : -rho);
					}
					else
					{
						output.x = 0.0;
						output.y = 0.0;
					}
					break;
				}
				break;
			default:
				return new PointD(0.0, 0.0, 0.0, Double.NaN);
		}

		// Unit-sphere results become metres before the false origin is added; e.g. x = 0.1 with a
		// = 6378137 and false easting 500000 gives 1137813.7.
		double semiMajorAxis = parameters.ellipsoid.semiMajorAxis;
		output.x *= semiMajorAxis;
		output.y *= semiMajorAxis;

		output.x += parameters.falseEasting;
		output.y += parameters.falseNorthing;

		return output;
	}

	public static PointD inverse(ProjectionParams prm, PointD projectedCoordinatesInMeters)
	{
		// The caller's point is changed in place: the offsets are removed, it is scaled to the
		// unit sphere, and later steps overwrite it with intermediate values.
		projectedCoordinatesInMeters.x -= prm.falseEasting;
		projectedCoordinatesInMeters.y -= prm.falseNorthing;
		projectedCoordinatesInMeters.x /= prm.ellipsoid.semiMajorAxis;
		projectedCoordinatesInMeters.y /= prm.ellipsoid.semiMajorAxis;

		double phi0 = Math.toRadians(prm.latitudeOfOrigin);
		double f = prm.ellipsoid.eccentricitySquared;
		double es = prm.ellipsoid.eccentricity;
		int zone = zoneCase(phi0);

		double dd = Double.NaN;
		double rq = Double.NaN; 
		double sinphi0 = Double.NaN;
		double cosphi0 = Double.NaN;
		double sinb1 = Double.NaN;
		double cosb1 = Double.NaN;
		double qp = Double.NaN;

		double rh, sinz, cosz;

		int mode;

		double[] en = new double[] { 0, 0, 0 };

		PointD output = new PointD(0.0, 0.0, projectedCoordinatesInMeters.z, Double.NaN);

		if (f>0) // spheroid
		{
			mode = 1;
			double one_es = 1.0 - f;
			qp = authalicFunction(1.0, es, one_es);
			rq = Math.sqrt(qp * 0.5);
			// en holds the series terms that meridianCorrection uses to turn the authalic latitude
			// back into geodetic latitude.
			en = seriesCoefficients(f);

			switch (zone)
			{
			case N_POLE:
			case S_POLE:
				dd = 1.0;
				break;
			case EQUIT:
				dd = 1.0 / rq;
				break;
			case OBLIQ:
				double sinOrigin = Math.sin(phi0);
				sinb1 = authalicFunction(sinOrigin, es, one_es) / qp;
				cosb1 = Math.sqrt(1.0 - sinb1 * sinb1);
				dd = Math.cos(phi0) / (Math.sqrt(1.0 - f * sinOrigin * sinOrigin) * rq * cosb1);
				break;
			}
		}
		else // sphere
		{
			mode = 0;

			if (zone == OBLIQ)
			{
				sinphi0 = Math.sin(phi0);
				cosphi0 = Math.cos(phi0);
			}
		}

		switch (mode)
		{
		case 0:// SPHERE
			rh = Math.hypot(projectedCoordinatesInMeters.x, projectedCoordinatesInMeters.y);
			// rh/2 is the sine of half the angular distance c, so an rh above 2 lies outside the
			// projection's disc and is rejected; output.x holds c until the switch below.
			output.x = rh * 0.5;
			if (output.x > 1.0)
			{
				return new PointD(0.0, 0.0, 0.0, Double.NaN);
			}
			output.x = Math.asin(output.x) * 2.0;

			sinz = 0.0;
			cosz = 0.0;
			if ((zone == EQUIT) || (zone == OBLIQ))
			{
				sinz = Math.sin(output.x);
				cosz = Math.cos(output.x);
			}

			switch (zone)
			{
			case N_POLE:
				projectedCoordinatesInMeters.y = -projectedCoordinatesInMeters.y;
				// At the poles latitude follows from c alone; e.g. c = 0.2 about the north pole
				// gives pi/2 - 0.2.
				output.x = HALFPI - output.x;
				break;
			case S_POLE:
				output.x -= HALFPI;
				break;
			case EQUIT:
				output.x = (Math.abs(rh) <= ETOL) ? 0.0 : Math.asin(projectedCoordinatesInMeters.y * sinz / rh);
				projectedCoordinatesInMeters.x *= sinz;
				projectedCoordinatesInMeters.y = cosz * rh;
				break;
			case OBLIQ:
				if (Math.abs(rh) <= ETOL)
				{
					output.x = phi0;
				}
				else
				{
					output.x = Math.asin(cosz * sinphi0 + projectedCoordinatesInMeters.y * sinz * cosphi0 / rh);
				}
				projectedCoordinatesInMeters.x *= sinz * cosphi0;
				projectedCoordinatesInMeters.y = (cosz - Math.sin(output.x) * sinphi0) * rh;
				break;
			}

			output.y = 0.0;
			if ((projectedCoordinatesInMeters.y != 0.0) || 
					((zone != EQUIT) && (zone != OBLIQ)))
			{
				output.y = Math.atan2(projectedCoordinatesInMeters.x, projectedCoordinatesInMeters.y);
			}
			output.y = normalizeAngle(output.y + Math.toRadians(prm.centralMeridian));
			output.z = projectedCoordinatesInMeters.z;
			return output;

		case 1://SPHEROID
			double ab;
			switch (zone)
			{
			case N_POLE:
				projectedCoordinatesInMeters.y = -projectedCoordinatesInMeters.y;
				// fall through
			case S_POLE:
				double rho2 = projectedCoordinatesInMeters.x * projectedCoordinatesInMeters.x
						+ projectedCoordinatesInMeters.y * projectedCoordinatesInMeters.y;
				// A zero radius is the centre pole itself, returned at once as latitude phi0 with
				// longitude 0.
				if (Double.compare(rho2, 0.0) == 0)
				{
					output.y = 0.0;
					output.x = phi0;
					return output;
				}
				// ab is the sine of the authalic latitude: at the north pole rho2 = qp - q, so 1 -
				// rho2/qp gives q/qp; at the south pole rho2 = qp + q, so the sign flips.
				ab = 1.0 - rho2 / qp;
				if (zone == S_POLE)
				{
					ab = -ab;
				}
				break;
			case EQUIT:
				projectedCoordinatesInMeters.x /= dd;
				projectedCoordinatesInMeters.y *= dd;
				rh = Math.hypot(projectedCoordinatesInMeters.x, projectedCoordinatesInMeters.y);
				if (rh < ETOL)
				{
					output.y = 0.0;
					output.x = phi0;
					return output;
				}
				// 0.5*rh/rq is the sine of half the angular distance; a value above 1 makes asin
				// return NaN, and that NaN is carried into the result.
				double zEquit = Math.asin(0.5 * rh / rq) * 2.0;
				cosz = Math.cos(zEquit);
				sinz = Math.sin(zEquit);
				projectedCoordinatesInMeters.x *= sinz;
				ab = projectedCoordinatesInMeters.y * sinz / rh;
				projectedCoordinatesInMeters.y = rh * cosz;
				break;
			case OBLIQ:
				projectedCoordinatesInMeters.x /= dd;
				projectedCoordinatesInMeters.y *= dd;
				rh = Math.hypot(projectedCoordinatesInMeters.x, projectedCoordinatesInMeters.y);
				if (rh < ETOL)
				{
					output.y = 0.0;
					output.x = phi0;
					return output;
				}
				double zObliq = Math.asin(0.5 * rh / rq) * 2.0;
				cosz = Math.cos(zObliq);
				sinz = Math.sin(zObliq);
				projectedCoordinatesInMeters.x *= sinz;
				double yPrev = projectedCoordinatesInMeters.y;
				projectedCoordinatesInMeters.y = rh * cosb1 * cosz - yPrev * sinb1 * sinz;
				ab = cosz * sinb1 + yPrev * sinz * cosb1 / rh;
				break;
			default:
				ab = 0.0;
				break;
			}
			output.y = Math.atan2(projectedCoordinatesInMeters.x, projectedCoordinatesInMeters.y);
			// asin(ab) is the authalic latitude; meridianCorrection adds the en series to give the
			// geodetic latitude.
			output.x = meridianCorrection(Math.asin(ab), en);
			output.y = normalizeAngle(output.y + Math.toRadians(prm.centralMeridian));
			return output;

		default:
			return new PointD(0.0, 0.0, 0.0, Double.NaN);
		}
	}

	// Determine type of zone in regard to the central latitude
	public static int zoneCase(double latUnique)
	{
		double latUniqueAbs = Math.abs(latUnique);

		// Within ETOL of +/-pi/2 counts as polar and within ETOL of 0 as equatorial; anything else
		// is oblique, so a 52 degree origin gives OBLIQ and -90 degrees gives S_POLE.
		if (Math.abs(latUniqueAbs - HALFPI) < ETOL)
		{
			return latUnique < 0.0 ? S_POLE : N_POLE;
		}
		else if (Math.abs(latUniqueAbs) < ETOL)
		{
			return EQUIT;
		}
		else
		{
			return OBLIQ;
		}
	}

	// Normalize longitude/radian
	public static double normalizeAngle(double angle)
	{
		// Only one full turn is removed, so 4.0 becomes 4.0 - 2pi = -2.283, but an angle beyond
		// 3pi stays outside the range.
		return (Math.abs(angle) <= SPI) ? angle :
			angle - signum(angle) * TWOPI;
	}

	public static double authalicFunction(double sinphi, double es, double onemes)
	{
		double con, com;

		// Below EPSLN the eccentricity counts as zero and the sphere limit 2*sinphi is returned,
		// for example 2 at the pole.
		if (es >= EPSLN)
		{
			con = es * sinphi;
			com = 1.0 - (con * con);
			return (onemes * ((sinphi / (com)) -
					(0.5 / es) * Math.log((1.0 - con) /
					(1.0 + con))));
		}
		else
		{
			return (sinphi + sinphi);
		}
	}

	public static double meridianCorrection(double Phi, double [] en)
	{
		return Phi + en[0] * Math.sin(2.0 * Phi) + en[1] * Math.sin(4.0 * Phi) + en[2] * Math.sin(6.0 * Phi);
	}

	public static double[] seriesCoefficients(double n)
	{
		double t = 0.0;

		double[] en = new double[] { 0, 0, 0 };

		// The terms are sums of powers of n: en[0] uses n, n^2 and n^3, en[1] uses n^2 and n^3,
		// and en[2] uses n^3 alone.
		en[0] = C00 * n;
		t = n * n;
		en[0] += C02 * t;
		en[1] = C22 * t;
		t *= n;
		en[0] += C04 * t;
		en[1] += C24 * t;
		en[2] = C44 * t;
		return en;
	}

	// Helper functions
	public static double signum(double x)
	{
		return x < 0.0 ? -1.0 : 1.0;
	}

	final static double C00 = 1.0 / 3.0;
	final static double C02 = 0.17222222222222222222;
	final static double C22 = 0.06388888888888888888;
	final static double C04 = 0.10257936507936507936;
	final static double C24 = 0.06640211640211640211;
	final static double C44 = 0.01677689594356261022;
	final static double ETOL = 1E-10;
	final static double EPSLN = 1E-7;
	final static double HALFPI = Math.PI / 2.0;
	final static double FORTPI = Math.PI / 4.0;
	final static double TWOPI = Math.PI * 2.0;
	// Slightly above pi, so that angles at +/-pi are left as they are
	final static double SPI = 3.141592653599793;

	final public static int N_POLE = 0;
	final public static int S_POLE = 1;
	final public static int EQUIT = 2;
	final public static int OBLIQ = 3;

}
