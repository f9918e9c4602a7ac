package unnamed;

/**
 * Minna 1996 West Belt: the Minna West Belt grid (EPSG:26391 parameters) with the Minna 1996 datum
 * shift and extent of the 1996 Mid and East Belt classes.
 */
public class Crs263911 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145, 0.0, 293.465);

    public Crs263911() {
        crs = new ProjectionParams("Minna 1996 West Belt", "263911", 1, 4.0, 4.5, 0.99975, 230738.266, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -81.0, -84.0, 115.0, 0.0, 0.0, 0.0, 0.0, 13.9, 1.65, 2.5, 6.51, 0.0, 0.0,
                8277.581, -259864.807, 454466.833, 1095553.011, "NA", -2, -2);
    }
}
