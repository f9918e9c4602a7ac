/*
 * Sets the zone IIIa grid for the base converter, with the same scale factor, false origin and
 * datum shift as the other Kalianpur 1975 zones.
 */
package unnamed;

/**
 * Kalianpur 1975 / India zone IIIa (EPSG:24381), Lambert conic conformal 1SP.
 */
public class Crs24381 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Everest 1830 (1975 Definition)", "7045", 6377299.151, 6356098.145120132, 0.0);

    public Crs24381() {
        // Origin at 19°N 80°E, and both standard parallels at 19°. The extent is 15–21.01°N and
        // 72.64–87.15°E, the southernmost of these zones.
        crs = new ProjectionParams("Kalianpur 1975/Zone IIIa", "24381", 2, 19.0, 80.0, 0.99878641, 2743195.5, 914398.5, 1.0, 19.0, 19.0, ellipsoid, primeMeridian,
                295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 21.01, 15.0, 72.64, 87.15, 0.0, 0.0,
                1951073.818, 471799.301, 3513047.277, 1152575.596, "NA", -2, -2);
    }
}
