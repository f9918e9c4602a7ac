/*
 * Supplies a GridConverter with Monte Mario zone 2 parameters for Sicily on the International 1924
 * ellipsoid. It differs from the peninsular class in its code string and several numeric
 * constants.
 */
package unnamed;

public class MonteMarioZ2SicilyCrs extends GridConverter {

    public final Ellipsoid international1924Ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public MonteMarioZ2SicilyCrs() {

        super();
        crs = new ProjectionParams("Monte Mario/Z2 E Sicily", "300401", 1, 0.0, 15.0, 0.9996, 2520000.0, 0.0, 1.0, 0.0, 0.0, international1924Ellipsoid, primeMeridian,
                -50.2, -50.4, 84.8, -0.69, -2.012, 0.459, -28.08, 39.0, 34.77, 12.0, 18.99, 0.0, 0.0, 2245430.74, 3847523.6110, 2885229.5890, 4324359.1760, "NA", -2, -2);

    }
}
