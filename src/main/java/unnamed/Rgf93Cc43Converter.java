/*
 * Sets crs to the grid named "RGF93 / CC43", on the GRS 80 ellipsoid with the Greenwich meridian;
 * the conversion itself is inherited. All four zone queries are overridden to return false, so
 * callers see this grid as having no zone letters and no zone range.
 */
package unnamed;

public class Rgf93Cc43Converter extends GridConverter {
    public final Ellipsoid grs80Ellipsoid;

    public Rgf93Cc43Converter() {
        this.grs80Ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);
        this.crs = new ProjectionParams("RGF93 / CC43", "3943", 2, 43.0, 3.0, 1.0, 1700000.0, 2200000.0, 1.0, 42.25, 43.75, this.grs80Ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 44.0, 42.33, -1.79, 7.65, 0.0, 0.0, 1305422.558, 2136828.868, 2083056.865, 2322049.109, "NA", 43, 43);
    }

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
