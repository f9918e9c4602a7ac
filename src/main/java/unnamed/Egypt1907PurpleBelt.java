package unnamed;

/**
 * Sets up a grid converter for the Egypt 1907 Purple belt on the Helmert 1906 ellipsoid.
 */
public class Egypt1907PurpleBelt extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Helmert 1906", "7020", 6378200.0D, 0.0D, 298.3D);

    {
        // Same origin, meridian and false easting as the Extended Purple belt, but the false
        // northing is 200000 instead of 1200000 and the bounds differ.
        crs = new ProjectionParams("Egypt 1907/Purple belt", "22993", 1, 30.0D, 27.0D,
                1.0D, 700000.0D, 200000.0D, 1.0D, 0.0D, 0.0D, ellipsoid, primeMeridian,
                -130.0D, 110.0D, -13.0D, 0.0D, 0.0D, 0.0D, 0.0D, 31.68D,
                28.18D, 24.7D, 29.0D, 0.0D, 0.0D,
                473953.887D, -1748.037D, 896261.082D, 388531.864D, "NA", -2, -2);
    }
}
