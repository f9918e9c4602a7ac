package unnamed;

/**
 * Egypt 1907 / Red Belt (EPSG:22992), between 29°E and 33°E; datum shift as the other belts.
 */
public class Crs22992 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Helmert 1906", "7020", 6378200.0, 0.0, 298.3);

    public Crs22992() {
        crs = new ProjectionParams("Egypt 1907/Red belt", "22992", 1, 30.0, 31.0, 1.0, 615000.0, 810000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -130.0, 110.0, -13.0, 0.0, 0.0, 0.0, 0.0, 31.68, 21.99, 29.0, 33.0, 0.0, 0.0,
                408269.336, -77440.032, 821408.176, 997976.680, "NA", -2, -2);
    }
}
