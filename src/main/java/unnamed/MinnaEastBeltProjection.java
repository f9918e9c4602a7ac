/*
 * Gives GridConverter one fixed coordinate system: the constructor fills the inherited crs with a
 * ProjectionParams built from this class's ellipsoid and the inherited primeMeridian.
 */
package unnamed;

public class MinnaEastBeltProjection extends GridConverter {

    public final Ellipsoid ellipsoid;

    {
        // Instance initializers run before the constructor body, so this is set by the time it is
        // handed to ProjectionParams.
        ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012",
                6378249.145, 0.0, 293.465);
    }

    public MinnaEastBeltProjection() {
        crs = new ProjectionParams(
                "Minna 1996 East Belt",
                "263931", 1,
                4, 12.5,
                0.99975, 1110369.702,
                0.0,
                1.0, 0.0, 0.0,
                ellipsoid,
                primeMeridian,
                -81.0, -84.0, 115.0, 0.0, 0.0, 0.0, 0.0,
                13.72, 1.65, 10.49, 16.21, 0.0, 0.0,
                886783.311, -259865.093, 1523447.541, 1077810.915,
                "NA", -2, -2);
    }

}
