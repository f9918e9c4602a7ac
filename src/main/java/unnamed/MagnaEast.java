/*
 * Grid converter preset with the same layout as the Bogota one, with a central longitude 6 degrees
 * further east and its own bounds and extents.
 */
package unnamed;

public class MagnaEast extends GridConverter {

	/**
	 * Set after super() and before the constructor body, so crs receives a non-null ellipsoid.
	 */
	public final Ellipsoid ellipsoid  = new Ellipsoid ("", "7019", 6378137.0, 0.0, 298.2572221008827);

	public MagnaEast() {
        super();

        crs = new ProjectionParams("MAGNA-SIRGAS/East", "3118", 1, 4.596200416666666,
                                   -68.07750791666666, 1.0, 1000000.0, 1000000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                                   0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 6.31, -2.25, -69.58, -66.87, 0.0, 0.0,
                                   832724.044, 242888.073, 1134429.185, 1189759.122, "", -2, -2);
           
	}
}
