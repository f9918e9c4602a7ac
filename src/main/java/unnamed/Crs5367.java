package unnamed;

/**
 * CR05 / CRTM05 (EPSG:5367), Costa Rica. CR05 is taken as WGS 84.
 */
public class Crs5367 extends GridConverter {

    public Crs5367() {
        crs = new ProjectionParams("CR05 / CRTM05", "5367", 1, 0.0, -84.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, wgs84Ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 11.22, 7.98, -85.97, -82.53, 0.0, 0.0,
                282790.448, 882351.562, 662066.521, 1241397.265, "NA", -2, -2);
    }
}
