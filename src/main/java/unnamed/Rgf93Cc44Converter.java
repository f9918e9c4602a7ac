/*
 * Sets crs to the grid named "RGF93 / CC44", on the GRS 80 ellipsoid with the Greenwich meridian;
 * the conversion itself is inherited. All four zone queries are overridden to return false, so
 * callers see this grid as having no zone letters and no zone range.
 */
package unnamed;

public class Rgf93Cc44Converter extends GridConverter {
    public final Ellipsoid grs80Ellipsoid;

    public Rgf93Cc44Converter() {
        this.grs80Ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);
        this.crs = new ProjectionParams("RGF93 / CC44", "3944", 2, 44.0, 3.0, 1.0, 1700000.0, 3200000.0, 1.0, 43.25, 44.75, this.grs80Ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 45.0, 43.0, -1.79, 7.71, 0.0, 0.0, 1309612.509, 3099865.137, 2083874.599, 3322082.757, "NA", 44, 44);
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
