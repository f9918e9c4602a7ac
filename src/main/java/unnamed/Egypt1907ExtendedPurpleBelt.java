package unnamed;

/**
 * Sets up a grid converter for the Egypt 1907 Extended Purple belt on the Helmert 1906 ellipsoid.
 */
public class Egypt1907ExtendedPurpleBelt extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Helmert 1906",
            "7020", 6378200.0D, 0.0D, 298.3D);

    {
        // Read in the field order the OffsetTransform classes pass, these values are: latitude of
        // origin 30, central meridian 27, scale 1, false easting 700000 and false northing
        // 1200000.
        crs = new ProjectionParams("Egypt 1907/Extended Purple belt", "22994", 1, 30.0D,
                27.0D, 1.0D, 700000.0D, 1200000.0D, 1.0D, 0.0D, 0.0D, ellipsoid,
                primeMeridian, -130.0D, 110.0D, -13.0D, 0.0D, 0.0D, 0.0D,
                0.0D, 28.19D, 21.99D, 24.99D, 29.01D, 0.0,
                0.0D, 492240.732D, 312555.806D, 907445.208D, 1000996.139D, "NA", -2, -2);
    }
}
