/*
 * Gives GridConverter one fixed coordinate system: the constructor stores a ProjectionParams in
 * the inherited crs field, built from this class's ellipsoid and the inherited primeMeridian.
 */
package unnamed;

public class CarthageUtm32NProjection extends GridConverter {

    public final Ellipsoid ellipsoid;

    {
        // Instance initializers run before the constructor body, so ellipsoid is already set when
        // the constructor passes it on.
        ellipsoid = new Ellipsoid("Clarke 1880/IGN", "7011",
                6378249.2, 6356515.0, 0.0);
    }

    public CarthageUtm32NProjection() {
        crs = new ProjectionParams(
                "Carthage/UTM z32N",
                "22332", 3,
                0.0, 0.0,
                0.9996, 500000.0,
                0.0,
                1.0, 0.0, 0.0,
                ellipsoid,
                primeMeridian,
                -263.0, 6.0, 431.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 38.43, 33.13, 7.81, 13.74, 0.0, 0.0,
                388947.712, 3665240.569, 942299.896, 4263724.026, "N", 32, 32);
    }

}
