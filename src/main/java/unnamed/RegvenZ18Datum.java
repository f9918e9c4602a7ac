/*
 * Sets up a GRS 80 grid converter for REGVEN zones that reports no code and caps the zone derived
 * from longitude at 20.
 */
package unnamed;

public class RegvenZ18Datum extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0D,
            0.0D, 298.2572221008827D);

    {
        crs = new ProjectionParams("REGVEN/Z18-20", "2201", 3, 0.0D, 0.0D, 0.9996D,
                500000.0D, 0.0D, 1.0D, 0.0D, 0.0D, ellipsoid, primeMeridian, 0.0D,
                0.0D, 0.0D, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 12.2D,
                0.65D, -73.36D, -57.38D, 0.0D, 0.0D, 166042.83D, 71844.561D,
                1126336.999D, 1350476.815D, "N", 18, 20);
    }

    @Override
    synchronized public int getPointStatus() {
        // With no zone set, the 6-degree zone is capped at 20: longitude -60 gives floor(20) + 1 =
        // 21, returned as 20, and longitude -70 gives 19. Zones below 18 are not raised.
        if (pointStatus == -1)
            return Math.min((int) (Math.floor((longitude + 180.0) / 6.0) + 1.0), 20);
        else
            return pointStatus;
    }

    @Override
    public boolean hasCode() {
        return false;
    }

    @Override
    public boolean hasLongZoneName() {
        return false;
    }
}
