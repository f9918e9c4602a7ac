/*
 * Supplies a GridConverter with ED50 UTM zone 29 parameters on the International 1924 ellipsoid.
 * It differs from the NW class only in its code string and numeric constants. It reports false for
 * code, zone range, long zone name and distinct zone range.
 */
package unnamed;

public class Ed50Utm29MlCrs extends GridConverter {

    public final Ellipsoid international1924Ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Ed50Utm29MlCrs() {

        super();
        crs = new ProjectionParams("ED50/UTMZ29 ML", "23029", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, international1924Ellipsoid, primeMeridian,
                -131.0, -100.3, -163.4, -1.244, -0.020, -1.144, 9.39, 43.8, 25.98, -7.5, -6.0, 0.0, 0.0, 620784.211, 2874532.9530, 800506.6040, 4854249.3640, "N", 29, 29);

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
