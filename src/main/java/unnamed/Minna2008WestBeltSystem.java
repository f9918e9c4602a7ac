/*
 * Grid converter whose constructor sets the inherited crs to the fixed Minna 2008 West Belt
 * parameters on the modified Clarke 1880 ellipsoid declared before it.
 */
package unnamed;

public class Minna2008WestBeltSystem extends GridConverter {

	public final Ellipsoid clarkeModEllipsoid = new Ellipsoid("Clarke 1880 mod.",
			"7012", 6378249.145, 0L, 293.465);

	public Minna2008WestBeltSystem() {
		crs = new ProjectionParams("Minna 2008 West Belt", "26391", 1,
				4.0, 4.5, 0.99975, 230738.266, 0.0, 1.0, 0.0, 0.0, 
				clarkeModEllipsoid, primeMeridian, -92, -93, 122, 0, 0, 0, 0,
				13.9, 3.57, 2.5, 6.51, 0.0, 0.0, 8623.699, -47617.383,
				454135.236, 1095543.408, "NA", -2, -2);
	}
}
