/*
 * Defines a grid converter for the MAGNA-SIRGAS Far West projection on the GRS 80 ellipsoid by
 * filling the inherited crs field with its projection parameters.
 */
package unnamed;

/**
 * Grid definition for MAGNA-SIRGAS / Far West.
 */
public class MagnaSirgasFarWestDatum extends GridConverter {

    public final Ellipsoid ellipsoid;

    /**
     * Constructs the MAGNA-SIRGAS / Far West grid definition.
     */
    public MagnaSirgasFarWestDatum() {
        // The ellipsoid is built first because the projection parameters below take it as an
        // argument.
        ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137, 0, 298.2572221008827);
        // The arguments are positional, so their order must match the ProjectionParams
        // constructor.
        crs = new ProjectionParams("MAGNA-SIRGAS/Far West",
                "3114",
                1,
                4.596200416666666,
                -80.07750791666666,
                1.0,
                1000000,
                1000000,
                1.0,
                0.0,
                0,
                ellipsoid,
                primeMeridian,
                0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                2.48, 1.23, -79.10, -78.58, 0, 0,
                1108719.737, 627794.027,
                1166682.753, 766087.662,
                "NA", -2, -2);
    }
}
