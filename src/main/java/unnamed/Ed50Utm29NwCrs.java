/*
 * Supplies a GridConverter with ED50 UTM zone 29 parameters on the International 1924 ellipsoid.
 * It differs from the ML class only in its code string and numeric constants. It reports false for
 * code, zone range, long zone name and distinct zone range.
 */
package unnamed;

public class Ed50Utm29NwCrs extends GridConverter {

    public final Ellipsoid international1924Ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Ed50Utm29NwCrs() {

        super();
        crs = new ProjectionParams("ED50/UTMZ29 NW", "230291", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, international1924Ellipsoid, primeMeridian,
                -178.4, -83.2, -221.3, 0.540, -0.532, -0.126, 21.20, 43.80, 41.50, -9.30, -6.00, 0.0, 0.0, 475110.0910, 4594479.9920, 750548.8950, 4854248.5370, "N", 29, 29);

    }

    @Override
    public boolean hasCode() { return false; }

    @Override
    public boolean hasZoneRange() { return false; }

    @Override
    public boolean hasLongZoneName() { return false; }

    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }
}
