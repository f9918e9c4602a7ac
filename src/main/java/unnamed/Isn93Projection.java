/*
 * Supplies GridConverter with the ISN93 / Lambert 1993 parameters (code 3057) on a GRS 80
 * ellipsoid, with standard parallels 65.75 and 64.25, stored in the inherited crs field.
 */
package unnamed;

public class Isn93Projection extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Isn93Projection() {
        this.crs = new ProjectionParams("ISN93 / Lambert 1993", "3057", 2, 65.0, -19.0, 1.0, 500000.0, 500000.0, 1.0, 65.75, 64.25, this.ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 69.58, 59.96, -30.86, -5.56, 0.0, 0.0, -161064.884, -62369.89, 1247881.37, 1066939.495, "NA", -2, -2);
    }
}
