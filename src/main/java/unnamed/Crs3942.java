package unnamed;

/**
 * RGF93 / CC42 (EPSG:3942), France between 41°N and 43°N with Corsica. Zone fixed at 42, as in the
 * other conic conformal zones (Rgf93Cc43Converter); every zone option is hidden.
 */
public class Crs3942 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Crs3942() {
        crs = new ProjectionParams("RGF93 / CC42", "3942", 2, 42.0, 3.0, 1.0, 1700000.0, 1200000.0, 1.0, 41.25, 42.75, ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 43.0, 41.31, -0.85, 9.63, 0.0, 0.0,
                1377714.794, 1123369.042, 2254632.683, 1332000.299, "NA", 42, 42);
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
