/*
 * Describes the Ocotepeque 1935 / Costa Rica Norte grid for GridConverter. It uses Clarke 1866,
 * given by both semi-axes 6378206.4 and 6356583.8, with scale 0.99995696, false easting 500000 and
 * false northing 271820.522.
 */
package unnamed;

public class OcotepequeCostaRicaCoordinates extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1866", "7008", 6378206.4, 6356583.8, 0.0);

    public OcotepequeCostaRicaCoordinates() {
        crs = new ProjectionParams("Ocotepeque 1935 / Costa Rica Norte", "5456", 2, 10.46666666666667, -84.33333333333333, 0.99995696, 500000.0, 271820.522, 1.0,
                10.46666666666667, 10.46666666666667, ellipsoid, primeMeridian, 213.116, 9.358, -74.946, 2.351418791, -0.06146691, 6.394208994, -5.22, 11.21, 9.53,
                -85.96, -82.53, 0.0, 0.0, 320987.366, 168453.985, 696536.268, 354271.968, "NA", -2, -2);
    }

}
