package unnamed;

/**
 * Kalianpur 1975 / India zone I (EPSG:24378), Lambert conic conformal 1SP; datum shift as the other
 * Kalianpur 1975 zones.
 */
public class Crs24378 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Everest 1830 (1975 Definition)", "7045", 6377299.151, 6356098.145120132, 0.0);

    public Crs24378() {
        crs = new ProjectionParams("Kalianpur 1975/Zone I", "24378", 2, 32.5, 68.0, 0.99878641, 2743195.5, 914398.5, 1.0, 32.5, 32.5, ellipsoid, primeMeridian,
                295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 35.51, 28.0, 70.35, 81.64, 0.0, 0.0,
                2956401.921, 418236.200, 4083618.608, 1327112.122, "NA", -2, -2);
    }
}
