/*
 * Sets up a grid converter for the Egypt 1907 Blue belt on the Helmert 1906 ellipsoid by assigning
 * crs once per instance.
 */
package unnamed;

public class Egypt1907BlueBelt extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Helmert 1906", "7020", 6378200.0D, 0.0D, 298.3D);

    {
        // This block runs after the ellipsoid field initializer because it comes later in the
        // class, so ellipsoid is already set here; moving the block above the field would pass
        // null.
        crs = new ProjectionParams("Egypt 1907/Blue belt", "22991", 1, 30.0D, 35.0D, 1.0D, 300000.0D,
                1100000.0D, 1.0D, 0.0D, 0.0D, ellipsoid, primeMeridian, -130.0D, 110.0D, -13.0D,
                0.0D, 0.0D, 0.0D, 0.0D, 31.36D, 21.97D, 33.0D, 36.95D, 0.0,
                0.0D, 93236.607D, 210349.623D, 501267.615D, 1252491.573D, "NA", -2, -2);
    }
}
