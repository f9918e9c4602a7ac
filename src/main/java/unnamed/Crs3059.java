/*
 * Sets the Latvian transverse Mercator grid, central meridian 24°E, for the base converter, with
 * no datum shift.
 */
package unnamed;

/**
 * LKS92 / Latvia TM (EPSG:3059). LKS92 is taken as WGS 84.
 */
public class Crs3059 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Crs3059() {
        // The false northing of −6,000,000 m keeps the grid's northings between about 169,000 and
        // 449,000 m.
        crs = new ProjectionParams("LKS92 / Latvia TM", "3059", 1, 0.0, 24.0, 0.9996, 500000.0, -6000000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 58.09, 55.67, 19.06, 28.24, 0.0, 0.0,
                189423.143, 169352.606, 766599.759, 449393.558, "NA", -2, -2);
    }
}
