package unnamed;

/**
 * Tananarive (Paris) / Laborde Grid approximation (EPSG:29702), Hotine oblique Mercator with the
 * centre at 21 grads south, 49 grads east of Paris (46.43722917° east of Greenwich) and azimuth
 * 21 grads. Datum shift: EPSG:1227 Tananarive to WGS 84 (1).
 */
public class Crs29702 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Crs29702() {
        crs = new ProjectionParams("Tananarive / Laborde Grid approximation", "29702", 4, -18.9, 0.0, 0.9995, 400000.0, 800000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -189.0, -242.0, -91.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, -11.69, -25.64, 43.18, 50.56, 46.43722917, 18.9,
                44895.492, 46880.897, 850001.185, 1597836.669, "NA", -2, -2);
    }
}
