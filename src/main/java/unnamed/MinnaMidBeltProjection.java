/*
 * Gives GridConverter one fixed coordinate system by filling the inherited crs with a
 * ProjectionParams built from this ellipsoid and the inherited primeMeridian.
 */
package unnamed;

public class MinnaMidBeltProjection extends GridConverter {

    public final Ellipsoid ellipsoid;

    {
        ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012",
                6378249.145, 0.0, 293.465);
    }

    public MinnaMidBeltProjection() {
        // ellipsoid is already assigned here because the instance initializer runs before this
        // constructor body.
        crs = new ProjectionParams(
                "Minna 1996 Mid Belt",
                "263921", 1,
                4, 8.5,
                0.99975, 670553.984,
                0.0,
                1.0, 0.0, 0.0,
                ellipsoid,
                primeMeridian,
                -81.0, -84.0, 115.0, 0.0, 0.0, 0.0, 0.0,
                13.53, 1.65, 6.49, 10.51, 0.0, 0.0,
                446974.053, -259864.957, 894276.090, 1054603.703,
                "NA", -2, -2);
    }

}
