package unnamed;

/**
 * MAGNA-SIRGAS / Colombia West zone (EPSG:3115). MAGNA-SIRGAS is taken as WGS 84, as in the other
 * Colombian zones.
 */
public class Crs3115 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Crs3115() {
        crs = new ProjectionParams("MAGNA-SIRGAS/West", "3115", 1, 4.596200416666666, -77.07750791666666, 1.0, 1000000.0, 1000000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 10.21, 0.03, -78.59, -75.58, 0.0, 0.0,
                831610.484, 495084.763, 1166720.907, 1621237.977, "", -2, -2);
    }
}
