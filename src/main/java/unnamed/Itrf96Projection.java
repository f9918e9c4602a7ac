/*
 * Supplies GridConverter with the ITRF96 TR parameters (code 7834) on a GRS 80 ellipsoid, with
 * scale factor 1 and 500000 as the seventh argument.
 */
package unnamed;

public class Itrf96Projection extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Itrf96Projection() {
        this.crs = new ProjectionParams("ITRF96 TR", "7834", 1, 0.0, 27.0, 1.0, 500000.0, 0.0, 1.0, 0.0, 0.0, this.ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.1, 35.7, 25.5, 46.5, 0.0, 0.0, 364239.101, 3952255.803, 2275441.957, 4850925.676, "NA", -2, -2);
    }
}
