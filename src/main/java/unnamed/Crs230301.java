package unnamed;

/**
 * ED50 / UTM zone 30, north-west Spain (the zone 30 part of the region that 230291 covers in zone 29:
 * north of 41°30'N and west of 4°30'W). The code gives no parameter set for it; this is the published
 * EPSG:1634 ED50 to ETRS89 (8) for that region, position vector convention.
 */
public class Crs230301 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Crs230301() {
        crs = new ProjectionParams("ED50/UTMZ30 NW", "230301", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -178.4, -83.2, -221.3, 0.54, -0.532, -0.126, 21.2, 43.80, 41.50, -6.00, -4.50, 0.0, 0.0,
                249707.027, 4595557.312, 379443.624, 4854239.253, "N", 30, 30);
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
