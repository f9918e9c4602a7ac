/*
 * Sets up a GridConverter for the KosovaREF01 grid. The constructor stores one ProjectionParams in
 * the inherited crs field, built on the GRS 80 ellipsoid declared here and the inherited
 * primeMeridian.
 */
package unnamed;

/**
 * زونة كوسوفو KOSOVO
 */

public class KosovoZone extends GridConverter {
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "GRS 80", "7019", 6378137, 0, 298.2572221008827);

    public KosovoZone() {
        // Field initializers run before the constructor body, so the ellipsoid passed in here is
        // the instance declared above and not null.
        crs = new ProjectionParams(
                "KosovaREF01",
                "7392",
                1,
                0,
                21,
                0.9999, // scaleFactor
                7500000,   // falseEasting
                0,      // falseNorthing
                1,
                0,
                0,
                ellipsoid,
                primeMeridian,
                0,
                0,
                0,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                43.27,
                41.84,
                20.01,
                21.80,
                0.0,
                0.0,
                7417780.360,
                4633402.016,
                7566439.985,
                4792712.279,
                "NA", -2, -2
        );
    }
}
