/*
 * Configures a GridConverter for a 3-degree Gauss-Kruger grid on the International 1924 ellipsoid.
 * It also overrides how the zone is derived from a longitude and from a coordinate value.
 */
package unnamed;

public class Ed50GaussKruger3Crs extends GridConverter {

    public final Ellipsoid international1924Ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Ed50GaussKruger3Crs() {

        super();
        crs = new ProjectionParams("ED50/Gauss Kruger 3degrees", "2206", 8, 0.0, 27.0, 1.0, 9500000.0, 0.0, 1.0, 0.0, 0.0, international1924Ellipsoid, primeMeridian,
                -84.1, -101.8, -129.7, 0.0, 0.0, 0.468, 1.05, 42.1, 35.7, 25.5, 46.4999999999, 0.0, 0.0, 9364278.884, 3952434.0410, 15635762.4440, 4664022.2350, "NA", 9, 15);

    }

    @Override
    public synchronized int getPointStatus() {
        // With no status set (-1), zones count 3-degree bands from 25.5 degrees, starting at 9.
        // For example, longitude 30.0 gives floor(4.5 / 3) + 9 = 10.
        return (pointStatus == -1) ? ((int) (Math.floor((longitude - 25.5) / 3.0) + 9.0)) : pointStatus;
    }

    @Override
    public int normalizeZone(final int zone, final double value) {
        // The markers -3 and -1 are replaced by the value divided by a million and truncated, so
        // 10400000.0 gives zone 10.
        return (zone == -3 || zone == -1) ? ((int)(value / 1000000.0)) : zone;
    }

    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }
}
