package unnamed;

/**
 * AGD84 / AMG zones 48 to 58, as the AGD66 national grid (20248). Datum shift: the GDA Technical
 * Manual's AGD84 to GDA94 seven parameters, converted from coordinate frame to the
 * position vector convention used here; GDA94 is taken as WGS 84.
 */
public class Crs20348 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160.0, 0.0, 298.25);

    public Crs20348() {
        crs = new ProjectionParams("AGD84 National", "20348", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -117.763, -51.51, 139.061, 0.292, 0.443, 0.277, -0.191, -10.0, -56.0, 102.0, 168.0, 0.0, 0.0,
                171070.077, 3789836.892, 828929.923, 8893087.332, "", 48, 58);
    }

    @Override
    public synchronized String getGridZone() {
        return "";
    }

    @Override
    public synchronized int getPointStatus() {
        // -1: the 6° zone comes from the longitude.
        return (pointStatus == -1) ? (int) (Math.floor((longitude + 180.0) / 6.0) + 1.0) : pointStatus;
    }
}
