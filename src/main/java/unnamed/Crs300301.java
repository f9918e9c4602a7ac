package unnamed;

/**
 * Monte Mario / Italy zone 1, Sardinia. The code gives no parameter set for it; this is the published
 * EPSG:1661 Monte Mario to ETRS89 (2) for Sardinia, position vector convention (the Sicily set of
 * 300401 is EPSG:1663 of the same family).
 */
public class Crs300301 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public Crs300301() {
        crs = new ProjectionParams("Monte Mario/Z1 W Sardinia", "300301", 1, 0.0, 9.0, 0.9996, 1500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -168.6, -34.0, 38.6, -0.374, -0.679, -1.379, -9.48, 41.31, 38.82, 8.08, 9.89, 0.0, 0.0,
                1420163.364, 4296806.645, 1577294.786, 4573587.794, "NA", -2, -2);
    }
}
