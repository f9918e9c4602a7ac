/*
 * Supplies a GridConverter with Monte Mario zone 2 parameters for the peninsula on the
 * International 1924 ellipsoid. All zone and feature behaviour is inherited unchanged.
 */
package unnamed;

public class MonteMarioZ2PeninsularCrs extends GridConverter {

    public final Ellipsoid international1924Ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

    public MonteMarioZ2PeninsularCrs() {

        super();
        crs = new ProjectionParams("Monte Mario/Z2 E Peninsular", "3004", 1, 0.0, 15.0, 0.9996, 2520000.0, 0.0, 1.0, 0.0, 0.0, international1924Ellipsoid, primeMeridian,
                -104.1, -49.1, -9.9, 0.971, -2.917, 0.714, -11.68, 47.09, 34.77, 12.0, 18.99, 0.0, 0.0, 2245437.2730, 3847531.9490, 2885266.4660, 5222913.7090, "NA", -2, -2);

    }

}
