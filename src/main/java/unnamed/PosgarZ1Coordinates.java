/*
 * GridConverter on a GRS 80 ellipsoid that overrides how the point status and zone code are
 * derived, and reports no distinct zone range.
 */
package unnamed;

public class PosgarZ1Coordinates extends GridConverter {
    public final Ellipsoid grs80Datum;

    @Override
    public synchronized int getPointStatus() {
        // -1 means none is stored, so a status is computed from longitude in 3-degree bands from
        // -73.5: -68 gives floor(5.5/3)+1 = 2.
        return this.pointStatus == -1 ? (int) (Math.floor((this.longitude + 73.5d) / 3.0d) + 1.0d) : this.pointStatus;
    }

    @Override
    public int normalizeZone(int code, double longitude) {
        // Codes -3 and -1 become the second argument divided by 1,000,000 and truncated, so
        // 2500000.0 gives 2; other codes pass through unchanged.
        return code == -3 || code == -1 ? (int) (longitude / 1000000.0d) : code;
    }

    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }

    public PosgarZ1Coordinates() {
        this.grs80Datum = new Ellipsoid("GRS 80", "7019", 6378137.0d, 0.0d, 298.2572221008827d);
        this.crs = new ProjectionParams("POSGAR 2007/Z1-7 3degrees", "5343", 9, -90.0d, -72.0d, 1.0d, 1500000.0d, 0.0d, 1.0d, 0.0d, 0.0d, this.grs80Datum, this.primeMeridian, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, -21.78d, -52.6d, -73.5d, -52.500000001d, 0.0d, 0.0d, 1398368.962d, 4170801.4d, 7655143.926d, 7592525.586d, "NA", 1, 7);
    }
}
