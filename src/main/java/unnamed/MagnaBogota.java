/*
 * Grid converter preset that sets the inherited crs from fixed projection values and the ellipsoid
 * declared below.
 */
package unnamed;

public class MagnaBogota extends GridConverter {

	/**
	 * This field is initialized after super() returns and before the constructor body runs, so it
	 * is ready when crs is built.
	 */
	public final Ellipsoid ellipsoid  = new Ellipsoid ("", "7019", 6378137.0, 0.0, 298.2572221008827);

	public MagnaBogota() {
        super();

        crs = new ProjectionParams("MAGNA-SIRGAS/Bogota", "3116", 1, 4.596200416666666,
                                   -74.07750791666666, 1.0, 1000000.0, 1000000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                                   0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 11.82, -2.51, -75.58, -72.58, 0.0, 0.0,
                                   832724.044, 214128.343, 1166720.929, 1799379.99, "", -2, -2);
           
	}
}
