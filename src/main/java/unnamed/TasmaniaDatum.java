package unnamed;

/**
 * Grid definition for AGD66 Tasmania.
 */
public class TasmaniaDatum extends GridConverter {

    public final Ellipsoid ellipsoid;

    /**
     * Constructs the AGD66 Tasmania grid definition.
     */
    public TasmaniaDatum() {
        // The ellipsoid is given by a semi-major axis of 6378160.0 m and an inverse flattening of
        // 298.25.
        ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160.0, 0, 298.25);
        crs = new ProjectionParams("AGD66 Tasmania",
                "2024804",
                3,
                0,
                0,
                0.9996,
                500000,
                0,
                1.0,
                0.0,
                0,
                ellipsoid,
                primeMeridian,
                -120.271, -64.543, 161.632, 0.217, -0.067, -0.129, 2.499, -10.0,
                -56.0, 102, 168, 0, 0,
                171070.077, 3789836.892,
                828929.923, 8893087.332,
                "S", 48, 58);
    }

    /** {@inheritDoc} */
    @Override
    public synchronized String getGridZone() {
        // The zone letter is always "S", whatever the position.
        return "S";
    }

    /**
     * Returns the zone number, derived from the longitude when none is set.
     *
     * @return the zone number
     */
    @Override
    public synchronized int getPointStatus() {
        // A pointStatus of -1 means unset, and the zone then comes from longitude in 6-degree
        // bands. For example, longitude 147 gives floor(327 / 6) + 1 = 55.
        return (pointStatus == -1) ? (int) (Math.floor((longitude + 180.0) / 6.0) + 1.0) : pointStatus;
    }
}
