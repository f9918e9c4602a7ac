/*
 * Sets up a GridConverter for SIRGAS 2000 on the GRS 80 ellipsoid, storing one ProjectionParams in
 * the inherited crs field. It overrides two synchronized getters so that the zone letter and zone
 * number can be worked out from the current point when the stored values are placeholders.
 */
package unnamed;

/**
 * زونة صيرجاس SIRGAS
 */
public class SirgasZone extends GridConverter {
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "GRS 80", "7019", 6378137, 0, 298.2572221008827);

    public SirgasZone() {
        crs = new ProjectionParams(
            "SIRGAS 2000",
            "31965",
            3,
            0,
            0,
            0.9996, // scaleFactor
            500000, // falseEasting
            0,      // falseNorthing
            1,
            0,
            0,
            ellipsoid,
            primeMeridian,
            0,
            0,
            0,
            Double.NaN,
            Double.NaN,
            Double.NaN,
            Double.NaN,
            32.72,
            -59.87,
            -122.19,
            -25.28,
            0.0,
            0.0,
            166021.443,
            0.0,
            833978.5569,
            10000000.0,
            "NS", 11, 26
        );
    }

    @Override
    public synchronized String getGridZone() {
        // When gridZone is "X", the hemisphere comes from the latitude sign: a negative latitude
        // gives "S", and zero or a positive latitude gives "N". Any other stored value is returned
        // as it is.
        return gridZone.equals("X") ? (latitude < 0 ? "S" : "N") : gridZone;
    }

    @Override
    public synchronized int getPointStatus() {
        // When pointStatus is -1, a 6° zone number is computed from longitude. For example,
        // longitude −47 gives floor(133 / 6) + 1 = 22 + 1 = 23.
        return pointStatus == -1 ? (int) (Math.floor((longitude + 180) / 6) + 1) : pointStatus;
    }
}
