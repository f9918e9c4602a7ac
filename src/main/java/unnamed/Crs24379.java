/*
 * Sets the zone IIa grid for the base converter, with the same scale factor, false origin and
 * datum shift as the other Kalianpur 1975 zones.
 */
package unnamed;

/**
 * Kalianpur 1975 / India zone IIa (EPSG:24379), Lambert conic conformal 1SP.
 */
public class Crs24379 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Everest 1830 (1975 Definition)", "7045", 6377299.151, 6356098.145120132, 0.0);

    public Crs24379() {
        // Origin at 26°N 74°E, and both standard parallels at 26°. The shift is 295, 736, 257 m,
        // and its zero rotations and scale make it translation only.
        crs = new ProjectionParams("Kalianpur 1975/Zone IIa", "24379", 2, 26.0, 74.0, 0.99878641, 2743195.5, 914398.5, 1.0, 26.0, 26.0, ellipsoid, primeMeridian,
                295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 28.01, 21.0, 68.08, 82.0, 0.0, 0.0,
                2126424.578, 360589.497, 3576623.126, 1160917.737, "NA", -2, -2);
    }
}
