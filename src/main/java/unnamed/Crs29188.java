package unnamed;

/**
 * SAD69 / UTM zones 17 to 25, north and south (EPSG:29188 is zone 18S), built like the SIRGAS 2000
 * zones (31965). Datum shift: EPSG:1864 SAD69 to WGS 84 (1), the continental mean.
 */
public class Crs29188 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 1967 Modified", "7050", 6378160.0, 0.0, 298.25);

    public Crs29188() {
        crs = new ProjectionParams("SAD69", "29188", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -57.0, 1.0, -41.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 12.52, -55.96, -84.0, -25.28, 0.0, 0.0,
                166021.443, 0.0, 833978.5569, 10000000.0, "NS", 17, 25);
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
