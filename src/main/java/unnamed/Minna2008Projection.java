/*
 * Minna 2008 Mid Belt grid converter whose constructor fixes crs to a single ProjectionParams on a
 * Clarke 1880 modified ellipsoid, which field initialization sets before the constructor body
 * runs.
 */
package unnamed;

/**
 * Minna 2008 Conversion Algorithm
 */
public class Minna2008Projection extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012",
            6378249.145, 0.0, 293.465);

    public Minna2008Projection() {
        crs = new ProjectionParams("Minna 2008 Mid Belt", "26392", 1,
                4.0, 8.5, 0.99975, 670553.9840, 0.0, 1.0,
                0.00, 0.0, ellipsoid, primeMeridian, -92, -93, 122, 0, 0, 0, 0, 13.53,
                3.57, 6.49, 10.51, 0, 0, 447321.0490, -47617.7390, 893943.6410,
                1054594.0360, "NA", -2, -2);
    }
}
