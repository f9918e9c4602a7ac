package unnamed;

/**
 * Luxembourg 1930 / Gauss (EPSG:2169). Datum shift: EPSG:5486 Luxembourg 1930 to ETRS89 (4),
 * converted from its coordinate frame rotations to the position vector convention used here.
 */
public class Crs2169 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Crs2169() {
        crs = new ProjectionParams("Luxembourg 1930 / Gauss", "2169", 1, 49.83333333333334, 6.166666666666667, 1.0, 80000.0, 100000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -189.6806, 18.3463, -42.7695, -0.33746, -3.09264, 2.53861, 0.4598, 50.19, 49.44, 5.73, 6.53, 0.0, 0.0,
                48225.167, 56133.690, 106245.563, 139644.911, "NA", -2, -2);
    }
}
