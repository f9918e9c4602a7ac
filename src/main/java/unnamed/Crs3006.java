/*
 * Sets the Swedish national transverse Mercator grid, central meridian 15°E, for the base
 * converter, with no datum shift.
 */
package unnamed;

/**
 * SWEREF99 TM (EPSG:3006), Sweden. SWEREF99 is taken as WGS 84.
 */
public class Crs3006 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Crs3006() {
        // Zero translations and NaN rotations make the Helmert step the identity (m = 1), so only
        // the projection changes the coordinates.
        crs = new ProjectionParams("SWEREF99 TM", "3006", 1, 0.0, 15.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 69.07, 54.96, 10.03, 24.17, 0.0, 0.0,
                181896.329, 6090340.477, 1086312.942, 7689478.306, "NA", -2, -2);
    }
}
