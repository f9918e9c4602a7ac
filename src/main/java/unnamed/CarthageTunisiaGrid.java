/*
 * Grid converter preset whose constructor fills the inherited crs with fixed projection parameters
 * and its own ellipsoid.
 */
package unnamed;

public class CarthageTunisiaGrid extends GridConverter {
	/**
	 * Field initializers run after super() and before the constructor body, so this ellipsoid is
	 * already set when crs is built.
	 */
	public final Ellipsoid ellipsoid  = new Ellipsoid ("Clarke 1880 (IGN)", "7011", 6378249.2, 0.0, 293.4660212936269);

	public CarthageTunisiaGrid() {
		super();

        crs = new ProjectionParams("Carthage (Paris) / Tunisia Mining Grid", "22300", 16, 34.937757, 7.051005000000001,
                1.0, 270000.0, 582000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -263, 6, 431, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37.44351,
                30.051 , 7.45813017, 11.80086417, 0.0, 0.0, 94000.0, 40000.0, 490000.0,
                   860000.0, "", -2, -2);
           
	}
}
