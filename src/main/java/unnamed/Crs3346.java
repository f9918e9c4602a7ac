/*
 * Defines the LKS94 / Lithuania TM grid by storing one ProjectionParams in the inherited crs field
 * at construction, on a GRS 80 ellipsoid.
 */
package unnamed;

/**
 * LKS94 / Lithuania TM (EPSG:3346). LKS94 is taken as WGS 84.
 */
public class Crs3346 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Crs3346() {
        // Zero translations with NaN rotations give a 3-parameter shift that leaves coordinates on
        // WGS84; zone bounds -2 mark a system without zones.
        crs = new ProjectionParams("LKS94 / Lithuania TM", "3346", 1, 0.0, 24.0, 0.9998, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 56.45, 53.89, 19.02, 26.82, 0.0, 0.0,
                172763.813, 5972477.923, 685350.953, 6268543.172, "NA", -2, -2);
    }
}
