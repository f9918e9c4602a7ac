/*
 * Grid converter for the Minna 2008/UTMZ31-33 parameters on a modified Clarke 1880 ellipsoid; it
 * computes a zone from longitude when pointStatus holds no value, and reports no long zone name.
 */
package unnamed;

public class Minna2008UtmZone31To33System extends GridConverter {

	public final Ellipsoid clarkeModEllipsoid = new Ellipsoid("Clarke 1880 mod.",
			"7012", 6378249.145, 0L, 293.465);

	public Minna2008UtmZone31To33System() {
		crs = new ProjectionParams("Minna 2008/UTMZ31-33", "26331", 3,
				0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, 
				clarkeModEllipsoid, primeMeridian, -92, -93, 122, 0, 0, 0, 0,
				13.9, 3.57, 2.5, 14.65, 0.0, 0.0, 166732.087, 394476.609,
				833422.776, 1538591.416, "N", 31, 33);
	}

	// Without a stored value, the 6-degree zone is derived from the longitude.
	@Override
	public synchronized int getPointStatus() {
		// -1 means unset; for example longitude 7.5 gives floor(187.5 / 6) + 1 = 31 + 1 = 32.
		if (pointStatus == -1)
			return (int) (Math.floor((longitude + 180.0) / 6) + 1);
		return pointStatus;
	}

	@Override
	public boolean hasLongZoneName() {
		return false;
	}
}
