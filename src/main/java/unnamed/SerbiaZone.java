/*
 * Sets up a GridConverter for the SRB-ETRS89 grid on the GRS 80 ellipsoid declared here. The
 * constructor stores one ProjectionParams in the inherited crs field. The four overrides below
 * replace GridConverter's versions, and each one returns false regardless of the point being
 * converted.
 */
package unnamed;

/**
 * زونة صربيا SERBIA
 */
public class SerbiaZone extends GridConverter {
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "GRS 80", "7019", 6378137, 0, 298.2572221008827);

    public SerbiaZone() {
        // The ellipsoid initializer has already run when this body executes, so the reference
        // passed in is set.
        crs = new ProjectionParams(
                "SRB-ETRS89",
                "3046",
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
                46.18,
                41.86,
                18.82,
                23.01,
                0.0,
                0.0,
                319057.532,
                4634232.376,
                666831.606,
                5116010.468,
                "N", 34, 34
        );
    }

    /**
     * hasCode, hasZoneRange, hasLongZoneName and hasDistinctZoneRange all return false, so
     * whatever GridConverter does when they are true is turned off for this zone.
     */
    @Override
    public boolean hasCode() { return false; }

    @Override
    public boolean hasZoneRange() { return false; }

    @Override
    public boolean hasLongZoneName() { return false; }

    @Override
    public boolean hasDistinctZoneRange() { return false; }
}
