/*
 * Describes the ED50 / UTM zone 30 grid for GridConverter. The constructor fills crs with the
 * International 1924 ellipsoid (semi-major axis 6378388 m, inverse flattening 297), UTM scale
 * 0.9996 and false easting 500000, plus further ProjectionParams values, and all four flag methods
 * report false.
 */
package unnamed;

public class Ed50Utm30Coordinates extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Ed50Utm30Coordinates() {
        crs = new ProjectionParams("ED50/UTMZ30 ML", "23030", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -131.0, -100.3, -163.4, -1.244, -0.02, -1.144, 9.39, 43.8, 35.98, -6.0, 0.0, 0.0, 0.0, 229622.546, 3981936.77,
                770603.814, 4854245.139, "N", 30, 30);
    }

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
