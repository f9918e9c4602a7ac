/*
 * Supplies GridConverter with the RGF93 / CC50 parameters (code 3950) on GRS 80, with standard
 * parallels 49.25 and 50.75 and 50 as both zone bounds. It also answers false for the four
 * has-queries.
 */
package unnamed;

public class Rgf93Projection2 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Rgf93Projection2() {
        this.crs = new ProjectionParams("RGF93 / CC50", "3950", 2, 50.0, 3.0, 1.0, 1700000.0, 9200000.0, 1.0, 49.25, 50.75, this.ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 51.14, 49.0, -2.03, 8.08, 0.0, 0.0, 1332198.993, 9101156.988, 2071451.484, 9338881.939, "NA", 50, 50);
    }

    /**
     * The four overrides below return constant false whatever the parameters.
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
