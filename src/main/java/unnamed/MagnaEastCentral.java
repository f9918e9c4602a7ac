/*
 * Grid converter preset with the same layout as the Bogota and East presets, with a central
 * longitude 3 degrees east of Bogota and its own bounds and extents.
 */
package unnamed;

public class MagnaEastCentral extends GridConverter {

	/**
	 * Initialized before the constructor body runs, so crs can use it.
	 */
	public final Ellipsoid ellipsoid  = new Ellipsoid ("", "7019", 6378137.0, 0.0, 298.2572221008827);

	public MagnaEastCentral() {
        super();

        crs = new ProjectionParams("MAGNA-SIRGAS/East Central", "3117", 1, 4.596200416666666,
                                   -71.07750791666666, 1.0, 1000000.0, 1000000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                                   0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 12.52, -4.23, -72.58, -69.58, 0.0, 0.0,
                                   832724.044, 23868.457, 1166720.929, 1876840.975, "", -2, -2);
           
	}
}
