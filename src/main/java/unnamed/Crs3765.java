/*
 * Defines the HTRS96 / Croatia TM grid by storing one ProjectionParams in the inherited crs field
 * at construction, on a GRS 80 ellipsoid.
 */
package unnamed;

/**
 * HTRS96 / Croatia TM (EPSG:3765). HTRS96 is taken as WGS 84.
 */
public class Crs3765 extends GridConverter {

    /**
     * The semi-minor axis is passed as 0, so Ellipsoid derives it from the inverse flattening.
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Crs3765() {
        crs = new ProjectionParams("HTRS96 / Croatia TM", "3765", 1, 0.0, 16.5, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 46.54, 41.62, 13.0, 19.43, 0.0, 0.0,
                208311.046, 4608969.499, 744179.920, 5161549.724, "NA", -2, -2);
    }
}
