/*
 * Sets up a GridConverter for the Kalianpur 1975 / Zone IV grid. The constructor stores a single
 * ProjectionParams in the inherited crs field. That ProjectionParams uses the Everest 1830 (1975
 * Definition) ellipsoid declared here and the inherited primeMeridian.
 */
package unnamed;

/**
 * زونة كاليانپور (ΚΑΛΙΑΝΠΟΥΡ)
 */
public class KalianpurZone extends GridConverter {
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "Everest 1830 (1975 Definition)", "7045", 6377299.151, 6356098.145120132, 0);

    public KalianpurZone() {
        // The ellipsoid field initializer runs before this constructor body, so the ellipsoid
        // passed in below is already set.
        crs = new ProjectionParams(
                "Kalianpur 1975/Zone IV",
                "24383",
                2,
                12, // mapParallel
                80, // centralMeridian
                0.99878641,
                2743195.5,
                914398.5,
                1,
                12,
                12,
                ellipsoid,
                primeMeridian,
                295,
                736,
                257,
                0,
                0,
                0,
                0,
                15,
                8,
                73.9,
                80.4,
                0.0,
                0.0,
                2070124.911,
                471983.807,
                2786866.073,
                1245917.829,
                "NA", -2, -2
        );
    }
}
