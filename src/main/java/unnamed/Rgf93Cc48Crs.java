/*
 * Sets the inherited crs to the RGF93 / CC48 parameters on a GRS 80 ellipsoid, and answers false
 * to all four feature queries it overrides.
 */
package unnamed;

public class Rgf93Cc48Crs extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019",
            6378137, 0, 298.2572221008827);

    public Rgf93Cc48Crs() {
        crs = new ProjectionParams(
                "RGF93 / CC48", "3948", 2,
                48, 3,
                1, 1700000,
                7200000,
                1, 47.25, 48.75, ellipsoid, primeMeridian,
                0, 0, 0, 0, 0, 0, 0,
                49, 47, -4.87, 8.23,
                0, 0,
                1102438.827, 7102310.807, 2097494.100, 7340564.439,
                "NA",
                48, 48);
    }

    /**
     * These queries return constants, so the parameters set in the constructor do not change them.
     */
    @Override
    public boolean hasCode() {
        return false;
    }
    @Override
    public boolean hasZoneRange() {
        return false;
    }
    @Override
    public boolean hasLongZoneName() {
        return false;
    }
    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }
}
