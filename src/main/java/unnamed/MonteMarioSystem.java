package unnamed;

/**
 * Fixed projection and datum parameters for Monte Mario zone 1, code 3003.
 */
public class MonteMarioSystem extends GridConverter {

    /**
     * The minor axis is left at 0.0 and 297.0 is supplied instead. DeirEzZorSystem gives both axes
     * with 0.0 here.
     */
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "International 1924 (Hayford 1909)",
            "7022",
            6378388.0,
            0.0,
            297.0);

    public MonteMarioSystem(){
        // The 1,500,000 false easting sits on central meridian 9.00 with scale 0.9996. Bounds are
        // listed maximum first.
        crs = new ProjectionParams(
                "Monte Mario/Z1 W Peninsular",
                "3003",
                1,    // projection type
                   0.00,   // origin latitude
                   9.00,  // central meridian
                   0.9996,   // scale factor
                   1500000.00,   // false easting
                   0.00,   // false northing
                1.0, 0.0, 0.0,
                ellipsoid,
                primeMeridian,
                -104.1,    // dx
                 -49.1,    // dy
                  -9.9,    // dz
                   0.971,    // ex
                  -2.917,    // ey
                   0.714,    // ez
                 -11.68,    // ppm
                   47.04,   36.53, // latitude bounds
                    5.94,   12.00, // longitude bounds
                  0.0, 0.0,
                1226046.682,
                4042736.844,
                1768627.067,
                5214178.503,
                "NA",
                -2,  // nGridPointsLatitude
                -2); // nGridPointsLongitude
    }
}
