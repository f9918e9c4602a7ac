package unnamed;

/**
 * SAD69(96) / UTM zones 18 to 25, north and south (EPSG:5875 is zone 18S), Brazil, built like the
 * SIRGAS 2000 zones (31965). Datum shift: the published SAD69(96) to SIRGAS 2000 translation; SIRGAS 2000 is taken
 * as WGS 84.
 */
public class Crs5875 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 1967 Modified", "7050", 6378160.0, 0.0, 298.25);

    public Crs5875() {
        crs = new ProjectionParams("SAD69(96)", "5875", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -67.35, 3.88, -38.22, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 7.04, -35.71, -74.01, -25.28, 0.0, 0.0,
                166021.443, 0.0, 833978.5569, 10000000.0, "NS", 18, 25);
    }

    @Override
    public synchronized String getGridZone() {
        // "X" is resolved to the hemisphere of the latitude.
        return gridZone.equals("X") ? (latitude < 0 ? "S" : "N") : gridZone;
    }

    @Override
    public synchronized int getPointStatus() {
        // -1: the 6° zone comes from the longitude.
        return pointStatus == -1 ? (int) (Math.floor((longitude + 180) / 6) + 1) : pointStatus;
    }
}
