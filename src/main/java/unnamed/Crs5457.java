package unnamed;

/**
 * Ocotepeque 1935 / Costa Rica Sur (EPSG:5457), Lambert conic conformal 1SP: the standard parallels
 * both equal the origin latitude so that k0 is applied once. Datum shift as the Costa Rica Norte
 * sibling (OcotepequeCostaRicaCoordinates); geographic bounds from the EPSG area of use.
 */
public class Crs5457 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1866", "7008", 6378206.4, 6356583.8, 0.0);

    public Crs5457() {
        crs = new ProjectionParams("Ocotepeque 1935 / Costa Rica Sur", "5457", 2, 9.0, -83.66666666666667, 0.99995696, 500000.0, 327987.436, 1.0, 9.0, 9.0, ellipsoid, primeMeridian,
                213.116, 9.358, -74.946, 2.351418791, -0.06146691, 6.394208994, -5.22, 9.94, 7.98, -85.74, -82.53, 0.0, 0.0,
                270983.379, 215396.283, 624924.042, 432823.193, "NA", -2, -2);
    }
}
