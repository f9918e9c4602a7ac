/*
 * Fixes Tananarive UTM to the single zone 38 south, with the same three-parameter shift as the
 * Laborde grid (29702).
 */
package unnamed;

/**
 * Tananarive / UTM zone 38S (EPSG:29738), fixed to zone 38 south; datum shift EPSG:1227.
 */
public class Crs29738 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Crs29738() {
        // Projection type 3 with zone 38 and letter "S": the central meridian is 6·38 − 183 =
        // 45°E, and the false northing is 0 + 10,000,000 m.
        crs = new ProjectionParams("Tananarive / UTM zone 38S", "29738", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -189.0, -242.0, -91.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, -11.69, -25.64, 43.18, 50.56, 0.0, 0.0,
                301660.600, 7152533.613, 1106854.270, 8707825.020, "S", 38, 38);
    }

    /**
     * These four overrides answer false, as in 230301, the other fixed-zone system.
     */
    @Override
    public boolean hasCode() {
        return false;
    }

    @Override
    public boolean hasZoneRange() {
        return false;
    }

    @Override
    public boolean hasLongZoneName() {
        return false;
    }

    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }
}
