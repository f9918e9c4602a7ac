package unnamed;

/**
 * Fixed projection and datum parameters for the DeirEzZor grid, code 22780.
 */
public class DeirEzZorSystem extends GridConverter {

    /**
     * The ellipsoid is given by both axes, with the third value left at 0.0. MonteMarioSystem does
     * the reverse: minor axis 0.0 with 297.0.
     */
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "Clarke 1880/IGN",
            "7011",
            6378249.2,
            6356515.0,
            0.0);

    public DeirEzZorSystem(){
        // The seven values after primeMeridian are the datum shift, translations then rotations
        // then scale. Bounds are listed maximum first, e.g. latitude 37.29 then 32.31.
        crs = new ProjectionParams(
                "DeirEzZor",
                "22780",
                5,    // projection type
                34.2,   // origin latitude
                39.15,  // central meridian
                0.9995341,   // scale factor
                   0.00,   // false easting
                   0.00,   // false northing
                1.0, 0.0, 0.0,
                ellipsoid,
                primeMeridian,
                -175.993534,    // dx
                -125.164623,    // dy
                 244.865805,    // dz
                 -17.315446,    // ex
                 -12.135795,    // ey
                 -10.542653,    // ez
                   6.123214,    // ppm
                   37.29,   32.31, // latitude bounds
                   35.04,   42.38, // longitude bounds
                  0.0, 0.0,
                -387078.892,
                -201918.336,
                 286334.777,
                 347570.578,
                 "NA",
                -2,  // nGridPointsLatitude
                -2); // nGridPointsLongitude
    }
}
